/*
 * Binds the proposal screen layout to typed fields: a header, a progress bar, two card views, a
 * MotionLayout, and a nested binding for the alternative page. The inflate overloads create the
 * view tree and pass it to bind. bind resolves each child in a fixed order and stops at the first
 * one it cannot find, reporting that view's resource name. The root ConstraintLayout is held
 * twice, as rootView and as proposalContainer, so both fields refer to the same view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.proposal.main.view.CardLightProposalView;
import io.ralsavio.job.ui.proposal.main.view.CardProposalView;
import io.ralsavio.job.ui.widget.header.HeaderProfileView;

public final class FragmentProposalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included page, not the view itself, so its own children are reached
   * through this field.
   */
  public final ProposalAlternativePageBinding proposalAlternativePage;

  public final CardProposalView proposalCardView;

  public final CardLightProposalView proposalCardViewLight;

  public final MotionLayout proposalCardViewMotion;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  public final ConstraintLayout proposalContainer;

  public final HeaderProfileView proposalHeader;

  public final ProgressBar proposalProgress;

  private FragmentProposalBinding(ConstraintLayout rootView,
      ProposalAlternativePageBinding proposalAlternativePage,
      CardProposalView proposalCardView,
      CardLightProposalView proposalCardViewLight,
      MotionLayout proposalCardViewMotion, ConstraintLayout proposalContainer,
      HeaderProfileView proposalHeader, ProgressBar proposalProgress) {
    this.rootView = rootView;
    this.proposalAlternativePage = proposalAlternativePage;
    this.proposalCardView = proposalCardView;
    this.proposalCardViewLight = proposalCardViewLight;
    this.proposalCardViewMotion = proposalCardViewMotion;
    this.proposalContainer = proposalContainer;
    this.proposalHeader = proposalHeader;
    this.proposalProgress = proposalProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so no parent layout params are applied and nothing is
   * attached.
   */
  public static FragmentProposalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProposalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_proposal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProposalBinding bind(View rootView) {
    // id holds the view being looked up, so a miss can report which one is absent.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still naming the view that was not found.
    missingId: {
      id = R.id.proposal_alternative_page;
      View proposalAlternativePage = ViewBindings.findChildViewById(rootView, id);
      if (proposalAlternativePage == null) {
        break missingId;
      }
      // The found view is handed to ProposalAlternativePageBinding.bind, and the resulting binding
      // is what the field stores.
      ProposalAlternativePageBinding binding_proposalAlternativePage = ProposalAlternativePageBinding.bind(proposalAlternativePage);

      id = R.id.proposal_card_view;
      CardProposalView proposalCardView = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardView == null) {
        break missingId;
      }

      id = R.id.proposal_card_view_light;
      CardLightProposalView proposalCardViewLight = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardViewLight == null) {
        break missingId;
      }

      id = R.id.proposal_card_view_motion;
      MotionLayout proposalCardViewMotion = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardViewMotion == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root of another type throws
      // ClassCastException.
      ConstraintLayout proposalContainer = (ConstraintLayout) rootView;

      id = R.id.proposal_header;
      HeaderProfileView proposalHeader = ViewBindings.findChildViewById(rootView, id);
      if (proposalHeader == null) {
        break missingId;
      }

      id = R.id.proposal_progress;
      ProgressBar proposalProgress = ViewBindings.findChildViewById(rootView, id);
      if (proposalProgress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share a type and
      // would not be caught if swapped.
      return new FragmentProposalBinding((ConstraintLayout) rootView, binding_proposalAlternativePage, proposalCardView, proposalCardViewLight, proposalCardViewMotion, proposalContainer, proposalHeader, proposalProgress);
    }
    // getResourceName gives a package:type/entry string, so the message names the missing view's
    // id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
