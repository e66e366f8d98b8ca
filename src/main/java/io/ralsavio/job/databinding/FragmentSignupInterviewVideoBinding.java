/*
 * Binds the views of the fragment_signup_interview_video layout to typed fields so callers need no
 * lookups by id. Either inflate overload turns the layout into a view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order, wraps the header in its own nested
 * binding and hands everything to the private constructor. A single missing child aborts bind with
 * a NullPointerException naming that id, so a binding object only exists with every field set.
 * Instances hold nothing but these final references, and getRoot gives back the ConstraintLayout
 * that was bound.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * A view binding for the R.layout.fragment_signup_interview_video layout file.
 */
public final class FragmentSignupInterviewVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first, second and third attestation rows each follow the same pattern: a text view, a
   * plain background View and a CheckBox, each looked up separately by its own id.
   */
  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin;

  @NonNull
  public final View bottomSheetHardSkillsFieldAttestationFirstOptinBg;

  @NonNull
  public final CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin;

  @NonNull
  public final View bottomSheetHardSkillsFieldAttestationSecondOptinBg;

  @NonNull
  public final CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationThirdOptin;

  @NonNull
  public final View bottomSheetHardSkillsFieldAttestationThirdOptinBg;

  @NonNull
  public final CheckBox bottomSheetHardSkillsFieldAttestationThirdOptinCheck;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View signupInterviewVideoBgCta;

  /**
   * bind assigns the found view to this declared type, so a view of another class under this id
   * makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final NestedScrollView signupInterviewVideoContainer;

  @NonNull
  public final ProgressButtonView signupInterviewVideoCta;

  /**
   * Guidelines are ConstraintLayout positioning helpers; they are bound like any other child and
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline signupInterviewVideoGuidelineEnd;

  @NonNull
  public final Guideline signupInterviewVideoGuidelineStart;

  /**
   * Holds the nested binding for the included header block, not a View.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupInterviewVideoHeader;

  @NonNull
  public final StripesImageView signupInterviewVideoImage;

  @NonNull
  public final EmojiAppCompatTextView signupInterviewVideoTitle;

  /**
   * Private, so bind is the only way to build an instance, and every instance follows a full set
   * of successful lookups; arguments are stored in field order without further checks.
   */
  private FragmentSignupInterviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin,
      @NonNull View bottomSheetHardSkillsFieldAttestationFirstOptinBg,
      @NonNull CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin,
      @NonNull View bottomSheetHardSkillsFieldAttestationSecondOptinBg,
      @NonNull CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationThirdOptin,
      @NonNull View bottomSheetHardSkillsFieldAttestationThirdOptinBg,
      @NonNull CheckBox bottomSheetHardSkillsFieldAttestationThirdOptinCheck,
      @NonNull View signupInterviewVideoBgCta, @NonNull NestedScrollView signupInterviewVideoContainer,
      @NonNull ProgressButtonView signupInterviewVideoCta,
      @NonNull Guideline signupInterviewVideoGuidelineEnd,
      @NonNull Guideline signupInterviewVideoGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupInterviewVideoHeader,
      @NonNull StripesImageView signupInterviewVideoImage,
      @NonNull EmojiAppCompatTextView signupInterviewVideoTitle) {
    this.rootView = rootView;
    this.bottomSheetHardSkillsFieldAttestationFirstOptin = bottomSheetHardSkillsFieldAttestationFirstOptin;
    this.bottomSheetHardSkillsFieldAttestationFirstOptinBg = bottomSheetHardSkillsFieldAttestationFirstOptinBg;
    this.bottomSheetHardSkillsFieldAttestationFirstOptinCheck = bottomSheetHardSkillsFieldAttestationFirstOptinCheck;
    this.bottomSheetHardSkillsFieldAttestationSecondOptin = bottomSheetHardSkillsFieldAttestationSecondOptin;
    this.bottomSheetHardSkillsFieldAttestationSecondOptinBg = bottomSheetHardSkillsFieldAttestationSecondOptinBg;
    this.bottomSheetHardSkillsFieldAttestationSecondOptinCheck = bottomSheetHardSkillsFieldAttestationSecondOptinCheck;
    this.bottomSheetHardSkillsFieldAttestationThirdOptin = bottomSheetHardSkillsFieldAttestationThirdOptin;
    this.bottomSheetHardSkillsFieldAttestationThirdOptinBg = bottomSheetHardSkillsFieldAttestationThirdOptinBg;
    this.bottomSheetHardSkillsFieldAttestationThirdOptinCheck = bottomSheetHardSkillsFieldAttestationThirdOptinCheck;
    this.signupInterviewVideoBgCta = signupInterviewVideoBgCta;
    this.signupInterviewVideoContainer = signupInterviewVideoContainer;
    this.signupInterviewVideoCta = signupInterviewVideoCta;
    this.signupInterviewVideoGuidelineEnd = signupInterviewVideoGuidelineEnd;
    this.signupInterviewVideoGuidelineStart = signupInterviewVideoGuidelineStart;
    this.signupInterviewVideoHeader = signupInterviewVideoHeader;
    this.signupInterviewVideoImage = signupInterviewVideoImage;
    this.signupInterviewVideoTitle = signupInterviewVideoTitle;
  }

  /**
   * Returns the exact object that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with null and false: the root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentSignupInterviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupInterviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing a non-null parent still lets
    // LayoutInflater build layout params for the root from it, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_signup_interview_video, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here; the
      // root is added as the last child before any lookup runs, so it stays attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating of its own: it accepts any view that is a ConstraintLayout and whose subtree
   * contains every required id.
   */
  @NonNull
  public static FragmentSignupInterviewVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it set to the missing view's id,
    // which the code after the block turns into the error message.
    int id;
    // Labeled block used for early exit: any break missingId skips the return and lands on the
    // throw, so the constructor runs only when every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported; if both the first opt-in text and the title are absent, the message names
      // bottom_sheet_hard_skills_field_attestation_first_optin.
      id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself,
      // returns the first match in child order, and gives null when none matches; the result type
      // is inferred from the variable it is assigned to.
      EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationFirstOptin == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin_bg;
      View bottomSheetHardSkillsFieldAttestationFirstOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationFirstOptinBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin_check;
      CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationFirstOptinCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationSecondOptin == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin_bg;
      View bottomSheetHardSkillsFieldAttestationSecondOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationSecondOptinBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin_check;
      CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationSecondOptinCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_third_optin;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationThirdOptin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationThirdOptin == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_third_optin_bg;
      View bottomSheetHardSkillsFieldAttestationThirdOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationThirdOptinBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_attestation_third_optin_check;
      CheckBox bottomSheetHardSkillsFieldAttestationThirdOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldAttestationThirdOptinCheck == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_bg_cta;
      View signupInterviewVideoBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoBgCta == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_container;
      NestedScrollView signupInterviewVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoContainer == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_cta;
      ProgressButtonView signupInterviewVideoCta = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoCta == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_guideline_end;
      Guideline signupInterviewVideoGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_guideline_start;
      Guideline signupInterviewVideoGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoGuidelineStart == null) {
        break missingId;
      }

      // Only the included header's root is looked up here, typed as View, and it is wrapped
      // immediately below.
      id = R.id.signup_interview_video_header;
      View signupInterviewVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoHeader == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the lookups that
      // follow, using BlockHeaderSignupBinding's own bind on the header subtree.
      BlockHeaderSignupBinding binding_signupInterviewVideoHeader = BlockHeaderSignupBinding.bind(signupInterviewVideoHeader);

      id = R.id.signup_interview_video_image;
      StripesImageView signupInterviewVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoImage == null) {
        break missingId;
      }

      id = R.id.signup_interview_video_title;
      EmojiAppCompatTextView signupInterviewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewVideoTitle == null) {
        break missingId;
      }

      // The cast is the last check: a root of another class passes every child lookup and then
      // fails here with ClassCastException.
      return new FragmentSignupInterviewVideoBinding((ConstraintLayout) rootView,
          bottomSheetHardSkillsFieldAttestationFirstOptin, bottomSheetHardSkillsFieldAttestationFirstOptinBg,
          bottomSheetHardSkillsFieldAttestationFirstOptinCheck,
          bottomSheetHardSkillsFieldAttestationSecondOptin, bottomSheetHardSkillsFieldAttestationSecondOptinBg,
          bottomSheetHardSkillsFieldAttestationSecondOptinCheck,
          bottomSheetHardSkillsFieldAttestationThirdOptin, bottomSheetHardSkillsFieldAttestationThirdOptinBg,
          bottomSheetHardSkillsFieldAttestationThirdOptinCheck, signupInterviewVideoBgCta,
          signupInterviewVideoContainer, signupInterviewVideoCta, signupInterviewVideoGuidelineEnd,
          signupInterviewVideoGuidelineStart, binding_signupInterviewVideoHeader, signupInterviewVideoImage,
          signupInterviewVideoTitle);
    }
    // Turns the numeric id left by the break into its full resource name, in the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
