package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

/**
 * A view binding class for the layout {@code activity_onboarding.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * The root itself is the nav host, so both fields hold the same view.
   */
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostOnboarding;

  private ActivityOnboardingBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostOnboarding) {
    this.rootView = rootView;
    this.navHostOnboarding = navHostOnboarding;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityOnboardingBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityOnboardingBinding} instance.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return The newly inflated {@link ActivityOnboardingBinding} instance.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the FragmentContainerView root itself.
    View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityOnboardingBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityOnboardingBinding} instance.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // There are no child lookups, and casting null succeeds, so without this check a null root
    // would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: any FragmentContainerView passed in becomes the nav host, and there is
    // no missing-view error path.
    FragmentContainerView navHostOnboarding = (FragmentContainerView) rootView;

    // A root of any other view type throws ClassCastException on the cast above.
    return new ActivityOnboardingBinding((FragmentContainerView) rootView, navHostOnboarding);
  }
}
