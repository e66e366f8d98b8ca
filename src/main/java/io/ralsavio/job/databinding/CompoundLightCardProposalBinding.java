/*
 * Binds the compound_light_card_proposal layout, which mixes plain views, ConstraintLayout
 * guidelines, a FragmentContainerView and two included layouts. inflate adds the layout into the
 * given parent and binds that parent as the root. bind looks up every ID in turn. For the two
 * included layouts it wraps the found view in its own binding class, so those fields expose the
 * include's children rather than a bare View. A missing ID at any step throws, and no binding is
 * returned.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundLightCardProposalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the nested binding built from the view found under compound_card_proposal_cta_container,
   * not that view itself.
   */
  @NonNull
  public final CompoundCardProposalCtaBinding compoundCardProposalCtaContainer;

  /**
   * The binding holds only the container; nothing here puts a fragment into it.
   */
  @NonNull
  public final FragmentContainerView compoundLightCardProposalBodyView;

  @NonNull
  public final ConstraintLayout compoundLightCardProposalContainer;

  /**
   * Like the CTA field, this is a nested binding built from the view with ID
   * compound_light_card_proposal_header.
   */
  @NonNull
  public final CompoundCardProposalHeaderBinding compoundLightCardProposalHeader;

  @NonNull
  public final View compoundLightCardProposalIndicator;

  @NonNull
  public final ConstraintLayout proposalCardCategory;

  @NonNull
  public final AppCompatImageView proposalCardCategoryDown;

  @NonNull
  public final Guideline proposalCardCategoryGuideline;

  @NonNull
  public final EmojiAppCompatTextView proposalCardCategoryTitle;

  @NonNull
  public final Guideline proposalCardCtaGuideline;

  private CompoundLightCardProposalBinding(@NonNull View rootView,
      @NonNull CompoundCardProposalCtaBinding compoundCardProposalCtaContainer,
      @NonNull FragmentContainerView compoundLightCardProposalBodyView,
      @NonNull ConstraintLayout compoundLightCardProposalContainer,
      @NonNull CompoundCardProposalHeaderBinding compoundLightCardProposalHeader,
      @NonNull View compoundLightCardProposalIndicator,
      @NonNull ConstraintLayout proposalCardCategory,
      @NonNull AppCompatImageView proposalCardCategoryDown,
      @NonNull Guideline proposalCardCategoryGuideline,
      @NonNull EmojiAppCompatTextView proposalCardCategoryTitle,
      @NonNull Guideline proposalCardCtaGuideline) {
    this.rootView = rootView;
    this.compoundCardProposalCtaContainer = compoundCardProposalCtaContainer;
    this.compoundLightCardProposalBodyView = compoundLightCardProposalBodyView;
    this.compoundLightCardProposalContainer = compoundLightCardProposalContainer;
    this.compoundLightCardProposalHeader = compoundLightCardProposalHeader;
    this.compoundLightCardProposalIndicator = compoundLightCardProposalIndicator;
    this.proposalCardCategory = proposalCardCategory;
    this.proposalCardCategoryDown = proposalCardCategoryDown;
    this.proposalCardCategoryGuideline = proposalCardCategoryGuideline;
    this.proposalCardCategoryTitle = proposalCardCategoryTitle;
    this.proposalCardCtaGuideline = proposalCardCtaGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundLightCardProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent fails here with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. The returned view is not kept, and parent becomes the
    // binding's root.
    inflater.inflate(R.layout.compound_light_card_proposal, parent);
    return bind(parent);
  }

  /**
   * Ten IDs are checked in resource-name order. The first absent one stops the search, and no
   * lookup after it runs.
   */
  @NonNull
  public static CompoundLightCardProposalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.compound_card_proposal_cta_container;
      // Typed as a plain View because only the include's root is needed here; its children are
      // reached through the nested binding created next.
      View compoundCardProposalCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundCardProposalCtaContainer == null) {
        break missingId;
      }
      // The nested bind receives only the included view, not rootView, so it works on that
      // subtree. It runs before any later ID of this card is looked up.
      CompoundCardProposalCtaBinding binding_compoundCardProposalCtaContainer = CompoundCardProposalCtaBinding.bind(compoundCardProposalCtaContainer);

      id = R.id.compound_light_card_proposal_body_view;
      FragmentContainerView compoundLightCardProposalBodyView = ViewBindings.findChildViewById(rootView, id);
      if (compoundLightCardProposalBodyView == null) {
        break missingId;
      }

      id = R.id.compound_light_card_proposal_container;
      ConstraintLayout compoundLightCardProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundLightCardProposalContainer == null) {
        break missingId;
      }

      id = R.id.compound_light_card_proposal_header;
      View compoundLightCardProposalHeader = ViewBindings.findChildViewById(rootView, id);
      if (compoundLightCardProposalHeader == null) {
        break missingId;
      }
      // The header include follows the same pattern: the found view is replaced by its binding
      // before it reaches the constructor.
      CompoundCardProposalHeaderBinding binding_compoundLightCardProposalHeader = CompoundCardProposalHeaderBinding.bind(compoundLightCardProposalHeader);

      id = R.id.compound_light_card_proposal_indicator;
      View compoundLightCardProposalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (compoundLightCardProposalIndicator == null) {
        break missingId;
      }

      id = R.id.proposal_card_category;
      ConstraintLayout proposalCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (proposalCardCategory == null) {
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

      // The two binding_ locals, not the raw include views, go into the constructor; the other
      // arguments are the found views, in parameter order.
      return new CompoundLightCardProposalBinding(rootView, binding_compoundCardProposalCtaContainer, compoundLightCardProposalBodyView, compoundLightCardProposalContainer, binding_compoundLightCardProposalHeader, compoundLightCardProposalIndicator, proposalCardCategory, proposalCardCategoryDown, proposalCardCategoryGuideline, proposalCardCategoryTitle, proposalCardCtaGuideline);
    }
    // Example: if proposal_card_category_down is absent, the six earlier lookups and both nested
    // binds have already completed. id holds that ID, and the message ends with
    // "id/proposal_card_category_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
