/*
 * Binds the views of the fragment_signup_hardskills layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up six ids in a fixed order and wraps the header view in its own nested binding. The
 * instance does not change after construction, and getRoot returns the ConstraintLayout that every
 * other field sits under.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentSignupHardskillsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupHardskillsBgCta;

  @NonNull
  public final NestedScrollView signupHardskillsContainer;

  @NonNull
  public final ProgressButtonView signupHardskillsCta;

  @NonNull
  public final EmojiAppCompatTextView signupHardskillsDescription;

  /**
   * This field holds a binding, not a raw view: bind passes the header view to
   * BlockHeaderSignupBinding.bind and stores what that call returns.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupHardskillsHeader;

  @NonNull
  public final EmojiAppCompatTextView signupHardskillsTitle;

  private FragmentSignupHardskillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupHardskillsBgCta, @NonNull NestedScrollView signupHardskillsContainer,
      @NonNull ProgressButtonView signupHardskillsCta,
      @NonNull EmojiAppCompatTextView signupHardskillsDescription,
      @NonNull BlockHeaderSignupBinding signupHardskillsHeader,
      @NonNull EmojiAppCompatTextView signupHardskillsTitle) {
    this.rootView = rootView;
    this.signupHardskillsBgCta = signupHardskillsBgCta;
    this.signupHardskillsContainer = signupHardskillsContainer;
    this.signupHardskillsCta = signupHardskillsCta;
    this.signupHardskillsDescription = signupHardskillsDescription;
    this.signupHardskillsHeader = signupHardskillsHeader;
    this.signupHardskillsTitle = signupHardskillsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupHardskillsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent. The root therefore gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupHardskillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view. The inflater then returns the layout's own root instead
    // of parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_signup_hardskills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupHardskillsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the return
    // and leaves id holding the id that was not found.
    missingId: {
      id = R.id.signup_hardskills_bg_cta;
      View signupHardskillsBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsBgCta == null) {
        break missingId;
      }

      id = R.id.signup_hardskills_container;
      NestedScrollView signupHardskillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsContainer == null) {
        break missingId;
      }

      id = R.id.signup_hardskills_cta;
      ProgressButtonView signupHardskillsCta = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsCta == null) {
        break missingId;
      }

      id = R.id.signup_hardskills_description;
      EmojiAppCompatTextView signupHardskillsDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsDescription == null) {
        break missingId;
      }

      id = R.id.signup_hardskills_header;
      View signupHardskillsHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsHeader == null) {
        break missingId;
      }
      // The header is bound only after its view has been found. A missing header therefore reports
      // the header id instead of failing inside the nested bind.
      BlockHeaderSignupBinding binding_signupHardskillsHeader = BlockHeaderSignupBinding.bind(signupHardskillsHeader);

      id = R.id.signup_hardskills_title;
      EmojiAppCompatTextView signupHardskillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupHardskillsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignupHardskillsBinding((ConstraintLayout) rootView, signupHardskillsBgCta,
          signupHardskillsContainer, signupHardskillsCta, signupHardskillsDescription,
          binding_signupHardskillsHeader, signupHardskillsTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name. For example, if bg_cta
    // is found but the container is missing, the message names signup_hardskills_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
