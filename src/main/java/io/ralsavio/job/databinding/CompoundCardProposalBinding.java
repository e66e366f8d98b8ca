/*
 * Holds typed references to the views of the compound_card_proposal layout so callers reach them
 * without repeated lookups. inflate adds the layout's views under a caller-supplied parent and
 * hands that parent to bind. bind searches beneath it for each required view by ID and throws on
 * the first one it cannot find. The CTA and header fields are themselves bindings: bind finds
 * their container views and passes them to CompoundCardProposalCtaBinding.bind and
 * CompoundCardProposalHeaderBinding.bind, so those nested checks run while this binding is built.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * returned non-null, so every public field refers to a real view.
 */
public final class CompoundCardProposalBinding implements ViewBinding {
  /**
   * The view passed to bind; for an instance made by inflate this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView compoundCardProposalBodyFullView;

  @NonNull
  public final FragmentContainerView compoundCardProposalBodyView;

  @NonNull
  public final ConstraintLayout compoundCardProposalContainer;

  /**
   * Wraps the CTA subtree; its own fields are resolved by CompoundCardProposalCtaBinding.bind
   * while this binding is being built.
   */
  @NonNull
  public final CompoundCardProposalCtaBinding compoundCardProposalCtaContainer;

  @NonNull
  public final CheckBox compoundCardProposalCustomerLike;

  /**
   * Wraps the header subtree, resolved the same way through
   * CompoundCardProposalHeaderBinding.bind.
   */
  @NonNull
  public final CompoundCardProposalHeaderBinding compoundCardProposalHeader;

  @NonNull
  public final View compoundCardProposalIndicator;

  @NonNull
  public final ConstraintLayout proposalCardCategory;

  @NonNull
  public final EmojiAppCompatTextView proposalCardCategoryDescription;

  @NonNull
  public final AppCompatImageView proposalCardCategoryDown;

  @NonNull
  public final Guideline proposalCardCategoryGuideline;

  @NonNull
  public final EmojiAppCompatTextView proposalCardCategoryTitle;

  @NonNull
  public final Guideline proposalCardCtaGuideline;

  private CompoundCardProposalBinding(@NonNull View rootView,
      @NonNull FragmentContainerView compoundCardProposalBodyFullView,
      @NonNull FragmentContainerView compoundCardProposalBodyView,
      @NonNull ConstraintLayout compoundCardProposalContainer,
      @NonNull CompoundCardProposalCtaBinding compoundCardProposalCtaContainer,
      @NonNull CheckBox compoundCardProposalCustomerLike,
      @NonNull CompoundCardProposalHeaderBinding compoundCardProposalHeader,
      @NonNull View compoundCardProposalIndicator, @NonNull ConstraintLayout proposalCardCategory,
      @NonNull EmojiAppCompatTextView proposalCardCategoryDescription,
      @NonNull AppCompatImageView proposalCardCategoryDown,
      @NonNull Guideline proposalCardCategoryGuideline,
      @NonNull EmojiAppCompatTextView proposalCardCategoryTitle,
      @NonNull Guideline proposalCardCtaGuideline) {
    this.rootView = rootView;
    this.compoundCardProposalBodyFullView = compoundCardProposalBodyFullView;
    this.compoundCardProposalBodyView = compoundCardProposalBodyView;
    this.compoundCardProposalContainer = compoundCardProposalContainer;
    this.compoundCardProposalCtaContainer = compoundCardProposalCtaContainer;
    this.compoundCardProposalCustomerLike = compoundCardProposalCustomerLike;
    this.compoundCardProposalHeader = compoundCardProposalHeader;
    this.compoundCardProposalIndicator = compoundCardProposalIndicator;
    this.proposalCardCategory = proposalCardCategory;
    this.proposalCardCategoryDescription = proposalCardCategoryDescription;
    this.proposalCardCategoryDown = proposalCardCategoryDown;
    this.proposalCardCategoryGuideline = proposalCardCategoryGuideline;
    this.proposalCardCategoryTitle = proposalCardCategoryTitle;
    this.proposalCardCtaGuideline = proposalCardCtaGuideline;
  }

  /**
   * Returns whatever bind received, so after inflate it is the parent ViewGroup rather than a
   * fresh child view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater.inflate with a non-null root attaches the inflated views to that root, and bind
   * then runs on parent itself, so every lookup searches the parent's subtree.
   */
  @NonNull
  public static CompoundCardProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime; without this check, bind(null) would fail
    // later with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.compound_card_proposal, parent);
    return bind(parent);
  }

  /**
   * Looks views up in a fixed order and stops at the first absent one. For example, if both body
   * views are found but compound_card_proposal_container is not, the break leaves id set to that
   * container's ID and the exception names it. findChildViewById searches below rootView, not
   * rootView itself.
   */
  @NonNull
  public static CompoundCardProposalBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw after it.
    missingId: {
      id = R.id.compound_card_proposal_body_full_view;
      FragmentContainerView compoundCardProposalBodyFullView = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalBodyFullView == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_body_view;
      FragmentContainerView compoundCardProposalBodyView = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalBodyView == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_container;
      ConstraintLayout compoundCardProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalContainer == null) {
        break missingId;
      }

      // The CTA container is fetched as a plain View because its typed wrapper comes from a
      // separate bind call.
      id = R.id.compound_card_proposal_cta_container;
      View ctaContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainerView == null) {
        break missingId;
      }
      // A missing yes or no button therefore throws from the nested bind, naming that button's ID.
      // A container that is not a ConstraintLayout fails the cast there instead.
      CompoundCardProposalCtaBinding compoundCardProposalCtaContainer = CompoundCardProposalCtaBinding.bind(ctaContainerView);

      id = R.id.compound_card_proposal_customer_like;
      CheckBox compoundCardProposalCustomerLike = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalCustomerLike == null) {
        break missingId;
      }

      id = R.id.compound_card_proposal_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The same delegation applies: a header missing its amount, logo, title or type view throws
      // from the nested bind with that child's ID.
      CompoundCardProposalHeaderBinding compoundCardProposalHeader = CompoundCardProposalHeaderBinding.bind(headerView);

      id = R.id.compound_card_proposal_indicator;
      View compoundCardProposalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalIndicator == null) {
        break missingId;
      }

      id = R.id.proposal_card_category;
      ConstraintLayout proposalCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategory == null) {
        break missingId;
      }

      id = R.id.proposal_card_category_description;
      EmojiAppCompatTextView proposalCardCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategoryDescription == null) {
        break missingId;
      }

      id = R.id.proposal_card_category_down;
      AppCompatImageView proposalCardCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategoryDown == null) {
        break missingId;
      }

      id = R.id.proposal_card_category_guideline;
      Guideline proposalCardCategoryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategoryGuideline == null) {
        break missingId;
      }

      id = R.id.proposal_card_category_title;
      EmojiAppCompatTextView proposalCardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategoryTitle == null) {
        break missingId;
      }

      id = R.id.proposal_card_cta_guideline;
      Guideline proposalCardCtaGuideline = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCtaGuideline == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups above broke out.
      return new CompoundCardProposalBinding(rootView, compoundCardProposalBodyFullView,
          compoundCardProposalBodyView, compoundCardProposalContainer,
          compoundCardProposalCtaContainer, compoundCardProposalCustomerLike,
          compoundCardProposalHeader, compoundCardProposalIndicator, proposalCardCategory,
          proposalCardCategoryDescription, proposalCardCategoryDown, proposalCardCategoryGuideline,
          proposalCardCategoryTitle, proposalCardCtaGuideline);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
