/*
 * Wraps the compound_quiz_indicator layout, which holds a BlurView container and an emoji-capable
 * text view, under one root. inflate attaches the layout to the parent it is given, then hands
 * that parent to bind. bind resolves the two ids in order. It returns a binding only when both
 * views exist, and otherwise throws with the resource name of the first id it did not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

import io.ralsavio.job.R;

public final class CompoundQuizIndicatorBinding implements ViewBinding {
  /**
   * Root returned by getRoot; after inflate it is the caller's parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The BlurView class comes from the blurview library; the binding only holds the reference and
   * sets up no blur.
   */
  @NonNull
  public final BlurView compoundQuizContainer;

  @NonNull
  public final EmojiAppCompatTextView compoundQuizIndicatorText;

  private CompoundQuizIndicatorBinding(@NonNull View rootView,
      @NonNull BlurView compoundQuizContainer,
      @NonNull EmojiAppCompatTextView compoundQuizIndicatorText) {
    this.rootView = rootView;
    this.compoundQuizContainer = compoundQuizContainer;
    this.compoundQuizIndicatorText = compoundQuizIndicatorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundQuizIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before inflating, since the @NonNull annotation alone
    // does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent puts the container and text view among its descendants, so bind(parent)
    // can resolve them.
    inflater.inflate(R.layout.compound_quiz_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundQuizIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.compound_quiz_container;
      BlurView compoundQuizContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (compoundQuizContainer == null) {
        break missingId;
      }

      id = R.id.compound_quiz_indicator_text;
      EmojiAppCompatTextView compoundQuizIndicatorText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (compoundQuizIndicatorText == null) {
        break missingId;
      }

      return new CompoundQuizIndicatorBinding(rootView, compoundQuizContainer,
          compoundQuizIndicatorText);
    }
    // Only a break reaches here, so id is the lookup that failed; if the container is found but
    // the text view is not, compound_quiz_indicator_text is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
