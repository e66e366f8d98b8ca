/*
 * Binds the fragment_signup_mail layout: inflate builds the tree, and bind looks up nine required
 * children by id, wrapping the header in a nested BlockHeaderSignupBinding. Lookups stop at the
 * first missing id and raise a NullPointerException naming it, so a returned binding has every
 * field set. getRoot returns the bound root ConstraintLayout.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * A view binding for the R.layout.fragment_signup_mail layout file.
 */
public final class FragmentSignupMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView signupMailButton;

  @NonNull
  public final EmojiAppCompatTextView signupMailFooter;

  @NonNull
  public final Guideline signupMailGuidelineEnd;

  @NonNull
  public final Guideline signupMailGuidelineStart;

  /**
   * A nested binding rather than a View, built from the header root found under
   * signup_mail_header.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupMailHeader;

  /**
   * Typed as AppCompatEditText; a view of another class under this id makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatEditText signupMailInput;

  @NonNull
  public final View signupMailSeparator;

  @NonNull
  public final EmojiAppCompatTextView signupMailSubtitle;

  @NonNull
  public final EmojiAppCompatTextView signupMailTitle;

  /**
   * Only bind calls this private constructor, and only after all nine lookups succeeded.
   */
  private FragmentSignupMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView signupMailButton, @NonNull EmojiAppCompatTextView signupMailFooter,
      @NonNull Guideline signupMailGuidelineEnd, @NonNull Guideline signupMailGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupMailHeader,
      @NonNull AppCompatEditText signupMailInput, @NonNull View signupMailSeparator,
      @NonNull EmojiAppCompatTextView signupMailSubtitle,
      @NonNull EmojiAppCompatTextView signupMailTitle) {
    this.rootView = rootView;
    this.signupMailButton = signupMailButton;
    this.signupMailFooter = signupMailFooter;
    this.signupMailGuidelineEnd = signupMailGuidelineEnd;
    this.signupMailGuidelineStart = signupMailGuidelineStart;
    this.signupMailHeader = signupMailHeader;
    this.signupMailInput = signupMailInput;
    this.signupMailSeparator = signupMailSeparator;
    this.signupMailSubtitle = signupMailSubtitle;
    this.signupMailTitle = signupMailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params here, and
    // addView below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupMailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that, after a break, the code past the block knows which
    // view was missing.
    int id;
    missingId: {
      // Order only affects the error: with both signup_mail_footer and signup_mail_title absent,
      // the footer is reported because it is checked first.
      id = R.id.signup_mail_button;
      ProgressButtonView signupMailButton = ViewBindings.findChildViewById(rootView, id);
      if (signupMailButton == null) {
        break missingId;
      }

      id = R.id.signup_mail_footer;
      EmojiAppCompatTextView signupMailFooter = ViewBindings.findChildViewById(rootView, id);
      if (signupMailFooter == null) {
        break missingId;
      }

      id = R.id.signup_mail_guideline_end;
      Guideline signupMailGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupMailGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_mail_guideline_start;
      Guideline signupMailGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupMailGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_mail_header;
      View signupMailHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupMailHeader == null) {
        break missingId;
      }
      // The header binding is created as soon as its root is found, before the input, separator,
      // subtitle and title lookups run.
      BlockHeaderSignupBinding binding_signupMailHeader = BlockHeaderSignupBinding.bind(signupMailHeader);

      id = R.id.signup_mail_input;
      AppCompatEditText signupMailInput = ViewBindings.findChildViewById(rootView, id);
      if (signupMailInput == null) {
        break missingId;
      }

      id = R.id.signup_mail_separator;
      View signupMailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signupMailSeparator == null) {
        break missingId;
      }

      id = R.id.signup_mail_subtitle;
      EmojiAppCompatTextView signupMailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupMailSubtitle == null) {
        break missingId;
      }

      id = R.id.signup_mail_title;
      EmojiAppCompatTextView signupMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupMailTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found; a root that is not a
      // ConstraintLayout fails at this point with ClassCastException.
      return new FragmentSignupMailBinding((ConstraintLayout) rootView, signupMailButton,
          signupMailFooter, signupMailGuidelineEnd, signupMailGuidelineStart, binding_signupMailHeader,
          signupMailInput, signupMailSeparator, signupMailSubtitle, signupMailTitle);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
