/*
 * Binds the contract presentation layout to three typed views: a button, a title and an included
 * signup header wrapped in BlockHeaderSignupBinding. inflate loads
 * R.layout.fragment_onboarding_sp_contract_presentation and delegates to bind. bind resolves each
 * id under the root and either builds the binding or throws with the name of the first missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentOnboardingSpContractPresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton onboardingSpContractPresentationCta;

  @NonNull
  public final BlockHeaderSignupBinding onboardingSpContractPresentationHeader;

  @NonNull
  public final EmojiAppCompatTextView onboardingSpContractPresentationTitle;

  private FragmentOnboardingSpContractPresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton onboardingSpContractPresentationCta,
      @NonNull BlockHeaderSignupBinding onboardingSpContractPresentationHeader,
      @NonNull EmojiAppCompatTextView onboardingSpContractPresentationTitle) {
    this.rootView = rootView;
    this.onboardingSpContractPresentationCta = onboardingSpContractPresentationCta;
    this.onboardingSpContractPresentationHeader = onboardingSpContractPresentationHeader;
    this.onboardingSpContractPresentationTitle = onboardingSpContractPresentationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSpContractPresentationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's own attach flag is always false. When attachToParent is set, the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingSpContractPresentationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_sp_contract_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSpContractPresentationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cta, header, title. The first null breaks here with id still naming
    // that view.
    missingId: {
      id = R.id.onboarding_sp_contract_presentation_cta;
      EmojiAppCompatButton onboardingSpContractPresentationCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSpContractPresentationCta == null) {
        break missingId;
      }

      id = R.id.onboarding_sp_contract_presentation_header;
      View onboardingSpContractPresentationHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSpContractPresentationHeader == null) {
        break missingId;
      }
      // Wraps the included header view so its children are reached through
      // BlockHeaderSignupBinding instead of this class.
      BlockHeaderSignupBinding binding_onboardingSpContractPresentationHeader = BlockHeaderSignupBinding.bind(onboardingSpContractPresentationHeader);

      id = R.id.onboarding_sp_contract_presentation_title;
      EmojiAppCompatTextView onboardingSpContractPresentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSpContractPresentationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingSpContractPresentationBinding((ConstraintLayout) rootView,
          onboardingSpContractPresentationCta, binding_onboardingSpContractPresentationHeader,
          onboardingSpContractPresentationTitle);
    }
    // Resolves the id to a resource name, for example one ending in
    // id/onboarding_sp_contract_presentation_title, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
