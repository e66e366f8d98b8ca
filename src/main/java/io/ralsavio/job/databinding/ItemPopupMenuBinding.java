/*
 * Binds a layout whose root is itself the only bound view, an emoji text view. bind does no child
 * lookups, only a null check and casts, so itemPopupTitle and getRoot return the same object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ItemPopupMenuBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final EmojiAppCompatTextView itemPopupTitle;

  private ItemPopupMenuBinding(@NonNull EmojiAppCompatTextView rootView,
      @NonNull EmojiAppCompatTextView itemPopupTitle) {
    this.rootView = rootView;
    this.itemPopupTitle = itemPopupTitle;
  }

  @Override
  @NonNull
  public EmojiAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup runs here that would fail on its own; a null
    // root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an EmojiAppCompatTextView.
    EmojiAppCompatTextView itemPopupTitle = (EmojiAppCompatTextView) rootView;

    return new ItemPopupMenuBinding((EmojiAppCompatTextView) rootView, itemPopupTitle);
  }
}
