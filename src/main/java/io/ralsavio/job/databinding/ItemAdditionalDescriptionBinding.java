/*
 * Binds the item_additional_description layout. inflate builds the view tree from the resource,
 * optionally adds it to a parent, and passes its top view to bind. bind looks up six required
 * child views by id in a fixed order and stops at the first missing one, turning its id into a
 * resource name for the exception message. The top view is cast to ConstraintLayout and kept as
 * the root returned by getRoot, and no field is reassigned after construction.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.readmore.ReadMoreTextView;
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView;

public final class ItemAdditionalDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeamPhotoView additionalBannerContact;

  @NonNull
  public final EmojiAppCompatTextView additionalBannerContactDescription;

  /**
   * A ConstraintLayout Group is a helper that references other views by id; it does not contain
   * them as children.
   */
  @NonNull
  public final Group additionalBannerContactGroup;

  @NonNull
  public final ChipGroup additionalDescriptionChipGroup;

  @NonNull
  public final ReadMoreTextView additionalDescriptionDescription;

  @NonNull
  public final EmojiAppCompatTextView additionalDescriptionTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ItemAdditionalDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamPhotoView additionalBannerContact,
      @NonNull EmojiAppCompatTextView additionalBannerContactDescription,
      @NonNull Group additionalBannerContactGroup, @NonNull ChipGroup additionalDescriptionChipGroup,
      @NonNull ReadMoreTextView additionalDescriptionDescription,
      @NonNull EmojiAppCompatTextView additionalDescriptionTitle) {
    this.rootView = rootView;
    this.additionalBannerContact = additionalBannerContact;
    this.additionalBannerContactDescription = additionalBannerContactDescription;
    this.additionalBannerContactGroup = additionalBannerContactGroup;
    this.additionalDescriptionChipGroup = additionalDescriptionChipGroup;
    this.additionalDescriptionDescription = additionalDescriptionDescription;
    this.additionalDescriptionTitle = additionalDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view, which
    // bind needs; with true it would return parent.
    View root = inflater.inflate(R.layout.item_additional_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalDescriptionBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched. For
    // example, if both the chip group and the title were missing, the chip group's id is reported
    // because it is checked first.
    missingId: {
      id = R.id.additional_banner_contact;
      TeamPhotoView additionalBannerContact = ViewBindings.findChildViewById(rootView, id);
      if (additionalBannerContact == null) {
        break missingId;
      }

      id = R.id.additional_banner_contact_description;
      EmojiAppCompatTextView additionalBannerContactDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalBannerContactDescription == null) {
        break missingId;
      }

      id = R.id.additional_banner_contact_group;
      Group additionalBannerContactGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalBannerContactGroup == null) {
        break missingId;
      }

      id = R.id.additional_description_chip_group;
      ChipGroup additionalDescriptionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescriptionChipGroup == null) {
        break missingId;
      }

      id = R.id.additional_description_description;
      ReadMoreTextView additionalDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.additional_description_title;
      EmojiAppCompatTextView additionalDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescriptionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a top view that is not a ConstraintLayout; it
      // runs only after all six lookups succeed.
      return new ItemAdditionalDescriptionBinding((ConstraintLayout) rootView,
          additionalBannerContact, additionalBannerContactDescription, additionalBannerContactGroup,
          additionalDescriptionChipGroup, additionalDescriptionDescription,
          additionalDescriptionTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the id by
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
