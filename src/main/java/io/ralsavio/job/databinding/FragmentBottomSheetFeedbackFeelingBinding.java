/*
 * Gives typed access to the views of the feedback-feeling bottom sheet: a title, a description, an
 * indicator, back and next text actions, and six ItemFeelingsView items. inflate builds
 * R.layout.fragment_bottom_sheet_feedback_feeling and forwards the root to bind. bind resolves the
 * eleven ids in order and builds the binding only when each one is found. The first missing id is
 * reported by name in the exception it throws.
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
import io.ralsavio.job.ui.widget.feedback.ItemFeelingsView;

public final class FragmentBottomSheetFeedbackFeelingBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, kept private and exposed through getRoot after bind casts its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackDescription;

  @NonNull
  public final View bottomSheetFeedbackIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackTitle;

  @NonNull
  public final EmojiAppCompatTextView feelingCtaBack;

  @NonNull
  public final EmojiAppCompatTextView feelingCtaNext;

  /**
   * The six feeling items are separate fields, feelingImage1 to feelingImage6, not an array. Code
   * that treats them as a group has to reference each field.
   */
  @NonNull
  public final ItemFeelingsView feelingImage1;

  @NonNull
  public final ItemFeelingsView feelingImage2;

  @NonNull
  public final ItemFeelingsView feelingImage3;

  @NonNull
  public final ItemFeelingsView feelingImage4;

  @NonNull
  public final ItemFeelingsView feelingImage5;

  @NonNull
  public final ItemFeelingsView feelingImage6;

  /**
   * Private. bind is its only caller and passes it views that have already been checked for null.
   */
  private FragmentBottomSheetFeedbackFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackDescription,
      @NonNull View bottomSheetFeedbackIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackTitle,
      @NonNull EmojiAppCompatTextView feelingCtaBack, @NonNull EmojiAppCompatTextView feelingCtaNext,
      @NonNull ItemFeelingsView feelingImage1, @NonNull ItemFeelingsView feelingImage2,
      @NonNull ItemFeelingsView feelingImage3, @NonNull ItemFeelingsView feelingImage4,
      @NonNull ItemFeelingsView feelingImage5, @NonNull ItemFeelingsView feelingImage6) {
    this.rootView = rootView;
    this.bottomSheetFeedbackDescription = bottomSheetFeedbackDescription;
    this.bottomSheetFeedbackIndicator = bottomSheetFeedbackIndicator;
    this.bottomSheetFeedbackTitle = bottomSheetFeedbackTitle;
    this.feelingCtaBack = feelingCtaBack;
    this.feelingCtaNext = feelingCtaNext;
    this.feelingImage1 = feelingImage1;
    this.feelingImage2 = feelingImage2;
    this.feelingImage3 = feelingImage3;
    this.feelingImage4 = feelingImage4;
    this.feelingImage5 = feelingImage5;
    this.feelingImage6 = feelingImage6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater discards the root's XML layout params and nothing
   * is attached.
   */
  @NonNull
  public static FragmentBottomSheetFeedbackFeelingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFeedbackFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of parent, and a
    // non-null parent still supplies layout params. Attachment, if requested, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_feedback_feeling, parent, false);
    // attachToParent must not be true with a null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all eleven ids; a different root type throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public static FragmentBottomSheetFeedbackFeelingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. For example, if feelingImage1 through
      // feelingImage3 exist but feeling_image4 does not, id ends as R.id.feeling_image4 and
      // feeling_image5 and feeling_image6 are never looked up.
      id = R.id.bottom_sheet_feedback_description;
      EmojiAppCompatTextView bottomSheetFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_indicator;
      View bottomSheetFeedbackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_title;
      EmojiAppCompatTextView bottomSheetFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.feeling_cta_back;
      EmojiAppCompatTextView feelingCtaBack = ViewBindings.findChildViewById(rootView, id);
      if (feelingCtaBack == null) {
        break missingId;
      }

      id = R.id.feeling_cta_next;
      EmojiAppCompatTextView feelingCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (feelingCtaNext == null) {
        break missingId;
      }

      id = R.id.feeling_image1;
      ItemFeelingsView feelingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage1 == null) {
        break missingId;
      }

      id = R.id.feeling_image2;
      ItemFeelingsView feelingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage2 == null) {
        break missingId;
      }

      id = R.id.feeling_image3;
      ItemFeelingsView feelingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage3 == null) {
        break missingId;
      }

      id = R.id.feeling_image4;
      ItemFeelingsView feelingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage4 == null) {
        break missingId;
      }

      id = R.id.feeling_image5;
      ItemFeelingsView feelingImage5 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage5 == null) {
        break missingId;
      }

      id = R.id.feeling_image6;
      ItemFeelingsView feelingImage6 = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage6 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no field of the new binding is
      // null.
      return new FragmentBottomSheetFeedbackFeelingBinding((ConstraintLayout) rootView,
          bottomSheetFeedbackDescription, bottomSheetFeedbackIndicator, bottomSheetFeedbackTitle,
          feelingCtaBack, feelingCtaNext, feelingImage1, feelingImage2, feelingImage3, feelingImage4,
          feelingImage5, feelingImage6);
    }
    // Only reachable via a break. The id left by the failed lookup becomes its full resource name
    // in the NullPointerException message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
