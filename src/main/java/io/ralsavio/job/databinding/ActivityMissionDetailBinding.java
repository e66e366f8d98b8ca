package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ralsavio.job.R;

/**
 * A view binding class for the layout {@code activity_mission_detail.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityMissionDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; both child fields are non-null once a binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView missionDetailNavHost;

  @NonNull
  public final ShimmerFrameLayout missionDetailShimmerContainer;

  private ActivityMissionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView missionDetailNavHost,
      @NonNull ShimmerFrameLayout missionDetailShimmerContainer) {
    this.rootView = rootView;
    this.missionDetailNavHost = missionDetailNavHost;
    this.missionDetailShimmerContainer = missionDetailShimmerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityMissionDetailBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityMissionDetailBinding} instance.
   */
  @NonNull
  public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource specified and adds the hierarchy to a
   * supplied view parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the hierarchy.
   * @param parent The view parent.
   * @param attachToParent {@code true} to attach the inflated hierarchy to the view parent;
   *     {@code false} to simply return the inflated view hierarchy.
   * @return The newly inflated {@link ActivityMissionDetailBinding} instance.
   */
  @NonNull
  public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so the result is always the layout root that bind()
    // expects.
    View view = inflater.inflate(R.layout.activity_mission_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityMissionDetailBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityMissionDetailBinding} instance.
   */
  @NonNull
  public static ActivityMissionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks the nav host first, then the shimmer container; if both are missing, only the nav
    // host id is reported.
    missingId: {
      id = R.id.mission_detail_nav_host;
      FragmentContainerView missionDetailNavHost = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailNavHost == null) {
        break missingId;
      }

      id = R.id.mission_detail_shimmer_container;
      ShimmerFrameLayout missionDetailShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailShimmerContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ActivityMissionDetailBinding((FrameLayout) rootView, missionDetailNavHost,
          missionDetailShimmerContainer);
    }
    // Builds the error from the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
