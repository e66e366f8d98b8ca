/*
 * Holds typed references to the ready onboarding screen's three views: a progress button, the
 * shared signup header and a title. Both inflate forms pass the root to bind, which checks the
 * views in that order and wraps the header in BlockHeaderSignupBinding. A missing view ends
 * binding with a NullPointerException that names its id.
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

public final class FragmentOnboardingReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView onboardingReadyCta;

  /**
   * A nested binding over the included signup header, built in bind from the found header view.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingReadyHeader;

  @NonNull
  public final EmojiAppCompatTextView onboardingReadyTitle;

  private FragmentOnboardingReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView onboardingReadyCta,
      @NonNull BlockHeaderSignupBinding onboardingReadyHeader,
      @NonNull EmojiAppCompatTextView onboardingReadyTitle) {
    this.rootView = rootView;
    this.onboardingReadyCta = onboardingReadyCta;
    this.onboardingReadyHeader = onboardingReadyHeader;
    this.onboardingReadyTitle = onboardingReadyTitle;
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
  public static FragmentOnboardingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first view not found. For
      // example, if the button is missing, the header and title are never checked.
      id = R.id.onboarding_ready_cta;
      ProgressButtonView onboardingReadyCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingReadyCta == null) {
        break missingId;
      }

      id = R.id.onboarding_ready_header;
      View onboardingReadyHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingReadyHeader == null) {
        break missingId;
      }
      // The header is wrapped before the title lookup runs.
      BlockHeaderSignupBinding binding_onboardingReadyHeader = BlockHeaderSignupBinding.bind(onboardingReadyHeader);

      id = R.id.onboarding_ready_title;
      EmojiAppCompatTextView onboardingReadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingReadyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardingReadyBinding((ConstraintLayout) rootView, onboardingReadyCta,
          binding_onboardingReadyHeader, onboardingReadyTitle);
    }
    // Reached only through a break; getResourceName converts the id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
