/*
 * Holds typed references to the amount, logo, title and type views of the
 * compound_card_proposal_header layout, plus its ConstraintLayout root. The inflate overloads
 * create the layout, attach it to a parent only on request, and hand the new root to bind.
 * CompoundCardProposalBinding also calls bind on an existing header view. bind checks the four
 * child IDs in order and throws a NullPointerException naming the first one that is absent.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundCardProposalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView compoundCardProposalHeaderAmount;

  /**
   * This is the same object as rootView; bind fills both from the one root reference.
   */
  @NonNull
  public final ConstraintLayout compoundCardProposalHeaderContainer;

  @NonNull
  public final AppCompatImageView compoundCardProposalHeaderLogo;

  @NonNull
  public final EmojiAppCompatTextView compoundCardProposalHeaderTitle;

  @NonNull
  public final EmojiAppCompatTextView compoundCardProposalHeaderType;

  private CompoundCardProposalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView compoundCardProposalHeaderAmount,
      @NonNull ConstraintLayout compoundCardProposalHeaderContainer,
      @NonNull AppCompatImageView compoundCardProposalHeaderLogo,
      @NonNull EmojiAppCompatTextView compoundCardProposalHeaderTitle,
      @NonNull EmojiAppCompatTextView compoundCardProposalHeaderType) {
    this.rootView = rootView;
    this.compoundCardProposalHeaderAmount = compoundCardProposalHeaderAmount;
    this.compoundCardProposalHeaderContainer = compoundCardProposalHeaderContainer;
    this.compoundCardProposalHeaderLogo = compoundCardProposalHeaderLogo;
    this.compoundCardProposalHeaderTitle = compoundCardProposalHeaderTitle;
    this.compoundCardProposalHeaderType = compoundCardProposalHeaderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundCardProposalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundCardProposalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the boolean only decides whether addView runs afterwards,
    // keeping inflation and attachment as separate steps.
    View root = inflater.inflate(R.layout.compound_card_proposal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order amount, logo, title, type. For example, a header whose logo and title
   * are both absent reports only the logo's ID, because the first break ends the search.
   */
  @NonNull
  public static CompoundCardProposalHeaderBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.compound_card_proposal_header_amount;
      EmojiAppCompatTextView compoundCardProposalHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalHeaderAmount == null) {
        break missingId;
      }

      // The cast comes after the amount lookup. A root that is not a ConstraintLayout and also
      // lacks the amount view therefore fails with the NullPointerException for the missing ID,
      // not a ClassCastException.
      ConstraintLayout compoundCardProposalHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.compound_card_proposal_header_logo;
      AppCompatImageView compoundCardProposalHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalHeaderLogo == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_header_title;
      EmojiAppCompatTextView compoundCardProposalHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalHeaderTitle == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_header_type;
      EmojiAppCompatTextView compoundCardProposalHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalHeaderType == null) {
        break missingId;
      }

      // The root is cast again here; both casts act on the same object, so getRoot and
      // compoundCardProposalHeaderContainer return the identical view.
      return new CompoundCardProposalHeaderBinding((ConstraintLayout) rootView,
          compoundCardProposalHeaderAmount, compoundCardProposalHeaderContainer,
          compoundCardProposalHeaderLogo, compoundCardProposalHeaderTitle,
          compoundCardProposalHeaderType);
    }
    // The name lookup resolves id against rootView's resources, so the message shows the readable
    // ID of the failing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
