/*
 * Binds one inflated layout by holding typed references to nine child views, among them two
 * Guidelines and the custom ProgressButtonView and StripesImageView, plus the ConstraintLayout
 * root. inflate creates the view tree from the layout resource and always ends in bind, so both
 * entry points share one set of checks. bind resolves each child in turn and throws on the first
 * one it cannot find. Only a fully resolved set of views reaches the private constructor. All
 * fields are final and assigned once.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentHardSkillsExperienceIntroductionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; it is the object getRoot returns, not a copy or a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hardSkillsExperienceIntroductionBgCta;

  @NonNull
  public final AppCompatImageButton hardSkillsExperienceIntroductionClose;

  @NonNull
  public final ProgressButtonView hardSkillsExperienceIntroductionCta;

  @NonNull
  public final Guideline hardSkillsExperienceIntroductionGuidelineEnd;

  @NonNull
  public final Guideline hardSkillsExperienceIntroductionGuidelineStart;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceIntroductionHeader;

  @NonNull
  public final View hardSkillsExperienceIntroductionHeaderBg;

  @NonNull
  public final StripesImageView hardSkillsExperienceIntroductionImage;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceIntroductionText;

  private FragmentHardSkillsExperienceIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hardSkillsExperienceIntroductionBgCta,
      @NonNull AppCompatImageButton hardSkillsExperienceIntroductionClose,
      @NonNull ProgressButtonView hardSkillsExperienceIntroductionCta,
      @NonNull Guideline hardSkillsExperienceIntroductionGuidelineEnd,
      @NonNull Guideline hardSkillsExperienceIntroductionGuidelineStart,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceIntroductionHeader,
      @NonNull View hardSkillsExperienceIntroductionHeaderBg,
      @NonNull StripesImageView hardSkillsExperienceIntroductionImage,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceIntroductionText) {
    this.rootView = rootView;
    this.hardSkillsExperienceIntroductionBgCta = hardSkillsExperienceIntroductionBgCta;
    this.hardSkillsExperienceIntroductionClose = hardSkillsExperienceIntroductionClose;
    this.hardSkillsExperienceIntroductionCta = hardSkillsExperienceIntroductionCta;
    this.hardSkillsExperienceIntroductionGuidelineEnd = hardSkillsExperienceIntroductionGuidelineEnd;
    this.hardSkillsExperienceIntroductionGuidelineStart = hardSkillsExperienceIntroductionGuidelineStart;
    this.hardSkillsExperienceIntroductionHeader = hardSkillsExperienceIntroductionHeader;
    this.hardSkillsExperienceIntroductionHeaderBg = hardSkillsExperienceIntroductionHeaderBg;
    this.hardSkillsExperienceIntroductionImage = hardSkillsExperienceIntroductionImage;
    this.hardSkillsExperienceIntroductionText = hardSkillsExperienceIntroductionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardSkillsExperienceIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsExperienceIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root's layout params come from
    // the parent, yet returns the layout root itself for bind. When attachToParent is true, the
    // addView call dereferences parent, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.fragment_hard_skills_experience_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardSkillsExperienceIntroductionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Each step stores the ID before searching so that, on a break, the code after the block still
    // knows which view was missing. Steps run in the order below; a layout missing both the close
    // button and the text reports only the close button.
    missingId: {
      id = R.id.hard_skills_experience_introduction_bg_cta;
      View hardSkillsExperienceIntroductionBgCta = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionBgCta == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_close;
      AppCompatImageButton hardSkillsExperienceIntroductionClose = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionClose == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_cta;
      // The lookup result is cast to the declared type on assignment. If a view with this ID
      // exists but is not a ProgressButtonView, this line throws ClassCastException instead of
      // taking the missing-view path.
      ProgressButtonView hardSkillsExperienceIntroductionCta = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionCta == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so a layout without either guideline fails
      // binding just as a missing visible view does.
      id = R.id.hard_skills_experience_introduction_guideline_end;
      Guideline hardSkillsExperienceIntroductionGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_guideline_start;
      Guideline hardSkillsExperienceIntroductionGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionGuidelineStart == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_header;
      EmojiAppCompatTextView hardSkillsExperienceIntroductionHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionHeader == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_header_bg;
      View hardSkillsExperienceIntroductionHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionHeaderBg == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_image;
      StripesImageView hardSkillsExperienceIntroductionImage = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionImage == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_introduction_text;
      EmojiAppCompatTextView hardSkillsExperienceIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceIntroductionText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; a different root type
      // fails here after all child lookups have passed.
      return new FragmentHardSkillsExperienceIntroductionBinding((ConstraintLayout) rootView,
          hardSkillsExperienceIntroductionBgCta, hardSkillsExperienceIntroductionClose,
          hardSkillsExperienceIntroductionCta, hardSkillsExperienceIntroductionGuidelineEnd,
          hardSkillsExperienceIntroductionGuidelineStart, hardSkillsExperienceIntroductionHeader,
          hardSkillsExperienceIntroductionHeaderBg, hardSkillsExperienceIntroductionImage,
          hardSkillsExperienceIntroductionText);
    }
    // Reached only through a break; id is the first ID whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
