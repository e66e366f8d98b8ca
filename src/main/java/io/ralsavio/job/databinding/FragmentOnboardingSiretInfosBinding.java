/*
 * Binds the views of the fragment_onboarding_siret_infos layout to typed fields. inflate passes
 * the inflated root to bind, which looks up seven required views by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. The header is found as a plain View
 * and then wrapped in a BlockHeaderSignupBinding, so its inner views are reached through that
 * nested binding rather than through fields of this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentOnboardingSiretInfosBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view although it sits among the call-to-action fields, so the view with this
   * id must be an EmojiAppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final EmojiAppCompatTextView onboardingSiretInfosCtaBack;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretInfosCtaHow;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretInfosCtaTemp;

  @NonNull
  public final Guideline onboardingSiretInfosGuideline;

  /**
   * Nested binding, not a View; built by BlockHeaderSignupBinding.bind from the view found under
   * onboarding_siret_infos_header.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingSiretInfosHeader;

  @NonNull
  public final LinkUnderlineTextView onboardingSiretInfosLink;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretInfosTitle;

  /**
   * Private; only bind creates instances, after all seven lookups have returned non-null views.
   */
  private FragmentOnboardingSiretInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView onboardingSiretInfosCtaBack,
      @NonNull EmojiAppCompatButton onboardingSiretInfosCtaHow,
      @NonNull EmojiAppCompatButton onboardingSiretInfosCtaTemp,
      @NonNull Guideline onboardingSiretInfosGuideline,
      @NonNull BlockHeaderSignupBinding onboardingSiretInfosHeader,
      @NonNull LinkUnderlineTextView onboardingSiretInfosLink,
      @NonNull EmojiAppCompatTextView onboardingSiretInfosTitle) {
    this.rootView = rootView;
    this.onboardingSiretInfosCtaBack = onboardingSiretInfosCtaBack;
    this.onboardingSiretInfosCtaHow = onboardingSiretInfosCtaHow;
    this.onboardingSiretInfosCtaTemp = onboardingSiretInfosCtaTemp;
    this.onboardingSiretInfosGuideline = onboardingSiretInfosGuideline;
    this.onboardingSiretInfosHeader = onboardingSiretInfosHeader;
    this.onboardingSiretInfosLink = onboardingSiretInfosLink;
    this.onboardingSiretInfosTitle = onboardingSiretInfosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSiretInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSiretInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that when asked, so the layout's own root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_onboarding_siret_infos, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSiretInfosBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which id was missing.
    int id;
    // Every failed check breaks out of this block to the error path; reaching the return means all
    // views were found.
    missingId: {
      id = R.id.onboarding_siret_infos_cta_back;
      EmojiAppCompatTextView onboardingSiretInfosCtaBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosCtaBack == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_infos_cta_how;
      EmojiAppCompatButton onboardingSiretInfosCtaHow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosCtaHow == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_infos_cta_temp;
      EmojiAppCompatButton onboardingSiretInfosCtaTemp = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosCtaTemp == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_infos_guideline;
      Guideline onboardingSiretInfosGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosGuideline == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_infos_header;
      // Looked up as a plain View because only the root of the included layout is needed before
      // handing it to the nested binding.
      View onboardingSiretInfosHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosHeader == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind always receives a non-null
      // view.
      BlockHeaderSignupBinding binding_onboardingSiretInfosHeader = BlockHeaderSignupBinding.bind(onboardingSiretInfosHeader);

      id = R.id.onboarding_siret_infos_link;
      LinkUnderlineTextView onboardingSiretInfosLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosLink == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_infos_title;
      EmojiAppCompatTextView onboardingSiretInfosTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretInfosTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOnboardingSiretInfosBinding((ConstraintLayout) rootView,
          onboardingSiretInfosCtaBack, onboardingSiretInfosCtaHow, onboardingSiretInfosCtaTemp,
          onboardingSiretInfosGuideline, binding_onboardingSiretInfosHeader,
          onboardingSiretInfosLink, onboardingSiretInfosTitle);
    }
    // Converts the stored numeric id into its resource name for the message, such as one ending in
    // id/onboarding_siret_infos_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
