/*
 * Binds the fragment_signup_pool_result layout to a holder of typed view references. inflate
 * creates the tree and hands it to bind, which finds eleven children by id and passes them to the
 * private constructor. The first child, the header, is itself wrapped in a
 * BlockHeaderSignupBinding, so the holder keeps a nested binding for it instead of a plain view. A
 * missing id ends binding with a NullPointerException that carries the id's resource name.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * Each instance is immutable once built; all references are final and point into one inflated
 * tree.
 */
public final class FragmentSignupPoolResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the header block rather than a raw view; the header's own children are
   * reached through it.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupPoolHeader;

  @NonNull
  public final View signupPoolResultBgCta;

  @NonNull
  public final ProgressButtonView signupPoolResultCta;

  @NonNull
  public final EmojiAppCompatTextView signupPoolResultDescriptionText;

  @NonNull
  public final Guideline signupPoolResultGuidelineEnd;

  @NonNull
  public final Guideline signupPoolResultGuidelineStart;

  @NonNull
  public final StripesImageView signupPoolResultImage;

  @NonNull
  public final View signupPoolResultSeparatorOne;

  @NonNull
  public final View signupPoolResultSeparatorSecond;

  @NonNull
  public final EmojiAppCompatTextView signupPoolResultSubtitle;

  @NonNull
  public final EmojiAppCompatTextView signupPoolResultTitle;

  /**
   * Private, so the only route to an instance is bind, which has already rejected null views.
   */
  private FragmentSignupPoolResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockHeaderSignupBinding signupPoolHeader, @NonNull View signupPoolResultBgCta,
      @NonNull ProgressButtonView signupPoolResultCta,
      @NonNull EmojiAppCompatTextView signupPoolResultDescriptionText,
      @NonNull Guideline signupPoolResultGuidelineEnd,
      @NonNull Guideline signupPoolResultGuidelineStart,
      @NonNull StripesImageView signupPoolResultImage, @NonNull View signupPoolResultSeparatorOne,
      @NonNull View signupPoolResultSeparatorSecond,
      @NonNull EmojiAppCompatTextView signupPoolResultSubtitle,
      @NonNull EmojiAppCompatTextView signupPoolResultTitle) {
    this.rootView = rootView;
    this.signupPoolHeader = signupPoolHeader;
    this.signupPoolResultBgCta = signupPoolResultBgCta;
    this.signupPoolResultCta = signupPoolResultCta;
    this.signupPoolResultDescriptionText = signupPoolResultDescriptionText;
    this.signupPoolResultGuidelineEnd = signupPoolResultGuidelineEnd;
    this.signupPoolResultGuidelineStart = signupPoolResultGuidelineStart;
    this.signupPoolResultImage = signupPoolResultImage;
    this.signupPoolResultSeparatorOne = signupPoolResultSeparatorOne;
    this.signupPoolResultSeparatorSecond = signupPoolResultSeparatorSecond;
    this.signupPoolResultSubtitle = signupPoolResultSubtitle;
    this.signupPoolResultTitle = signupPoolResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupPoolResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupPoolResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_signup_pool_result, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves the new root already in the parent.
    return bind(root);
  }

  /**
   * Resolves every required view in a fixed order, header first; the first lookup that returns
   * null stops the method.
   */
  @NonNull
  public static FragmentSignupPoolResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this label skips the constructor call and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.signup_pool_header;
      View signupPoolHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolHeader == null) {
        break missingId;
      }
      // The header is wrapped right after it is found and before the remaining lookups, so any
      // exception from BlockHeaderSignupBinding.bind propagates from here, not as this method's
      // missing-id error.
      BlockHeaderSignupBinding binding_signupPoolHeader = BlockHeaderSignupBinding.bind(signupPoolHeader);

      id = R.id.signup_pool_result_bg_cta;
      View signupPoolResultBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultBgCta == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_cta;
      // The variable's type drives an unchecked cast, so a view of the wrong class under this id
      // throws a ClassCastException here.
      ProgressButtonView signupPoolResultCta = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultCta == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_description_text;
      EmojiAppCompatTextView signupPoolResultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_guideline_end;
      Guideline signupPoolResultGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_guideline_start;
      Guideline signupPoolResultGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_image;
      StripesImageView signupPoolResultImage = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultImage == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_separator_one;
      View signupPoolResultSeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultSeparatorOne == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_separator_second;
      View signupPoolResultSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_subtitle;
      EmojiAppCompatTextView signupPoolResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultSubtitle == null) {
        break missingId;
      }

      id = R.id.signup_pool_result_title;
      EmojiAppCompatTextView signupPoolResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolResultTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven checks pass; the stored header is the nested
      // binding, not the raw header view.
      return new FragmentSignupPoolResultBinding((ConstraintLayout) rootView,
          binding_signupPoolHeader, signupPoolResultBgCta, signupPoolResultCta,
          signupPoolResultDescriptionText, signupPoolResultGuidelineEnd,
          signupPoolResultGuidelineStart, signupPoolResultImage, signupPoolResultSeparatorOne,
          signupPoolResultSeparatorSecond, signupPoolResultSubtitle, signupPoolResultTitle);
    }
    // getResourceName gives the readable package:type/entry form of the id that failed, for
    // example "...:id/signup_pool_result_image" when the image lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
