/*
 * Holds typed references to the SIRET-entry onboarding screen's views: a confirm progress button,
 * a SiretEditView input, the shared signup header, back and help actions, and a title. Both
 * inflate forms hand the root to bind. bind checks the six views in a fixed order, wraps the
 * header in BlockHeaderSignupBinding and builds the instance. A missing view ends binding with a
 * NullPointerException that names the first id not found, so every instance has all fields set.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.siretedit.SiretEditView;

public final class FragmentOnboardingSiretFillBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind fills it by casting the root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView onboardingSiretFillConfirmButton;

  @NonNull
  public final SiretEditView onboardingSiretFillEdit;

  /**
   * A nested binding over the included signup header, built in bind once the header view is found.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingSiretFillHeader;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretFillNavigationBack;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretFillNavigationHelp;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretFillTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check.
   */
  private FragmentOnboardingSiretFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView onboardingSiretFillConfirmButton,
      @NonNull SiretEditView onboardingSiretFillEdit,
      @NonNull BlockHeaderSignupBinding onboardingSiretFillHeader,
      @NonNull EmojiAppCompatTextView onboardingSiretFillNavigationBack,
      @NonNull EmojiAppCompatTextView onboardingSiretFillNavigationHelp,
      @NonNull EmojiAppCompatTextView onboardingSiretFillTitle) {
    this.rootView = rootView;
    this.onboardingSiretFillConfirmButton = onboardingSiretFillConfirmButton;
    this.onboardingSiretFillEdit = onboardingSiretFillEdit;
    this.onboardingSiretFillHeader = onboardingSiretFillHeader;
    this.onboardingSiretFillNavigationBack = onboardingSiretFillNavigationBack;
    this.onboardingSiretFillNavigationHelp = onboardingSiretFillNavigationHelp;
    this.onboardingSiretFillTitle = onboardingSiretFillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentOnboardingSiretFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSiretFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. Passing the parent still
    // lets the inflater size layout params to it, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_siret_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSiretFillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the first missing view. For
      // example, if the confirm button and edit view exist but the back view is absent, the error
      // names the back view and the help and title lookups never run.
      id = R.id.onboarding_siret_fill_confirm_button;
      ProgressButtonView onboardingSiretFillConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillConfirmButton == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_fill_edit;
      SiretEditView onboardingSiretFillEdit = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillEdit == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_fill_header;
      View onboardingSiretFillHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillHeader == null) {
        break missingId;
      }
      // The header is wrapped right after its view is found, before the back, help and title
      // lookups.
      BlockHeaderSignupBinding binding_onboardingSiretFillHeader = BlockHeaderSignupBinding.bind(onboardingSiretFillHeader);

      id = R.id.onboarding_siret_fill_navigation_back;
      EmojiAppCompatTextView onboardingSiretFillNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillNavigationBack == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_fill_navigation_help;
      EmojiAppCompatTextView onboardingSiretFillNavigationHelp = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillNavigationHelp == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_fill_title;
      EmojiAppCompatTextView onboardingSiretFillTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretFillTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six views were found.
      return new FragmentOnboardingSiretFillBinding((ConstraintLayout) rootView,
          onboardingSiretFillConfirmButton, onboardingSiretFillEdit,
          binding_onboardingSiretFillHeader, onboardingSiretFillNavigationBack,
          onboardingSiretFillNavigationHelp, onboardingSiretFillTitle);
    }
    // Reached only through a break; getResourceName converts the stored id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
