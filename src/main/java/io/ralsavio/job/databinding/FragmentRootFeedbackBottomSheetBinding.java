/*
 * Binds a layout whose root is itself a FragmentContainerView, so there are no child lookups. bind
 * casts the root once and exposes it two ways, through getRoot and through navHostRootBottomSheet,
 * and both refer to the same object.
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

public final class FragmentRootFeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This field holds the same instance as the root, not a child, so both references act on one
   * view.
   */
  @NonNull
  public final FragmentContainerView navHostRootBottomSheet;

  private FragmentRootFeedbackBottomSheetBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostRootBottomSheet) {
    this.rootView = rootView;
    this.navHostRootBottomSheet = navHostRootBottomSheet;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootFeedbackBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootFeedbackBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and attaching is done below only if it was requested.
    View root = inflater.inflate(R.layout.fragment_root_feedback_bottom_sheet, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    // The guard stands in for ID lookups. Without it, casting null would succeed and the binding
    // would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the root is any other view type.
    FragmentContainerView navHostRootBottomSheet = (FragmentContainerView) rootView;

    return new FragmentRootFeedbackBottomSheetBinding((FragmentContainerView) rootView,
        navHostRootBottomSheet);
  }
}
