/*
 * Binds the nine children of the block_job_detail_feedback layout to typed fields, among them the
 * custom FeedbackView and NotationView widgets. inflate attaches the layout's views to a required
 * parent and then binds against that parent, so the parent becomes the root. bind checks the
 * children one at a time in a fixed order. At the first missing one, it throws a
 * NullPointerException whose message carries that view's resource name. The ConstraintLayout
 * Guidelines and Group are required as well, though they are layout helpers.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.feedback.FeedbackView;
import io.ralsavio.job.ui.widget.notation.NotationView;

public final class BlockJobDetailFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FeedbackView jobFeedback;

  /**
   * Bound as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View jobFeedbackDelimiterBottom;

  @NonNull
  public final View jobFeedbackDelimiterTop;

  @NonNull
  public final EmojiAppCompatTextView jobFeedbackDescription;

  /**
   * Guideline is a ConstraintLayout helper, but it must still exist under the root or bind fails.
   */
  @NonNull
  public final Guideline jobFeedbackGuidelineEnd;

  @NonNull
  public final Guideline jobFeedbackGuidelineStart;

  @NonNull
  public final NotationView jobFeedbackNotation;

  @NonNull
  public final Group jobFeedbackNotationGroup;

  @NonNull
  public final EmojiAppCompatTextView jobFeedbackTitle;

  private BlockJobDetailFeedbackBinding(@NonNull View rootView, @NonNull FeedbackView jobFeedback,
      @NonNull View jobFeedbackDelimiterBottom, @NonNull View jobFeedbackDelimiterTop,
      @NonNull EmojiAppCompatTextView jobFeedbackDescription,
      @NonNull Guideline jobFeedbackGuidelineEnd, @NonNull Guideline jobFeedbackGuidelineStart,
      @NonNull NotationView jobFeedbackNotation, @NonNull Group jobFeedbackNotationGroup,
      @NonNull EmojiAppCompatTextView jobFeedbackTitle) {
    this.rootView = rootView;
    this.jobFeedback = jobFeedback;
    this.jobFeedbackDelimiterBottom = jobFeedbackDelimiterBottom;
    this.jobFeedbackDelimiterTop = jobFeedbackDelimiterTop;
    this.jobFeedbackDescription = jobFeedbackDescription;
    this.jobFeedbackGuidelineEnd = jobFeedbackGuidelineEnd;
    this.jobFeedbackGuidelineStart = jobFeedbackGuidelineStart;
    this.jobFeedbackNotation = jobFeedbackNotation;
    this.jobFeedbackNotationGroup = jobFeedbackNotationGroup;
    this.jobFeedbackTitle = jobFeedbackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockJobDetailFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time check behind the non-null annotation: a null parent fails with
    // NullPointerException("parent") before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. The return value of inflate is not used because bind
    // runs on parent.
    inflater.inflate(R.layout.block_job_detail_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static BlockJobDetailFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns its result typed by the assignment, so a view with this id but
      // of another class would fail here with ClassCastException.
      id = R.id.job_feedback;
      FeedbackView jobFeedback = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedback == null) {
        break missingId;
      }

      id = R.id.job_feedback_delimiter_bottom;
      View jobFeedbackDelimiterBottom = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackDelimiterBottom == null) {
        break missingId;
      }

      id = R.id.job_feedback_delimiter_top;
      View jobFeedbackDelimiterTop = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackDelimiterTop == null) {
        break missingId;
      }

      id = R.id.job_feedback_description;
      EmojiAppCompatTextView jobFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.job_feedback_guideline_end;
      Guideline jobFeedbackGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.job_feedback_guideline_start;
      Guideline jobFeedbackGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackGuidelineStart == null) {
        break missingId;
      }

      id = R.id.job_feedback_notation;
      NotationView jobFeedbackNotation = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackNotation == null) {
        break missingId;
      }

      id = R.id.job_feedback_notation_group;
      Group jobFeedbackNotationGroup = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackNotationGroup == null) {
        break missingId;
      }

      id = R.id.job_feedback_title;
      EmojiAppCompatTextView jobFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobFeedbackTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two delimiter Views share a type, as do the
      // two Guidelines, so swapping either pair would still compile but bind the wrong view.
      return new BlockJobDetailFeedbackBinding(rootView, jobFeedback, jobFeedbackDelimiterBottom,
          jobFeedbackDelimiterTop, jobFeedbackDescription, jobFeedbackGuidelineEnd,
          jobFeedbackGuidelineStart, jobFeedbackNotation, jobFeedbackNotationGroup,
          jobFeedbackTitle);
    }
    // id still holds the value of the failed lookup. For example, a missing job_feedback_title
    // produces a message naming that id after all eight earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
