/*
 * Holds typed references to the no and yes image views of the compound_card_proposal_cta layout,
 * whose root must be a ConstraintLayout. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the new root to bind. CompoundCardProposalBinding also calls
 * bind directly on a view it has already found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundCardProposalCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns both from casts of one reference.
   */
  @NonNull
  public final ConstraintLayout compoundCardProposalCtaContainer;

  @NonNull
  public final AppCompatImageView compoundCardProposalNoButton;

  @NonNull
  public final AppCompatImageView compoundCardProposalYesButton;

  private CompoundCardProposalCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout compoundCardProposalCtaContainer,
      @NonNull AppCompatImageView compoundCardProposalNoButton,
      @NonNull AppCompatImageView compoundCardProposalYesButton) {
    this.rootView = rootView;
    this.compoundCardProposalCtaContainer = compoundCardProposalCtaContainer;
    this.compoundCardProposalNoButton = compoundCardProposalNoButton;
    this.compoundCardProposalYesButton = compoundCardProposalYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundCardProposalCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundCardProposalCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type while leaving the view detached; attaching happens only below, on request.
    View root = inflater.inflate(R.layout.compound_card_proposal_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundCardProposalCtaBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException before either button is looked up if the root is not a
      // ConstraintLayout.
      ConstraintLayout compoundCardProposalCtaContainer = (ConstraintLayout) rootView;

      // The no button is checked before the yes button, so when both are absent the message names
      // the no button.
      id = R.id.compound_card_proposal_no_button;
      AppCompatImageView compoundCardProposalNoButton = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalNoButton == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_yes_button;
      AppCompatImageView compoundCardProposalYesButton = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalYesButton == null) {
        break missingId;
      }

      // Reached only after both button lookups succeed.
      return new CompoundCardProposalCtaBinding((ConstraintLayout) rootView,
          compoundCardProposalCtaContainer, compoundCardProposalNoButton, compoundCardProposalYesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
