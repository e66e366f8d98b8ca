/*
 * Binds the on-spot contact bottom sheet layout to typed references for fifteen child views plus
 * its root ConstraintLayout. Both inflate overloads build the view tree from
 * R.layout.fragment_bottom_sheet_on_spot_contact and pass it to bind. bind looks up each child by
 * ID in a fixed order and either builds an instance holding all of them or throws, naming the
 * first ID it could not find. The constructor is private, so bind is the only way to get an
 * instance, and each public field is final and set once there.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * An instance exists only after every lookup in bind has returned non-null, so none of the fields
 * is ever null.
 */
public final class FragmentBottomSheetOnSpotContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView bottomSheetOnSpotContactCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexOne;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexOneText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexThree;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexThreeText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwo;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwoText;

  /**
   * Declared as plain View, so only base View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View bottomSheetOnSpotContactIndicator;

  @NonNull
  public final LinkUnderlineTextView bottomSheetOnSpotContactLink;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetOnSpotContactTitle;

  @NonNull
  public final StripesImageView bottomSheetOnSpotImageContainer;

  @NonNull
  public final NestedScrollView bottomSheetOnSpotScrollview;

  /**
   * A ConstraintLayout found under the root, separate from rootView itself; bind requires it like
   * every other field.
   */
  @NonNull
  public final ConstraintLayout jobDetailBody;

  private FragmentBottomSheetOnSpotContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView bottomSheetOnSpotContactCta,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactDescriptionText,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexOne,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexOneText,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexThree,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexThreeText,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwo,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwoText,
      @NonNull View bottomSheetOnSpotContactIndicator,
      @NonNull LinkUnderlineTextView bottomSheetOnSpotContactLink,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetOnSpotContactTitle,
      @NonNull StripesImageView bottomSheetOnSpotImageContainer,
      @NonNull NestedScrollView bottomSheetOnSpotScrollview,
      @NonNull ConstraintLayout jobDetailBody) {
    this.rootView = rootView;
    this.bottomSheetOnSpotContactCta = bottomSheetOnSpotContactCta;
    this.bottomSheetOnSpotContactDescriptionText = bottomSheetOnSpotContactDescriptionText;
    this.bottomSheetOnSpotContactIndexOne = bottomSheetOnSpotContactIndexOne;
    this.bottomSheetOnSpotContactIndexOneText = bottomSheetOnSpotContactIndexOneText;
    this.bottomSheetOnSpotContactIndexThree = bottomSheetOnSpotContactIndexThree;
    this.bottomSheetOnSpotContactIndexThreeText = bottomSheetOnSpotContactIndexThreeText;
    this.bottomSheetOnSpotContactIndexTwo = bottomSheetOnSpotContactIndexTwo;
    this.bottomSheetOnSpotContactIndexTwoText = bottomSheetOnSpotContactIndexTwoText;
    this.bottomSheetOnSpotContactIndicator = bottomSheetOnSpotContactIndicator;
    this.bottomSheetOnSpotContactLink = bottomSheetOnSpotContactLink;
    this.bottomSheetOnSpotContactSubtitle = bottomSheetOnSpotContactSubtitle;
    this.bottomSheetOnSpotContactTitle = bottomSheetOnSpotContactTitle;
    this.bottomSheetOnSpotImageContainer = bottomSheetOnSpotImageContainer;
    this.bottomSheetOnSpotScrollview = bottomSheetOnSpotScrollview;
    this.jobDetailBody = jobDetailBody;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ attributes and leaves the view
   * detached; the caller must attach it.
   */
  @NonNull
  public static FragmentBottomSheetOnSpotContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException; with false, parent may be null.
   */
  @NonNull
  public static FragmentBottomSheetOnSpotContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view itself while a non-null parent
    // still supplies the root's layout params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_on_spot_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails and bind throws, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. The lookups run in the order below, and the first
   * absent view ends the search.
   */
  @NonNull
  public static FragmentBottomSheetOnSpotContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view. For example, if the CTA and description are found but index_one is absent, the break
      // leaves id equal to R.id.bottom_sheet_on_spot_contact_index_one and the remaining twelve
      // lookups are skipped.
      id = R.id.bottom_sheet_on_spot_contact_cta;
      // The generic return type is inferred from this variable, so a view with this ID but a
      // different class fails here with ClassCastException, not through the missing-view path.
      ProgressButtonView bottomSheetOnSpotContactCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_description_text;
      EmojiAppCompatTextView bottomSheetOnSpotContactDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_one;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexOne == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_one_text;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexOneText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexOneText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_three;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexThree == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_three_text;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexThreeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexThreeText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_two;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexTwo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_index_two_text;
      EmojiAppCompatTextView bottomSheetOnSpotContactIndexTwoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndexTwoText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_indicator;
      View bottomSheetOnSpotContactIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_link;
      LinkUnderlineTextView bottomSheetOnSpotContactLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_subtitle;
      EmojiAppCompatTextView bottomSheetOnSpotContactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_contact_title;
      EmojiAppCompatTextView bottomSheetOnSpotContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotContactTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_image_container;
      StripesImageView bottomSheetOnSpotImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotImageContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_on_spot_scrollview;
      NestedScrollView bottomSheetOnSpotScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOnSpotScrollview == null) {
        break missingId;
      }

      // Looked up last, so the error names this ID only when all fourteen earlier lookups
      // succeeded.
      id = R.id.job_detail_body;
      ConstraintLayout jobDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBody == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentBottomSheetOnSpotContactBinding((ConstraintLayout) rootView,
          bottomSheetOnSpotContactCta, bottomSheetOnSpotContactDescriptionText,
          bottomSheetOnSpotContactIndexOne, bottomSheetOnSpotContactIndexOneText,
          bottomSheetOnSpotContactIndexThree, bottomSheetOnSpotContactIndexThreeText,
          bottomSheetOnSpotContactIndexTwo, bottomSheetOnSpotContactIndexTwoText,
          bottomSheetOnSpotContactIndicator, bottomSheetOnSpotContactLink,
          bottomSheetOnSpotContactSubtitle, bottomSheetOnSpotContactTitle,
          bottomSheetOnSpotImageContainer, bottomSheetOnSpotScrollview, jobDetailBody);
    }
    // Runs only after a break, when id holds the missing view's ID. getResourceName gives the
    // package:id/name form, so the message ends in, for example, id/job_detail_body.
    String missingId = rootView.getResources().getResourceName(id);
    // No null is dereferenced here, but the failure is still raised as NullPointerException, so
    // callers that catch that type also catch a layout missing one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
