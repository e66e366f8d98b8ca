/*
 * Binds the fourteen views of the block_job_date_place layout to typed fields, including
 * ConstraintLayout Barrier and Group helpers, a fragment container and a card. Unlike a layout
 * with a root of its own, inflate adds the layout's views straight into the supplied parent and
 * then binds against that parent, so the parent itself is the root. bind runs fourteen lookups in
 * a fixed order and stops at the first one that finds nothing, reporting that id in a
 * NullPointerException.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class BlockJobDatePlaceBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind; through inflate that
   * is the parent container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatButton detailAllPlacesButton;

  /**
   * Barrier and Group are ConstraintLayout helper views, yet bind looks them up and requires them
   * like any other child.
   */
  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final EmojiAppCompatTextView detailDate;

  @NonNull
  public final Group detailDateAndHour;

  @NonNull
  public final EmojiAppCompatTextView detailDateText;

  @NonNull
  public final EmojiAppCompatTextView detailHour;

  @NonNull
  public final EmojiAppCompatTextView detailHourText;

  /**
   * Only the container view is bound; this class neither looks up nor creates any fragment.
   */
  @NonNull
  public final FragmentContainerView detailMaps;

  @NonNull
  public final CardView detailMapsContainer;

  @NonNull
  public final AppCompatImageView detailNoLocationImage;

  @NonNull
  public final EmojiAppCompatTextView detailPlace;

  @NonNull
  public final EmojiAppCompatTextView detailPlaceText;

  @NonNull
  public final EmojiAppCompatTextView detailWhere;

  @NonNull
  public final EmojiAppCompatTextView detailWhereText;

  private BlockJobDatePlaceBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatButton detailAllPlacesButton, @NonNull Barrier detailBarrier,
      @NonNull EmojiAppCompatTextView detailDate, @NonNull Group detailDateAndHour,
      @NonNull EmojiAppCompatTextView detailDateText, @NonNull EmojiAppCompatTextView detailHour,
      @NonNull EmojiAppCompatTextView detailHourText, @NonNull FragmentContainerView detailMaps,
      @NonNull CardView detailMapsContainer, @NonNull AppCompatImageView detailNoLocationImage,
      @NonNull EmojiAppCompatTextView detailPlace, @NonNull EmojiAppCompatTextView detailPlaceText,
      @NonNull EmojiAppCompatTextView detailWhere,
      @NonNull EmojiAppCompatTextView detailWhereText) {
    this.rootView = rootView;
    this.detailAllPlacesButton = detailAllPlacesButton;
    this.detailBarrier = detailBarrier;
    this.detailDate = detailDate;
    this.detailDateAndHour = detailDateAndHour;
    this.detailDateText = detailDateText;
    this.detailHour = detailHour;
    this.detailHourText = detailHourText;
    this.detailMaps = detailMaps;
    this.detailMapsContainer = detailMapsContainer;
    this.detailNoLocationImage = detailNoLocationImage;
    this.detailPlace = detailPlace;
    this.detailPlaceText = detailPlaceText;
    this.detailWhere = detailWhere;
    this.detailWhereText = detailWhereText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which through inflate is the parent container.
    return rootView;
  }

  @NonNull
  public static BlockJobDatePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, and this check enforces that at run time, failing with
    // NullPointerException("parent") before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so no addView step is needed.
    inflater.inflate(R.layout.block_job_date_place, parent);
    // Binding against parent means the lookups search parent's descendants, and getRoot later
    // returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static BlockJobDatePlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, and the first null decides which id is reported. For
      // example, with both detail_maps and detail_where missing, the message names detail_maps.
      id = R.id.detail_all_places_button;
      EmojiAppCompatButton detailAllPlacesButton = ViewBindings.findChildViewById(rootView, id);
      if (detailAllPlacesButton == null) {
        break missingId;
      }

      id = R.id.detail_barrier;
      Barrier detailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailBarrier == null) {
        break missingId;
      }

      id = R.id.detail_date;
      EmojiAppCompatTextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detail_date_and_hour;
      Group detailDateAndHour = ViewBindings.findChildViewById(rootView, id);
      if (detailDateAndHour == null) {
        break missingId;
      }

      id = R.id.detail_date_text;
      EmojiAppCompatTextView detailDateText = ViewBindings.findChildViewById(rootView, id);
      if (detailDateText == null) {
        break missingId;
      }

      id = R.id.detail_hour;
      EmojiAppCompatTextView detailHour = ViewBindings.findChildViewById(rootView, id);
      if (detailHour == null) {
        break missingId;
      }

      id = R.id.detail_hour_text;
      EmojiAppCompatTextView detailHourText = ViewBindings.findChildViewById(rootView, id);
      if (detailHourText == null) {
        break missingId;
      }

      id = R.id.detail_maps;
      FragmentContainerView detailMaps = ViewBindings.findChildViewById(rootView, id);
      if (detailMaps == null) {
        break missingId;
      }

      id = R.id.detail_maps_container;
      CardView detailMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailMapsContainer == null) {
        break missingId;
      }

      id = R.id.detail_no_location_image;
      AppCompatImageView detailNoLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (detailNoLocationImage == null) {
        break missingId;
      }

      id = R.id.detail_place;
      EmojiAppCompatTextView detailPlace = ViewBindings.findChildViewById(rootView, id);
      if (detailPlace == null) {
        break missingId;
      }

      id = R.id.detail_place_text;
      EmojiAppCompatTextView detailPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (detailPlaceText == null) {
        break missingId;
      }

      id = R.id.detail_where;
      EmojiAppCompatTextView detailWhere = ViewBindings.findChildViewById(rootView, id);
      if (detailWhere == null) {
        break missingId;
      }

      id = R.id.detail_where_text;
      EmojiAppCompatTextView detailWhereText = ViewBindings.findChildViewById(rootView, id);
      if (detailWhereText == null) {
        break missingId;
      }

      // rootView is passed without a cast, since the root may be a View of any type.
      return new BlockJobDatePlaceBinding(rootView, detailAllPlacesButton, detailBarrier,
          detailDate, detailDateAndHour, detailDateText, detailHour, detailHourText, detailMaps,
          detailMapsContainer, detailNoLocationImage, detailPlace, detailPlaceText, detailWhere,
          detailWhereText);
    }
    // id here is the value set just before the failing lookup; getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
