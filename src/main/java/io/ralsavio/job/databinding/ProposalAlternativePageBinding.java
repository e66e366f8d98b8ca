/*
 * Gives typed, non-null access to the id-bearing views of the proposal_alternative_page layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the tree from
 * R.layout.proposal_alternative_page and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up thirty descendants by id in field order and takes the page container
 * from the root itself. It calls the private constructor only when every lookup has succeeded, so
 * a returned binding never holds a null view. The first missing id ends bind with a
 * NullPointerException naming that resource.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.makeramen.roundedimageview.RoundedImageView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.dotloadertext.DotLoaderText;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class ProposalAlternativePageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills this and proposalAlternativePageContainer from the same cast
   * of the root view, so the two fields always reference one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView proposalAlternativeArrow;

  @NonNull
  public final LinkUnderlineTextView proposalAlternativeDeclineProposal;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeDescription;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the top separator, the
   * interview container and the under-text container are exposed the same way.
   */
  @NonNull
  public final View proposalAlternativeDescriptionSeparatorBottom;

  @NonNull
  public final View proposalAlternativeDescriptionSeparatorTop;

  @NonNull
  public final View proposalAlternativeInterviewContainer;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewDate;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewDateText;

  /**
   * A ConstraintLayout Group: the visibility set on it is applied to every view it references in
   * the layout XML, so visibility set directly on one of those views can be overridden by the
   * group.
   */
  @NonNull
  public final Group proposalAlternativeInterviewGroup;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewHour;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewHourText;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewPlace;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeInterviewPlaceText;

  @NonNull
  public final MaterialSwitch proposalAlternativeLikeSwitch;

  @NonNull
  public final LinkUnderlineTextView proposalAlternativeLink;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeLocation;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeMotivationEmoji;

  /**
   * A NestedScrollView, which takes at most one direct child.
   */
  @NonNull
  public final NestedScrollView proposalAlternativeOnboardingValidationContainer;

  @NonNull
  public final RecyclerView proposalAlternativeOnboardingValidationRv;

  /**
   * Not a child: bind assigns the cast root here, so this is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout proposalAlternativePageContainer;

  /**
   * Another Group with the same rule: its visibility wins over visibility set on its member views.
   */
  @NonNull
  public final Group proposalAlternativePauseGroup;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativePauseText;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativePauseTextAvailable;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativePauseTextNotAvailable;

  @NonNull
  public final SwitchCompat proposalAlternativePauseToggleButton;

  @NonNull
  public final RoundedImageView proposalAlternativePhoto;

  @NonNull
  public final EmojiAppCompatTextView proposalAlternativeSuspended;

  @NonNull
  public final DotLoaderText proposalAlternativeText;

  /**
   * A ConstraintLayout Barrier, which only positions itself against the views it references; it is
   * still required, and bind fails if its id is absent.
   */
  @NonNull
  public final Barrier proposalAlternativeTextBarrier;

  @NonNull
  public final View proposalAlternativeUnderTextContainer;

  /**
   * Last field and last lookup, since its id sorts after every proposal_alternative id.
   */
  @NonNull
  public final EmojiAppCompatTextView propsoalAlternativeOnboardingValidationMessage;

  /**
   * Called only from bind after all lookups have succeeded. It stores each argument as given, so
   * every public field is non-null and fixed for the binding's lifetime.
   */
  private ProposalAlternativePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView proposalAlternativeArrow,
      @NonNull LinkUnderlineTextView proposalAlternativeDeclineProposal,
      @NonNull EmojiAppCompatTextView proposalAlternativeDescription,
      @NonNull View proposalAlternativeDescriptionSeparatorBottom,
      @NonNull View proposalAlternativeDescriptionSeparatorTop,
      @NonNull View proposalAlternativeInterviewContainer,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewDate,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewDateText,
      @NonNull Group proposalAlternativeInterviewGroup,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewHour,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewHourText,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewPlace,
      @NonNull EmojiAppCompatTextView proposalAlternativeInterviewPlaceText,
      @NonNull MaterialSwitch proposalAlternativeLikeSwitch,
      @NonNull LinkUnderlineTextView proposalAlternativeLink,
      @NonNull EmojiAppCompatTextView proposalAlternativeLocation,
      @NonNull EmojiAppCompatTextView proposalAlternativeMotivationEmoji,
      @NonNull NestedScrollView proposalAlternativeOnboardingValidationContainer,
      @NonNull RecyclerView proposalAlternativeOnboardingValidationRv,
      @NonNull ConstraintLayout proposalAlternativePageContainer,
      @NonNull Group proposalAlternativePauseGroup,
      @NonNull EmojiAppCompatTextView proposalAlternativePauseText,
      @NonNull EmojiAppCompatTextView proposalAlternativePauseTextAvailable,
      @NonNull EmojiAppCompatTextView proposalAlternativePauseTextNotAvailable,
      @NonNull SwitchCompat proposalAlternativePauseToggleButton,
      @NonNull RoundedImageView proposalAlternativePhoto,
      @NonNull EmojiAppCompatTextView proposalAlternativeSuspended,
      @NonNull DotLoaderText proposalAlternativeText, @NonNull Barrier proposalAlternativeTextBarrier,
      @NonNull View proposalAlternativeUnderTextContainer,
      @NonNull EmojiAppCompatTextView propsoalAlternativeOnboardingValidationMessage) {
    this.rootView = rootView;
    this.proposalAlternativeArrow = proposalAlternativeArrow;
    this.proposalAlternativeDeclineProposal = proposalAlternativeDeclineProposal;
    this.proposalAlternativeDescription = proposalAlternativeDescription;
    this.proposalAlternativeDescriptionSeparatorBottom = proposalAlternativeDescriptionSeparatorBottom;
    this.proposalAlternativeDescriptionSeparatorTop = proposalAlternativeDescriptionSeparatorTop;
    this.proposalAlternativeInterviewContainer = proposalAlternativeInterviewContainer;
    this.proposalAlternativeInterviewDate = proposalAlternativeInterviewDate;
    this.proposalAlternativeInterviewDateText = proposalAlternativeInterviewDateText;
    this.proposalAlternativeInterviewGroup = proposalAlternativeInterviewGroup;
    this.proposalAlternativeInterviewHour = proposalAlternativeInterviewHour;
    this.proposalAlternativeInterviewHourText = proposalAlternativeInterviewHourText;
    this.proposalAlternativeInterviewPlace = proposalAlternativeInterviewPlace;
    this.proposalAlternativeInterviewPlaceText = proposalAlternativeInterviewPlaceText;
    this.proposalAlternativeLikeSwitch = proposalAlternativeLikeSwitch;
    this.proposalAlternativeLink = proposalAlternativeLink;
    this.proposalAlternativeLocation = proposalAlternativeLocation;
    this.proposalAlternativeMotivationEmoji = proposalAlternativeMotivationEmoji;
    this.proposalAlternativeOnboardingValidationContainer = proposalAlternativeOnboardingValidationContainer;
    this.proposalAlternativeOnboardingValidationRv = proposalAlternativeOnboardingValidationRv;
    this.proposalAlternativePageContainer = proposalAlternativePageContainer;
    this.proposalAlternativePauseGroup = proposalAlternativePauseGroup;
    this.proposalAlternativePauseText = proposalAlternativePauseText;
    this.proposalAlternativePauseTextAvailable = proposalAlternativePauseTextAvailable;
    this.proposalAlternativePauseTextNotAvailable = proposalAlternativePauseTextNotAvailable;
    this.proposalAlternativePauseToggleButton = proposalAlternativePauseToggleButton;
    this.proposalAlternativePhoto = proposalAlternativePhoto;
    this.proposalAlternativeSuspended = proposalAlternativeSuspended;
    this.proposalAlternativeText = proposalAlternativeText;
    this.proposalAlternativeTextBarrier = proposalAlternativeTextBarrier;
    this.proposalAlternativeUnderTextContainer = proposalAlternativeUnderTextContainer;
    this.propsoalAlternativeOnboardingValidationMessage = propsoalAlternativeOnboardingValidationMessage;
  }

  /**
   * Narrows ViewBinding.getRoot() to ConstraintLayout, so callers can use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, and the
   * view is left unattached.
   */
  @NonNull
  public static ProposalAlternativePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets attachToRoot false, so parent only supplies the layout parameters
   * for the root; attaching, when asked, is done by addView below.
   */
  @NonNull
  public static ProposalAlternativePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposal_alternative_page, parent, false);
    // attachToParent true needs a non-null parent: with null, addView throws NullPointerException
    // before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere if its root is a ConstraintLayout and its descendants carry
   * all thirty ids; nothing is inflated again.
   */
  @NonNull
  public static ProposalAlternativePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break out of this labeled block leaves id
    // holding the id that failed. The only way out of the block without a break is the return at
    // its end.
    missingId: {
      // Lookups run in field order. If both the arrow and the photo were absent, only the arrow id
      // would be reported, because the first break stops the search.
      id = R.id.proposal_alternative_arrow;
      // findChildViewById is generic, so its result is cast to the declared type here; a view of
      // another class under this id throws ClassCastException instead of the missing-view message.
      AppCompatImageView proposalAlternativeArrow = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeArrow == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_decline_proposal;
      LinkUnderlineTextView proposalAlternativeDeclineProposal = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeDeclineProposal == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_description;
      EmojiAppCompatTextView proposalAlternativeDescription = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeDescription == null) {
        break missingId;
      }

      // Field order is alphabetical by id, so the bottom separator is looked up, and reported on
      // failure, before the top one.
      id = R.id.proposal_alternative_description_separator_bottom;
      View proposalAlternativeDescriptionSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeDescriptionSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_description_separator_top;
      View proposalAlternativeDescriptionSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeDescriptionSeparatorTop == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_container;
      View proposalAlternativeInterviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewContainer == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_date;
      EmojiAppCompatTextView proposalAlternativeInterviewDate = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewDate == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_date_text;
      EmojiAppCompatTextView proposalAlternativeInterviewDateText = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewDateText == null) {
        break missingId;
      }

      // A Group is an ordinary view in the tree, so it is found and required like any widget.
      id = R.id.proposal_alternative_interview_group;
      Group proposalAlternativeInterviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewGroup == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_hour;
      EmojiAppCompatTextView proposalAlternativeInterviewHour = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewHour == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_hour_text;
      EmojiAppCompatTextView proposalAlternativeInterviewHourText = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewHourText == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_place;
      EmojiAppCompatTextView proposalAlternativeInterviewPlace = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewPlace == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_interview_place_text;
      EmojiAppCompatTextView proposalAlternativeInterviewPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeInterviewPlaceText == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_like_switch;
      MaterialSwitch proposalAlternativeLikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeLikeSwitch == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_link;
      LinkUnderlineTextView proposalAlternativeLink = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeLink == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_location;
      EmojiAppCompatTextView proposalAlternativeLocation = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeLocation == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_motivation_emoji;
      EmojiAppCompatTextView proposalAlternativeMotivationEmoji = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeMotivationEmoji == null) {
        break missingId;
      }

      // The scroll container and the RecyclerView are looked up independently; the binding keeps
      // no record of how they nest in the layout.
      id = R.id.proposal_alternative_onboarding_validation_container;
      NestedScrollView proposalAlternativeOnboardingValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeOnboardingValidationContainer == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_onboarding_validation_rv;
      RecyclerView proposalAlternativeOnboardingValidationRv = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeOnboardingValidationRv == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged, still holding the RecyclerView's
      // id. A root of another class throws ClassCastException here, and only after the first
      // nineteen lookups have passed.
      ConstraintLayout proposalAlternativePageContainer = (ConstraintLayout) rootView;

      id = R.id.proposal_alternative_pause_group;
      Group proposalAlternativePauseGroup = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePauseGroup == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_pause_text;
      EmojiAppCompatTextView proposalAlternativePauseText = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePauseText == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_pause_text_available;
      EmojiAppCompatTextView proposalAlternativePauseTextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePauseTextAvailable == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_pause_text_not_available;
      EmojiAppCompatTextView proposalAlternativePauseTextNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePauseTextNotAvailable == null) {
        break missingId;
      }

      // Declared as SwitchCompat, so a view of any SwitchCompat subclass under this id also
      // passes.
      id = R.id.proposal_alternative_pause_toggle_button;
      SwitchCompat proposalAlternativePauseToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePauseToggleButton == null) {
        break missingId;
      }

      // Typed as RoundedImageView from the roundedimageview library; a plain ImageView under this
      // id fails the cast.
      id = R.id.proposal_alternative_photo;
      RoundedImageView proposalAlternativePhoto = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePhoto == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_suspended;
      EmojiAppCompatTextView proposalAlternativeSuspended = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeSuspended == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_text;
      DotLoaderText proposalAlternativeText = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeText == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_text_barrier;
      Barrier proposalAlternativeTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeTextBarrier == null) {
        break missingId;
      }

      id = R.id.proposal_alternative_under_text_container;
      View proposalAlternativeUnderTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativeUnderTextContainer == null) {
        break missingId;
      }

      // Final lookup; once it passes, id is not read again.
      id = R.id.propsoal_alternative_onboarding_validation_message;
      EmojiAppCompatTextView propsoalAlternativeOnboardingValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (propsoalAlternativeOnboardingValidationMessage == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have returned non-null. Arguments must follow the
      // constructor's parameter order exactly: many neighbours share the type
      // EmojiAppCompatTextView or View, so a swap would still compile and bind a field to the
      // wrong view.
      return new ProposalAlternativePageBinding((ConstraintLayout) rootView,
          proposalAlternativeArrow, proposalAlternativeDeclineProposal,
          proposalAlternativeDescription, proposalAlternativeDescriptionSeparatorBottom,
          proposalAlternativeDescriptionSeparatorTop, proposalAlternativeInterviewContainer,
          proposalAlternativeInterviewDate, proposalAlternativeInterviewDateText,
          proposalAlternativeInterviewGroup, proposalAlternativeInterviewHour,
          proposalAlternativeInterviewHourText, proposalAlternativeInterviewPlace,
          proposalAlternativeInterviewPlaceText, proposalAlternativeLikeSwitch,
          proposalAlternativeLink, proposalAlternativeLocation, proposalAlternativeMotivationEmoji,
          proposalAlternativeOnboardingValidationContainer,
          proposalAlternativeOnboardingValidationRv, proposalAlternativePageContainer,
          proposalAlternativePauseGroup, proposalAlternativePauseText,
          proposalAlternativePauseTextAvailable, proposalAlternativePauseTextNotAvailable,
          proposalAlternativePauseToggleButton, proposalAlternativePhoto,
          proposalAlternativeSuspended, proposalAlternativeText, proposalAlternativeTextBarrier,
          proposalAlternativeUnderTextContainer, propsoalAlternativeOnboardingValidationMessage);
    }
    // Message example: "Missing required view with ID:
    // io.ralsavio.job:id/proposal_alternative_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, which itself throws
    // Resources.NotFoundException for an id with no resource; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
