/*
 * Binds the views of the item_feedback layout to typed fields. inflate creates the layout and
 * hands its root to bind, which looks up the date text, logo image, rating bar and title text by
 * id and fails on the first one it cannot find. Once built, an instance only holds these view
 * references, so callers fill each field directly and place getRoot in a list or container.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import io.ralsavio.job.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemFeedbackDate;

  @NonNull
  public final AppCompatImageView itemFeedbackLogo;

  @NonNull
  public final BaseRatingBar itemFeedbackRating;

  @NonNull
  public final EmojiAppCompatTextView itemFeedbackTitle;

  private ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemFeedbackDate,
      @NonNull AppCompatImageView itemFeedbackLogo, @NonNull BaseRatingBar itemFeedbackRating,
      @NonNull EmojiAppCompatTextView itemFeedbackTitle) {
    this.rootView = rootView;
    this.itemFeedbackDate = itemFeedbackDate;
    this.itemFeedbackLogo = itemFeedbackLogo;
    this.itemFeedbackRating = itemFeedbackRating;
    this.itemFeedbackTitle = itemFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets LayoutInflater give root layout params
    // generated by parent without adding it. The addView below then attaches it only when asked,
    // and bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.item_feedback_date;
      EmojiAppCompatTextView itemFeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackDate == null) {
        break missingId;
      }

      id = R.id.item_feedback_logo;
      AppCompatImageView itemFeedbackLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackLogo == null) {
        break missingId;
      }

      id = R.id.item_feedback_rating;
      BaseRatingBar itemFeedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackRating == null) {
        break missingId;
      }

      id = R.id.item_feedback_title;
      EmojiAppCompatTextView itemFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here. Returning from inside the labeled block skips the error path
      // below.
      return new ItemFeedbackBinding((ConstraintLayout) rootView, itemFeedbackDate,
          itemFeedbackLogo, itemFeedbackRating, itemFeedbackTitle);
    }
    // Reached only by a break, so id holds the first lookup that returned null. For a missing
    // logo, id is R.id.item_feedback_logo, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
