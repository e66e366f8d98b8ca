/*
 * Inflates R.layout.shimmer_job_offer_detail_placeholder and keeps final references to its root
 * ConstraintLayout and twelve child views looked up by id, one of them typed as AppCompatTextView.
 * The inflate overloads create the view tree and hand it to bind, and bind can also be called
 * alone on a tree that is already inflated. bind tries the twelve ids in a fixed order, stops at
 * the first one not found and reports that id by name. An instance therefore exists only when all
 * twelve views were found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Generated class from shimmer_job_offer_detail_placeholder.xml.
 */
public final class ShimmerJobOfferDetailPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shimmerJobDetailMapsContainer;

  @NonNull
  public final View shimmerJobDetailMissionDescription2;

  @NonNull
  public final View shimmerJobDetailMissionDescription3;

  @NonNull
  public final View shimmerJobDetailMissionDescription4;

  @NonNull
  public final View shimmerJobDetailMissionDescription5;

  @NonNull
  public final View shimmerJobDetailMissionDescription6;

  @NonNull
  public final View shimmerJobDetailMissionDescription7;

  @NonNull
  public final View shimmerJobDetailMissionDescription8;

  @NonNull
  public final View shimmerJobDetailMissionObjectiveDescription;

  @NonNull
  public final View shimmerJobDetailMissionObjectiveTitle;

  /**
   * The only field narrower than View, so the view under shimmer_job_detail_place must be an
   * AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView shimmerJobDetailPlace;

  @NonNull
  public final View shimmerJobDetailPlaceText;

  /**
   * Private, so instances come only from bind, after all twelve views have been checked for null.
   */
  private ShimmerJobOfferDetailPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerJobDetailMapsContainer,
      @NonNull View shimmerJobDetailMissionDescription2,
      @NonNull View shimmerJobDetailMissionDescription3,
      @NonNull View shimmerJobDetailMissionDescription4,
      @NonNull View shimmerJobDetailMissionDescription5,
      @NonNull View shimmerJobDetailMissionDescription6,
      @NonNull View shimmerJobDetailMissionDescription7,
      @NonNull View shimmerJobDetailMissionDescription8,
      @NonNull View shimmerJobDetailMissionObjectiveDescription,
      @NonNull View shimmerJobDetailMissionObjectiveTitle,
      @NonNull AppCompatTextView shimmerJobDetailPlace, @NonNull View shimmerJobDetailPlaceText) {
    this.rootView = rootView;
    this.shimmerJobDetailMapsContainer = shimmerJobDetailMapsContainer;
    this.shimmerJobDetailMissionDescription2 = shimmerJobDetailMissionDescription2;
    this.shimmerJobDetailMissionDescription3 = shimmerJobDetailMissionDescription3;
    this.shimmerJobDetailMissionDescription4 = shimmerJobDetailMissionDescription4;
    this.shimmerJobDetailMissionDescription5 = shimmerJobDetailMissionDescription5;
    this.shimmerJobDetailMissionDescription6 = shimmerJobDetailMissionDescription6;
    this.shimmerJobDetailMissionDescription7 = shimmerJobDetailMissionDescription7;
    this.shimmerJobDetailMissionDescription8 = shimmerJobDetailMissionDescription8;
    this.shimmerJobDetailMissionObjectiveDescription = shimmerJobDetailMissionObjectiveDescription;
    this.shimmerJobDetailMissionObjectiveTitle = shimmerJobDetailMissionObjectiveTitle;
    this.shimmerJobDetailPlace = shimmerJobDetailPlace;
    this.shimmerJobDetailPlaceText = shimmerJobDetailPlaceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout's own root, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ShimmerJobOfferDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerJobOfferDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the new root
    // rather than the parent, and bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.shimmer_job_offer_detail_placeholder, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws here, the view has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ShimmerJobOfferDetailPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Every failed lookup breaks out of this block; control cannot fall off its end because the
    // block finishes with a return.
    missingId: {
      // Lookups run in this order; the first missing id is the one reported even if later ones are
      // missing too.
      id = R.id.shimmer_job_detail_maps_container;
      View shimmerJobDetailMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMapsContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_2;
      View shimmerJobDetailMissionDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription2 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_3;
      View shimmerJobDetailMissionDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription3 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_4;
      View shimmerJobDetailMissionDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription4 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_5;
      View shimmerJobDetailMissionDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription5 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_6;
      View shimmerJobDetailMissionDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription6 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_description_7;
      View shimmerJobDetailMissionDescription7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription7 == null) {
        break missingId;
      }

      // Example: if descriptions 2 to 7 are found and description 8 is not, the block exits with
      // id equal to R.id.shimmer_job_detail_mission_description_8 and the remaining lookups are
      // never tried.
      id = R.id.shimmer_job_detail_mission_description_8;
      View shimmerJobDetailMissionDescription8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionDescription8 == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_objective_description;
      View shimmerJobDetailMissionObjectiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionObjectiveDescription == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_mission_objective_title;
      View shimmerJobDetailMissionObjectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailMissionObjectiveTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_place;
      // The generic lookup casts to AppCompatTextView on assignment, so a view of another class
      // here throws ClassCastException instead of breaking.
      AppCompatTextView shimmerJobDetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailPlace == null) {
        break missingId;
      }

      id = R.id.shimmer_job_detail_place_text;
      View shimmerJobDetailPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJobDetailPlaceText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root of the tree is another
      // kind of view.
      return new ShimmerJobOfferDetailPlaceholderBinding((ConstraintLayout) rootView,
          shimmerJobDetailMapsContainer, shimmerJobDetailMissionDescription2,
          shimmerJobDetailMissionDescription3, shimmerJobDetailMissionDescription4,
          shimmerJobDetailMissionDescription5, shimmerJobDetailMissionDescription6,
          shimmerJobDetailMissionDescription7, shimmerJobDetailMissionDescription8,
          shimmerJobDetailMissionObjectiveDescription, shimmerJobDetailMissionObjectiveTitle,
          shimmerJobDetailPlace, shimmerJobDetailPlaceText);
    }
    // getResourceName turns the numeric id into its full resource name and throws
    // Resources.NotFoundException for an id without one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, such as the name of
    // R.id.shimmer_job_detail_place_text when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
