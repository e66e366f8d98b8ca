/*
 * Binds the activity_insurance layout, whose root is a single FragmentContainerView, so no child
 * lookup is needed and that one view is exposed both by getRoot and as navHostInsurance.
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

public final class ActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostInsurance;

  /**
   * Both arguments come from bind as the same object.
   */
  private ActivityInsuranceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostInsurance) {
    this.rootView = rootView;
    this.navHostInsurance = navHostInsurance;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; with attachToParent true the root is added afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // The only check bind makes here; a null root fails with the message "rootView" before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FragmentContainerView; the same
    // reference then fills both fields.
    FragmentContainerView navHostInsurance = (FragmentContainerView) rootView;

    return new ActivityInsuranceBinding((FragmentContainerView) rootView, navHostInsurance);
  }
}
