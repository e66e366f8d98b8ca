/*
 * Binds the link row layout. inflate builds R.layout.item_link and passes its root to bind. bind
 * finds four child views by id and throws on the first one it cannot find. The image container is
 * not a separate child: itemLinkImageContainer and getRoot return the same ConstraintLayout.
 * Changing one of them therefore changes the other.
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

public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemLinkArrow;

  @NonNull
  public final EmojiAppCompatTextView itemLinkBadge;

  @NonNull
  public final EmojiAppCompatTextView itemLinkDescription;

  @NonNull
  public final AppCompatImageView itemLinkImage;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemLinkImageContainer;

  private ItemLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemLinkArrow,
      @NonNull EmojiAppCompatTextView itemLinkBadge,
      @NonNull EmojiAppCompatTextView itemLinkDescription,
      @NonNull AppCompatImageView itemLinkImage,
      @NonNull ConstraintLayout itemLinkImageContainer) {
    this.rootView = rootView;
    this.itemLinkArrow = itemLinkArrow;
    this.itemLinkBadge = itemLinkBadge;
    this.itemLinkDescription = itemLinkDescription;
    this.itemLinkImage = itemLinkImage;
    this.itemLinkImageContainer = itemLinkImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the row's root, not the
    // parent, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_link, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // The error names the first missing view in this order: arrow, badge, description, image.
      id = R.id.item_link_arrow;
      AppCompatImageView itemLinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkArrow == null) {
        break missingId;
      }

      id = R.id.item_link__badge;
      EmojiAppCompatTextView itemLinkBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkBadge == null) {
        break missingId;
      }

      id = R.id.item_link_description;
      EmojiAppCompatTextView itemLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkDescription == null) {
        break missingId;
      }

      id = R.id.item_link_image;
      AppCompatImageView itemLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkImage == null) {
        break missingId;
      }

      // No lookup is done for the container, so this step cannot fail with a missing id; it can
      // only fail with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemLinkImageContainer = (ConstraintLayout) rootView;

      return new ItemLinkBinding((ConstraintLayout) rootView, itemLinkArrow, itemLinkBadge,
          itemLinkDescription, itemLinkImage, itemLinkImageContainer);
    }
    // Builds the message from the resource name of the id that failed, not from its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
