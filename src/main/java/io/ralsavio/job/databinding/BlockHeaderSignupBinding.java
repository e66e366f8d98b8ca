/*
 * Gives typed access to the block_header_signup layout. inflate builds the tree and hands its root
 * to bind, which looks up the close image, then the progress text and then the title text. bind
 * stores them together with the root. The root also serves as the signupHeader field, so both
 * fields hold the same ConstraintLayout. The lookups stop at the first child that is missing and
 * raise a NullPointerException carrying that view's resource name.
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

import io.ralsavio.job.R;

public final class BlockHeaderSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching for it, so no lookup
   * can fail for this field.
   */
  @NonNull
  public final ConstraintLayout signupHeader;

  @NonNull
  public final AppCompatImageView signupHeaderClose;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderProgress;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderTitle;

  private BlockHeaderSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout signupHeader, @NonNull AppCompatImageView signupHeaderClose,
      @NonNull EmojiAppCompatTextView signupHeaderProgress,
      @NonNull EmojiAppCompatTextView signupHeaderTitle) {
    this.rootView = rootView;
    this.signupHeader = signupHeader;
    this.signupHeaderClose = signupHeaderClose;
    this.signupHeaderProgress = signupHeaderProgress;
    this.signupHeaderTitle = signupHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHeaderSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHeaderSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root, not parent. Passing false keeps inflate from returning parent,
    // and addView then attaches the root by hand when asked.
    View root = inflater.inflate(R.layout.block_header_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHeaderSignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout signupHeader = (ConstraintLayout) rootView;

      id = R.id.signup_header__close;
      AppCompatImageView signupHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderClose == null) {
        break missingId;
      }

      id = R.id.signup_header_progress;
      EmojiAppCompatTextView signupHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderProgress == null) {
        break missingId;
      }

      id = R.id.signup_header_title;
      EmojiAppCompatTextView signupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderTitle == null) {
        break missingId;
      }

      return new BlockHeaderSignupBinding((ConstraintLayout) rootView, signupHeader, signupHeaderClose,
          signupHeaderProgress, signupHeaderTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if both progress and title are missing, only signup_header_progress is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
