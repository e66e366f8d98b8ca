package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.bottomnavigation.StudentBottomNavigation;

/**
 * A view binding class for the layout {@code activity_navigation.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityNavigationBinding implements ViewBinding {
  /**
   * Both child fields are non-null whenever a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StudentBottomNavigation navigationBottom;

  @NonNull
  public final ViewPager2 navigationViewpager;

  private ActivityNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudentBottomNavigation navigationBottom,
      @NonNull ViewPager2 navigationViewpager) {
    this.rootView = rootView;
    this.navigationBottom = navigationBottom;
    this.navigationViewpager = navigationViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityNavigationBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityNavigationBinding} instance.
   */
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it goes.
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
   * @return The newly inflated {@link ActivityNavigationBinding} instance.
   */
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the return value equal to the layout root that bind()
    // casts.
    View view = inflater.inflate(R.layout.activity_navigation, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityNavigationBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityNavigationBinding} instance.
   */
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The bottom navigation is checked before the pager; if both are absent, only the first id
    // appears in the error.
    missingId: {
      id = R.id.navigation_bottom;
      StudentBottomNavigation navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.navigation_viewpager;
      ViewPager2 navigationViewpager = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewpager == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityNavigationBinding((ConstraintLayout) rootView, navigationBottom,
          navigationViewpager);
    }
    // id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
