/*
 * Holds typed references to the paper-type onboarding screen's views: a scroll container, a back
 * action, the shared signup header, a progress bar, a list and a title. Both inflate forms produce
 * a root and pass it to bind. bind checks each required view in order, wraps the header view in
 * BlockHeaderSignupBinding and builds the instance. A missing view ends binding with a
 * NullPointerException that names the first id not found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentOnboardingPaperTypeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind fills it by casting the root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView onboardingPaperTypeContainer;

  @NonNull
  public final EmojiAppCompatTextView onboardingPaperTypeCtaBack;

  /**
   * A nested binding over the included signup header, so callers reach its views through this
   * object instead of through a plain view.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingPaperTypeHeader;

  @NonNull
  public final ProgressBar onboardingPaperTypeProgressBar;

  @NonNull
  public final RecyclerView onboardingPaperTypeRv;

  @NonNull
  public final EmojiAppCompatTextView onboardingPaperTypeTitle;

  /**
   * Private, so bind is the only way to build an instance and every field arrives already checked
   * for null.
   */
  private FragmentOnboardingPaperTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView onboardingPaperTypeContainer,
      @NonNull EmojiAppCompatTextView onboardingPaperTypeCtaBack,
      @NonNull BlockHeaderSignupBinding onboardingPaperTypeHeader,
      @NonNull ProgressBar onboardingPaperTypeProgressBar,
      @NonNull RecyclerView onboardingPaperTypeRv,
      @NonNull EmojiAppCompatTextView onboardingPaperTypeTitle) {
    this.rootView = rootView;
    this.onboardingPaperTypeContainer = onboardingPaperTypeContainer;
    this.onboardingPaperTypeCtaBack = onboardingPaperTypeCtaBack;
    this.onboardingPaperTypeHeader = onboardingPaperTypeHeader;
    this.onboardingPaperTypeProgressBar = onboardingPaperTypeProgressBar;
    this.onboardingPaperTypeRv = onboardingPaperTypeRv;
    this.onboardingPaperTypeTitle = onboardingPaperTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the root gets no layout params from any container.
   */
  @NonNull
  public static FragmentOnboardingPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added by hand below. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding_paper_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaperTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the first missing view. For example,
      // if the container and back view exist but the header is absent, the error names the header
      // and later views are never checked.
      id = R.id.onboarding_paper_type_container;
      NestedScrollView onboardingPaperTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_paper_type_cta_back;
      EmojiAppCompatTextView onboardingPaperTypeCtaBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeCtaBack == null) {
        break missingId;
      }

      id = R.id.onboarding_paper_type_header;
      View onboardingPaperTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeHeader == null) {
        break missingId;
      }
      // The header's binding is built as soon as its view is found, before the progress bar, list
      // and title lookups.
      BlockHeaderSignupBinding binding_onboardingPaperTypeHeader = BlockHeaderSignupBinding.bind(onboardingPaperTypeHeader);

      id = R.id.onboarding_paper_type_progressBar;
      ProgressBar onboardingPaperTypeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeProgressBar == null) {
        break missingId;
      }

      id = R.id.onboarding_paper_type_rv;
      RecyclerView onboardingPaperTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeRv == null) {
        break missingId;
      }

      id = R.id.onboarding_paper_type_title;
      EmojiAppCompatTextView onboardingPaperTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaperTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentOnboardingPaperTypeBinding((ConstraintLayout) rootView,
          onboardingPaperTypeContainer, onboardingPaperTypeCtaBack,
          binding_onboardingPaperTypeHeader, onboardingPaperTypeProgressBar, onboardingPaperTypeRv,
          onboardingPaperTypeTitle);
    }
    // Reached only through a break; getResourceName converts the id kept in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
