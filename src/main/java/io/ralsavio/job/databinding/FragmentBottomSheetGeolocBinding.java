/*
 * Holds typed references to the views of the geolocation bottom-sheet layout: three buttons, five
 * text views, two guidelines, a StripesImageView, an indicator view and a ConstraintLayout root.
 * Callers obtain an instance from either inflate overload, which inflate the layout and then
 * delegate to bind, or call bind directly on an already inflated root. bind resolves the twelve
 * children in a fixed order and stops at the first one that is absent. Because construction
 * happens only after every lookup succeeds, all public fields are non-null for the lifetime of the
 * object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetGeolocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton bottomSheetGeolocCtaAlreadyGone;

  @NonNull
  public final EmojiAppCompatButton bottomSheetGeolocCtaPrimary;

  @NonNull
  public final EmojiAppCompatButton bottomSheetGeolocCtaSecondary;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetGeolocDescriptionPrimary;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetGeolocDescriptionSecondary;

  /**
   * The guidelines are looked up and required like the visible views, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomSheetGeolocGuidelineEnd;

  @NonNull
  public final Guideline bottomSheetGeolocGuidelineStart;

  @NonNull
  public final StripesImageView bottomSheetGeolocImageContainer;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View bottomSheetGeolocIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetGeolocSubtitlePrimary;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetGeolocSubtitleSecondary;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetGeolocTitle;

  /**
   * Private, so bind is the only route to an instance, and it passes only views already checked
   * non-null.
   */
  private FragmentBottomSheetGeolocBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton bottomSheetGeolocCtaAlreadyGone,
      @NonNull EmojiAppCompatButton bottomSheetGeolocCtaPrimary,
      @NonNull EmojiAppCompatButton bottomSheetGeolocCtaSecondary,
      @NonNull EmojiAppCompatTextView bottomSheetGeolocDescriptionPrimary,
      @NonNull EmojiAppCompatTextView bottomSheetGeolocDescriptionSecondary,
      @NonNull Guideline bottomSheetGeolocGuidelineEnd,
      @NonNull Guideline bottomSheetGeolocGuidelineStart,
      @NonNull StripesImageView bottomSheetGeolocImageContainer,
      @NonNull View bottomSheetGeolocIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetGeolocSubtitlePrimary,
      @NonNull EmojiAppCompatTextView bottomSheetGeolocSubtitleSecondary,
      @NonNull EmojiAppCompatTextView bottomSheetGeolocTitle) {
    this.rootView = rootView;
    this.bottomSheetGeolocCtaAlreadyGone = bottomSheetGeolocCtaAlreadyGone;
    this.bottomSheetGeolocCtaPrimary = bottomSheetGeolocCtaPrimary;
    this.bottomSheetGeolocCtaSecondary = bottomSheetGeolocCtaSecondary;
    this.bottomSheetGeolocDescriptionPrimary = bottomSheetGeolocDescriptionPrimary;
    this.bottomSheetGeolocDescriptionSecondary = bottomSheetGeolocDescriptionSecondary;
    this.bottomSheetGeolocGuidelineEnd = bottomSheetGeolocGuidelineEnd;
    this.bottomSheetGeolocGuidelineStart = bottomSheetGeolocGuidelineStart;
    this.bottomSheetGeolocImageContainer = bottomSheetGeolocImageContainer;
    this.bottomSheetGeolocIndicator = bottomSheetGeolocIndicator;
    this.bottomSheetGeolocSubtitlePrimary = bottomSheetGeolocSubtitlePrimary;
    this.bottomSheetGeolocSubtitleSecondary = bottomSheetGeolocSubtitleSecondary;
    this.bottomSheetGeolocTitle = bottomSheetGeolocTitle;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type to match the
   * cast in bind.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGeolocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGeolocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is never done by the inflater but by
    // addView below, so root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_geoloc, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGeolocBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_geoloc_cta_already_gone;
      // The result type is inferred from the assignment target. A view of a different class under
      // this id throws ClassCastException here rather than being treated as missing.
      EmojiAppCompatButton bottomSheetGeolocCtaAlreadyGone = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocCtaAlreadyGone == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_cta_primary;
      EmojiAppCompatButton bottomSheetGeolocCtaPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocCtaPrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_cta_secondary;
      EmojiAppCompatButton bottomSheetGeolocCtaSecondary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocCtaSecondary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_description_primary;
      EmojiAppCompatTextView bottomSheetGeolocDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocDescriptionPrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_description_secondary;
      EmojiAppCompatTextView bottomSheetGeolocDescriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocDescriptionSecondary == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent, only the first absent one in
      // this sequence is reported.
      id = R.id.bottom_sheet_geoloc_guideline_end;
      Guideline bottomSheetGeolocGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_guideline_start;
      Guideline bottomSheetGeolocGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocGuidelineStart == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_image_container;
      StripesImageView bottomSheetGeolocImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocImageContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_indicator;
      View bottomSheetGeolocIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_subtitle_primary;
      EmojiAppCompatTextView bottomSheetGeolocSubtitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocSubtitlePrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_subtitle_secondary;
      EmojiAppCompatTextView bottomSheetGeolocSubtitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocSubtitleSecondary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_geoloc_title;
      EmojiAppCompatTextView bottomSheetGeolocTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGeolocTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast then requires the inflated
      // root itself to be a ConstraintLayout, checked only after the children.
      return new FragmentBottomSheetGeolocBinding((ConstraintLayout) rootView,
          bottomSheetGeolocCtaAlreadyGone, bottomSheetGeolocCtaPrimary,
          bottomSheetGeolocCtaSecondary, bottomSheetGeolocDescriptionPrimary,
          bottomSheetGeolocDescriptionSecondary, bottomSheetGeolocGuidelineEnd,
          bottomSheetGeolocGuidelineStart, bottomSheetGeolocImageContainer,
          bottomSheetGeolocIndicator, bottomSheetGeolocSubtitlePrimary,
          bottomSheetGeolocSubtitleSecondary, bottomSheetGeolocTitle);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, if the image
    // container is absent, the seven earlier lookups pass and the name resolved here is its id, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException although nothing was dereferenced, so callers
    // that want to handle a layout missing a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
