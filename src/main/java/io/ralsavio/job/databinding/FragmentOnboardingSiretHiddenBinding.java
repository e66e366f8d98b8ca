/*
 * Binds the views of the fragment_onboarding_siret_hidden layout to typed fields, so callers need
 * no findViewById calls of their own. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each of the twelve required child views by id and passes them to the
 * private constructor, and the object then only holds those references. bind throws a
 * NullPointerException naming the first id it cannot find, so removing or renaming one of these
 * ids in the layout fails at runtime, not at compile time.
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
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentOnboardingSiretHiddenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretHiddenAgreeCta;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretHiddenDescription;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretHiddenDescriptionTitle;

  @NonNull
  public final Guideline onboardingSiretHiddenGuidelineEnd;

  @NonNull
  public final Guideline onboardingSiretHiddenGuidelineStart;

  @NonNull
  public final View onboardingSiretHiddenHeaderBg;

  @NonNull
  public final AppCompatImageButton onboardingSiretHiddenHeaderClose;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretHiddenHeaderTitle;

  @NonNull
  public final StripesImageView onboardingSiretHiddenImage;

  @NonNull
  public final LinkUnderlineTextView onboardingSiretHiddenLink;

  @NonNull
  public final NestedScrollView onboardingSiretHiddenScrollview;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretHiddenUploadCta;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null
   * before calling here.
   */
  private FragmentOnboardingSiretHiddenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton onboardingSiretHiddenAgreeCta,
      @NonNull EmojiAppCompatTextView onboardingSiretHiddenDescription,
      @NonNull EmojiAppCompatTextView onboardingSiretHiddenDescriptionTitle,
      @NonNull Guideline onboardingSiretHiddenGuidelineEnd,
      @NonNull Guideline onboardingSiretHiddenGuidelineStart,
      @NonNull View onboardingSiretHiddenHeaderBg,
      @NonNull AppCompatImageButton onboardingSiretHiddenHeaderClose,
      @NonNull EmojiAppCompatTextView onboardingSiretHiddenHeaderTitle,
      @NonNull StripesImageView onboardingSiretHiddenImage,
      @NonNull LinkUnderlineTextView onboardingSiretHiddenLink,
      @NonNull NestedScrollView onboardingSiretHiddenScrollview,
      @NonNull EmojiAppCompatButton onboardingSiretHiddenUploadCta) {
    this.rootView = rootView;
    this.onboardingSiretHiddenAgreeCta = onboardingSiretHiddenAgreeCta;
    this.onboardingSiretHiddenDescription = onboardingSiretHiddenDescription;
    this.onboardingSiretHiddenDescriptionTitle = onboardingSiretHiddenDescriptionTitle;
    this.onboardingSiretHiddenGuidelineEnd = onboardingSiretHiddenGuidelineEnd;
    this.onboardingSiretHiddenGuidelineStart = onboardingSiretHiddenGuidelineStart;
    this.onboardingSiretHiddenHeaderBg = onboardingSiretHiddenHeaderBg;
    this.onboardingSiretHiddenHeaderClose = onboardingSiretHiddenHeaderClose;
    this.onboardingSiretHiddenHeaderTitle = onboardingSiretHiddenHeaderTitle;
    this.onboardingSiretHiddenImage = onboardingSiretHiddenImage;
    this.onboardingSiretHiddenLink = onboardingSiretHiddenLink;
    this.onboardingSiretHiddenScrollview = onboardingSiretHiddenScrollview;
    this.onboardingSiretHiddenUploadCta = onboardingSiretHiddenUploadCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind and cast there.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSiretHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes take effect only once it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSiretHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent serves only to build layout
    // params. Attaching is left to addView below, which keeps the root of the layout, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_onboarding_siret_hidden, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSiretHiddenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it still names the missing view.
    int id;
    // The labelled block is a single failure exit: every null check breaks to the code after it,
    // and only the final return leaves the method normally.
    missingId: {
      id = R.id.onboarding_siret_hidden_agree_cta;
      // findChildViewById searches below rootView, and its result type is inferred from the
      // variable. A view with this id but an incompatible class therefore fails with
      // ClassCastException rather than giving null.
      EmojiAppCompatButton onboardingSiretHiddenAgreeCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenAgreeCta == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the message names the earliest missing id: if both the
      // description and the link are absent, only onboarding_siret_hidden_description is reported.
      id = R.id.onboarding_siret_hidden_description;
      EmojiAppCompatTextView onboardingSiretHiddenDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_description_title;
      EmojiAppCompatTextView onboardingSiretHiddenDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_guideline_end;
      Guideline onboardingSiretHiddenGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_guideline_start;
      Guideline onboardingSiretHiddenGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_header_bg;
      View onboardingSiretHiddenHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenHeaderBg == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_header_close;
      AppCompatImageButton onboardingSiretHiddenHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenHeaderClose == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_header_title;
      EmojiAppCompatTextView onboardingSiretHiddenHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenHeaderTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_image;
      StripesImageView onboardingSiretHiddenImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenImage == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_link;
      LinkUnderlineTextView onboardingSiretHiddenLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenLink == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_scrollview;
      NestedScrollView onboardingSiretHiddenScrollview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenScrollview == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_hidden_upload_cta;
      EmojiAppCompatButton onboardingSiretHiddenUploadCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretHiddenUploadCta == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentOnboardingSiretHiddenBinding((ConstraintLayout) rootView,
          onboardingSiretHiddenAgreeCta, onboardingSiretHiddenDescription,
          onboardingSiretHiddenDescriptionTitle, onboardingSiretHiddenGuidelineEnd,
          onboardingSiretHiddenGuidelineStart, onboardingSiretHiddenHeaderBg,
          onboardingSiretHiddenHeaderClose, onboardingSiretHiddenHeaderTitle,
          onboardingSiretHiddenImage, onboardingSiretHiddenLink, onboardingSiretHiddenScrollview,
          onboardingSiretHiddenUploadCta);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
