/*
 * Gives typed access to the views of the feedback-comment bottom sheet: title, subtitle, a
 * Material text input with its layout, two text actions, a progress bar and an indicator view.
 * inflate builds R.layout.fragment_bottom_sheet_feedback_comment and passes the root to bind. bind
 * looks up each of the eight ids in turn and constructs the binding only when all are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.ralsavio.job.R;

public final class FragmentBottomSheetFeedbackCommentBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout returned by getRoot. bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackCommentBackCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackCommentCta;

  @NonNull
  public final ProgressBar bottomSheetFeedbackCommentCtaLoader;

  /**
   * Both the edit text and its enclosing TextInputLayout are bound, so callers can read the text
   * and set errors or hints on the layout without further lookups.
   */
  @NonNull
  public final TextInputEditText bottomSheetFeedbackCommentEditText;

  @NonNull
  public final View bottomSheetFeedbackCommentIndicator;

  @NonNull
  public final TextInputLayout bottomSheetFeedbackCommentInputLayout;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackCommentSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetFeedbackCommentTitle;

  /**
   * Private. It is reached only from bind, once all eight lookups have returned non-null views.
   */
  private FragmentBottomSheetFeedbackCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackCommentBackCta,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackCommentCta,
      @NonNull ProgressBar bottomSheetFeedbackCommentCtaLoader,
      @NonNull TextInputEditText bottomSheetFeedbackCommentEditText,
      @NonNull View bottomSheetFeedbackCommentIndicator,
      @NonNull TextInputLayout bottomSheetFeedbackCommentInputLayout,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackCommentSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetFeedbackCommentTitle) {
    this.rootView = rootView;
    this.bottomSheetFeedbackCommentBackCta = bottomSheetFeedbackCommentBackCta;
    this.bottomSheetFeedbackCommentCta = bottomSheetFeedbackCommentCta;
    this.bottomSheetFeedbackCommentCtaLoader = bottomSheetFeedbackCommentCtaLoader;
    this.bottomSheetFeedbackCommentEditText = bottomSheetFeedbackCommentEditText;
    this.bottomSheetFeedbackCommentIndicator = bottomSheetFeedbackCommentIndicator;
    this.bottomSheetFeedbackCommentInputLayout = bottomSheetFeedbackCommentInputLayout;
    this.bottomSheetFeedbackCommentSubtitle = bottomSheetFeedbackCommentSubtitle;
    this.bottomSheetFeedbackCommentTitle = bottomSheetFeedbackCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching, so the root's XML layout params are
   * dropped by LayoutInflater.
   */
  @NonNull
  public static FragmentBottomSheetFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root itself. Any attaching
    // happens in the next step, and bind always receives the layout's root, never the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_feedback_comment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an inflated tree whose root is a ConstraintLayout; any other root type throws
   * ClassCastException at construction.
   */
  @NonNull
  public static FragmentBottomSheetFeedbackCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The id is assigned before each lookup and the first null breaks out. For example, if the
      // back action and the main action exist but the loader does not, the thrown message names
      // the loader's id and no later ids are checked.
      id = R.id.bottom_sheet_feedback_comment_back_cta;
      EmojiAppCompatTextView bottomSheetFeedbackCommentBackCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentBackCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_cta;
      EmojiAppCompatTextView bottomSheetFeedbackCommentCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_cta_loader;
      ProgressBar bottomSheetFeedbackCommentCtaLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentCtaLoader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_edit_text;
      TextInputEditText bottomSheetFeedbackCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_indicator;
      View bottomSheetFeedbackCommentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_input_layout;
      TextInputLayout bottomSheetFeedbackCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_subtitle;
      EmojiAppCompatTextView bottomSheetFeedbackCommentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feedback_comment_title;
      EmojiAppCompatTextView bottomSheetFeedbackCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackCommentTitle == null) {
        break missingId;
      }

      // Runs only after every check passed, so each argument is non-null.
      return new FragmentBottomSheetFeedbackCommentBinding((ConstraintLayout) rootView,
          bottomSheetFeedbackCommentBackCta, bottomSheetFeedbackCommentCta,
          bottomSheetFeedbackCommentCtaLoader, bottomSheetFeedbackCommentEditText,
          bottomSheetFeedbackCommentIndicator, bottomSheetFeedbackCommentInputLayout,
          bottomSheetFeedbackCommentSubtitle, bottomSheetFeedbackCommentTitle);
    }
    // Converts the last assigned id to its resource name and throws NullPointerException carrying
    // it, rather than returning null to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
