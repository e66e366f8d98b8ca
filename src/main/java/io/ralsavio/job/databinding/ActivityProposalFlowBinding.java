/*
 * Gives typed access to the proposal flow layout: a root ConstraintLayout holding an included
 * modal header and a FragmentContainerView. Either inflate overload builds the tree and passes its
 * root to bind, which finds the header and wraps it in its own binding, then finds the container
 * view. bind returns one instance with every field set, or throws naming the first required view
 * it could not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ActivityProposalFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is taken by casting the root, not by id.
   */
  @NonNull
  public final ConstraintLayout proposalFlowContainer;

  /**
   * Nested binding for the included header; the header's children are reached through it.
   */
  @NonNull
  public final ModalHeaderBinding proposalFlowHeader;

  @NonNull
  public final FragmentContainerView proposalFlowNavHost;

  private ActivityProposalFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout proposalFlowContainer,
      @NonNull ModalHeaderBinding proposalFlowHeader,
      @NonNull FragmentContainerView proposalFlowNavHost) {
    this.rootView = rootView;
    this.proposalFlowContainer = proposalFlowContainer;
    this.proposalFlowHeader = proposalFlowHeader;
    this.proposalFlowNavHost = proposalFlowNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProposalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProposalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_proposal_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProposalFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout proposalFlowContainer = (ConstraintLayout) rootView;

      id = R.id.proposal_flow_header;
      View proposalFlowHeader = ViewBindings.findChildViewById(rootView, id);
      if (proposalFlowHeader == null) {
        break missingId;
      }
      // The header's own bind runs before the container is checked; an exception from it is not
      // caught here.
      ModalHeaderBinding binding_proposalFlowHeader = ModalHeaderBinding.bind(proposalFlowHeader);

      id = R.id.proposal_flow_nav_host;
      // A child with this id but another class throws ClassCastException on assignment, instead of
      // being treated as missing.
      FragmentContainerView proposalFlowNavHost = ViewBindings.findChildViewById(rootView, id);
      if (proposalFlowNavHost == null) {
        break missingId;
      }

      return new ActivityProposalFlowBinding((ConstraintLayout) rootView, proposalFlowContainer,
          binding_proposalFlowHeader, proposalFlowNavHost);
    }
    // Reached only through a break. A missing header stops there, so the container is never
    // checked, and the message names R.id.proposal_flow_header in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
