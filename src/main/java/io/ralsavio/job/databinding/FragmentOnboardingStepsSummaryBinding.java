/*
 * Gives typed access to the onboarding steps summary layout: a list, a title, a description, a
 * call-to-action button with its background view, two guidelines and an included signup header.
 * inflate loads R.layout.fragment_onboarding_steps_summary and hands the root to bind. bind looks
 * up the eight children in field-name order and wraps the header in BlockHeaderSignupBinding. It
 * then builds the instance, or throws with the name of the first id it could not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentOnboardingStepsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View onboardingStepsBgCta;

  @NonNull
  public final EmojiAppCompatButton onboardingStepsCta;

  @NonNull
  public final EmojiAppCompatTextView onboardingStepsDescription;

  /**
   * Guidelines are layout-only ConstraintLayout helpers, yet bind requires them like any other
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline onboardingStepsGuidelineEnd;

  @NonNull
  public final Guideline onboardingStepsGuidelineStart;

  @NonNull
  public final BlockHeaderSignupBinding onboardingStepsHeader;

  /**
   * Exposed as a RecyclerView. bind sets no adapter or layout manager, so callers must supply
   * them.
   */
  @NonNull
  public final RecyclerView onboardingStepsRv;

  @NonNull
  public final EmojiAppCompatTextView onboardingStepsTitle;

  private FragmentOnboardingStepsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View onboardingStepsBgCta, @NonNull EmojiAppCompatButton onboardingStepsCta,
      @NonNull EmojiAppCompatTextView onboardingStepsDescription,
      @NonNull Guideline onboardingStepsGuidelineEnd,
      @NonNull Guideline onboardingStepsGuidelineStart,
      @NonNull BlockHeaderSignupBinding onboardingStepsHeader,
      @NonNull RecyclerView onboardingStepsRv, @NonNull EmojiAppCompatTextView onboardingStepsTitle) {
    this.rootView = rootView;
    this.onboardingStepsBgCta = onboardingStepsBgCta;
    this.onboardingStepsCta = onboardingStepsCta;
    this.onboardingStepsDescription = onboardingStepsDescription;
    this.onboardingStepsGuidelineEnd = onboardingStepsGuidelineEnd;
    this.onboardingStepsGuidelineStart = onboardingStepsGuidelineStart;
    this.onboardingStepsHeader = onboardingStepsHeader;
    this.onboardingStepsRv = onboardingStepsRv;
    this.onboardingStepsTitle = onboardingStepsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static FragmentOnboardingStepsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only informs the root's layout params. addView
   * attaches the root when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingStepsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_steps_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStepsSummaryBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so a break leaves id at the failing view. For
    // example, if onboarding_steps_description is absent, id holds that value and the guideline,
    // header, list and title lookups never run.
    int id;
    missingId: {
      id = R.id.onboarding_steps_bg_cta;
      View onboardingStepsBgCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsBgCta == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_cta;
      EmojiAppCompatButton onboardingStepsCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsCta == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_description;
      EmojiAppCompatTextView onboardingStepsDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_guideline_end;
      Guideline onboardingStepsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_guideline_start;
      Guideline onboardingStepsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_header;
      View onboardingStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsHeader == null) {
        break missingId;
      }
      // The included header is bound in two steps: found as a plain View, then wrapped so its
      // inner views are typed.
      BlockHeaderSignupBinding binding_onboardingStepsHeader = BlockHeaderSignupBinding.bind(onboardingStepsHeader);

      id = R.id.onboarding_steps_rv;
      RecyclerView onboardingStepsRv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsRv == null) {
        break missingId;
      }

      id = R.id.onboarding_steps_title;
      EmojiAppCompatTextView onboardingStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. Casting the root throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentOnboardingStepsSummaryBinding((ConstraintLayout) rootView,
          onboardingStepsBgCta, onboardingStepsCta, onboardingStepsDescription,
          onboardingStepsGuidelineEnd, onboardingStepsGuidelineStart, binding_onboardingStepsHeader,
          onboardingStepsRv, onboardingStepsTitle);
    }
    // getResourceName turns the int id into a package:id/entry string, so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
