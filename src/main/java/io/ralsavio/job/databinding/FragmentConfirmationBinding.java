/*
 * Binds the fragment_confirmation layout, with fourteen required child views, to typed public
 * fields. The inflate overloads inflate the layout without attaching it, attach it only when
 * asked, and then pass the root to bind; bind may also be called on its own with an already
 * inflated root. bind checks each ID in turn and builds the binding only after all fourteen are
 * found; otherwise it throws, naming the first missing one, so no field is ever null.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. bind
   * fills it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView confirmationCheckDate;

  @NonNull
  public final ProgressButtonView confirmationCta;

  /**
   * A ConstraintLayout Barrier places itself by the views it references and draws nothing. It is
   * still bound like any other view and must be present.
   */
  @NonNull
  public final Barrier confirmationFooterBarrier;

  @NonNull
  public final EmojiAppCompatTextView confirmationInfos;

  @NonNull
  public final NestedScrollView confirmationScrollView;

  @NonNull
  public final View confirmationSeparator1;

  @NonNull
  public final View confirmationSeparator2;

  /**
   * Only the list view itself is bound; bind sets no adapter or layout manager, so the caller must
   * attach them before any items appear.
   */
  @NonNull
  public final RecyclerView confirmationSlotsRv;

  @NonNull
  public final EmojiAppCompatTextView confirmationSlotsSeeMore;

  @NonNull
  public final StripesImageView confirmationStripImage;

  @NonNull
  public final ChipGroup confirmationTag;

  @NonNull
  public final EmojiAppCompatTextView confirmationTagTile;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to the views it references; it is not
   * a parent of those views.
   */
  @NonNull
  public final Group confirmationTagsGroup;

  @NonNull
  public final EmojiAppCompatTextView confirmationTitle;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null.
   */
  private FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView confirmationCheckDate,
      @NonNull ProgressButtonView confirmationCta, @NonNull Barrier confirmationFooterBarrier,
      @NonNull EmojiAppCompatTextView confirmationInfos,
      @NonNull NestedScrollView confirmationScrollView, @NonNull View confirmationSeparator1,
      @NonNull View confirmationSeparator2, @NonNull RecyclerView confirmationSlotsRv,
      @NonNull EmojiAppCompatTextView confirmationSlotsSeeMore,
      @NonNull StripesImageView confirmationStripImage, @NonNull ChipGroup confirmationTag,
      @NonNull EmojiAppCompatTextView confirmationTagTile, @NonNull Group confirmationTagsGroup,
      @NonNull EmojiAppCompatTextView confirmationTitle) {
    this.rootView = rootView;
    this.confirmationCheckDate = confirmationCheckDate;
    this.confirmationCta = confirmationCta;
    this.confirmationFooterBarrier = confirmationFooterBarrier;
    this.confirmationInfos = confirmationInfos;
    this.confirmationScrollView = confirmationScrollView;
    this.confirmationSeparator1 = confirmationSeparator1;
    this.confirmationSeparator2 = confirmationSeparator2;
    this.confirmationSlotsRv = confirmationSlotsRv;
    this.confirmationSlotsSeeMore = confirmationSlotsSeeMore;
    this.confirmationStripImage = confirmationStripImage;
    this.confirmationTag = confirmationTag;
    this.confirmationTagTile = confirmationTagTile;
    this.confirmationTagsGroup = confirmationTagsGroup;
    this.confirmationTitle = confirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately keeps the returned view as the layout's
    // own root. When attachToParent is true, the parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can tell which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this block, so the return inside is reached only when every
    // lookup succeeded. For example, a layout lacking only confirmation_tags_group passes the
    // first twelve lookups and then breaks there.
    missingId: {
      id = R.id.confirmation_check_date;
      EmojiAppCompatTextView confirmationCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckDate == null) {
        break missingId;
      }

      id = R.id.confirmation_cta;
      ProgressButtonView confirmationCta = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCta == null) {
        break missingId;
      }

      id = R.id.confirmation_footer_barrier;
      Barrier confirmationFooterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFooterBarrier == null) {
        break missingId;
      }

      id = R.id.confirmation_infos;
      EmojiAppCompatTextView confirmationInfos = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfos == null) {
        break missingId;
      }

      // This resource ID is camel-cased, unlike the others, so when this view is missing the
      // reported name is confirmation_scrollView as written.
      id = R.id.confirmation_scrollView;
      NestedScrollView confirmationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationScrollView == null) {
        break missingId;
      }

      id = R.id.confirmation_separator1;
      View confirmationSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSeparator1 == null) {
        break missingId;
      }

      id = R.id.confirmation_separator2;
      View confirmationSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSeparator2 == null) {
        break missingId;
      }

      id = R.id.confirmation_slots_rv;
      RecyclerView confirmationSlotsRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSlotsRv == null) {
        break missingId;
      }

      id = R.id.confirmation_slots_see_more;
      EmojiAppCompatTextView confirmationSlotsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSlotsSeeMore == null) {
        break missingId;
      }

      id = R.id.confirmation_strip_image;
      StripesImageView confirmationStripImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationStripImage == null) {
        break missingId;
      }

      id = R.id.confirmation_tag;
      ChipGroup confirmationTag = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTag == null) {
        break missingId;
      }

      id = R.id.confirmation_tag_tile;
      EmojiAppCompatTextView confirmationTagTile = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTagTile == null) {
        break missingId;
      }

      id = R.id.confirmation_tags_group;
      Group confirmationTagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTagsGroup == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      EmojiAppCompatTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root of the wrong type is detected only once
      // every child exists. The argument order must match the constructor's parameter list.
      return new FragmentConfirmationBinding((ConstraintLayout) rootView, confirmationCheckDate,
          confirmationCta, confirmationFooterBarrier, confirmationInfos, confirmationScrollView,
          confirmationSeparator1, confirmationSeparator2, confirmationSlotsRv,
          confirmationSlotsSeeMore, confirmationStripImage, confirmationTag, confirmationTagTile,
          confirmationTagsGroup, confirmationTitle);
    }
    // Reports the missing view by resource name, for example
    // "io.ralsavio.job:id/confirmation_tag". A NullPointerException is thrown instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
