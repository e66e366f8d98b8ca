/*
 * Gives typed, final access to the views of the fragment_signup_marketing_sponsor layout, so
 * callers need no id lookups of their own. A caller either inflates the layout through an inflate
 * overload or passes an already inflated tree to bind. Both routes end in bind, which resolves
 * every field or throws. The included header is wrapped in its own BlockHeaderSignupBinding, so
 * its views are reached through signupMarketingSponsorHeader. The constructor is private, so
 * instances come only from bind, and each field is set once.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentSignupMarketingSponsorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView signupMarketingSponsorBack;

  @NonNull
  public final ProgressButtonView signupMarketingSponsorConfirmButton;

  @NonNull
  public final TextInputEditText signupMarketingSponsorEdittext;

  /**
   * Holds a binding rather than a View: bind finds the header view and wraps it, and only the
   * wrapper is stored.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupMarketingSponsorHeader;

  @NonNull
  public final TextInputLayout signupMarketingSponsorInputLayout;

  @NonNull
  public final EmojiAppCompatTextView signupMarketingSponsorTitle;

  /**
   * Runs only after bind has found every view, so no field of a built instance is null.
   */
  private FragmentSignupMarketingSponsorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView signupMarketingSponsorBack,
      @NonNull ProgressButtonView signupMarketingSponsorConfirmButton,
      @NonNull TextInputEditText signupMarketingSponsorEdittext,
      @NonNull BlockHeaderSignupBinding signupMarketingSponsorHeader,
      @NonNull TextInputLayout signupMarketingSponsorInputLayout,
      @NonNull EmojiAppCompatTextView signupMarketingSponsorTitle) {
    this.rootView = rootView;
    this.signupMarketingSponsorBack = signupMarketingSponsorBack;
    this.signupMarketingSponsorConfirmButton = signupMarketingSponsorConfirmButton;
    this.signupMarketingSponsorEdittext = signupMarketingSponsorEdittext;
    this.signupMarketingSponsorHeader = signupMarketingSponsorHeader;
    this.signupMarketingSponsorInputLayout = signupMarketingSponsorInputLayout;
    this.signupMarketingSponsorTitle = signupMarketingSponsorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupMarketingSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created without layout parameters from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupMarketingSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, while still letting parent supply layout
    // parameters for the root. Adding the root to parent is done separately below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup_marketing_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws only after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupMarketingSponsorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Views are checked in order of id name (back, confirm_button, edittext, header,
      // input_layout, title). When several are absent, the message names the first of them in this
      // order.
      id = R.id.signup_marketing_sponsor_back;
      EmojiAppCompatTextView signupMarketingSponsorBack = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorBack == null) {
        break missingId;
      }

      id = R.id.signup_marketing_sponsor_confirm_button;
      ProgressButtonView signupMarketingSponsorConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorConfirmButton == null) {
        break missingId;
      }

      id = R.id.signup_marketing_sponsor_edittext;
      TextInputEditText signupMarketingSponsorEdittext = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorEdittext == null) {
        break missingId;
      }

      id = R.id.signup_marketing_sponsor_header;
      View signupMarketingSponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorHeader == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing header is reported under its own
      // id.
      BlockHeaderSignupBinding binding_signupMarketingSponsorHeader = BlockHeaderSignupBinding.bind(signupMarketingSponsorHeader);

      id = R.id.signup_marketing_sponsor_input_layout;
      TextInputLayout signupMarketingSponsorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorInputLayout == null) {
        break missingId;
      }

      id = R.id.signup_marketing_sponsor_title;
      EmojiAppCompatTextView signupMarketingSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingSponsorTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A missing view is therefore reported
      // before a root of another type would raise a ClassCastException.
      return new FragmentSignupMarketingSponsorBinding((ConstraintLayout) rootView,
          signupMarketingSponsorBack, signupMarketingSponsorConfirmButton,
          signupMarketingSponsorEdittext, binding_signupMarketingSponsorHeader,
          signupMarketingSponsorInputLayout, signupMarketingSponsorTitle);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName turns that integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
