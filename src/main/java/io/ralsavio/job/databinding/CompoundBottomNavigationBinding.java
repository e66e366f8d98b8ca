/*
 * Binds the indicator view and the BottomNavigationViewEx of the compound_bottom_navigation layout
 * after inflate merges that layout into a supplied parent, which then serves as the root. bind
 * requires both views and throws naming the first one it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.ralsavio.job.R;

public final class CompoundBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View type, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View bottomNavigationIndicator;

  @NonNull
  public final BottomNavigationViewEx bottomNavigationView;

  private CompoundBottomNavigationBinding(@NonNull View rootView,
      @NonNull View bottomNavigationIndicator,
      @NonNull BottomNavigationViewEx bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationIndicator = bottomNavigationIndicator;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children to parent, so the returned binding's root is parent itself.
    inflater.inflate(R.layout.compound_bottom_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBottomNavigationBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The indicator is looked up first; if it is absent, the navigation view is never searched,
    // and the message names bottom_navigation_indicator.
    missingId: {
      id = R.id.bottom_navigation_indicator;
      View bottomNavigationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationViewEx bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      return new CompoundBottomNavigationBinding(rootView, bottomNavigationIndicator,
          bottomNavigationView);
    }
    // getResourceName gives the id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
