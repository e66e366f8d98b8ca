/*
 * Gives typed access to a layout that is a single FragmentContainerView. The inflate overloads
 * create it, and bind wraps it so that the root and the one public field point to the same object.
 * No child lookups run, so bind has no missing-view case to report.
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

public final class ActivityProfilePictureBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final FragmentContainerView navHostProfilePicture;

  private ActivityProfilePictureBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostProfilePicture) {
    this.rootView = rootView;
    this.navHostProfilePicture = navHostProfilePicture;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePictureBinding bind(@NonNull View rootView) {
    // Needed because nothing else here would notice a null root: casting null succeeds in Java, so
    // without this check a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    FragmentContainerView navHostProfilePicture = (FragmentContainerView) rootView;

    return new ActivityProfilePictureBinding((FragmentContainerView) rootView,
        navHostProfilePicture);
  }
}
