/*
 * Holds typed references to the nine child views of the compound_feedback layout, so callers need
 * no findViewById. inflate adds the layout's views straight into the given parent and then passes
 * that parent to bind, so the parent itself becomes the root. bind looks up each view by ID in a
 * fixed order and builds an instance only once all of them are found. Every field is final and set
 * once in the private constructor, so a binding never changes after bind returns.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import io.ralsavio.job.R;

public final class CompoundFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier feedbackBarrier;

  @NonNull
  public final View feedbackBottomSpace;

  @NonNull
  public final EmojiAppCompatTextView feedbackCtaModify;

  @NonNull
  public final EmojiAppCompatTextView feedbackFeelingLabel;

  @NonNull
  public final Guideline feedbackGuidelineEnd;

  @NonNull
  public final Guideline feedbackGuidelineStart;

  @NonNull
  public final EmojiAppCompatTextView feedbackReview;

  @NonNull
  public final BaseRatingBar feedbackStar;

  @NonNull
  public final EmojiAppCompatTextView feedbackTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private CompoundFeedbackBinding(@NonNull View rootView, @NonNull Barrier feedbackBarrier,
      @NonNull View feedbackBottomSpace, @NonNull EmojiAppCompatTextView feedbackCtaModify,
      @NonNull EmojiAppCompatTextView feedbackFeelingLabel, @NonNull Guideline feedbackGuidelineEnd,
      @NonNull Guideline feedbackGuidelineStart, @NonNull EmojiAppCompatTextView feedbackReview,
      @NonNull BaseRatingBar feedbackStar, @NonNull EmojiAppCompatTextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackBarrier = feedbackBarrier;
    this.feedbackBottomSpace = feedbackBottomSpace;
    this.feedbackCtaModify = feedbackCtaModify;
    this.feedbackFeelingLabel = feedbackFeelingLabel;
    this.feedbackGuidelineEnd = feedbackGuidelineEnd;
    this.feedbackGuidelineStart = feedbackGuidelineStart;
    this.feedbackReview = feedbackReview;
    this.feedbackStar = feedbackStar;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this explicit check makes
    // a null parent fail with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to parent, which
    // is why the returned view is ignored and parent is what gets bound.
    inflater.inflate(R.layout.compound_feedback, parent);
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView by ID, from feedback_barrier to feedback_title, and
   * creates no binding if any lookup returns null. findChildViewById is generic, so each result is
   * cast to the type of the variable it is assigned to.
   */
  @NonNull
  public static CompoundFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.feedback_barrier;
      Barrier feedbackBarrier = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBarrier == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_space;
      View feedbackBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomSpace == null) {
        break missingId;
      }

      id = R.id.feedback_cta_modify;
      EmojiAppCompatTextView feedbackCtaModify = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCtaModify == null) {
        break missingId;
      }

      id = R.id.feedback_feeling_label;
      EmojiAppCompatTextView feedbackFeelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFeelingLabel == null) {
        break missingId;
      }

      id = R.id.feedback_guideline_end;
      Guideline feedbackGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.feedback_guideline_start;
      Guideline feedbackGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGuidelineStart == null) {
        break missingId;
      }

      id = R.id.feedback_review;
      EmojiAppCompatTextView feedbackReview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReview == null) {
        break missingId;
      }

      id = R.id.feedback_star;
      BaseRatingBar feedbackStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      EmojiAppCompatTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The arguments must follow the
      // constructor's parameter order: several parameters share a type, so a swap would still
      // compile.
      return new CompoundFeedbackBinding(rootView, feedbackBarrier, feedbackBottomSpace,
          feedbackCtaModify, feedbackFeelingLabel, feedbackGuidelineEnd, feedbackGuidelineStart,
          feedbackReview, feedbackStar, feedbackTitle);
    }
    // getResourceName turns the numeric ID into its full name. If feedback_review were the first
    // missing view, the message would end with "id/feedback_review".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
