/*
 * Binds the travel-time block: three DrawableCenterTextView rows, a progress bar and the
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child and passes
 * them to the private constructor. A failed lookup throws with the name of the first absent view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.textview.DrawableCenterTextView;

public final class BlockTransportTimeTravelBinding implements ViewBinding {
  /**
   * Shared with blockTravelLayout; both are taken from the same cast root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView blockTravelBicyclingTextView;

  @NonNull
  public final DrawableCenterTextView blockTravelDrivingTextView;

  @NonNull
  public final ConstraintLayout blockTravelLayout;

  @NonNull
  public final ProgressBar blockTravelProgressBar;

  @NonNull
  public final DrawableCenterTextView blockTravelTrainTextView;

  private BlockTransportTimeTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView blockTravelBicyclingTextView,
      @NonNull DrawableCenterTextView blockTravelDrivingTextView,
      @NonNull ConstraintLayout blockTravelLayout, @NonNull ProgressBar blockTravelProgressBar,
      @NonNull DrawableCenterTextView blockTravelTrainTextView) {
    this.rootView = rootView;
    this.blockTravelBicyclingTextView = blockTravelBicyclingTextView;
    this.blockTravelDrivingTextView = blockTravelDrivingTextView;
    this.blockTravelLayout = blockTravelLayout;
    this.blockTravelProgressBar = blockTravelProgressBar;
    this.blockTravelTrainTextView = blockTravelTrainTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockTransportTimeTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the block is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTransportTimeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.block_transport_time_travel, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTransportTimeTravelBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.block_travel_bicycling_textView;
      DrawableCenterTextView blockTravelBicyclingTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockTravelBicyclingTextView == null) {
        break missingId;
      }

      id = R.id.block_travel_driving_textView;
      DrawableCenterTextView blockTravelDrivingTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockTravelDrivingTextView == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of the wrong type throws ClassCastException
      // only after the first two text views were found.
      ConstraintLayout blockTravelLayout = (ConstraintLayout) rootView;

      id = R.id.block_travel_progressBar;
      ProgressBar blockTravelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockTravelProgressBar == null) {
        break missingId;
      }

      id = R.id.block_travel_train_textView;
      DrawableCenterTextView blockTravelTrainTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockTravelTrainTextView == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null lookup broke out before this line.
      return new BlockTransportTimeTravelBinding((ConstraintLayout) rootView,
          blockTravelBicyclingTextView, blockTravelDrivingTextView, blockTravelLayout,
          blockTravelProgressBar, blockTravelTrainTextView);
    }
    // Reached only by a break, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
