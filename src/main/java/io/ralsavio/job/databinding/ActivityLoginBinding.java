package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.loginbackground.CrossFadeBackground;

/**
 * A view binding class for the layout {@code activity_login.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * All fields are non-null: construction only happens after every lookup in bind() has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CrossFadeBackground activityLoginBackground;

  @NonNull
  public final FragmentBottomSheetLoginBinding activityLoginBottomSheetContainer;

  @NonNull
  public final AppCompatImageView activityLoginLogo;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CrossFadeBackground activityLoginBackground,
      @NonNull FragmentBottomSheetLoginBinding activityLoginBottomSheetContainer,
      @NonNull AppCompatImageView activityLoginLogo) {
    this.rootView = rootView;
    this.activityLoginBackground = activityLoginBackground;
    this.activityLoginBottomSheetContainer = activityLoginBottomSheetContainer;
    this.activityLoginLogo = activityLoginLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityLoginBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityLoginBinding} instance.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller attaches it, for example as an activity content
    // view.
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
   * @return The newly inflated {@link ActivityLoginBinding} instance.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root rather than the parent,
    // which bind() requires.
    View view = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityLoginBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityLoginBinding} instance.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order; the first absent one ends the block and its id is
    // reported.
    missingId: {
      id = R.id.activity_login_background;
      CrossFadeBackground activityLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBackground == null) {
        break missingId;
      }

      id = R.id.activity_login_bottom_sheet_container;
      // Looked up as a plain View because the bottom sheet is an included layout bound by its own
      // binding class below.
      View activityLoginBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBottomSheetContainer == null) {
        break missingId;
      }
      // Any required view missing inside the included layout is reported by that binding, not by
      // this one.
      FragmentBottomSheetLoginBinding binding_activityLoginBottomSheetContainer = FragmentBottomSheetLoginBinding.bind(activityLoginBottomSheetContainer);

      id = R.id.activity_login_logo;
      AppCompatImageView activityLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLogo == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, activityLoginBackground,
          binding_activityLoginBottomSheetContainer, activityLoginLogo);
    }
    // id holds the id of the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
