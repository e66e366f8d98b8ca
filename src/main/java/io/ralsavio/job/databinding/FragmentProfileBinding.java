/*
 * Holds direct references to every view of the profile screen layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated tree to bind. Both routes end in bind, which looks up each
 * required child by id, wraps the included motivation block in its own binding, and passes
 * everything to the private constructor. Lookups run in a fixed order inside a labeled block. The
 * first missing view ends the block and raises an exception naming its resource id, so a returned
 * binding always has every field set.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.profile.main.view.BalanceView;
import io.ralsavio.job.ui.widget.kpi.KpiView;

/**
 * Immutable after construction: every field is final and only bind can reach the private
 * constructor, so the references never change once bind returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's top view; bind passes the same cast object here and to profileContainer.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileAvailableContainer;

  @NonNull
  public final EmojiAppCompatTextView profileAvailableTextAvailable;

  @NonNull
  public final EmojiAppCompatTextView profileAvailableTextNotAvailable;

  @NonNull
  public final SwitchCompat profileAvailableToggleButton;

  @NonNull
  public final View profileBgHeader;

  /**
   * Same instance as rootView and as the value getRoot returns, exposed under its own name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout profileContainer;

  @NonNull
  public final io.ralsavio.job.ui.profile.main.view.BalanceView profileDashboardBalance;

  /**
   * A layout helper, not a visible control, yet bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier profileDashboardBarrier;

  @NonNull
  public final KpiView profileDashboardEvaluation;

  @NonNull
  public final KpiView profileDashboardJobCount;

  /**
   * A nested binding built over the included motivation block rather than a raw view, so that
   * block's views are reached through it.
   */
  @NonNull
  public final BlockMotivationBinding profileDashboardMotivation;

  @NonNull
  public final EmojiAppCompatTextView profileDashboardTitle;

  @NonNull
  public final KpiView profileDashboardTurnover;

  @NonNull
  public final MotionLayout profileHeaderContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView profileHeaderImgLeft;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView profileHeaderImgRight;

  @NonNull
  public final EmojiAppCompatTextView profileHeaderLocation;

  @NonNull
  public final EmojiAppCompatTextView profileResumeEdit;

  @NonNull
  public final EmojiAppCompatTextView profileResumeHelp;

  @NonNull
  public final EmojiAppCompatTextView profileResumeHelpBadge;

  @NonNull
  public final EmojiAppCompatTextView profileResumeName;

  @NonNull
  public final EmojiAppCompatTextView profileResumePendingStatus;

  /**
   * Comes from the imported circleimageview library; bind casts the found view to this class, so
   * the layout must declare that class at this id.
   */
  @NonNull
  public final CircleImageView profileResumePicture;

  @NonNull
  public final MaterialButton profileResumeSettings;

  @NonNull
  public final EmojiAppCompatTextView profileResumeSiret;

  @NonNull
  public final NestedScrollView profileScroll;

  @NonNull
  public final EmojiAppCompatTextView profileSeniority;

  /**
   * Called only from bind once every lookup has succeeded, so no argument arrives null; rootView
   * and profileContainer receive the same object.
   */
  private FragmentProfileBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileAvailableContainer,
      @NonNull EmojiAppCompatTextView profileAvailableTextAvailable,
      @NonNull EmojiAppCompatTextView profileAvailableTextNotAvailable,
      @NonNull SwitchCompat profileAvailableToggleButton, @NonNull View profileBgHeader,
      @NonNull ConstraintLayout profileContainer,
      @NonNull io.ralsavio.job.ui.profile.main.view.BalanceView profileDashboardBalance,
      @NonNull Barrier profileDashboardBarrier, @NonNull KpiView profileDashboardEvaluation,
      @NonNull KpiView profileDashboardJobCount,
      @NonNull BlockMotivationBinding profileDashboardMotivation,
      @NonNull EmojiAppCompatTextView profileDashboardTitle,
      @NonNull KpiView profileDashboardTurnover, @NonNull MotionLayout profileHeaderContainer,
      @NonNull AppCompatImageView profileHeaderImgLeft,
      @NonNull AppCompatImageView profileHeaderImgRight,
      @NonNull EmojiAppCompatTextView profileHeaderLocation,
      @NonNull EmojiAppCompatTextView profileResumeEdit,
      @NonNull EmojiAppCompatTextView profileResumeHelp,
      @NonNull EmojiAppCompatTextView profileResumeHelpBadge,
      @NonNull EmojiAppCompatTextView profileResumeName,
      @NonNull EmojiAppCompatTextView profileResumePendingStatus,
      @NonNull CircleImageView profileResumePicture, @NonNull MaterialButton profileResumeSettings,
      @NonNull EmojiAppCompatTextView profileResumeSiret, @NonNull NestedScrollView profileScroll,
      @NonNull EmojiAppCompatTextView profileSeniority) {
    this.rootView = rootView;
    this.profileAvailableContainer = profileAvailableContainer;
    this.profileAvailableTextAvailable = profileAvailableTextAvailable;
    this.profileAvailableTextNotAvailable = profileAvailableTextNotAvailable;
    this.profileAvailableToggleButton = profileAvailableToggleButton;
    this.profileBgHeader = profileBgHeader;
    this.profileContainer = profileContainer;
    this.profileDashboardBalance = profileDashboardBalance;
    this.profileDashboardBarrier = profileDashboardBarrier;
    this.profileDashboardEvaluation = profileDashboardEvaluation;
    this.profileDashboardJobCount = profileDashboardJobCount;
    this.profileDashboardMotivation = profileDashboardMotivation;
    this.profileDashboardTitle = profileDashboardTitle;
    this.profileDashboardTurnover = profileDashboardTurnover;
    this.profileHeaderContainer = profileHeaderContainer;
    this.profileHeaderImgLeft = profileHeaderImgLeft;
    this.profileHeaderImgRight = profileHeaderImgRight;
    this.profileHeaderLocation = profileHeaderLocation;
    this.profileResumeEdit = profileResumeEdit;
    this.profileResumeHelp = profileResumeHelp;
    this.profileResumeHelpBadge = profileResumeHelpBadge;
    this.profileResumeName = profileResumeName;
    this.profileResumePendingStatus = profileResumePendingStatus;
    this.profileResumePicture = profileResumePicture;
    this.profileResumeSettings = profileResumeSettings;
    this.profileResumeSiret = profileResumeSiret;
    this.profileScroll = profileScroll;
    this.profileSeniority = profileSeniority;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; the result is the same object
   * as profileContainer.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, so the caller must add getRoot to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own top view; passing true
    // would return parent instead, and bind would then search and cast the wrong root. A non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as inflating with attachToRoot
      // true, while keeping the return value on the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from the profile layout; throws NullPointerException naming the
   * first missing id, and ClassCastException if the root or a found view has a different class
   * than its field.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // id is set before each lookup rather than after, so when a break leaves the block, id still
    // names the view that was not found.
    missingId: {
      // Lookups run in field-name order, which decides what is reported when several views are
      // missing: with both profile_scroll and profile_seniority absent, the message names
      // profile_scroll and profile_seniority is never checked.
      id = R.id.profile_available_container;
      ConstraintLayout profileAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileAvailableContainer == null) {
        // break leaves the labeled block, skipping every later lookup and the return.
        break missingId;
      }

      id = R.id.profile_available_text_available;
      EmojiAppCompatTextView profileAvailableTextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (profileAvailableTextAvailable == null) {
        break missingId;
      }

      id = R.id.profile_available_text_not_available;
      EmojiAppCompatTextView profileAvailableTextNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (profileAvailableTextNotAvailable == null) {
        break missingId;
      }

      id = R.id.profile_available_toggle_button;
      SwitchCompat profileAvailableToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (profileAvailableToggleButton == null) {
        break missingId;
      }

      id = R.id.profile_bg_header;
      View profileBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileBgHeader == null) {
        break missingId;
      }

      // The root view is the profile container itself.
      ConstraintLayout profileContainer = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even if every later view exists.
      id = R.id.profile_dashboard_balance;
      io.ralsavio.job.ui.profile.main.view.BalanceView profileDashboardBalance = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardBalance == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_barrier;
      Barrier profileDashboardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardBarrier == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_evaluation;
      KpiView profileDashboardEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardEvaluation == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_job_count;
      KpiView profileDashboardJobCount = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardJobCount == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_motivation;
      // Fetched as a plain View; only its presence is checked before it is wrapped below.
      View profileDashboardMotivation = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardMotivation == null) {
        break missingId;
      }
      // Any exception raised inside BlockMotivationBinding.bind propagates out of this method at
      // once, before the title, turnover and remaining lookups run.
      BlockMotivationBinding binding_profileDashboardMotivation = BlockMotivationBinding.bind(profileDashboardMotivation);

      id = R.id.profile_dashboard_title;
      EmojiAppCompatTextView profileDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardTitle == null) {
        break missingId;
      }

      id = R.id.profile_dashboard_turnover;
      KpiView profileDashboardTurnover = ViewBindings.findChildViewById(rootView, id);
      if (profileDashboardTurnover == null) {
        break missingId;
      }

      id = R.id.profile_header_container;
      MotionLayout profileHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profile_header_img_left;
      AppCompatImageView profileHeaderImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderImgLeft == null) {
        break missingId;
      }

      id = R.id.profile_header_img_right;
      AppCompatImageView profileHeaderImgRight = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderImgRight == null) {
        break missingId;
      }

      id = R.id.profile_header_location;
      EmojiAppCompatTextView profileHeaderLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLocation == null) {
        break missingId;
      }

      id = R.id.profile_resume_edit;
      EmojiAppCompatTextView profileResumeEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeEdit == null) {
        break missingId;
      }

      id = R.id.profile_resume_help;
      EmojiAppCompatTextView profileResumeHelp = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeHelp == null) {
        break missingId;
      }

      id = R.id.profile_resume_help_badge;
      EmojiAppCompatTextView profileResumeHelpBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeHelpBadge == null) {
        break missingId;
      }

      id = R.id.profile_resume_name;
      EmojiAppCompatTextView profileResumeName = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeName == null) {
        break missingId;
      }

      id = R.id.profile_resume_pending_status;
      EmojiAppCompatTextView profileResumePendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileResumePendingStatus == null) {
        break missingId;
      }

      id = R.id.profile_resume_picture;
      CircleImageView profileResumePicture = ViewBindings.findChildViewById(rootView, id);
      if (profileResumePicture == null) {
        break missingId;
      }

      id = R.id.profile_resume_settings;
      MaterialButton profileResumeSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeSettings == null) {
        break missingId;
      }

      id = R.id.profile_resume_siret;
      EmojiAppCompatTextView profileResumeSiret = ViewBindings.findChildViewById(rootView, id);
      if (profileResumeSiret == null) {
        break missingId;
      }

      id = R.id.profile_scroll;
      NestedScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.profile_seniority;
      // Last lookup; reaching the return below means all required views were found.
      EmojiAppCompatTextView profileSeniority = ViewBindings.findChildViewById(rootView, id);
      if (profileSeniority == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and as profileContainer, and the motivation slot
      // receives the nested binding rather than the raw view.
      return new FragmentProfileBinding(profileContainer, profileAvailableContainer,
          profileAvailableTextAvailable, profileAvailableTextNotAvailable,
          profileAvailableToggleButton, profileBgHeader, profileContainer, profileDashboardBalance,
          profileDashboardBarrier, profileDashboardEvaluation, profileDashboardJobCount,
          binding_profileDashboardMotivation, profileDashboardTitle, profileDashboardTurnover,
          profileHeaderContainer, profileHeaderImgLeft, profileHeaderImgRight, profileHeaderLocation,
          profileResumeEdit, profileResumeHelp, profileResumeHelpBadge, profileResumeName,
          profileResumePendingStatus, profileResumePicture, profileResumeSettings,
          profileResumeSiret, profileScroll, profileSeniority);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows which layout id is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
