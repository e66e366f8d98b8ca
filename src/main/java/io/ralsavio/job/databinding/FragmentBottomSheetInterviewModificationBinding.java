/*
 * Binds the fragment_bottom_sheet_interview_modification layout to a set of typed fields, one for
 * each of its eleven child views with ids. Either inflate overload creates the view tree and
 * routes its root through bind. bind looks up each id under the root and passes the results to the
 * private constructor. A lookup that finds nothing stops the process with an exception naming that
 * id, so a returned object never holds null fields. The layout contains two ProgressButtonView
 * buttons, one for cancel and one for modified, which callers reach as separate fields.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetInterviewModificationBinding implements ViewBinding {
  /**
   * Private root, exposed only by getRoot; it must be a ConstraintLayout because bind casts it
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetInterviewModificationBottomSeparator;

  @NonNull
  public final ProgressButtonView bottomSheetInterviewModificationCancelCta;

  /**
   * A Barrier helper with no drawing of its own; it only places itself against the views it
   * references.
   */
  @NonNull
  public final Barrier bottomSheetInterviewModificationCtaBarrier;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionText;

  @NonNull
  public final StripesImageView bottomSheetInterviewModificationImage;

  @NonNull
  public final View bottomSheetInterviewModificationIndicator;

  @NonNull
  public final ProgressButtonView bottomSheetInterviewModificationModifiedCta;

  @NonNull
  public final NestedScrollView bottomSheetInterviewModificationScroll;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetInterviewModificationTitle;

  @NonNull
  public final View bottomSheetInterviewModificationTopSeparator;

  /**
   * Called solely from bind once every view has been found, so it performs no checks of its own.
   */
  private FragmentBottomSheetInterviewModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetInterviewModificationBottomSeparator,
      @NonNull ProgressButtonView bottomSheetInterviewModificationCancelCta,
      @NonNull Barrier bottomSheetInterviewModificationCtaBarrier,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionText,
      @NonNull StripesImageView bottomSheetInterviewModificationImage,
      @NonNull View bottomSheetInterviewModificationIndicator,
      @NonNull ProgressButtonView bottomSheetInterviewModificationModifiedCta,
      @NonNull NestedScrollView bottomSheetInterviewModificationScroll,
      @NonNull EmojiAppCompatTextView bottomSheetInterviewModificationTitle,
      @NonNull View bottomSheetInterviewModificationTopSeparator) {
    this.rootView = rootView;
    this.bottomSheetInterviewModificationBottomSeparator = bottomSheetInterviewModificationBottomSeparator;
    this.bottomSheetInterviewModificationCancelCta = bottomSheetInterviewModificationCancelCta;
    this.bottomSheetInterviewModificationCtaBarrier = bottomSheetInterviewModificationCtaBarrier;
    this.bottomSheetInterviewModificationDescriptionSubtitle = bottomSheetInterviewModificationDescriptionSubtitle;
    this.bottomSheetInterviewModificationDescriptionText = bottomSheetInterviewModificationDescriptionText;
    this.bottomSheetInterviewModificationImage = bottomSheetInterviewModificationImage;
    this.bottomSheetInterviewModificationIndicator = bottomSheetInterviewModificationIndicator;
    this.bottomSheetInterviewModificationModifiedCta = bottomSheetInterviewModificationModifiedCta;
    this.bottomSheetInterviewModificationScroll = bottomSheetInterviewModificationScroll;
    this.bottomSheetInterviewModificationTitle = bottomSheetInterviewModificationTitle;
    this.bottomSheetInterviewModificationTopSeparator = bottomSheetInterviewModificationTopSeparator;
  }

  /**
   * Hands back the same root instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root is left
   * detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentBottomSheetInterviewModificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInterviewModificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent lets its type produce fitting layout params,
    // and attaching is left to the lines below so that root stays the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_interview_modification, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout; views are searched beneath rootView, and
   * rootView must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentBottomSheetInterviewModificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup and breaks out on null. Falling out of the block
    // therefore leaves id on the first view that was not found, while success returns from inside
    // the block.
    missingId: {
      id = R.id.bottom_sheet_interview_modification_bottom_separator;
      View bottomSheetInterviewModificationBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationBottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_cancel_cta;
      ProgressButtonView bottomSheetInterviewModificationCancelCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationCancelCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_cta_barrier;
      Barrier bottomSheetInterviewModificationCtaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationCtaBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_description_subtitle;
      EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_description_text;
      EmojiAppCompatTextView bottomSheetInterviewModificationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_image;
      StripesImageView bottomSheetInterviewModificationImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_indicator;
      View bottomSheetInterviewModificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationIndicator == null) {
        break missingId;
      }

      // Example: if the modified button is missing, the search stops here with id set to
      // bottom_sheet_interview_modification_modified_cta, and the scroll, title and top separator
      // are never looked up.
      id = R.id.bottom_sheet_interview_modification_modified_cta;
      ProgressButtonView bottomSheetInterviewModificationModifiedCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationModifiedCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_scroll;
      NestedScrollView bottomSheetInterviewModificationScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationScroll == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_title;
      EmojiAppCompatTextView bottomSheetInterviewModificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_interview_modification_top_separator;
      View bottomSheetInterviewModificationTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInterviewModificationTopSeparator == null) {
        break missingId;
      }

      // Runs only after all eleven views are found. A root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new FragmentBottomSheetInterviewModificationBinding((ConstraintLayout) rootView,
          bottomSheetInterviewModificationBottomSeparator,
          bottomSheetInterviewModificationCancelCta, bottomSheetInterviewModificationCtaBarrier,
          bottomSheetInterviewModificationDescriptionSubtitle,
          bottomSheetInterviewModificationDescriptionText, bottomSheetInterviewModificationImage,
          bottomSheetInterviewModificationIndicator, bottomSheetInterviewModificationModifiedCta,
          bottomSheetInterviewModificationScroll, bottomSheetInterviewModificationTitle,
          bottomSheetInterviewModificationTopSeparator);
    }
    // Only a break reaches this line. The numeric id is converted to its resource name so that the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view, so several absent views surface one at a time across
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
