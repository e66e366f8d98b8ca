/*
 * Binds the activity_job_map layout, whose only view is a FragmentContainerView root, exposed both
 * by getRoot and as mapGoogle without any id lookup.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ActivityJobMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mapGoogle;

  /**
   * Both parameters receive the same root view from bind.
   */
  private ActivityJobMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mapGoogle) {
    this.rootView = rootView;
    this.mapGoogle = mapGoogle;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand after inflating with attach off, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobMapBinding bind(@NonNull View rootView) {
    // The sole guard in bind: a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a FragmentContainerView, else the cast throws ClassCastException; it
    // then serves as both rootView and mapGoogle.
    FragmentContainerView mapGoogle = (FragmentContainerView) rootView;

    return new ActivityJobMapBinding((FragmentContainerView) rootView, mapGoogle);
  }
}
