/*
 * Binds the signup address confirmation layout to eight typed references over a ConstraintLayout
 * root. Six are plain lookups: the address text, a background view behind the call to action, a
 * ProgressButtonView, two Guidelines and two title texts. The header is the exception: it is found
 * as a raw View and then wrapped in its own BlockHeaderWhiteBinding. The field therefore holds a
 * nested binding rather than a view. inflate creates the tree and forwards it to bind, which
 * checks every child in order and throws on the first absent one.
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

public final class FragmentSignupAddressConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView signupAddressConfirmationAddress;

  /**
   * Typed as plain View, so any view class at this id satisfies bind. Only its presence is
   * checked.
   */
  @NonNull
  public final View signupAddressConfirmationBgCta;

  @NonNull
  public final ProgressButtonView signupAddressConfirmationCta;

  /**
   * Guideline is a ConstraintLayout positioning helper. Both guidelines are still required
   * children, and bind fails if either is missing.
   */
  @NonNull
  public final Guideline signupAddressConfirmationGuidelineEnd;

  @NonNull
  public final Guideline signupAddressConfirmationGuidelineStart;

  /**
   * Holds a nested binding object rather than the header view. Code that needs the header's view
   * goes through this binding.
   */
  @NonNull
  public final BlockHeaderWhiteBinding signupAddressConfirmationHeader;

  @NonNull
  public final EmojiAppCompatTextView signupAddressConfirmationTitle;

  @NonNull
  public final EmojiAppCompatTextView signupAddressConfirmationTitleText;

  private FragmentSignupAddressConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView signupAddressConfirmationAddress,
      @NonNull View signupAddressConfirmationBgCta,
      @NonNull ProgressButtonView signupAddressConfirmationCta,
      @NonNull Guideline signupAddressConfirmationGuidelineEnd,
      @NonNull Guideline signupAddressConfirmationGuidelineStart,
      @NonNull BlockHeaderWhiteBinding signupAddressConfirmationHeader,
      @NonNull EmojiAppCompatTextView signupAddressConfirmationTitle,
      @NonNull EmojiAppCompatTextView signupAddressConfirmationTitleText) {
    this.rootView = rootView;
    this.signupAddressConfirmationAddress = signupAddressConfirmationAddress;
    this.signupAddressConfirmationBgCta = signupAddressConfirmationBgCta;
    this.signupAddressConfirmationCta = signupAddressConfirmationCta;
    this.signupAddressConfirmationGuidelineEnd = signupAddressConfirmationGuidelineEnd;
    this.signupAddressConfirmationGuidelineStart = signupAddressConfirmationGuidelineStart;
    this.signupAddressConfirmationHeader = signupAddressConfirmationHeader;
    this.signupAddressConfirmationTitle = signupAddressConfirmationTitle;
    this.signupAddressConfirmationTitleText = signupAddressConfirmationTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAddressConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAddressConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_signup_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAddressConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's name.
    int id;
    // The labelled block collects each child in turn. A break on the first null skips construction
    // and goes to the exception below.
    missingId: {
      id = R.id.signup_address_confirmation_address;
      EmojiAppCompatTextView signupAddressConfirmationAddress = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationAddress == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_bg_cta;
      View signupAddressConfirmationBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationBgCta == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_cta;
      ProgressButtonView signupAddressConfirmationCta = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationCta == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_guideline_end;
      Guideline signupAddressConfirmationGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_guideline_start;
      Guideline signupAddressConfirmationGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_header;
      // Looked up as View rather than a specific widget because only the nested binding below
      // needs its contents.
      View signupAddressConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationHeader == null) {
        break missingId;
      }
      // Runs before the two title lookups. An exception thrown by BlockHeaderWhiteBinding.bind
      // propagates straight out of this method, bypassing the missingId message, and the title
      // lookups never run.
      BlockHeaderWhiteBinding binding_signupAddressConfirmationHeader = BlockHeaderWhiteBinding.bind(signupAddressConfirmationHeader);

      id = R.id.signup_address_confirmation_title;
      EmojiAppCompatTextView signupAddressConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.signup_address_confirmation_title_text;
      EmojiAppCompatTextView signupAddressConfirmationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressConfirmationTitleText == null) {
        break missingId;
      }

      // Only reached with all eight children present. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentSignupAddressConfirmationBinding((ConstraintLayout) rootView,
          signupAddressConfirmationAddress, signupAddressConfirmationBgCta,
          signupAddressConfirmationCta, signupAddressConfirmationGuidelineEnd,
          signupAddressConfirmationGuidelineStart, binding_signupAddressConfirmationHeader,
          signupAddressConfirmationTitle, signupAddressConfirmationTitleText);
    }
    // Reports the id of the first plain lookup that came back null. For example, with
    // signup_address_confirmation_cta absent, the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
