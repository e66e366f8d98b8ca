/*
 * Binds the activity_siret layout, whose root is itself a FragmentContainerView. The object
 * therefore holds one view under two names: the private root and the public navHostSiret field.
 * Both inflate overloads end in bind, which checks and casts the root without any id lookup.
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

public final class ActivitySiretBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same instance as rootView; bind assigns the root itself, not a child.
   */
  @NonNull
  public final FragmentContainerView navHostSiret;

  private ActivitySiretBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostSiret) {
    this.rootView = rootView;
    this.navHostSiret = navHostSiret;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflation, so the view handed to bind is the container itself.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_siret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiretBinding bind(@NonNull View rootView) {
    // Explicit guard so a null argument fails with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView navHostSiret = (FragmentContainerView) rootView;

    return new ActivitySiretBinding((FragmentContainerView) rootView, navHostSiret);
  }
}
