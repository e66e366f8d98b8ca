/*
 * Binds the fragment_signup_marketing_provenance layout to typed fields: a scroll container, a
 * nested header binding, a RecyclerView, a group of sponsor views and a title. bind finds the ten
 * children below the root in a fixed order and builds the header's own binding as soon as its root
 * is found. The first missing id ends the search with a NullPointerException naming that id. The
 * inflate overloads only produce the tree and leave all lookups to bind, and getRoot returns the
 * same root ConstraintLayout.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * A view binding for the R.layout.fragment_signup_marketing_provenance layout file.
 */
public final class FragmentSignupMarketingProvenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id, hard_skills_container, has no signup_marketing_provenance prefix, unlike every other
   * child here; it is the first id checked in bind.
   */
  @NonNull
  public final NestedScrollView hardSkillsContainer;

  /**
   * Nested binding for the included header, built in bind from the view found under
   * signup_marketing_provenance_header.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupMarketingProvenanceHeader;

  /**
   * Only the RecyclerView reference is stored; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView signupMarketingProvenanceRv;

  @NonNull
  public final AppCompatImageView signupMarketingProvenanceSponsorArrow;

  /**
   * Bound as a plain View, so any layout-specific API needs a cast by the caller.
   */
  @NonNull
  public final View signupMarketingProvenanceSponsorContainer;

  /**
   * The two separator Views and the separator text are three independent lookups; each must exist
   * for bind to succeed.
   */
  @NonNull
  public final View signupMarketingProvenanceSponsorSeparatorEnd;

  @NonNull
  public final View signupMarketingProvenanceSponsorSeparatorStart;

  @NonNull
  public final EmojiAppCompatTextView signupMarketingProvenanceSponsorSeparatorText;

  @NonNull
  public final EmojiAppCompatTextView signupMarketingProvenanceSponsorText;

  @NonNull
  public final EmojiAppCompatTextView signupMarketingProvenanceTitle;

  /**
   * Private, so instances come only from bind after all ten lookups and the header binding
   * succeeded.
   */
  private FragmentSignupMarketingProvenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView hardSkillsContainer,
      @NonNull BlockHeaderSignupBinding signupMarketingProvenanceHeader,
      @NonNull RecyclerView signupMarketingProvenanceRv,
      @NonNull AppCompatImageView signupMarketingProvenanceSponsorArrow,
      @NonNull View signupMarketingProvenanceSponsorContainer,
      @NonNull View signupMarketingProvenanceSponsorSeparatorEnd,
      @NonNull View signupMarketingProvenanceSponsorSeparatorStart,
      @NonNull EmojiAppCompatTextView signupMarketingProvenanceSponsorSeparatorText,
      @NonNull EmojiAppCompatTextView signupMarketingProvenanceSponsorText,
      @NonNull EmojiAppCompatTextView signupMarketingProvenanceTitle) {
    this.rootView = rootView;
    this.hardSkillsContainer = hardSkillsContainer;
    this.signupMarketingProvenanceHeader = signupMarketingProvenanceHeader;
    this.signupMarketingProvenanceRv = signupMarketingProvenanceRv;
    this.signupMarketingProvenanceSponsorArrow = signupMarketingProvenanceSponsorArrow;
    this.signupMarketingProvenanceSponsorContainer = signupMarketingProvenanceSponsorContainer;
    this.signupMarketingProvenanceSponsorSeparatorEnd = signupMarketingProvenanceSponsorSeparatorEnd;
    this.signupMarketingProvenanceSponsorSeparatorStart = signupMarketingProvenanceSponsorSeparatorStart;
    this.signupMarketingProvenanceSponsorSeparatorText = signupMarketingProvenanceSponsorSeparatorText;
    this.signupMarketingProvenanceSponsorText = signupMarketingProvenanceSponsorText;
    this.signupMarketingProvenanceTitle = signupMarketingProvenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupMarketingProvenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupMarketingProvenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_signup_marketing_provenance, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a lookup then fails the root is already a child of parent;
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupMarketingProvenanceBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the missing view's id for the message after the
    // block.
    int id;
    // Every break below jumps to the code after this block, skipping the constructor call.
    missingId: {
      // With several ids absent, only the first in this order is reported; missing both
      // hard_skills_container and signup_marketing_provenance_title names hard_skills_container.
      id = R.id.hard_skills_container;
      NestedScrollView hardSkillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsContainer == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_header;
      View signupMarketingProvenanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceHeader == null) {
        break missingId;
      }
      // Built immediately, so the header subtree is bound before the RecyclerView and sponsor
      // lookups run.
      BlockHeaderSignupBinding binding_signupMarketingProvenanceHeader = BlockHeaderSignupBinding.bind(signupMarketingProvenanceHeader);

      id = R.id.signup_marketing_provenance_rv;
      RecyclerView signupMarketingProvenanceRv = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceRv == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_arrow;
      AppCompatImageView signupMarketingProvenanceSponsorArrow = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorArrow == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_container;
      View signupMarketingProvenanceSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorContainer == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_separator_end;
      View signupMarketingProvenanceSponsorSeparatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorSeparatorEnd == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_separator_start;
      View signupMarketingProvenanceSponsorSeparatorStart = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorSeparatorStart == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_separator_text;
      EmojiAppCompatTextView signupMarketingProvenanceSponsorSeparatorText = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorSeparatorText == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_sponsor_text;
      EmojiAppCompatTextView signupMarketingProvenanceSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceSponsorText == null) {
        break missingId;
      }

      id = R.id.signup_marketing_provenance_title;
      EmojiAppCompatTextView signupMarketingProvenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupMarketingProvenanceTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check and throws ClassCastException for a root of
      // another class, even after every child was found.
      return new FragmentSignupMarketingProvenanceBinding((ConstraintLayout) rootView,
          hardSkillsContainer, binding_signupMarketingProvenanceHeader, signupMarketingProvenanceRv,
          signupMarketingProvenanceSponsorArrow, signupMarketingProvenanceSponsorContainer,
          signupMarketingProvenanceSponsorSeparatorEnd,
          signupMarketingProvenanceSponsorSeparatorStart,
          signupMarketingProvenanceSponsorSeparatorText, signupMarketingProvenanceSponsorText,
          signupMarketingProvenanceTitle);
    }
    // Maps the numeric id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
