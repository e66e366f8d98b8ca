/*
 * Binds the expanded proposal card layout, whose root is a MotionLayout, to typed fields for its
 * header texts, logo, date and place block, rating, tags, reminder banner, scroll view, list and
 * shimmer container. Both inflate overloads produce a view tree and pass it to bind. bind looks up
 * each child in a fixed order and builds the binding only when every lookup succeeds. The first
 * view it cannot find ends the lookups and is named in a NullPointerException. The root is used
 * twice, once as rootView and once as proposalDetailMotion.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.missions.detail.view.BannerReminderView;
import io.ralsavio.job.ui.proposal.detail.view.RatingJobView;
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlace;

public final class FragmentProposalCardExpandedBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to MotionLayout, so a layout with
   * another root type cannot be bound.
   */
  private final MotionLayout rootView;

  public final JobDatePlace proposalDetailBlockJobDatePlace;

  public final RatingJobView proposalDetailBlockJobRating;

  public final EmojiAppCompatTextView proposalDetailCategory;

  public final ConstraintLayout proposalDetailContainer;

  public final EmojiAppCompatTextView proposalDetailEmergency;

  public final EmojiAppCompatTextView proposalDetailHeaderAmount;

  public final EmojiAppCompatTextView proposalDetailHeaderAmountCollapsed;

  public final EmojiAppCompatTextView proposalDetailHeaderIdCollapsed;

  public final AppCompatImageView proposalDetailHeaderLogo;

  public final EmojiAppCompatTextView proposalDetailHeaderTitle;

  public final EmojiAppCompatTextView proposalDetailHeaderType;

  public final RecyclerView proposalDetailMissionAdditionalDescriptionRv;

  /**
   * Refers to the same MotionLayout as rootView, because bind fills it by casting the root instead
   * of searching for a child.
   */
  public final MotionLayout proposalDetailMotion;

  public final BannerReminderView proposalDetailReminderBanner;

  public final NestedScrollView proposalDetailScrollview;

  public final ChipGroup proposalDetailTagsChipGroup;

  public final ShimmerFrameLayout proposalShimmerViewContainer;

  /**
   * Only bind calls this constructor, and it passes views it has already checked to be non-null,
   * so every field is set once and none holds null.
   */
  private FragmentProposalCardExpandedBinding(MotionLayout rootView,
      JobDatePlace proposalDetailBlockJobDatePlace,
      RatingJobView proposalDetailBlockJobRating,
      EmojiAppCompatTextView proposalDetailCategory,
      ConstraintLayout proposalDetailContainer,
      EmojiAppCompatTextView proposalDetailEmergency,
      EmojiAppCompatTextView proposalDetailHeaderAmount,
      EmojiAppCompatTextView proposalDetailHeaderAmountCollapsed,
      EmojiAppCompatTextView proposalDetailHeaderIdCollapsed,
      AppCompatImageView proposalDetailHeaderLogo,
      EmojiAppCompatTextView proposalDetailHeaderTitle,
      EmojiAppCompatTextView proposalDetailHeaderType,
      RecyclerView proposalDetailMissionAdditionalDescriptionRv,
      MotionLayout proposalDetailMotion,
      BannerReminderView proposalDetailReminderBanner,
      NestedScrollView proposalDetailScrollview,
      ChipGroup proposalDetailTagsChipGroup,
      ShimmerFrameLayout proposalShimmerViewContainer) {
    this.rootView = rootView;
    this.proposalDetailBlockJobDatePlace = proposalDetailBlockJobDatePlace;
    this.proposalDetailBlockJobRating = proposalDetailBlockJobRating;
    this.proposalDetailCategory = proposalDetailCategory;
    this.proposalDetailContainer = proposalDetailContainer;
    this.proposalDetailEmergency = proposalDetailEmergency;
    this.proposalDetailHeaderAmount = proposalDetailHeaderAmount;
    this.proposalDetailHeaderAmountCollapsed = proposalDetailHeaderAmountCollapsed;
    this.proposalDetailHeaderIdCollapsed = proposalDetailHeaderIdCollapsed;
    this.proposalDetailHeaderLogo = proposalDetailHeaderLogo;
    this.proposalDetailHeaderTitle = proposalDetailHeaderTitle;
    this.proposalDetailHeaderType = proposalDetailHeaderType;
    // The parameter list holds nine EmojiAppCompatTextView values in a row. A swap between any two
    // of them would still compile, so the assignments and the caller's argument order must match
    // by name.
    this.proposalDetailMissionAdditionalDescriptionRv = proposalDetailMissionAdditionalDescriptionRv;
    this.proposalDetailMotion = proposalDetailMotion;
    this.proposalDetailReminderBanner = proposalDetailReminderBanner;
    this.proposalDetailScrollview = proposalDetailScrollview;
    this.proposalDetailTagsChipGroup = proposalDetailTagsChipGroup;
    this.proposalShimmerViewContainer = proposalShimmerViewContainer;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, inflate applies no parent layout params and nothing is attached.
   */
  public static FragmentProposalCardExpandedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProposalCardExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new MotionLayout root rather than the parent. A
    // non-null parent still supplies layout params; the root is attached only by the step below.
    View root = inflater.inflate(R.layout.fragment_proposal_card_expanded, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProposalCardExpandedBinding bind(View rootView) {
    // id holds the view being looked up, so a miss can report which one is absent.
    int id;
    // Every null check breaks out of this labelled block, skipping the return so control falls
    // through to the throw. Because id is reassigned before each lookup, it always holds the id of
    // the view that failed.
    missingId: {
      id = R.id.proposal_detail_block_job_date_place;
      // The lookup order decides which view is reported. If both the category text and the header
      // logo are missing, the search stops at the category and the message names
      // proposal_detail_category; the logo is never searched.
      JobDatePlace proposalDetailBlockJobDatePlace = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailBlockJobDatePlace == null) {
        break missingId;
      }

      id = R.id.proposal_detail_block_job_rating;
      RatingJobView proposalDetailBlockJobRating = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailBlockJobRating == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to, so a view of another type under
      // this id would fail with ClassCastException rather than the missing-view error.
      id = R.id.proposal_detail_category;
      EmojiAppCompatTextView proposalDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailCategory == null) {
        break missingId;
      }

      id = R.id.proposal_detail_container;
      ConstraintLayout proposalDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailContainer == null) {
        break missingId;
      }

      id = R.id.proposal_detail_emergency;
      EmojiAppCompatTextView proposalDetailEmergency = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailEmergency == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_amount;
      EmojiAppCompatTextView proposalDetailHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderAmount == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_amount_collapsed;
      EmojiAppCompatTextView proposalDetailHeaderAmountCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderAmountCollapsed == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_id_collapsed;
      EmojiAppCompatTextView proposalDetailHeaderIdCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderIdCollapsed == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_logo;
      AppCompatImageView proposalDetailHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderLogo == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_title;
      EmojiAppCompatTextView proposalDetailHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderTitle == null) {
        break missingId;
      }

      id = R.id.proposal_detail_header_type;
      EmojiAppCompatTextView proposalDetailHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailHeaderType == null) {
        break missingId;
      }

      id = R.id.proposal_detail_mission_additional_description_rv;
      RecyclerView proposalDetailMissionAdditionalDescriptionRv = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailMissionAdditionalDescriptionRv == null) {
        break missingId;
      }

      // Taken from the root by cast with no null check. Between the list lookup and the reminder
      // banner lookup, id keeps its last value, but no break can occur at this step.
      MotionLayout proposalDetailMotion = (MotionLayout) rootView;

      id = R.id.proposal_detail_reminder_banner;
      BannerReminderView proposalDetailReminderBanner = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailReminderBanner == null) {
        break missingId;
      }

      id = R.id.proposal_detail_scrollview;
      NestedScrollView proposalDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailScrollview == null) {
        break missingId;
      }

      id = R.id.proposal_detail_tags_chip_group;
      ChipGroup proposalDetailTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (proposalDetailTagsChipGroup == null) {
        break missingId;
      }

      id = R.id.proposal_shimmer_view_container;
      ShimmerFrameLayout proposalShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalShimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root is passed twice: once cast as
      // rootView, and once through proposalDetailMotion, which holds the same object.
      return new FragmentProposalCardExpandedBinding((MotionLayout) rootView,
          proposalDetailBlockJobDatePlace, proposalDetailBlockJobRating, proposalDetailCategory,
          proposalDetailContainer, proposalDetailEmergency, proposalDetailHeaderAmount,
          proposalDetailHeaderAmountCollapsed, proposalDetailHeaderIdCollapsed,
          proposalDetailHeaderLogo, proposalDetailHeaderTitle, proposalDetailHeaderType,
          proposalDetailMissionAdditionalDescriptionRv, proposalDetailMotion,
          proposalDetailReminderBanner, proposalDetailScrollview, proposalDetailTagsChipGroup,
          proposalShimmerViewContainer);
    }
    // getResourceName turns the id into a package:type/entry string, so the message names the
    // missing view by its id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that does not match the fields expected here. It is thrown
    // before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
