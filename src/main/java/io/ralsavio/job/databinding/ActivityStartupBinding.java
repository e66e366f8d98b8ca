/*
 * Binds the activity_startup layout, whose single root is a FragmentContainerView. navHostStartup
 * and the private root refer to that same view, so bind performs no id lookups. Both inflate
 * overloads end in bind, which rejects null and casts the root before building the binding.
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

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Not a child view: bind stores the root object itself in this field.
   */
  @NonNull
  public final FragmentContainerView navHostStartup;

  private ActivityStartupBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostStartup) {
    this.rootView = rootView;
    this.navHostStartup = navHostStartup;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so bind always receives the inflated container
    // and not the parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FragmentContainerView throws ClassCastException at this cast.
    FragmentContainerView navHostStartup = (FragmentContainerView) rootView;

    return new ActivityStartupBinding((FragmentContainerView) rootView, navHostStartup);
  }
}
