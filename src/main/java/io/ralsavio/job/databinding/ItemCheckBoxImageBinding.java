/*
 * Binds the item_check_box_image layout, whose ConstraintLayout top view doubles as
 * itemCheckBoxImageContainer. inflate creates the tree and passes its top view to bind. bind looks
 * up the description, image and checkbox by id and casts the root for the container field. A
 * missing id stops bind with a NullPointerException carrying that id's resource name.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemCheckBoxImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemCheckBoxDescription;

  /**
   * Same view object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemCheckBoxImageContainer;

  @NonNull
  public final AppCompatImageView itemCheckBoxImageSrc;

  @NonNull
  public final CheckBox itemCheckBoxTick;

  private ItemCheckBoxImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemCheckBoxDescription,
      @NonNull ConstraintLayout itemCheckBoxImageContainer,
      @NonNull AppCompatImageView itemCheckBoxImageSrc, @NonNull CheckBox itemCheckBoxTick) {
    this.rootView = rootView;
    this.itemCheckBoxDescription = itemCheckBoxDescription;
    this.itemCheckBoxImageContainer = itemCheckBoxImageContainer;
    this.itemCheckBoxImageSrc = itemCheckBoxImageSrc;
    this.itemCheckBoxTick = itemCheckBoxTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own top view for bind, with optional
    // attachment done afterwards.
    View root = inflater.inflate(R.layout.item_check_box_image, parent, false);
    // A true flag with a null parent makes this addView call fail, so a parent is needed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxImageBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Checks run in the order description, image, checkbox, and the first absent one is reported.
    // For example, a layout lacking only the checkbox reports item_check_box_tick.
    missingId: {
      id = R.id.item_check_box_description;
      EmojiAppCompatTextView itemCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBoxDescription == null) {
        break missingId;
      }

      // The cast comes after the description lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once that lookup has succeeded.
      ConstraintLayout itemCheckBoxImageContainer = (ConstraintLayout) rootView;

      id = R.id.item_check_box_image_src;
      AppCompatImageView itemCheckBoxImageSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBoxImageSrc == null) {
        break missingId;
      }

      id = R.id.item_check_box_tick;
      CheckBox itemCheckBoxTick = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBoxTick == null) {
        break missingId;
      }

      return new ItemCheckBoxImageBinding((ConstraintLayout) rootView, itemCheckBoxDescription,
          itemCheckBoxImageContainer, itemCheckBoxImageSrc, itemCheckBoxTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
