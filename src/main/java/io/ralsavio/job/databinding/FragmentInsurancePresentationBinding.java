/*
 * Holds direct references to the views of the insurance presentation screen, so callers use fields
 * instead of searching the tree. inflate loads R.layout.fragment_insurance_presentation and always
 * passes the result to bind, which may also be called on an existing tree. bind checks each
 * required child by ID in a fixed order and turns two of them into nested bindings. The first
 * missing view ends it with a NullPointerException naming that view's resource. Unlike the
 * contract and interstitial bindings, no public field refers to the root view itself.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentInsurancePresentationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton insurancePresentationCta;

  @NonNull
  public final EmojiAppCompatTextView insurancePresentationDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView insurancePresentationDescriptionTitle;

  /**
   * Guidelines and the barrier are ConstraintLayout helpers, but bind still treats their IDs as
   * required children.
   */
  @NonNull
  public final Guideline insurancePresentationGuidelineEnd;

  @NonNull
  public final Guideline insurancePresentationGuidelineStart;

  /**
   * Nested bindings, not views: this one and insurancePresentationOnboardingHeader each wrap an
   * included block found by ID and bound through their own type's bind.
   */
  @NonNull
  public final HeaderModalTealishBinding insurancePresentationHeader;

  @NonNull
  public final Barrier insurancePresentationHeaderBarrier;

  @NonNull
  public final EmojiAppCompatTextView insurancePresentationLater;

  @NonNull
  public final View insurancePresentationLineOne;

  @NonNull
  public final View insurancePresentationLineSecond;

  @NonNull
  public final LinkUnderlineTextView insurancePresentationLink;

  @NonNull
  public final BlockHeaderSignupBinding insurancePresentationOnboardingHeader;

  @NonNull
  public final EmojiAppCompatTextView insurancePresentationTitle;

  /**
   * Only bind calls this, after all lookups succeeded, so no argument is null.
   */
  private FragmentInsurancePresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton insurancePresentationCta,
      @NonNull EmojiAppCompatTextView insurancePresentationDescriptionText,
      @NonNull EmojiAppCompatTextView insurancePresentationDescriptionTitle,
      @NonNull Guideline insurancePresentationGuidelineEnd,
      @NonNull Guideline insurancePresentationGuidelineStart,
      @NonNull HeaderModalTealishBinding insurancePresentationHeader,
      @NonNull Barrier insurancePresentationHeaderBarrier,
      @NonNull EmojiAppCompatTextView insurancePresentationLater,
      @NonNull View insurancePresentationLineOne, @NonNull View insurancePresentationLineSecond,
      @NonNull LinkUnderlineTextView insurancePresentationLink,
      @NonNull BlockHeaderSignupBinding insurancePresentationOnboardingHeader,
      @NonNull EmojiAppCompatTextView insurancePresentationTitle) {
    this.rootView = rootView;
    this.insurancePresentationCta = insurancePresentationCta;
    this.insurancePresentationDescriptionText = insurancePresentationDescriptionText;
    this.insurancePresentationDescriptionTitle = insurancePresentationDescriptionTitle;
    this.insurancePresentationGuidelineEnd = insurancePresentationGuidelineEnd;
    this.insurancePresentationGuidelineStart = insurancePresentationGuidelineStart;
    this.insurancePresentationHeader = insurancePresentationHeader;
    this.insurancePresentationHeaderBarrier = insurancePresentationHeaderBarrier;
    this.insurancePresentationLater = insurancePresentationLater;
    this.insurancePresentationLineOne = insurancePresentationLineOne;
    this.insurancePresentationLineSecond = insurancePresentationLineSecond;
    this.insurancePresentationLink = insurancePresentationLink;
    this.insurancePresentationOnboardingHeader = insurancePresentationOnboardingHeader;
    this.insurancePresentationTitle = insurancePresentationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no parent is used to build
   * layout params for the root.
   */
  @NonNull
  public static FragmentInsurancePresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsurancePresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach false, so bind receives the inflated
    // root rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_insurance_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsurancePresentationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so on a break it names the first missing
    // view in this order. If the CTA and the link were both missing, only the CTA would be
    // reported, and no later view would be looked up.
    missingId: {
      id = R.id.insurance_presentation_cta;
      EmojiAppCompatButton insurancePresentationCta = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationCta == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_description_text;
      EmojiAppCompatTextView insurancePresentationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationDescriptionText == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_description_title;
      EmojiAppCompatTextView insurancePresentationDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_guideline_end;
      Guideline insurancePresentationGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_guideline_start;
      Guideline insurancePresentationGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationGuidelineStart == null) {
        break missingId;
      }

      // The header view only has to exist here; its inner structure is left to
      // HeaderModalTealishBinding.bind, and anything that call throws is not caught here.
      View insurancePresentationHeader;
      id = R.id.insurance_presentation_header;
      insurancePresentationHeader = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationHeader == null) {
        break missingId;
      }
      HeaderModalTealishBinding binding_insurancePresentationHeader = HeaderModalTealishBinding.bind(insurancePresentationHeader);

      id = R.id.insurance_presentation_header_barrier;
      Barrier insurancePresentationHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_later;
      EmojiAppCompatTextView insurancePresentationLater = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationLater == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_line_one;
      View insurancePresentationLineOne = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationLineOne == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_line_second;
      View insurancePresentationLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationLineSecond == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_link;
      LinkUnderlineTextView insurancePresentationLink = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationLink == null) {
        break missingId;
      }

      // Same pattern as the header above, with a different nested binding type for a second
      // included block.
      View insurancePresentationOnboardingHeader;
      id = R.id.insurance_presentation_onboarding_header;
      insurancePresentationOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationOnboardingHeader == null) {
        break missingId;
      }
      BlockHeaderSignupBinding binding_insurancePresentationOnboardingHeader = BlockHeaderSignupBinding.bind(insurancePresentationOnboardingHeader);

      // Last lookup. Both nested bindings are already built, but a missing title still discards
      // them by throwing.
      id = R.id.insurance_presentation_title;
      EmojiAppCompatTextView insurancePresentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a tree whose root is not a ConstraintLayout passes all
      // lookups and nested binds. It then fails at the end with ClassCastException instead of the
      // missing-view error.
      return new FragmentInsurancePresentationBinding((ConstraintLayout) rootView,
          insurancePresentationCta, insurancePresentationDescriptionText,
          insurancePresentationDescriptionTitle, insurancePresentationGuidelineEnd,
          insurancePresentationGuidelineStart, binding_insurancePresentationHeader,
          insurancePresentationHeaderBarrier, insurancePresentationLater,
          insurancePresentationLineOne, insurancePresentationLineSecond, insurancePresentationLink,
          binding_insurancePresentationOnboardingHeader, insurancePresentationTitle);
    }
    // Converts the saved integer ID to its resource entry name, giving a message such as Missing
    // required view with ID: followed by a name ending in :id/insurance_presentation_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
