/*
 * Binds the onboarding upload layout to typed fields: a back image, title, subtitle, header text
 * with its background, a StripesImageView, three ProgressButtonView actions, a separator, a
 * disclaimer and two guidelines. inflate loads R.layout.fragment_onboarding_upload and passes the
 * root to bind. bind resolves all thirteen children by id in field-name order and builds the
 * instance only when none is missing. Unlike the other bindings in this package shown here, it
 * holds no included-layout binding, since the header is a plain text view.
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

public final class FragmentOnboardingUploadBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView onboardingUploadBack;

  @NonNull
  public final EmojiAppCompatTextView onboardingUploadDisclaimer;

  /**
   * One of three ProgressButtonView actions, alongside the picture and picture-library ones. bind
   * checks each separately, so any one missing aborts the whole binding.
   */
  @NonNull
  public final ProgressButtonView onboardingUploadDocumentCta;

  @NonNull
  public final Guideline onboardingUploadGuidelineEnd;

  @NonNull
  public final Guideline onboardingUploadGuidelineStart;

  /**
   * A single EmojiAppCompatTextView, not a nested binding like the headers of the other onboarding
   * layouts.
   */
  @NonNull
  public final EmojiAppCompatTextView onboardingUploadHeader;

  @NonNull
  public final View onboardingUploadHeaderBg;

  @NonNull
  public final StripesImageView onboardingUploadImage;

  @NonNull
  public final ProgressButtonView onboardingUploadPictureCta;

  @NonNull
  public final ProgressButtonView onboardingUploadPictureLibraryCta;

  @NonNull
  public final View onboardingUploadSeparator;

  @NonNull
  public final EmojiAppCompatTextView onboardingUploadSubtitle;

  @NonNull
  public final EmojiAppCompatTextView onboardingUploadTitle;

  /**
   * Private: instances come only from bind, after all thirteen views were found non-null.
   */
  private FragmentOnboardingUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView onboardingUploadBack,
      @NonNull EmojiAppCompatTextView onboardingUploadDisclaimer,
      @NonNull ProgressButtonView onboardingUploadDocumentCta,
      @NonNull Guideline onboardingUploadGuidelineEnd,
      @NonNull Guideline onboardingUploadGuidelineStart,
      @NonNull EmojiAppCompatTextView onboardingUploadHeader, @NonNull View onboardingUploadHeaderBg,
      @NonNull StripesImageView onboardingUploadImage,
      @NonNull ProgressButtonView onboardingUploadPictureCta,
      @NonNull ProgressButtonView onboardingUploadPictureLibraryCta,
      @NonNull View onboardingUploadSeparator,
      @NonNull EmojiAppCompatTextView onboardingUploadSubtitle,
      @NonNull EmojiAppCompatTextView onboardingUploadTitle) {
    this.rootView = rootView;
    this.onboardingUploadBack = onboardingUploadBack;
    this.onboardingUploadDisclaimer = onboardingUploadDisclaimer;
    this.onboardingUploadDocumentCta = onboardingUploadDocumentCta;
    this.onboardingUploadGuidelineEnd = onboardingUploadGuidelineEnd;
    this.onboardingUploadGuidelineStart = onboardingUploadGuidelineStart;
    this.onboardingUploadHeader = onboardingUploadHeader;
    this.onboardingUploadHeaderBg = onboardingUploadHeaderBg;
    this.onboardingUploadImage = onboardingUploadImage;
    this.onboardingUploadPictureCta = onboardingUploadPictureCta;
    this.onboardingUploadPictureLibraryCta = onboardingUploadPictureLibraryCta;
    this.onboardingUploadSeparator = onboardingUploadSeparator;
    this.onboardingUploadSubtitle = onboardingUploadSubtitle;
    this.onboardingUploadTitle = onboardingUploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is inflated without parent layout
   * params.
   */
  @NonNull
  public static FragmentOnboardingUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout params only. Attaching happens through
   * addView below, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingUploadBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error below can name it.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw. For
    // instance, a missing onboarding_upload_image stops the scan there with id set to
    // R.id.onboarding_upload_image, and the five later views are never looked up.
    missingId: {
      id = R.id.onboarding_upload_back;
      AppCompatImageView onboardingUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadBack == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_disclaimer;
      EmojiAppCompatTextView onboardingUploadDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadDisclaimer == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_document_cta;
      ProgressButtonView onboardingUploadDocumentCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadDocumentCta == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_guideline_end;
      Guideline onboardingUploadGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_guideline_start;
      Guideline onboardingUploadGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_header;
      EmojiAppCompatTextView onboardingUploadHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadHeader == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_header_bg;
      View onboardingUploadHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadHeaderBg == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_image;
      // Typed as StripesImageView. If the layout declares this id on another view class, the
      // assignment from findChildViewById fails with ClassCastException.
      StripesImageView onboardingUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadImage == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_picture_cta;
      ProgressButtonView onboardingUploadPictureCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadPictureCta == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_picture_library_cta;
      ProgressButtonView onboardingUploadPictureLibraryCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadPictureLibraryCta == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_separator;
      View onboardingUploadSeparator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadSeparator == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_subtitle;
      EmojiAppCompatTextView onboardingUploadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_upload_title;
      EmojiAppCompatTextView onboardingUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUploadTitle == null) {
        break missingId;
      }

      // All checks passed. The root cast here throws ClassCastException when the layout's top
      // element is not a ConstraintLayout.
      return new FragmentOnboardingUploadBinding((ConstraintLayout) rootView, onboardingUploadBack,
          onboardingUploadDisclaimer, onboardingUploadDocumentCta, onboardingUploadGuidelineEnd,
          onboardingUploadGuidelineStart, onboardingUploadHeader, onboardingUploadHeaderBg,
          onboardingUploadImage, onboardingUploadPictureCta, onboardingUploadPictureLibraryCta,
          onboardingUploadSeparator, onboardingUploadSubtitle, onboardingUploadTitle);
    }
    // Converts the id to a package:id/entry name, so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
