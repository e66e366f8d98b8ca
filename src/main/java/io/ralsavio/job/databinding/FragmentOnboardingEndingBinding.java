/*
 * Binds the final onboarding screen's layout to typed fields. Both inflate overloads funnel into
 * bind, which looks up five ids in a fixed order, stops at the first missing one, and otherwise
 * passes every result to the private constructor. The header is wrapped in a nested
 * BlockHeaderSignupBinding, and the two guidelines are bound as views even though they only
 * position other views.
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

public final class FragmentOnboardingEndingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView onboardingEndingCta;

  /**
   * Guidelines draw nothing, yet they are required like any other view, so a missing guideline id
   * fails bind just as a missing button would.
   */
  @NonNull
  public final Guideline onboardingEndingGuidelineEnd;

  @NonNull
  public final Guideline onboardingEndingGuidelineStart;

  /**
   * Nested binding, so the header's children come through it rather than as fields here.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingEndingHeader;

  @NonNull
  public final EmojiAppCompatTextView onboardingEndingText;

  private FragmentOnboardingEndingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView onboardingEndingCta,
      @NonNull Guideline onboardingEndingGuidelineEnd,
      @NonNull Guideline onboardingEndingGuidelineStart,
      @NonNull BlockHeaderSignupBinding onboardingEndingHeader,
      @NonNull EmojiAppCompatTextView onboardingEndingText) {
    this.rootView = rootView;
    this.onboardingEndingCta = onboardingEndingCta;
    this.onboardingEndingGuidelineEnd = onboardingEndingGuidelineEnd;
    this.onboardingEndingGuidelineStart = onboardingEndingGuidelineStart;
    this.onboardingEndingHeader = onboardingEndingHeader;
    this.onboardingEndingText = onboardingEndingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEndingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind; attachToParent true then
    // adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_ending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEndingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if the cta is absent, nothing else is checked and
      // onboarding_ending_cta is the reported id.
      id = R.id.onboarding_ending_cta;
      ProgressButtonView onboardingEndingCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEndingCta == null) {
        break missingId;
      }

      id = R.id.onboarding_ending_guideline_end;
      Guideline onboardingEndingGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEndingGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_ending_guideline_start;
      Guideline onboardingEndingGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEndingGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_ending_header;
      // Fetched as a plain View and checked for null before the nested bind wraps it, so that bind
      // never receives null.
      View onboardingEndingHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEndingHeader == null) {
        break missingId;
      }
      BlockHeaderSignupBinding binding_onboardingEndingHeader = BlockHeaderSignupBinding.bind(onboardingEndingHeader);

      id = R.id.onboarding_ending_text;
      EmojiAppCompatTextView onboardingEndingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEndingText == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentOnboardingEndingBinding((ConstraintLayout) rootView, onboardingEndingCta,
          onboardingEndingGuidelineEnd, onboardingEndingGuidelineStart, binding_onboardingEndingHeader,
          onboardingEndingText);
    }
    // The id left by the break is turned into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
