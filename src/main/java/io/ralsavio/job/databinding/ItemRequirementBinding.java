/*
 * Binds the item_requirement layout to typed fields for its icon image and its text view. Both
 * inflate methods end in bind, which finds the two children in order and throws with the name of
 * the first one that is absent. A binding object therefore exists only once both children are
 * found, and the root doubles as the itemRequirement field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemRequirement;

  @NonNull
  public final AppCompatImageView itemRequirementIcon;

  @NonNull
  public final EmojiAppCompatTextView itemRequirementText;

  private ItemRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRequirement, @NonNull AppCompatImageView itemRequirementIcon,
      @NonNull EmojiAppCompatTextView itemRequirementText) {
    this.rootView = rootView;
    this.itemRequirement = itemRequirement;
    this.itemRequirementIcon = itemRequirementIcon;
    this.itemRequirementText = itemRequirementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Because the cast comes first, a root of another type fails with ClassCastException even if
      // both children exist.
      ConstraintLayout itemRequirement = (ConstraintLayout) rootView;

      id = R.id.item_requirement_icon;
      AppCompatImageView itemRequirementIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRequirementIcon == null) {
        break missingId;
      }

      id = R.id.item_requirement_text;
      EmojiAppCompatTextView itemRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (itemRequirementText == null) {
        break missingId;
      }

      return new ItemRequirementBinding((ConstraintLayout) rootView, itemRequirement,
          itemRequirementIcon, itemRequirementText);
    }
    // With the icon found and the text missing, id still holds R.id.item_requirement_text when the
    // block is left, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
