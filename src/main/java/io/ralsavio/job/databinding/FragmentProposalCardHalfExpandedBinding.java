/*
 * Holds typed references to the views of the half-expanded proposal card layout, so callers can
 * reach them without doing their own lookups. The two inflate methods build the view tree from the
 * layout resource and hand its root to bind. bind finds thirteen child views by ID and fails on
 * the first one that is absent. Only bind calls the private constructor, so an instance exists
 * only when every view was found. Callers either inflate a fresh tree or call bind on a tree
 * inflated elsewhere, and all fields stay fixed for the life of the instance.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.ralsavio.job.R;

public final class FragmentProposalCardHalfExpandedBinding implements ViewBinding {
  /**
   * This is the layout's root, exposed only through getRoot. bind casts it to ConstraintLayout, so
   * any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cardProposalPreviewButton;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewCount;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewCountText;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewDate;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewDateText;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewHour;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewHourText;

  @NonNull
  public final ConstraintLayout cardProposalPreviewOpsMessageContainer;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, yet bind still requires it
   * like every other view.
   */
  @NonNull
  public final Barrier cardProposalPreviewPartsBarrier;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewPlace;

  @NonNull
  public final EmojiAppCompatTextView cardProposalPreviewPlaceText;

  @NonNull
  public final Barrier cardProposalPreviewTitleBarrier;

  @NonNull
  public final ConstraintLayout cardProposalPreviewTopFirst;

  /**
   * The constructor is private so every instance comes through bind, which has already rejected
   * each null argument. The constructor itself stores them without checks.
   */
  private FragmentProposalCardHalfExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cardProposalPreviewButton,
      @NonNull EmojiAppCompatTextView cardProposalPreviewCount,
      @NonNull EmojiAppCompatTextView cardProposalPreviewCountText,
      @NonNull EmojiAppCompatTextView cardProposalPreviewDate,
      @NonNull EmojiAppCompatTextView cardProposalPreviewDateText,
      @NonNull EmojiAppCompatTextView cardProposalPreviewHour,
      @NonNull EmojiAppCompatTextView cardProposalPreviewHourText,
      @NonNull ConstraintLayout cardProposalPreviewOpsMessageContainer,
      @NonNull Barrier cardProposalPreviewPartsBarrier,
      @NonNull EmojiAppCompatTextView cardProposalPreviewPlace,
      @NonNull EmojiAppCompatTextView cardProposalPreviewPlaceText,
      @NonNull Barrier cardProposalPreviewTitleBarrier,
      @NonNull ConstraintLayout cardProposalPreviewTopFirst) {
    this.rootView = rootView;
    this.cardProposalPreviewButton = cardProposalPreviewButton;
    this.cardProposalPreviewCount = cardProposalPreviewCount;
    this.cardProposalPreviewCountText = cardProposalPreviewCountText;
    this.cardProposalPreviewDate = cardProposalPreviewDate;
    this.cardProposalPreviewDateText = cardProposalPreviewDateText;
    this.cardProposalPreviewHour = cardProposalPreviewHour;
    this.cardProposalPreviewHourText = cardProposalPreviewHourText;
    this.cardProposalPreviewOpsMessageContainer = cardProposalPreviewOpsMessageContainer;
    this.cardProposalPreviewPartsBarrier = cardProposalPreviewPartsBarrier;
    this.cardProposalPreviewPlace = cardProposalPreviewPlace;
    this.cardProposalPreviewPlaceText = cardProposalPreviewPlaceText;
    this.cardProposalPreviewTitleBarrier = cardProposalPreviewTitleBarrier;
    this.cardProposalPreviewTopFirst = cardProposalPreviewTopFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to resolve against, and the root
   * is not attached anywhere, so the caller must place it.
   */
  @NonNull
  public static FragmentProposalCardHalfExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentProposalCardHalfExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params are resolved against it, but attach is always false.
    // Attaching happens explicitly below, and the returned view is the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_proposal_card_half_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * It returns a binding only if all thirteen views exist. Otherwise it throws
   * NullPointerException naming the first missing ID. It also works on a tree inflated elsewhere,
   * as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentProposalCardHalfExpandedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves the block with break and keeps id set to the failing lookup, so
    // one error path serves all thirteen checks.
    missingId: {
      // The order of these lookups decides which ID is reported. If both the button and the date
      // are missing, the message names the button.
      id = R.id.card_proposal_preview_button;
      MaterialButton cardProposalPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewButton == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_count;
      EmojiAppCompatTextView cardProposalPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewCount == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_count_text;
      EmojiAppCompatTextView cardProposalPreviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewCountText == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_date;
      EmojiAppCompatTextView cardProposalPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewDate == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_date_text;
      EmojiAppCompatTextView cardProposalPreviewDateText = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewDateText == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_hour;
      EmojiAppCompatTextView cardProposalPreviewHour = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewHour == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_hour_text;
      EmojiAppCompatTextView cardProposalPreviewHourText = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewHourText == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_ops_message_container;
      ConstraintLayout cardProposalPreviewOpsMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewOpsMessageContainer == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_parts_barrier;
      Barrier cardProposalPreviewPartsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewPartsBarrier == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_place;
      EmojiAppCompatTextView cardProposalPreviewPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewPlace == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_place_text;
      EmojiAppCompatTextView cardProposalPreviewPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewPlaceText == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_title_barrier;
      Barrier cardProposalPreviewTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewTitleBarrier == null) {
        break missingId;
      }

      id = R.id.card_proposal_preview_top_first;
      ConstraintLayout cardProposalPreviewTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardProposalPreviewTopFirst == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, and it runs
      // only after every child lookup has succeeded.
      return new FragmentProposalCardHalfExpandedBinding((ConstraintLayout) rootView,
          cardProposalPreviewButton, cardProposalPreviewCount, cardProposalPreviewCountText,
          cardProposalPreviewDate, cardProposalPreviewDateText, cardProposalPreviewHour,
          cardProposalPreviewHourText, cardProposalPreviewOpsMessageContainer,
          cardProposalPreviewPartsBarrier, cardProposalPreviewPlace, cardProposalPreviewPlaceText,
          cardProposalPreviewTitleBarrier, cardProposalPreviewTopFirst);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
