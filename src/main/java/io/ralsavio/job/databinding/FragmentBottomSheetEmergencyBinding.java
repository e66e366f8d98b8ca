/*
 * Wraps the emergency bottom-sheet layout in a holder of typed references to its eight required
 * views: three buttons, text views, an image container and an indicator. inflate builds the view
 * tree and passes the root to bind, which alone calls the private constructor. bind checks every
 * ID in a fixed order before constructing, so a returned holder has all public fields final and
 * non-null. If a view is absent, bind throws a NullPointerException naming the first ID not found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetEmergencyBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only way to reach it, returned as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are held as separate fields, so a layout must define all three IDs even if a
   * screen would only use one.
   */
  @NonNull
  public final EmojiAppCompatButton bottomSheetEmergencyCtaCall;

  @NonNull
  public final EmojiAppCompatButton bottomSheetEmergencyCtaHelp;

  @NonNull
  public final EmojiAppCompatButton bottomSheetEmergencyCtaMail;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEmergencyDescription;

  @NonNull
  public final StripesImageView bottomSheetEmergencyImageContainer;

  @NonNull
  public final View bottomSheetEmergencyIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEmergencySubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEmergencyTitle;

  private FragmentBottomSheetEmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton bottomSheetEmergencyCtaCall,
      @NonNull EmojiAppCompatButton bottomSheetEmergencyCtaHelp,
      @NonNull EmojiAppCompatButton bottomSheetEmergencyCtaMail,
      @NonNull EmojiAppCompatTextView bottomSheetEmergencyDescription,
      @NonNull StripesImageView bottomSheetEmergencyImageContainer,
      @NonNull View bottomSheetEmergencyIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetEmergencySubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetEmergencyTitle) {
    this.rootView = rootView;
    this.bottomSheetEmergencyCtaCall = bottomSheetEmergencyCtaCall;
    this.bottomSheetEmergencyCtaHelp = bottomSheetEmergencyCtaHelp;
    this.bottomSheetEmergencyCtaMail = bottomSheetEmergencyCtaMail;
    this.bottomSheetEmergencyDescription = bottomSheetEmergencyDescription;
    this.bottomSheetEmergencyImageContainer = bottomSheetEmergencyImageContainer;
    this.bottomSheetEmergencyIndicator = bottomSheetEmergencyIndicator;
    this.bottomSheetEmergencySubtitle = bottomSheetEmergencySubtitle;
    this.bottomSheetEmergencyTitle = bottomSheetEmergencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes go unresolved and the view is returned
   * detached, the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static FragmentBottomSheetEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false even when attaching, since LayoutInflater would otherwise return the
   * parent instead of the layout root bind expects; the root is added afterwards with addView, so
   * a null parent combined with attachToParent true throws there.
   */
  @NonNull
  public static FragmentBottomSheetEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout root of fragment_bottom_sheet_emergency; any other root
   * type gets through the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentBottomSheetEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_emergency_cta_call;
      EmojiAppCompatButton bottomSheetEmergencyCtaCall = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyCtaCall == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_cta_help;
      EmojiAppCompatButton bottomSheetEmergencyCtaHelp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyCtaHelp == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_cta_mail;
      EmojiAppCompatButton bottomSheetEmergencyCtaMail = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyCtaMail == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_description;
      EmojiAppCompatTextView bottomSheetEmergencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyDescription == null) {
        break missingId;
      }

      // The ID says container, but the lookup is typed as StripesImageView, so the view at this ID
      // must be of that type for the assignment to hold.
      id = R.id.bottom_sheet_emergency_image_container;
      StripesImageView bottomSheetEmergencyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyImageContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_indicator;
      View bottomSheetEmergencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_subtitle;
      EmojiAppCompatTextView bottomSheetEmergencySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencySubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_emergency_title;
      EmojiAppCompatTextView bottomSheetEmergencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmergencyTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found a view; the argument order must match the
      // constructor, since the three buttons share one type and could be swapped unnoticed.
      return new FragmentBottomSheetEmergencyBinding((ConstraintLayout) rootView,
          bottomSheetEmergencyCtaCall, bottomSheetEmergencyCtaHelp, bottomSheetEmergencyCtaMail,
          bottomSheetEmergencyDescription, bottomSheetEmergencyImageContainer,
          bottomSheetEmergencyIndicator, bottomSheetEmergencySubtitle, bottomSheetEmergencyTitle);
    }
    // Only reached by a break, so id is the failed lookup: with the mail button missing, the call
    // and help lookups pass, id stays at R.id.bottom_sheet_emergency_cta_mail, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
