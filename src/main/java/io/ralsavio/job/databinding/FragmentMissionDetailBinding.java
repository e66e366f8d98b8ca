/*
 * Gives typed, non-null references to the views of the mission-detail fragment layout so callers
 * need no repeated lookups. An instance comes either from inflate, which inflates
 * R.layout.fragment_mission_detail and hands the root to bind, or from bind on a root inflated
 * elsewhere. bind looks up each required child id in a fixed order, wraps the block_operations
 * child in its own nested binding, and passes everything to the private constructor, which only
 * stores it. If a lookup fails, bind throws and no instance is created, so every field of a
 * returned binding is set.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.missions.detail.view.AdditionalInfoView;
import io.ralsavio.job.ui.missions.detail.view.BannerDescriptionView;
import io.ralsavio.job.ui.missions.detail.view.BannerReminderView;
import io.ralsavio.job.ui.missions.detail.view.BannerView;
import io.ralsavio.job.ui.missions.detail.view.DeclaHourView;
import io.ralsavio.job.ui.missions.detail.view.TeamView;
import io.ralsavio.job.ui.widget.SavingMotionLayout;
import io.ralsavio.job.ui.widget.banner.BannerSignificantView;
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlace;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.notification.NotificationView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Immutable once built: every reference is final and assigned once by the private constructor, and
 * that constructor is reached only through bind.
 */
public final class FragmentMissionDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the view passed to bind, narrowed by a cast, and the same object as
   * jobDetailContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, built in bind from the block_operations child, so
   * that included layout's own views are reached through it.
   */
  @NonNull
  public final BlockJobDetailOperationsBinding blockOperations;

  @NonNull
  public final TeamView blockTeamContainer;

  /**
   * Only found here; this binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView jobDetailAdditionalDescriptionRv;

  @NonNull
  public final AdditionalInfoView jobDetailAdditionalInfoViewView;

  @NonNull
  public final SavingMotionLayout jobDetailBannerContainer;

  @NonNull
  public final BannerDescriptionView jobDetailBannerDescription;

  @NonNull
  public final BannerView jobDetailBannerHeader;

  @NonNull
  public final JobDatePlace jobDetailBlockJobDatePlace;

  @NonNull
  public final ConstraintLayout jobDetailBody;

  /**
   * A ConstraintLayout Group is a helper, not a container: changing its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group jobDetailBodyOverlay;

  @NonNull
  public final View jobDetailBodyOverlayBody;

  @NonNull
  public final LinkUnderlineTextView jobDetailBodyOverlayCta;

  @NonNull
  public final NestedScrollView jobDetailBodyScrollview;

  /**
   * Not found by lookup: bind assigns the root itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout jobDetailContainer;

  @NonNull
  public final BannerSignificantView jobDetailDeclaHourBanner;

  @NonNull
  public final DeclaHourView jobDetailDeclahourView;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the views it references, and
   * other views can constrain against it.
   */
  @NonNull
  public final Barrier jobDetailFooterBarrier;

  @NonNull
  public final ConstraintLayout jobDetailHeader;

  @NonNull
  public final EmojiAppCompatTextView jobDetailHeaderAmount;

  @NonNull
  public final AppCompatImageView jobDetailHeaderBack;

  @NonNull
  public final EmojiAppCompatTextView jobDetailHeaderCategory;

  @NonNull
  public final AppCompatImageView jobDetailHeaderChat;

  @NonNull
  public final EmojiAppCompatTextView jobDetailHeaderCustomerName;

  @NonNull
  public final EmojiAppCompatTextView jobDetailHeaderId;

  @NonNull
  public final NotificationView jobDetailHeaderMessageNotification;

  @NonNull
  public final BannerSignificantView jobDetailQuizBanner;

  @NonNull
  public final BannerReminderView jobDetailReminderBanner;

  @NonNull
  public final ChipGroup jobDetailTagsChipGroup;

  @NonNull
  public final ProgressButtonView jobDetailWaitingPaymentButton;

  @NonNull
  public final ConstraintLayout jobDetailWaitingPaymentContainer;

  @NonNull
  public final EmojiAppCompatTextView jobDetailWaitingPaymentText;

  @NonNull
  public final EmojiAppCompatButton missionDetailChatCta;

  @NonNull
  public final ConstraintLayout missionDetailChatCtaContainer;

  /**
   * Only stores its arguments; all null checks and the nested binding are done in bind, its sole
   * caller, whose argument order must match this parameter list one for one.
   */
  private FragmentMissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockJobDetailOperationsBinding blockOperations,
      @NonNull TeamView blockTeamContainer, @NonNull RecyclerView jobDetailAdditionalDescriptionRv,
      @NonNull AdditionalInfoView jobDetailAdditionalInfoViewView,
      @NonNull SavingMotionLayout jobDetailBannerContainer,
      @NonNull BannerDescriptionView jobDetailBannerDescription,
      @NonNull BannerView jobDetailBannerHeader, @NonNull JobDatePlace jobDetailBlockJobDatePlace,
      @NonNull ConstraintLayout jobDetailBody, @NonNull Group jobDetailBodyOverlay,
      @NonNull View jobDetailBodyOverlayBody, @NonNull LinkUnderlineTextView jobDetailBodyOverlayCta,
      @NonNull NestedScrollView jobDetailBodyScrollview,
      @NonNull ConstraintLayout jobDetailContainer,
      @NonNull BannerSignificantView jobDetailDeclaHourBanner,
      @NonNull DeclaHourView jobDetailDeclahourView, @NonNull Barrier jobDetailFooterBarrier,
      @NonNull ConstraintLayout jobDetailHeader, @NonNull EmojiAppCompatTextView jobDetailHeaderAmount,
      @NonNull AppCompatImageView jobDetailHeaderBack,
      @NonNull EmojiAppCompatTextView jobDetailHeaderCategory,
      @NonNull AppCompatImageView jobDetailHeaderChat,
      @NonNull EmojiAppCompatTextView jobDetailHeaderCustomerName,
      @NonNull EmojiAppCompatTextView jobDetailHeaderId,
      @NonNull NotificationView jobDetailHeaderMessageNotification,
      @NonNull BannerSignificantView jobDetailQuizBanner,
      @NonNull BannerReminderView jobDetailReminderBanner,
      @NonNull ChipGroup jobDetailTagsChipGroup,
      @NonNull ProgressButtonView jobDetailWaitingPaymentButton,
      @NonNull ConstraintLayout jobDetailWaitingPaymentContainer,
      @NonNull EmojiAppCompatTextView jobDetailWaitingPaymentText,
      @NonNull EmojiAppCompatButton missionDetailChatCta,
      @NonNull ConstraintLayout missionDetailChatCtaContainer) {
    this.rootView = rootView;
    this.blockOperations = blockOperations;
    this.blockTeamContainer = blockTeamContainer;
    this.jobDetailAdditionalDescriptionRv = jobDetailAdditionalDescriptionRv;
    this.jobDetailAdditionalInfoViewView = jobDetailAdditionalInfoViewView;
    this.jobDetailBannerContainer = jobDetailBannerContainer;
    this.jobDetailBannerDescription = jobDetailBannerDescription;
    this.jobDetailBannerHeader = jobDetailBannerHeader;
    this.jobDetailBlockJobDatePlace = jobDetailBlockJobDatePlace;
    this.jobDetailBody = jobDetailBody;
    this.jobDetailBodyOverlay = jobDetailBodyOverlay;
    this.jobDetailBodyOverlayBody = jobDetailBodyOverlayBody;
    this.jobDetailBodyOverlayCta = jobDetailBodyOverlayCta;
    this.jobDetailBodyScrollview = jobDetailBodyScrollview;
    this.jobDetailContainer = jobDetailContainer;
    this.jobDetailDeclaHourBanner = jobDetailDeclaHourBanner;
    this.jobDetailDeclahourView = jobDetailDeclahourView;
    this.jobDetailFooterBarrier = jobDetailFooterBarrier;
    this.jobDetailHeader = jobDetailHeader;
    this.jobDetailHeaderAmount = jobDetailHeaderAmount;
    this.jobDetailHeaderBack = jobDetailHeaderBack;
    this.jobDetailHeaderCategory = jobDetailHeaderCategory;
    this.jobDetailHeaderChat = jobDetailHeaderChat;
    this.jobDetailHeaderCustomerName = jobDetailHeaderCustomerName;
    this.jobDetailHeaderId = jobDetailHeaderId;
    this.jobDetailHeaderMessageNotification = jobDetailHeaderMessageNotification;
    this.jobDetailQuizBanner = jobDetailQuizBanner;
    this.jobDetailReminderBanner = jobDetailReminderBanner;
    this.jobDetailTagsChipGroup = jobDetailTagsChipGroup;
    this.jobDetailWaitingPaymentButton = jobDetailWaitingPaymentButton;
    this.jobDetailWaitingPaymentContainer = jobDetailWaitingPaymentContainer;
    this.jobDetailWaitingPaymentText = jobDetailWaitingPaymentText;
    this.missionDetailChatCta = missionDetailChatCta;
    this.missionDetailChatCtaContainer = missionDetailChatCtaContainer;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached, so the caller
   * must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the addView branch is never
    // taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params for the root, but attachToRoot
    // stays false; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mission_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required id throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only one from inflate, as long as it is a ConstraintLayout
   * holding every id looked up below; otherwise it throws instead of returning.
   */
  @NonNull
  public static FragmentMissionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id holds exactly the failing
      // one; for example, if block_operations is found but block_team_container is not, id is left
      // as R.id.block_team_container and the message names that entry.
      id = R.id.block_operations;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View blockOperations = ViewBindings.findChildViewById(rootView, id);
      if (blockOperations == null) {
        break missingId;
      }
      // Bound as soon as the child is known to exist, before any later id is looked up; only this
      // wrapper, not the child view, reaches the constructor.
      BlockJobDetailOperationsBinding blockOperationsBinding = BlockJobDetailOperationsBinding.bind(blockOperations);

      id = R.id.block_team_container;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the local's type at this assignment, so a view of the wrong class throws
      // ClassCastException instead of giving null.
      TeamView blockTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockTeamContainer == null) {
        break missingId;
      }

      // From here on each step repeats the same pattern of setting id, looking it up and breaking
      // on null; the order only decides which absent id is reported when several are absent.
      id = R.id.job_detail_additional_description_rv;
      RecyclerView jobDetailAdditionalDescriptionRv = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailAdditionalDescriptionRv == null) {
        break missingId;
      }

      id = R.id.job_detail_additionalInfoView_view;
      AdditionalInfoView jobDetailAdditionalInfoViewView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailAdditionalInfoViewView == null) {
        break missingId;
      }

      id = R.id.job_detail_banner_container;
      SavingMotionLayout jobDetailBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBannerContainer == null) {
        break missingId;
      }

      id = R.id.job_detail_banner_description;
      BannerDescriptionView jobDetailBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBannerDescription == null) {
        break missingId;
      }

      id = R.id.job_detail_banner_header;
      BannerView jobDetailBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBannerHeader == null) {
        break missingId;
      }

      id = R.id.job_detail_block_job_date_place;
      JobDatePlace jobDetailBlockJobDatePlace = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBlockJobDatePlace == null) {
        break missingId;
      }

      id = R.id.job_detail_body;
      ConstraintLayout jobDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBody == null) {
        break missingId;
      }

      id = R.id.job_detail_body_overlay;
      Group jobDetailBodyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBodyOverlay == null) {
        break missingId;
      }

      id = R.id.job_detail_body_overlay_body;
      View jobDetailBodyOverlayBody = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBodyOverlayBody == null) {
        break missingId;
      }

      id = R.id.job_detail_body_overlay_cta;
      LinkUnderlineTextView jobDetailBodyOverlayCta = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBodyOverlayCta == null) {
        break missingId;
      }

      id = R.id.job_detail_body_scrollview;
      NestedScrollView jobDetailBodyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBodyScrollview == null) {
        break missingId;
      }

      // No lookup or null check: the root becomes this field, and this cast is where a root that
      // is not a ConstraintLayout fails with ClassCastException, though only once the lookups
      // above have all succeeded.
      ConstraintLayout jobDetailContainer = (ConstraintLayout) rootView;

      id = R.id.job_detail_decla_hour_banner;
      BannerSignificantView jobDetailDeclaHourBanner = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailDeclaHourBanner == null) {
        break missingId;
      }

      id = R.id.job_detail_declahour_view;
      DeclaHourView jobDetailDeclahourView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailDeclahourView == null) {
        break missingId;
      }

      id = R.id.job_detail_footer_barrier;
      Barrier jobDetailFooterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailFooterBarrier == null) {
        break missingId;
      }

      // The header's own items below are still searched from rootView, not from this container; if
      // an id occurred twice, the first match in the search would be taken.
      id = R.id.job_detail_header;
      ConstraintLayout jobDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeader == null) {
        break missingId;
      }

      id = R.id.job_detail_header_amount;
      EmojiAppCompatTextView jobDetailHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderAmount == null) {
        break missingId;
      }

      id = R.id.job_detail_header_back;
      AppCompatImageView jobDetailHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderBack == null) {
        break missingId;
      }

      id = R.id.job_detail_header_category;
      EmojiAppCompatTextView jobDetailHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderCategory == null) {
        break missingId;
      }

      id = R.id.job_detail_header_chat;
      AppCompatImageView jobDetailHeaderChat = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderChat == null) {
        break missingId;
      }

      id = R.id.job_detail_header_customer_name;
      EmojiAppCompatTextView jobDetailHeaderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderCustomerName == null) {
        break missingId;
      }

      id = R.id.job_detail_header_id;
      EmojiAppCompatTextView jobDetailHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderId == null) {
        break missingId;
      }

      id = R.id.job_detail_header_message_notification;
      NotificationView jobDetailHeaderMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailHeaderMessageNotification == null) {
        break missingId;
      }

      // Same view class as the decla-hour banner above, so an id mixed up between the two would
      // still compile and pass the cast, binding the wrong banner.
      id = R.id.job_detail_quiz_banner;
      BannerSignificantView jobDetailQuizBanner = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailQuizBanner == null) {
        break missingId;
      }

      id = R.id.job_detail_reminder_banner;
      BannerReminderView jobDetailReminderBanner = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBanner == null) {
        break missingId;
      }

      id = R.id.job_detail_tags_chip_group;
      ChipGroup jobDetailTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailTagsChipGroup == null) {
        break missingId;
      }

      id = R.id.job_detail_waiting_payment_button;
      ProgressButtonView jobDetailWaitingPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailWaitingPaymentButton == null) {
        break missingId;
      }

      id = R.id.job_detail_waiting_payment_container;
      ConstraintLayout jobDetailWaitingPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailWaitingPaymentContainer == null) {
        break missingId;
      }

      id = R.id.job_detail_waiting_payment_text;
      EmojiAppCompatTextView jobDetailWaitingPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailWaitingPaymentText == null) {
        break missingId;
      }

      id = R.id.mission_detail_chat_cta;
      EmojiAppCompatButton missionDetailChatCta = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailChatCta == null) {
        break missingId;
      }

      id = R.id.mission_detail_chat_cta_container;
      // Last lookup; if only this id is absent, every earlier view has been found but none is
      // kept, since the locals are dropped when bind throws.
      ConstraintLayout missionDetailChatCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailChatCtaContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; several arguments share a type, such as the five
      // EmojiAppCompatTextView ones, so a swap against the constructor's order would still compile
      // and mislabel views.
      return new FragmentMissionDetailBinding((ConstraintLayout) rootView, blockOperationsBinding,
          blockTeamContainer, jobDetailAdditionalDescriptionRv, jobDetailAdditionalInfoViewView,
          jobDetailBannerContainer, jobDetailBannerDescription, jobDetailBannerHeader,
          jobDetailBlockJobDatePlace, jobDetailBody, jobDetailBodyOverlay, jobDetailBodyOverlayBody,
          jobDetailBodyOverlayCta, jobDetailBodyScrollview, jobDetailContainer,
          jobDetailDeclaHourBanner, jobDetailDeclahourView, jobDetailFooterBarrier, jobDetailHeader,
          jobDetailHeaderAmount, jobDetailHeaderBack, jobDetailHeaderCategory, jobDetailHeaderChat,
          jobDetailHeaderCustomerName, jobDetailHeaderId, jobDetailHeaderMessageNotification,
          jobDetailQuizBanner, jobDetailReminderBanner, jobDetailTagsChipGroup,
          jobDetailWaitingPaymentButton, jobDetailWaitingPaymentContainer,
          jobDetailWaitingPaymentText, missionDetailChatCta, missionDetailChatCtaContainer);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent header chat view gives a message ending in job_detail_header_chat;
    // the caller gets a NullPointerException rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
