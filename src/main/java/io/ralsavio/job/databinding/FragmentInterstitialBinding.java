/*
 * Holds direct references to the views of the interstitial screen, so callers read fields rather
 * than search the tree. inflate loads R.layout.fragment_interstitial and always routes the result
 * through bind, which can also wrap a tree inflated elsewhere. bind looks up each required child
 * by ID in a fixed order and stops at the first missing one with a NullPointerException naming its
 * resource. No nested bindings are involved, and the root view, which must be a ConstraintLayout,
 * also serves as the container field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentInterstitialBinding implements ViewBinding {
  /**
   * Same object as interstitialContainer; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline and barrier fields are ConstraintLayout helpers but still required: a layout
   * without them makes bind throw.
   */
  @NonNull
  public final Guideline interstitialBottomGuideline;

  @NonNull
  public final Barrier interstitialButtonBarrier;

  @NonNull
  public final AppCompatImageView interstitialClose;

  @NonNull
  public final ConstraintLayout interstitialContainer;

  @NonNull
  public final EmojiAppCompatTextView interstitialDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView interstitialDescriptionTitle;

  @NonNull
  public final AppCompatImageView interstitialImage;

  /**
   * Typed as plain View, so any view class carrying the ID satisfies the lookup.
   */
  @NonNull
  public final View interstitialLineOne;

  @NonNull
  public final View interstitialLineSecond;

  @NonNull
  public final LinkUnderlineTextView interstitialLink;

  @NonNull
  public final EmojiAppCompatButton interstitialPrimaryButton;

  @NonNull
  public final NestedScrollView interstitialScroll;

  @NonNull
  public final EmojiAppCompatButton interstitialSecondaryButton;

  @NonNull
  public final EmojiAppCompatTextView interstitialTitle;

  @NonNull
  public final EmojiAppCompatTextView interstitialUptitle;

  /**
   * Reached only from bind once every lookup succeeded; it stores references and does no checking
   * of its own.
   */
  private FragmentInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline interstitialBottomGuideline, @NonNull Barrier interstitialButtonBarrier,
      @NonNull AppCompatImageView interstitialClose,
      @NonNull ConstraintLayout interstitialContainer,
      @NonNull EmojiAppCompatTextView interstitialDescriptionText,
      @NonNull EmojiAppCompatTextView interstitialDescriptionTitle,
      @NonNull AppCompatImageView interstitialImage, @NonNull View interstitialLineOne,
      @NonNull View interstitialLineSecond, @NonNull LinkUnderlineTextView interstitialLink,
      @NonNull EmojiAppCompatButton interstitialPrimaryButton,
      @NonNull NestedScrollView interstitialScroll,
      @NonNull EmojiAppCompatButton interstitialSecondaryButton,
      @NonNull EmojiAppCompatTextView interstitialTitle,
      @NonNull EmojiAppCompatTextView interstitialUptitle) {
    this.rootView = rootView;
    this.interstitialBottomGuideline = interstitialBottomGuideline;
    this.interstitialButtonBarrier = interstitialButtonBarrier;
    this.interstitialClose = interstitialClose;
    this.interstitialContainer = interstitialContainer;
    this.interstitialDescriptionText = interstitialDescriptionText;
    this.interstitialDescriptionTitle = interstitialDescriptionTitle;
    this.interstitialImage = interstitialImage;
    this.interstitialLineOne = interstitialLineOne;
    this.interstitialLineSecond = interstitialLineSecond;
    this.interstitialLink = interstitialLink;
    this.interstitialPrimaryButton = interstitialPrimaryButton;
    this.interstitialScroll = interstitialScroll;
    this.interstitialSecondaryButton = interstitialSecondaryButton;
    this.interstitialTitle = interstitialTitle;
    this.interstitialUptitle = interstitialUptitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to build the root's layout params from.
   */
  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so bind receives the
    // inflated root rather than the parent the inflater returns when attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step records its ID in id before the lookup, so breaking out leaves id on the first
    // missing view. With interstitial_image absent, the guideline, barrier, close and both
    // description lookups pass, id ends as R.id.interstitial_image, and the remaining views are
    // never searched.
    missingId: {
      id = R.id.interstitial_bottom_guideline;
      Guideline interstitialBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (interstitialBottomGuideline == null) {
        break missingId;
      }

      id = R.id.interstitial_button_barrier;
      Barrier interstitialButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (interstitialButtonBarrier == null) {
        break missingId;
      }

      id = R.id.interstitial_close;
      AppCompatImageView interstitialClose = ViewBindings.findChildViewById(rootView, id);
      if (interstitialClose == null) {
        break missingId;
      }

      // The container is not searched for but is the root itself. This cast throws
      // ClassCastException for a non-ConstraintLayout root, but only once the three lookups above
      // have found their views.
      ConstraintLayout interstitialContainer = (ConstraintLayout) rootView;

      id = R.id.interstitial_description_text;
      EmojiAppCompatTextView interstitialDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (interstitialDescriptionText == null) {
        break missingId;
      }

      id = R.id.interstitial_description_title;
      EmojiAppCompatTextView interstitialDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (interstitialDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.interstitial_image;
      AppCompatImageView interstitialImage = ViewBindings.findChildViewById(rootView, id);
      if (interstitialImage == null) {
        break missingId;
      }

      id = R.id.interstitial_line_one;
      View interstitialLineOne = ViewBindings.findChildViewById(rootView, id);
      if (interstitialLineOne == null) {
        break missingId;
      }

      id = R.id.interstitial_line_second;
      View interstitialLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (interstitialLineSecond == null) {
        break missingId;
      }

      id = R.id.interstitial_link;
      LinkUnderlineTextView interstitialLink = ViewBindings.findChildViewById(rootView, id);
      if (interstitialLink == null) {
        break missingId;
      }

      id = R.id.interstitial_primary_button;
      EmojiAppCompatButton interstitialPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (interstitialPrimaryButton == null) {
        break missingId;
      }

      id = R.id.interstitial_scroll;
      NestedScrollView interstitialScroll = ViewBindings.findChildViewById(rootView, id);
      if (interstitialScroll == null) {
        break missingId;
      }

      id = R.id.interstitial_secondary_button;
      EmojiAppCompatButton interstitialSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (interstitialSecondaryButton == null) {
        break missingId;
      }

      id = R.id.interstitial_title;
      EmojiAppCompatTextView interstitialTitle = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTitle == null) {
        break missingId;
      }

      id = R.id.interstitial_uptitle;
      EmojiAppCompatTextView interstitialUptitle = ViewBindings.findChildViewById(rootView, id);
      if (interstitialUptitle == null) {
        break missingId;
      }

      // Only reached after every lookup found its view; the second cast of the root here cannot
      // fail, as the earlier cast already succeeded.
      return new FragmentInterstitialBinding((ConstraintLayout) rootView,
          interstitialBottomGuideline, interstitialButtonBarrier, interstitialClose,
          interstitialContainer, interstitialDescriptionText, interstitialDescriptionTitle,
          interstitialImage, interstitialLineOne, interstitialLineSecond, interstitialLink,
          interstitialPrimaryButton, interstitialScroll, interstitialSecondaryButton,
          interstitialTitle, interstitialUptitle);
    }
    // getResourceName turns the integer ID back into a package:type/entry name, so the message
    // ends with something like :id/interstitial_image rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
