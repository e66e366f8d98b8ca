/*
 * Resolves the fragment_signup_check_pool layout into ten typed child references plus its
 * ConstraintLayout root. The inflate overloads create the tree without attaching it through the
 * inflater, optionally add it to a parent, then defer to bind. bind walks the required ids in a
 * fixed sequence and builds the binding only when none is missing. The header child is turned into
 * a BlockHeaderSignupBinding, so its inner views are reached through that nested object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * After construction the binding only hands out views. All fields are final, and bind guarantees
 * none is null.
 */
public final class FragmentSignupCheckPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView signupCheckPoolDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView signupCheckPoolDescriptionTitle;

  @NonNull
  public final Guideline signupCheckPoolGuidelineEnd;

  @NonNull
  public final Guideline signupCheckPoolGuidelineStart;

  /**
   * Nested binding for the included header; callers reach the header's children through it.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupCheckPoolHeader;

  @NonNull
  public final StripesImageView signupCheckPoolImage;

  /**
   * Plain View fields, like the second line below, expose only the base View API.
   */
  @NonNull
  public final View signupCheckPoolLineOne;

  @NonNull
  public final View signupCheckPoolLineSecond;

  /**
   * Typed as the framework ProgressBar, so its progress and visibility are driven through that
   * class's API.
   */
  @NonNull
  public final ProgressBar signupCheckPoolProgressBar;

  @NonNull
  public final EmojiAppCompatTextView signupCheckPoolTitle;

  /**
   * Private and assignment-only; the non-null guarantee on these arguments comes from the checks
   * in bind.
   */
  private FragmentSignupCheckPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView signupCheckPoolDescriptionText,
      @NonNull EmojiAppCompatTextView signupCheckPoolDescriptionTitle,
      @NonNull Guideline signupCheckPoolGuidelineEnd,
      @NonNull Guideline signupCheckPoolGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupCheckPoolHeader,
      @NonNull StripesImageView signupCheckPoolImage, @NonNull View signupCheckPoolLineOne,
      @NonNull View signupCheckPoolLineSecond, @NonNull ProgressBar signupCheckPoolProgressBar,
      @NonNull EmojiAppCompatTextView signupCheckPoolTitle) {
    this.rootView = rootView;
    this.signupCheckPoolDescriptionText = signupCheckPoolDescriptionText;
    this.signupCheckPoolDescriptionTitle = signupCheckPoolDescriptionTitle;
    this.signupCheckPoolGuidelineEnd = signupCheckPoolGuidelineEnd;
    this.signupCheckPoolGuidelineStart = signupCheckPoolGuidelineStart;
    this.signupCheckPoolHeader = signupCheckPoolHeader;
    this.signupCheckPoolImage = signupCheckPoolImage;
    this.signupCheckPoolLineOne = signupCheckPoolLineOne;
    this.signupCheckPoolLineSecond = signupCheckPoolLineSecond;
    this.signupCheckPoolProgressBar = signupCheckPoolProgressBar;
    this.signupCheckPoolTitle = signupCheckPoolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupCheckPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupCheckPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent only supplies layout params.
    // Attachment is handled just below.
    View root = inflater.inflate(R.layout.fragment_signup_check_pool, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupCheckPoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each step stores its id in id before looking it up. If, for example, the description text
      // is found but the title below it is missing, id still holds
      // signup_check_pool_description_title when the block exits.
      id = R.id.signup_check_pool_description_text;
      EmojiAppCompatTextView signupCheckPoolDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolDescriptionText == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_description_title;
      EmojiAppCompatTextView signupCheckPoolDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_guideline_end;
      Guideline signupCheckPoolGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_guideline_start;
      Guideline signupCheckPoolGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_header;
      View signupCheckPoolHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolHeader == null) {
        break missingId;
      }
      // Runs only after the header view passed its null check, so a missing header is reported by
      // its own id rather than failing inside the nested bind.
      BlockHeaderSignupBinding binding_signupCheckPoolHeader = BlockHeaderSignupBinding.bind(signupCheckPoolHeader);

      id = R.id.signup_check_pool_image;
      StripesImageView signupCheckPoolImage = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolImage == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_line_one;
      View signupCheckPoolLineOne = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolLineOne == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_line_second;
      View signupCheckPoolLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolLineSecond == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_progress_bar;
      // A view with this id but not a ProgressBar fails with ClassCastException at this
      // assignment, before the null check.
      ProgressBar signupCheckPoolProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolProgressBar == null) {
        break missingId;
      }

      id = R.id.signup_check_pool_title;
      EmojiAppCompatTextView signupCheckPoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupCheckPoolTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSignupCheckPoolBinding((ConstraintLayout) rootView,
          signupCheckPoolDescriptionText, signupCheckPoolDescriptionTitle,
          signupCheckPoolGuidelineEnd, signupCheckPoolGuidelineStart, binding_signupCheckPoolHeader,
          signupCheckPoolImage, signupCheckPoolLineOne, signupCheckPoolLineSecond,
          signupCheckPoolProgressBar, signupCheckPoolTitle);
    }
    // Turns the stored numeric id into its package:type/entry resource name so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller receives a NullPointerException carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
