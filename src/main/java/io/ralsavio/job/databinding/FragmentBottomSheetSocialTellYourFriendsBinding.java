/*
 * Holds typed references to the nine child views of the
 * fragment_bottom_sheet_social_tell_your_friends layout and to its ConstraintLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * ID in a fixed sequence and builds the binding only after all of them are found. If a layout edit
 * drops or renames one of these IDs, binding fails at once with a NullPointerException naming that
 * resource, rather than failing later on first use of the field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * All view fields are final and non-null once constructed. Instances come only from bind, called
 * directly or through inflate, and getRoot exposes the root view through the ViewBinding contract.
 */
public final class FragmentBottomSheetSocialTellYourFriendsBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to this type; every child lookup in bind searches beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionText;

  @NonNull
  public final EmojiAppCompatButton bottomSheetSocialTellYourFriendsGoogleCta;

  @NonNull
  public final StripesImageView bottomSheetSocialTellYourFriendsImage;

  /**
   * Typed only as View, so code using this field is limited to generic View calls.
   */
  @NonNull
  public final View bottomSheetSocialTellYourFriendsIndicator;

  @NonNull
  public final LinkUnderlineTextView bottomSheetSocialTellYourFriendsLink;

  @NonNull
  public final NestedScrollView bottomSheetSocialTellYourFriendsScroll;

  @NonNull
  public final EmojiAppCompatButton bottomSheetSocialTellYourFriendsStoreCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetSocialTellYourFriendsTitle;

  private FragmentBottomSheetSocialTellYourFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionText,
      @NonNull EmojiAppCompatButton bottomSheetSocialTellYourFriendsGoogleCta,
      @NonNull StripesImageView bottomSheetSocialTellYourFriendsImage,
      @NonNull View bottomSheetSocialTellYourFriendsIndicator,
      @NonNull LinkUnderlineTextView bottomSheetSocialTellYourFriendsLink,
      @NonNull NestedScrollView bottomSheetSocialTellYourFriendsScroll,
      @NonNull EmojiAppCompatButton bottomSheetSocialTellYourFriendsStoreCta,
      @NonNull EmojiAppCompatTextView bottomSheetSocialTellYourFriendsTitle) {
    this.rootView = rootView;
    this.bottomSheetSocialTellYourFriendsDescriptionSubtitle = bottomSheetSocialTellYourFriendsDescriptionSubtitle;
    this.bottomSheetSocialTellYourFriendsDescriptionText = bottomSheetSocialTellYourFriendsDescriptionText;
    this.bottomSheetSocialTellYourFriendsGoogleCta = bottomSheetSocialTellYourFriendsGoogleCta;
    this.bottomSheetSocialTellYourFriendsImage = bottomSheetSocialTellYourFriendsImage;
    this.bottomSheetSocialTellYourFriendsIndicator = bottomSheetSocialTellYourFriendsIndicator;
    this.bottomSheetSocialTellYourFriendsLink = bottomSheetSocialTellYourFriendsLink;
    this.bottomSheetSocialTellYourFriendsScroll = bottomSheetSocialTellYourFriendsScroll;
    this.bottomSheetSocialTellYourFriendsStoreCta = bottomSheetSocialTellYourFriendsStoreCta;
    this.bottomSheetSocialTellYourFriendsTitle = bottomSheetSocialTellYourFriendsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the root element get no LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentBottomSheetSocialTellYourFriendsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSocialTellYourFriendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies matching LayoutParams, and attaching is done separately
    // below, so bind always receives the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_social_tell_your_friends, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSocialTellYourFriendsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // The checks stop at the first null, so only one missing ID is ever reported. For example, if
    // only the store CTA is absent, the first seven lookups succeed, the eighth returns null, and
    // id is left at bottom_sheet_social_tell_your_friends_store_cta.
    missingId: {
      id = R.id.bottom_sheet_social_tell_your_friends_description_subtitle;
      EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends__description_text;
      EmojiAppCompatTextView bottomSheetSocialTellYourFriendsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_google_cta;
      EmojiAppCompatButton bottomSheetSocialTellYourFriendsGoogleCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsGoogleCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_image;
      StripesImageView bottomSheetSocialTellYourFriendsImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_indicator;
      View bottomSheetSocialTellYourFriendsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_link;
      LinkUnderlineTextView bottomSheetSocialTellYourFriendsLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_scroll;
      NestedScrollView bottomSheetSocialTellYourFriendsScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsScroll == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_store_cta;
      EmojiAppCompatButton bottomSheetSocialTellYourFriendsStoreCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsStoreCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_social_tell_your_friends_title;
      EmojiAppCompatTextView bottomSheetSocialTellYourFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSocialTellYourFriendsTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two buttons share a type, as
      // do the three text views, so swapping either pair still compiles but wires the wrong view.
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentBottomSheetSocialTellYourFriendsBinding((ConstraintLayout) rootView,
          bottomSheetSocialTellYourFriendsDescriptionSubtitle,
          bottomSheetSocialTellYourFriendsDescriptionText, bottomSheetSocialTellYourFriendsGoogleCta,
          bottomSheetSocialTellYourFriendsImage, bottomSheetSocialTellYourFriendsIndicator,
          bottomSheetSocialTellYourFriendsLink, bottomSheetSocialTellYourFriendsScroll,
          bottomSheetSocialTellYourFriendsStoreCta, bottomSheetSocialTellYourFriendsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows the view's ID as written in the layout rather
    // than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
