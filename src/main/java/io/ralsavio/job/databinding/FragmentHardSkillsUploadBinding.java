/*
 * Wraps the inflated upload sheet layout and holds typed references to its thirteen required child
 * views, so callers read them as fields instead of searching by id. Either inflate overload builds
 * the view tree from R.layout.fragment_hard_skills_upload and hands the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every child id in a fixed
 * order and only then calls the private constructor. Because instances come only from bind, which
 * throws as soon as a lookup returns null, every public field is non-null for the life of the
 * object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentHardSkillsUploadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot with the ConstraintLayout
   * type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSheetHardSkillsFieldUploadBack;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadDisclaimer;

  @NonNull
  public final ProgressButtonView bottomSheetHardSkillsFieldUploadDocumentCta;

  /**
   * The two guidelines are layout helpers that draw nothing, yet bind still requires them, so a
   * layout without them fails to bind.
   */
  @NonNull
  public final Guideline bottomSheetHardSkillsFieldUploadGuidelineEnd;

  @NonNull
  public final Guideline bottomSheetHardSkillsFieldUploadGuidelineStart;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadHeader;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View bottomSheetHardSkillsFieldUploadHeaderBg;

  @NonNull
  public final StripesImageView bottomSheetHardSkillsFieldUploadImage;

  @NonNull
  public final ProgressButtonView bottomSheetHardSkillsFieldUploadImageCta;

  @NonNull
  public final ProgressButtonView bottomSheetHardSkillsFieldUploadPictureCta;

  @NonNull
  public final View bottomSheetHardSkillsFieldUploadSeparator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadTitle;

  /**
   * Private, so bind is the only caller; the constructor stores the references without checking
   * them and relies on bind having already rejected every null.
   */
  private FragmentHardSkillsUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomSheetHardSkillsFieldUploadBack,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadDisclaimer,
      @NonNull ProgressButtonView bottomSheetHardSkillsFieldUploadDocumentCta,
      @NonNull Guideline bottomSheetHardSkillsFieldUploadGuidelineEnd,
      @NonNull Guideline bottomSheetHardSkillsFieldUploadGuidelineStart,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadHeader,
      @NonNull View bottomSheetHardSkillsFieldUploadHeaderBg,
      @NonNull StripesImageView bottomSheetHardSkillsFieldUploadImage,
      @NonNull ProgressButtonView bottomSheetHardSkillsFieldUploadImageCta,
      @NonNull ProgressButtonView bottomSheetHardSkillsFieldUploadPictureCta,
      @NonNull View bottomSheetHardSkillsFieldUploadSeparator,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadTitle) {
    this.rootView = rootView;
    this.bottomSheetHardSkillsFieldUploadBack = bottomSheetHardSkillsFieldUploadBack;
    this.bottomSheetHardSkillsFieldUploadDisclaimer = bottomSheetHardSkillsFieldUploadDisclaimer;
    this.bottomSheetHardSkillsFieldUploadDocumentCta = bottomSheetHardSkillsFieldUploadDocumentCta;
    this.bottomSheetHardSkillsFieldUploadGuidelineEnd = bottomSheetHardSkillsFieldUploadGuidelineEnd;
    this.bottomSheetHardSkillsFieldUploadGuidelineStart = bottomSheetHardSkillsFieldUploadGuidelineStart;
    this.bottomSheetHardSkillsFieldUploadHeader = bottomSheetHardSkillsFieldUploadHeader;
    this.bottomSheetHardSkillsFieldUploadHeaderBg = bottomSheetHardSkillsFieldUploadHeaderBg;
    this.bottomSheetHardSkillsFieldUploadImage = bottomSheetHardSkillsFieldUploadImage;
    this.bottomSheetHardSkillsFieldUploadImageCta = bottomSheetHardSkillsFieldUploadImageCta;
    this.bottomSheetHardSkillsFieldUploadPictureCta = bottomSheetHardSkillsFieldUploadPictureCta;
    this.bottomSheetHardSkillsFieldUploadSeparator = bottomSheetHardSkillsFieldUploadSeparator;
    this.bottomSheetHardSkillsFieldUploadSubtitle = bottomSheetHardSkillsFieldUploadSubtitle;
    this.bottomSheetHardSkillsFieldUploadTitle = bottomSheetHardSkillsFieldUploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build layout params
   * from; use the three-argument overload when the target container is known.
   */
  @NonNull
  public static FragmentHardSkillsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_hard_skills_upload, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardSkillsUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed; if
    // both back and title were absent, the first check breaks and the message names back.
    missingId: {
      id = R.id.bottom_sheet_hard_skills_field_upload_back;
      // The lookup's return type is inferred from the variable, so a view of some other class
      // under this id throws ClassCastException here instead of yielding null.
      AppCompatImageView bottomSheetHardSkillsFieldUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadBack == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_disclaimer;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadDisclaimer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_document_cta;
      ProgressButtonView bottomSheetHardSkillsFieldUploadDocumentCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadDocumentCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_guideline_end;
      Guideline bottomSheetHardSkillsFieldUploadGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_guideline_start;
      Guideline bottomSheetHardSkillsFieldUploadGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadGuidelineStart == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_header;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_header_bg;
      View bottomSheetHardSkillsFieldUploadHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadHeaderBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_image;
      StripesImageView bottomSheetHardSkillsFieldUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_image_cta;
      ProgressButtonView bottomSheetHardSkillsFieldUploadImageCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadImageCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_picture_cta;
      ProgressButtonView bottomSheetHardSkillsFieldUploadPictureCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadPictureCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_separator;
      View bottomSheetHardSkillsFieldUploadSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_subtitle;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_upload_title;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldUploadTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentHardSkillsUploadBinding((ConstraintLayout) rootView,
          bottomSheetHardSkillsFieldUploadBack, bottomSheetHardSkillsFieldUploadDisclaimer,
          bottomSheetHardSkillsFieldUploadDocumentCta, bottomSheetHardSkillsFieldUploadGuidelineEnd,
          bottomSheetHardSkillsFieldUploadGuidelineStart, bottomSheetHardSkillsFieldUploadHeader,
          bottomSheetHardSkillsFieldUploadHeaderBg, bottomSheetHardSkillsFieldUploadImage,
          bottomSheetHardSkillsFieldUploadImageCta, bottomSheetHardSkillsFieldUploadPictureCta,
          bottomSheetHardSkillsFieldUploadSeparator, bottomSheetHardSkillsFieldUploadSubtitle,
          bottomSheetHardSkillsFieldUploadTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing title yields
    // a message ending in id/bottom_sheet_hard_skills_field_upload_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
