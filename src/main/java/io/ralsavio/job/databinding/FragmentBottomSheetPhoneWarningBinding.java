/*
 * Binds the interview phone warning bottom sheet layout to its root ConstraintLayout and six typed
 * child views: a call-to-action button, a subtitle, description text, a striped image, an
 * indicator and a title. inflate creates the tree from
 * R.layout.fragment_bottom_sheet_phone_warning and passes it to bind. bind resolves each ID in
 * turn and either builds the instance or throws, naming the first ID it could not find.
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
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * All public fields are final and non-null, because only bind creates instances and it does so
 * only after every lookup succeeded.
 */
public final class FragmentBottomSheetPhoneWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView bottomSheetInterviewPhoneWarningCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionText;

  @NonNull
  public final StripesImageView bottomSheetInterviewPhoneWarningImage;

  /**
   * Typed as plain View, so only base View methods are available through it without a cast.
   */
  @NonNull
  public final View bottomSheetInterviewPhoneWarningIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewPhoneWarningTitle;

  /**
   * Private and only stores references; it performs no lookups or checks of its own.
   */
  private FragmentBottomSheetPhoneWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView bottomSheetInterviewPhoneWarningCta,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionText,
      @NonNull StripesImageView bottomSheetInterviewPhoneWarningImage,
      @NonNull View bottomSheetInterviewPhoneWarningIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewPhoneWarningTitle) {
    this.rootView = rootView;
    this.bottomSheetInterviewPhoneWarningCta = bottomSheetInterviewPhoneWarningCta;
    this.bottomSheetInterviewPhoneWarningDescriptionSubtitle = bottomSheetInterviewPhoneWarningDescriptionSubtitle;
    this.bottomSheetInterviewPhoneWarningDescriptionText = bottomSheetInterviewPhoneWarningDescriptionText;
    this.bottomSheetInterviewPhoneWarningImage = bottomSheetInterviewPhoneWarningImage;
    this.bottomSheetInterviewPhoneWarningIndicator = bottomSheetInterviewPhoneWarningIndicator;
    this.bottomSheetInterviewPhoneWarningTitle = bottomSheetInterviewPhoneWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPhoneWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root loses its layout_ attributes and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPhoneWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_phone_warning, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException. Since bind
    // runs after this step, a missing view throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPhoneWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the absent view. For
      // example, if only the CTA is found, id ends as
      // R.id.bottom_sheet_interview_phone_warning_description_subtitle and none of the later five
      // lookups run.
      id = R.id.bottom_sheet_interview_phone_warning_cta;
      ProgressButtonView bottomSheetInterviewPhoneWarningCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_phone_warning_description_subtitle;
      EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_phone_warning_description_text;
      EmojiAppCompatTextView bottomSheetInterviewPhoneWarningDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningDescriptionText == null) {
        break missingId;
      }

      // The generic lookup is cast to StripesImageView at this assignment, so a view with this ID
      // of another class throws ClassCastException rather than the missing-view exception.
      id = R.id.bottom_sheet_interview_phone_warning_image;
      StripesImageView bottomSheetInterviewPhoneWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_phone_warning_indicator;
      View bottomSheetInterviewPhoneWarningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_phone_warning_title;
      EmojiAppCompatTextView bottomSheetInterviewPhoneWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewPhoneWarningTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new FragmentBottomSheetPhoneWarningBinding((ConstraintLayout) rootView,
          bottomSheetInterviewPhoneWarningCta, bottomSheetInterviewPhoneWarningDescriptionSubtitle,
          bottomSheetInterviewPhoneWarningDescriptionText, bottomSheetInterviewPhoneWarningImage,
          bottomSheetInterviewPhoneWarningIndicator, bottomSheetInterviewPhoneWarningTitle);
    }
    // Runs only after a break. getResourceName renders the ID as package:id/name, so a missing
    // title gives a message ending in id/bottom_sheet_interview_phone_warning_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
