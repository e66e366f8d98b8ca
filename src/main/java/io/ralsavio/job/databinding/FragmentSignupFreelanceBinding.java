/*
 * Turns the fragment_signup_freelance layout into six typed child references plus its
 * ConstraintLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * checks each required id in turn and builds the binding only when all are present. The header is
 * exposed as a nested BlockHeaderSignupBinding rather than a view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentSignupFreelanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton signupFreelanceCta;

  /**
   * Nested binding for the included header, so the header's own views are reached through it.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupFreelanceHeader;

  @NonNull
  public final EmojiAppCompatTextView signupFreelanceNegativeText;

  @NonNull
  public final EmojiAppCompatTextView signupFreelancePositiveText;

  /**
   * The switch is exposed directly; nothing in this class reads or sets its checked state.
   */
  @NonNull
  public final SwitchCompat signupFreelanceSwitch;

  @NonNull
  public final EmojiAppCompatTextView signupFreelanceTitle;

  /**
   * Private; the arguments are stored as given, and their non-null guarantee comes from bind's
   * checks.
   */
  private FragmentSignupFreelanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton signupFreelanceCta,
      @NonNull BlockHeaderSignupBinding signupFreelanceHeader,
      @NonNull EmojiAppCompatTextView signupFreelanceNegativeText,
      @NonNull EmojiAppCompatTextView signupFreelancePositiveText,
      @NonNull SwitchCompat signupFreelanceSwitch,
      @NonNull EmojiAppCompatTextView signupFreelanceTitle) {
    this.rootView = rootView;
    this.signupFreelanceCta = signupFreelanceCta;
    this.signupFreelanceHeader = signupFreelanceHeader;
    this.signupFreelanceNegativeText = signupFreelanceNegativeText;
    this.signupFreelancePositiveText = signupFreelancePositiveText;
    this.signupFreelanceSwitch = signupFreelanceSwitch;
    this.signupFreelanceTitle = signupFreelanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupFreelanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupFreelanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_signup_freelance, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupFreelanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The call-to-action button is checked first. If it is missing the block exits at once, and
      // the header is never looked up or bound.
      id = R.id.signup_freelance_cta;
      EmojiAppCompatButton signupFreelanceCta = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelanceCta == null) {
        break missingId;
      }

      id = R.id.signup_freelance_header;
      View signupFreelanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelanceHeader == null) {
        break missingId;
      }
      // The header is bound only after its view is found, so a missing header is reported as
      // signup_freelance_header.
      BlockHeaderSignupBinding binding_signupFreelanceHeader = BlockHeaderSignupBinding.bind(signupFreelanceHeader);

      id = R.id.signup_freelance_negative_text;
      EmojiAppCompatTextView signupFreelanceNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelanceNegativeText == null) {
        break missingId;
      }

      id = R.id.signup_freelance_positive_text;
      EmojiAppCompatTextView signupFreelancePositiveText = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelancePositiveText == null) {
        break missingId;
      }

      id = R.id.signup_freelance_switch;
      SwitchCompat signupFreelanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelanceSwitch == null) {
        break missingId;
      }

      id = R.id.signup_freelance_title;
      EmojiAppCompatTextView signupFreelanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupFreelanceTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSignupFreelanceBinding((ConstraintLayout) rootView, signupFreelanceCta,
          binding_signupFreelanceHeader, signupFreelanceNegativeText, signupFreelancePositiveText,
          signupFreelanceSwitch, signupFreelanceTitle);
    }
    // Turns the last id tried into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
