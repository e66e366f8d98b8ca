/*
 * Binds the location selection row layout. Both inflate overloads build
 * R.layout.item_location_selection and pass its root to bind. bind first takes the root itself as
 * the container field and then looks up five children by id in a fixed order. It throws on the
 * first child that is absent. A returned binding has every field set, and
 * itemLocationSelectionContainer is the same object as getRoot.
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

public final class ItemLocationSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it is the root cast to ConstraintLayout, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout itemLocationSelectionContainer;

  @NonNull
  public final EmojiAppCompatTextView itemLocationSelectionDescriptionFirst;

  @NonNull
  public final EmojiAppCompatTextView itemLocationSelectionDescriptionSecond;

  @NonNull
  public final EmojiAppCompatTextView itemLocationSelectionDescriptionThird;

  @NonNull
  public final AppCompatImageView itemLocationSelectionImageSrc;

  @NonNull
  public final AppCompatImageView itemLocationSelectionTick;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ItemLocationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLocationSelectionContainer,
      @NonNull EmojiAppCompatTextView itemLocationSelectionDescriptionFirst,
      @NonNull EmojiAppCompatTextView itemLocationSelectionDescriptionSecond,
      @NonNull EmojiAppCompatTextView itemLocationSelectionDescriptionThird,
      @NonNull AppCompatImageView itemLocationSelectionImageSrc,
      @NonNull AppCompatImageView itemLocationSelectionTick) {
    this.rootView = rootView;
    this.itemLocationSelectionContainer = itemLocationSelectionContainer;
    this.itemLocationSelectionDescriptionFirst = itemLocationSelectionDescriptionFirst;
    this.itemLocationSelectionDescriptionSecond = itemLocationSelectionDescriptionSecond;
    this.itemLocationSelectionDescriptionThird = itemLocationSelectionDescriptionThird;
    this.itemLocationSelectionImageSrc = itemLocationSelectionImageSrc;
    this.itemLocationSelectionTick = itemLocationSelectionTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root, while the parent, if given,
    // still decides its layout params.
    View root = inflater.inflate(R.layout.item_location_selection, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSelectionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    ConstraintLayout itemLocationSelectionContainer = (ConstraintLayout) rootView;

    int id;
    // The root was already cast above, before this block, so a root that is not a ConstraintLayout
    // fails with ClassCastException before any child lookup runs.
    missingId: {
      // Lookup order is first, second and third description, then image, then tick. With several
      // views absent, the error names the earliest one in this order.
      id = R.id.item_location_selection_description_first;
      EmojiAppCompatTextView itemLocationSelectionDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationSelectionDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.item_location_selection_description_second;
      EmojiAppCompatTextView itemLocationSelectionDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationSelectionDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.item_location_selection_description_third;
      EmojiAppCompatTextView itemLocationSelectionDescriptionThird = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationSelectionDescriptionThird == null) {
        break missingId;
      }

      id = R.id.item_location_selection_image_src;
      AppCompatImageView itemLocationSelectionImageSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationSelectionImageSrc == null) {
        break missingId;
      }

      id = R.id.item_location_selection_tick;
      AppCompatImageView itemLocationSelectionTick = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationSelectionTick == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root object, because the container was
      // never looked up separately.
      return new ItemLocationSelectionBinding((ConstraintLayout) rootView,
          itemLocationSelectionContainer, itemLocationSelectionDescriptionFirst,
          itemLocationSelectionDescriptionSecond, itemLocationSelectionDescriptionThird,
          itemLocationSelectionImageSrc, itemLocationSelectionTick);
    }
    // getResourceName turns the failing numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
