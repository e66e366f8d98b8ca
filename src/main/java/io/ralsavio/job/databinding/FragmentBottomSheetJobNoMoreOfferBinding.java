/*
 * Wraps the inflated no-more-offer bottom sheet and keeps a typed reference to its
 * ConstraintLayout root and seven child views. Both inflate overloads end in bind, and callers
 * that already hold an inflated view can call bind directly. bind finds every child by ID before
 * it builds the object, so every public field of an instance is non-null. The fields are final, so
 * they never change afterwards.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * Implementing ViewBinding lets shared fragment code reach the layout root through getRoot without
 * knowing this type.
 */
public final class FragmentBottomSheetJobNoMoreOfferBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; it is the outer sheet, not one of the
   * children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetJobNoMoreOfferBottomSeparator;

  @NonNull
  public final EmojiAppCompatButton bottomSheetJobNoMoreOfferCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetJobNoMoreOfferDescriptionText;

  @NonNull
  public final StripesImageView bottomSheetJobNoMoreOfferImage;

  @NonNull
  public final View bottomSheetJobNoMoreOfferIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetJobNoMoreOfferTitle;

  @NonNull
  public final View bottomSheetJobNoMoreOfferTopSeparator;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null.
   */
  private FragmentBottomSheetJobNoMoreOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetJobNoMoreOfferBottomSeparator,
      @NonNull EmojiAppCompatButton bottomSheetJobNoMoreOfferCta,
      @NonNull EmojiAppCompatTextView bottomSheetJobNoMoreOfferDescriptionText,
      @NonNull StripesImageView bottomSheetJobNoMoreOfferImage,
      @NonNull View bottomSheetJobNoMoreOfferIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetJobNoMoreOfferTitle,
      @NonNull View bottomSheetJobNoMoreOfferTopSeparator) {
    this.rootView = rootView;
    this.bottomSheetJobNoMoreOfferBottomSeparator = bottomSheetJobNoMoreOfferBottomSeparator;
    this.bottomSheetJobNoMoreOfferCta = bottomSheetJobNoMoreOfferCta;
    this.bottomSheetJobNoMoreOfferDescriptionText = bottomSheetJobNoMoreOfferDescriptionText;
    this.bottomSheetJobNoMoreOfferImage = bottomSheetJobNoMoreOfferImage;
    this.bottomSheetJobNoMoreOfferIndicator = bottomSheetJobNoMoreOfferIndicator;
    this.bottomSheetJobNoMoreOfferTitle = bottomSheetJobNoMoreOfferTitle;
    this.bottomSheetJobNoMoreOfferTopSeparator = bottomSheetJobNoMoreOfferTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetJobNoMoreOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes from XML take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetJobNoMoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return
    // parent rather than the layout root, and bind needs the root; parent is still passed so
    // matching layout params get built.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_job_no_more_offer, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetJobNoMoreOfferBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which skips the return. Checks run top to bottom, so if both the CTA and the
    // title were absent, the message would name the CTA, checked second, rather than the title,
    // checked sixth.
    missingId: {
      id = R.id.bottom_sheet_job_no_more_offer_bottom_separator;
      // findChildViewById returns null when nothing under rootView has this ID. Its generic result
      // is cast to the variable's type, so a view of another class throws ClassCastException
      // instead.
      View bottomSheetJobNoMoreOfferBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferBottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_cta;
      EmojiAppCompatButton bottomSheetJobNoMoreOfferCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_description_text;
      EmojiAppCompatTextView bottomSheetJobNoMoreOfferDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_image;
      StripesImageView bottomSheetJobNoMoreOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_indicator;
      View bottomSheetJobNoMoreOfferIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_title;
      EmojiAppCompatTextView bottomSheetJobNoMoreOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_job_no_more_offer_top_separator;
      View bottomSheetJobNoMoreOfferTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJobNoMoreOfferTopSeparator == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a layout whose top element is
      // not a ConstraintLayout fails here with ClassCastException.
      return new FragmentBottomSheetJobNoMoreOfferBinding((ConstraintLayout) rootView,
          bottomSheetJobNoMoreOfferBottomSeparator, bottomSheetJobNoMoreOfferCta,
          bottomSheetJobNoMoreOfferDescriptionText, bottomSheetJobNoMoreOfferImage,
          bottomSheetJobNoMoreOfferIndicator, bottomSheetJobNoMoreOfferTitle,
          bottomSheetJobNoMoreOfferTopSeparator);
    }
    // Turns the numeric ID back into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
