/*
 * Binds the motivation block: a ConstraintLayout root holding a progress bar, an emoji container
 * and two text views. Both inflate overloads end in bind. bind finds each child by id and builds
 * the instance, or throws naming the first id it could not find.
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

import io.ralsavio.job.R;

public final class BlockMotivationBinding implements ViewBinding {
  /**
   * The same object as blockMotivationContainer; both come from casting the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar blockMotivationBar;

  @NonNull
  public final ConstraintLayout blockMotivationContainer;

  @NonNull
  public final ConstraintLayout blockMotivationEmojiContainer;

  @NonNull
  public final EmojiAppCompatTextView blockMotivationLevel;

  @NonNull
  public final EmojiAppCompatTextView blockMotivationTitle;

  private BlockMotivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar blockMotivationBar, @NonNull ConstraintLayout blockMotivationContainer,
      @NonNull ConstraintLayout blockMotivationEmojiContainer,
      @NonNull EmojiAppCompatTextView blockMotivationLevel,
      @NonNull EmojiAppCompatTextView blockMotivationTitle) {
    this.rootView = rootView;
    this.blockMotivationBar = blockMotivationBar;
    this.blockMotivationContainer = blockMotivationContainer;
    this.blockMotivationEmojiContainer = blockMotivationEmojiContainer;
    this.blockMotivationLevel = blockMotivationLevel;
    this.blockMotivationTitle = blockMotivationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the block detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation that uses parent only for layout params; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMotivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar is looked up before the root is cast, so a missing bar is reported even when the
      // root has the wrong type.
      id = R.id.block_motivation_bar;
      ProgressBar blockMotivationBar = ViewBindings.findChildViewById(rootView, id);
      if (blockMotivationBar == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the bar was found.
      ConstraintLayout blockMotivationContainer = (ConstraintLayout) rootView;

      id = R.id.block_motivation_emoji_container;
      ConstraintLayout blockMotivationEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockMotivationEmojiContainer == null) {
        break missingId;
      }

      id = R.id.block_motivation_level;
      EmojiAppCompatTextView blockMotivationLevel = ViewBindings.findChildViewById(rootView, id);
      if (blockMotivationLevel == null) {
        break missingId;
      }

      id = R.id.block_motivation_title;
      EmojiAppCompatTextView blockMotivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockMotivationTitle == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and as blockMotivationContainer.
      return new BlockMotivationBinding((ConstraintLayout) rootView, blockMotivationBar,
          blockMotivationContainer, blockMotivationEmojiContainer, blockMotivationLevel,
          blockMotivationTitle);
    }
    // Reached only by a break, while id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
