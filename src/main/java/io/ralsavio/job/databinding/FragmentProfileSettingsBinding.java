/*
 * Wraps the profile settings layout, whose root is a ConstraintLayout, and exposes its one
 * required child, a RecyclerView, as a field. Both inflate overloads end in bind, which looks the
 * child up once and throws if it is absent. Callers therefore get either a complete binding or an
 * exception.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView settingsRecycler;

  private FragmentProfileSettingsBinding(ConstraintLayout rootView,
      RecyclerView settingsRecycler) {
    this.rootView = rootView;
    this.settingsRecycler = settingsRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileSettingsBinding bind(View rootView) {
    // id holds the view being looked up, so a miss can report which one is absent.
    int id;
    missingId: {
      id = R.id.settings_recycler;
      RecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error below.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, settingsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
