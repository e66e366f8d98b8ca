/*
 * Binds the missions base layout, whose only view is the root FragmentContainerView used as the
 * missions nav host. inflate builds that root, optionally adds it to a parent, and passes it to
 * bind. bind casts the root, so rootView and navHostMissions refer to one object.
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

public final class ContentMissionsBaseBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same reference as rootView; the container is the whole layout.
   */
  @NonNull
  public final FragmentContainerView navHostMissions;

  private ContentMissionsBaseBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostMissions) {
    this.rootView = rootView;
    this.navHostMissions = navHostMissions;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMissionsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMissionsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_missions_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMissionsBaseBinding bind(@NonNull View rootView) {
    // bind does no child lookup that would fail first, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is any other view class.
    FragmentContainerView navHostMissions = (FragmentContainerView) rootView;

    return new ContentMissionsBaseBinding((FragmentContainerView) rootView, navHostMissions);
  }
}
