/*
 * Binds the profile-infos layout, whose only required child is a recycler, to a small immutable
 * holder. Both inflate variants inflate without attaching, optionally add the root to the parent
 * by hand, and then call bind. bind finds the recycler by id, casts the root to ConstraintLayout,
 * and throws a NullPointerException naming the id if the recycler is absent.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentProfileInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profileInfosRecycler;

  private FragmentProfileInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileInfosRecycler) {
    this.rootView = rootView;
    this.profileInfosRecycler = profileInfosRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind
    // expects; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfosBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.profile_infos_recycler;
      RecyclerView profileInfosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileInfosRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentProfileInfosBinding((ConstraintLayout) rootView, profileInfosRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
