/*
 * Binds the block_ending_footer layout: a ConstraintLayout root holding two EmojiAppCompatTextView
 * entries, blockEndingCtaBack and blockEndingCtaNext. Both inflate overloads end in bind, which
 * finds the two views by id and only then builds the binding. If either view is absent, bind
 * throws a NullPointerException naming that resource instead of returning a partial object.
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

public final class BlockEndingFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView blockEndingCtaBack;

  @NonNull
  public final EmojiAppCompatTextView blockEndingCtaNext;

  private BlockEndingFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView blockEndingCtaBack,
      @NonNull EmojiAppCompatTextView blockEndingCtaNext) {
    this.rootView = rootView;
    this.blockEndingCtaBack = blockEndingCtaBack;
    this.blockEndingCtaNext = blockEndingCtaNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockEndingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEndingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching after inflation keeps root as the
    // layout's own ConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.block_ending_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEndingFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back view is looked up first, so when both views are missing the error names
      // block_ending_cta_back.
      id = R.id.block_ending_cta_back;
      EmojiAppCompatTextView blockEndingCtaBack = ViewBindings.findChildViewById(rootView, id);
      if (blockEndingCtaBack == null) {
        break missingId;
      }

      id = R.id.block_ending_cta_next;
      EmojiAppCompatTextView blockEndingCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (blockEndingCtaNext == null) {
        break missingId;
      }

      // The cast requires the footer's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BlockEndingFooterBinding((ConstraintLayout) rootView, blockEndingCtaBack,
          blockEndingCtaNext);
    }
    // id holds the value set just before the failed lookup, so the message names exactly the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
