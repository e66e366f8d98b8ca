/*
 * Gives typed, non-null handles on every child view of the fragment_bottom_sheet_infos layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind finds nineteen child views by id and hands them, with the root, to
 * the private constructor. bind throws if any of those ids is absent, so every returned object has
 * all its fields set. getRoot returns that same ConstraintLayout root for the caller to display.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetInfosBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot; typed ConstraintLayout
   * because bind casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetInfosBottomSeparator;

  @NonNull
  public final ProgressButtonView bottomSheetInfosCta;

  /**
   * A ConstraintLayout Barrier draws nothing; it positions itself at the edge of the views it
   * references, and it is held here like any other child.
   */
  @NonNull
  public final Barrier bottomSheetInfosCtaBarrier;

  @NonNull
  public final EmojiAppCompatButton bottomSheetInfosCtaWithArrow;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInfosDescriptionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInfosDescriptionText;

  @NonNull
  public final StripesImageView bottomSheetInfosImage;

  @NonNull
  public final Barrier bottomSheetInfosImgBarrier;

  @NonNull
  public final View bottomSheetInfosIndicator;

  @NonNull
  public final LinkUnderlineTextView bottomSheetInfosLink;

  @NonNull
  public final AppCompatImageView bottomSheetInfosPhotoBinder;

  @NonNull
  public final NestedScrollView bottomSheetInfosScroll;

  @NonNull
  public final AppCompatTextView bottomSheetInfosSignature;

  @NonNull
  public final View bottomSheetInfosSignatureLine;

  @NonNull
  public final CircleImageView bottomSheetInfosStudentPhoto;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references in the
   * layout, so these views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group bottomSheetInfosSupervisorGroup;

  @NonNull
  public final CircleImageView bottomSheetInfosSupervisorPhoto;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInfosTitle;

  @NonNull
  public final View bottomSheetInfosTopSeparator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores each reference.
   */
  private FragmentBottomSheetInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetInfosBottomSeparator,
      @NonNull ProgressButtonView bottomSheetInfosCta,
      @NonNull Barrier bottomSheetInfosCtaBarrier,
      @NonNull EmojiAppCompatButton bottomSheetInfosCtaWithArrow,
      @NonNull EmojiAppCompatTextView bottomSheetInfosDescriptionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetInfosDescriptionText,
      @NonNull StripesImageView bottomSheetInfosImage, @NonNull Barrier bottomSheetInfosImgBarrier,
      @NonNull View bottomSheetInfosIndicator, @NonNull LinkUnderlineTextView bottomSheetInfosLink,
      @NonNull AppCompatImageView bottomSheetInfosPhotoBinder,
      @NonNull NestedScrollView bottomSheetInfosScroll,
      @NonNull AppCompatTextView bottomSheetInfosSignature,
      @NonNull View bottomSheetInfosSignatureLine,
      @NonNull CircleImageView bottomSheetInfosStudentPhoto,
      @NonNull Group bottomSheetInfosSupervisorGroup,
      @NonNull CircleImageView bottomSheetInfosSupervisorPhoto,
      @NonNull EmojiAppCompatTextView bottomSheetInfosTitle, @NonNull View bottomSheetInfosTopSeparator) {
    this.rootView = rootView;
    this.bottomSheetInfosBottomSeparator = bottomSheetInfosBottomSeparator;
    this.bottomSheetInfosCta = bottomSheetInfosCta;
    this.bottomSheetInfosCtaBarrier = bottomSheetInfosCtaBarrier;
    this.bottomSheetInfosCtaWithArrow = bottomSheetInfosCtaWithArrow;
    this.bottomSheetInfosDescriptionSubtitle = bottomSheetInfosDescriptionSubtitle;
    this.bottomSheetInfosDescriptionText = bottomSheetInfosDescriptionText;
    this.bottomSheetInfosImage = bottomSheetInfosImage;
    this.bottomSheetInfosImgBarrier = bottomSheetInfosImgBarrier;
    this.bottomSheetInfosIndicator = bottomSheetInfosIndicator;
    this.bottomSheetInfosLink = bottomSheetInfosLink;
    this.bottomSheetInfosPhotoBinder = bottomSheetInfosPhotoBinder;
    this.bottomSheetInfosScroll = bottomSheetInfosScroll;
    this.bottomSheetInfosSignature = bottomSheetInfosSignature;
    this.bottomSheetInfosSignatureLine = bottomSheetInfosSignatureLine;
    this.bottomSheetInfosStudentPhoto = bottomSheetInfosStudentPhoto;
    this.bottomSheetInfosSupervisorGroup = bottomSheetInfosSupervisorGroup;
    this.bottomSheetInfosSupervisorPhoto = bottomSheetInfosSupervisorPhoto;
    this.bottomSheetInfosTitle = bottomSheetInfosTitle;
    this.bottomSheetInfosTopSeparator = bottomSheetInfosTopSeparator;
  }

  /**
   * Returns the exact view passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets layout params from a parent only
   * when the caller later adds it to one.
   */
  @NonNull
  public static FragmentBottomSheetInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent serves only to build layout params
    // for the root. Attaching by hand below keeps root equal to the inflated layout, since
    // LayoutInflater would return the parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_infos, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a layout someone else already inflated, as long as its root is a
   * ConstraintLayout, because the root is cast to that type on return.
   */
  @NonNull
  public static FragmentBottomSheetInfosBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup writes its id into id before searching, and a null result breaks
    // out. After the block, id therefore names the first view that was not found. Only a pass in
    // which every view is found reaches the return inside the block.
    missingId: {
      id = R.id.bottom_sheet_infos_bottom_separator;
      View bottomSheetInfosBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosBottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_cta;
      ProgressButtonView bottomSheetInfosCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_cta_barrier;
      Barrier bottomSheetInfosCtaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosCtaBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_cta_with_arrow;
      EmojiAppCompatButton bottomSheetInfosCtaWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosCtaWithArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_description_subtitle;
      EmojiAppCompatTextView bottomSheetInfosDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_description_text;
      EmojiAppCompatTextView bottomSheetInfosDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_image;
      StripesImageView bottomSheetInfosImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_img_barrier;
      Barrier bottomSheetInfosImgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosImgBarrier == null) {
        break missingId;
      }

      // Example: if the indicator is absent, id stays at bottom_sheet_infos_indicator and the
      // lookups after it never run. The message below names that id, even if later views are also
      // missing.
      id = R.id.bottom_sheet_infos_indicator;
      View bottomSheetInfosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_link;
      LinkUnderlineTextView bottomSheetInfosLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_photo_binder;
      AppCompatImageView bottomSheetInfosPhotoBinder = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosPhotoBinder == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_scroll;
      NestedScrollView bottomSheetInfosScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosScroll == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_signature;
      AppCompatTextView bottomSheetInfosSignature = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosSignature == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_signature_line;
      View bottomSheetInfosSignatureLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosSignatureLine == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_student_photo;
      CircleImageView bottomSheetInfosStudentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosStudentPhoto == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_supervisor_group;
      Group bottomSheetInfosSupervisorGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosSupervisorGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_supervisor_photo;
      CircleImageView bottomSheetInfosSupervisorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosSupervisorPhoto == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_title;
      EmojiAppCompatTextView bottomSheetInfosTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_infos_top_separator;
      View bottomSheetInfosTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfosTopSeparator == null) {
        break missingId;
      }

      // The cast happens only after all nineteen lookups succeed. A root of another type therefore
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentBottomSheetInfosBinding((ConstraintLayout) rootView,
          bottomSheetInfosBottomSeparator, bottomSheetInfosCta, bottomSheetInfosCtaBarrier,
          bottomSheetInfosCtaWithArrow, bottomSheetInfosDescriptionSubtitle,
          bottomSheetInfosDescriptionText, bottomSheetInfosImage, bottomSheetInfosImgBarrier,
          bottomSheetInfosIndicator, bottomSheetInfosLink, bottomSheetInfosPhotoBinder,
          bottomSheetInfosScroll, bottomSheetInfosSignature, bottomSheetInfosSignatureLine,
          bottomSheetInfosStudentPhoto, bottomSheetInfosSupervisorGroup,
          bottomSheetInfosSupervisorPhoto, bottomSheetInfosTitle, bottomSheetInfosTopSeparator);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // resource name so that the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent view only; callers get either a fully bound object or this
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
