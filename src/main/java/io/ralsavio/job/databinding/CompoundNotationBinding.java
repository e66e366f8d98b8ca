/*
 * Binds the compound_notation layout's block_job_rating bar and its two text views into typed
 * fields. inflate attaches the layout's views to the given parent and binds that parent, so the
 * caller's ViewGroup is the root. bind needs all three IDs to be present and throws, naming the
 * first one that is missing.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import io.ralsavio.job.R;

public final class CompoundNotationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseRatingBar blockJobRating;

  @NonNull
  public final EmojiAppCompatTextView blockJobRatingCtaNext;

  @NonNull
  public final EmojiAppCompatTextView blockJobRatingFeedbackLabel;

  /**
   * Two parameters are EmojiAppCompatTextView, so the call in bind must pass cta_next before
   * feedback_label or the fields are silently swapped.
   */
  private CompoundNotationBinding(@NonNull View rootView, @NonNull BaseRatingBar blockJobRating,
      @NonNull EmojiAppCompatTextView blockJobRatingCtaNext,
      @NonNull EmojiAppCompatTextView blockJobRatingFeedbackLabel) {
    this.rootView = rootView;
    this.blockJobRating = blockJobRating;
    this.blockJobRatingCtaNext = blockJobRatingCtaNext;
    this.blockJobRatingFeedbackLabel = blockJobRatingFeedbackLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundNotationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is stopped here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.compound_notation, parent);
    return bind(parent);
  }

  /**
   * Lookup order is block_job_rating, block_job_rating_cta_next, block_job_rating_feedback_label.
   * If only the label is missing, the first two lookups succeed and the error names the label's
   * ID.
   */
  @NonNull
  public static CompoundNotationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.block_job_rating;
      BaseRatingBar blockJobRating = ViewBindings.findChildViewById(rootView, id);
      if (blockJobRating == null) {
        break missingId;
      }

      id = R.id.block_job_rating_cta_next;
      EmojiAppCompatTextView blockJobRatingCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (blockJobRatingCtaNext == null) {
        break missingId;
      }

      id = R.id.block_job_rating_feedback_label;
      EmojiAppCompatTextView blockJobRatingFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockJobRatingFeedbackLabel == null) {
        break missingId;
      }

      return new CompoundNotationBinding(rootView, blockJobRating, blockJobRatingCtaNext,
          blockJobRatingFeedbackLabel);
    }
    // Runs only on the failure path; the full resource name of the ID left by the failed step goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
