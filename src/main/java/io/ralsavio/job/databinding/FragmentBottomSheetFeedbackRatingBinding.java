/*
 * Holds typed references to the views of the feedback-rating bottom-sheet layout: a
 * ConstraintLayout root, a button, two text views, a plain indicator view and a NotationView. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind
 * returns only after all five child lookups succeed, so every public field is non-null once an
 * instance exists.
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
import io.ralsavio.job.ui.widget.notation.NotationView;

public final class FragmentBottomSheetFeedbackRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton bottomSheetFeedbackRatingCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackRatingDescription;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSheetFeedbackRatingIndicator;

  @NonNull
  public final NotationView bottomSheetFeedbackRatingNotation;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackRatingTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentBottomSheetFeedbackRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton bottomSheetFeedbackRatingCta,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackRatingDescription,
      @NonNull View bottomSheetFeedbackRatingIndicator,
      @NonNull NotationView bottomSheetFeedbackRatingNotation,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackRatingTitle) {
    this.rootView = rootView;
    this.bottomSheetFeedbackRatingCta = bottomSheetFeedbackRatingCta;
    this.bottomSheetFeedbackRatingDescription = bottomSheetFeedbackRatingDescription;
    this.bottomSheetFeedbackRatingIndicator = bottomSheetFeedbackRatingIndicator;
    this.bottomSheetFeedbackRatingNotation = bottomSheetFeedbackRatingNotation;
    this.bottomSheetFeedbackRatingTitle = bottomSheetFeedbackRatingTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFeedbackRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params apply and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFeedbackRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is always refused here and done by
    // addView below, so root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_feedback_rating, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFeedbackRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_feedback_rating_cta;
      // The lookup's result type comes from the variable it is assigned to. A view of another
      // class under this id fails with ClassCastException instead of reaching the null check.
      EmojiAppCompatButton bottomSheetFeedbackRatingCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackRatingCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_rating_description;
      EmojiAppCompatTextView bottomSheetFeedbackRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackRatingDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_rating_indicator;
      View bottomSheetFeedbackRatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackRatingIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_rating_notation;
      NotationView bottomSheetFeedbackRatingNotation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackRatingNotation == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_rating_title;
      EmojiAppCompatTextView bottomSheetFeedbackRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackRatingTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentBottomSheetFeedbackRatingBinding((ConstraintLayout) rootView,
          bottomSheetFeedbackRatingCta, bottomSheetFeedbackRatingDescription,
          bottomSheetFeedbackRatingIndicator, bottomSheetFeedbackRatingNotation,
          bottomSheetFeedbackRatingTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if only
    // the title is absent, the four earlier lookups pass and the message names the title in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
