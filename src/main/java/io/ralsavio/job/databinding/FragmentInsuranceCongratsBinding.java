/*
 * Binds the insurance congratulations layout to seven typed child views plus one nested binding
 * for a header. inflate builds the tree, bind walks the ids in a fixed order, and the private
 * constructor receives only parts that were found. The header differs from the others. Its view is
 * found by id here and passed to HeaderModalTealishBinding.bind. The binding that call returns is
 * what this class stores.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentInsuranceCongratsBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView insuranceCongratsDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView insuranceCongratsDescriptionTitle;

  /**
   * Holds the header's binding rather than a View. It is produced by
   * HeaderModalTealishBinding.bind from the view found under insurance_congrats_header.
   */
  @NonNull
  public final HeaderModalTealishBinding insuranceCongratsHeader;

  @NonNull
  public final StripesImageView insuranceCongratsImage;

  @NonNull
  public final View insuranceCongratsLineOne;

  @NonNull
  public final View insuranceCongratsLineSecond;

  @NonNull
  public final LinkUnderlineTextView insuranceCongratsLink;

  @NonNull
  public final EmojiAppCompatTextView insuranceCongratsTitle;

  /**
   * Private, so bind is the only caller; the nested header binding arrives already built.
   */
  private FragmentInsuranceCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView insuranceCongratsDescriptionText,
      @NonNull EmojiAppCompatTextView insuranceCongratsDescriptionTitle,
      @NonNull HeaderModalTealishBinding insuranceCongratsHeader,
      @NonNull StripesImageView insuranceCongratsImage, @NonNull View insuranceCongratsLineOne,
      @NonNull View insuranceCongratsLineSecond,
      @NonNull LinkUnderlineTextView insuranceCongratsLink,
      @NonNull EmojiAppCompatTextView insuranceCongratsTitle) {
    this.rootView = rootView;
    this.insuranceCongratsDescriptionText = insuranceCongratsDescriptionText;
    this.insuranceCongratsDescriptionTitle = insuranceCongratsDescriptionTitle;
    this.insuranceCongratsHeader = insuranceCongratsHeader;
    this.insuranceCongratsImage = insuranceCongratsImage;
    this.insuranceCongratsLineOne = insuranceCongratsLineOne;
    this.insuranceCongratsLineSecond = insuranceCongratsLineSecond;
    this.insuranceCongratsLink = insuranceCongratsLink;
    this.insuranceCongratsTitle = insuranceCongratsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to build layout params from
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root rather than the parent,
    // and bind receives the right tree.
    View root = inflater.inflate(R.layout.fragment_insurance_congrats, parent, false);
    // Attaching requires a non-null parent; a null parent with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceCongratsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first absence, so the order below decides which id the message names
    // when several are missing.
    missingId: {
      id = R.id.insurance_congrats_description_text;
      EmojiAppCompatTextView insuranceCongratsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsDescriptionText == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_description_title;
      EmojiAppCompatTextView insuranceCongratsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_header;
      // Fetched as a plain View, so a view of any class under this id passes this step.
      View insuranceCongratsHeader = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates ahead
      // of a missing image or title. If a later view is missing, this header binding is discarded
      // when bind throws.
      HeaderModalTealishBinding binding_insuranceCongratsHeader = HeaderModalTealishBinding.bind(insuranceCongratsHeader);

      id = R.id.insurance_congrats_image;
      StripesImageView insuranceCongratsImage = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsImage == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_line_one;
      View insuranceCongratsLineOne = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsLineOne == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_line_second;
      View insuranceCongratsLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsLineSecond == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_link;
      LinkUnderlineTextView insuranceCongratsLink = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsLink == null) {
        break missingId;
      }

      id = R.id.insurance_congrats_title;
      EmojiAppCompatTextView insuranceCongratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCongratsTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups have passed.
      return new FragmentInsuranceCongratsBinding((ConstraintLayout) rootView,
          insuranceCongratsDescriptionText, insuranceCongratsDescriptionTitle,
          binding_insuranceCongratsHeader, insuranceCongratsImage, insuranceCongratsLineOne,
          insuranceCongratsLineSecond, insuranceCongratsLink, insuranceCongratsTitle);
    }
    // Converts the failing numeric id into its resource name, so the message ends in, for example,
    // id/insurance_congrats_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
