/*
 * Binds the profile base layout, whose single view, the root, is a FragmentContainerView acting as
 * the profile nav host. inflate creates the root, optionally adds it to a parent, and hands it to
 * bind. bind casts the root, so rootView and navHostProfile are the same object.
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

public final class ContentProfileBaseBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same reference as rootView; nothing else is in this layout.
   */
  @NonNull
  public final FragmentContainerView navHostProfile;

  private ContentProfileBaseBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostProfile) {
    this.rootView = rootView;
    this.navHostProfile = navHostProfile;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout parameters while false defers attaching to the step below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_profile_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBaseBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FragmentContainerView.
    FragmentContainerView navHostProfile = (FragmentContainerView) rootView;

    return new ContentProfileBaseBinding((FragmentContainerView) rootView, navHostProfile);
  }
}
