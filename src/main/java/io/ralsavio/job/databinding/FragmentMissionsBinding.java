/*
 * Gives typed references to the missions screen layout: a TabLayout, a ViewPager2 and a profile
 * header view. inflate inflates R.layout.fragment_missions and passes the root to bind, which
 * finds each id in order and either builds the binding or throws naming the first absent id.
 */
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

import com.google.android.material.tabs.TabLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.header.HeaderProfileView;

public final class FragmentMissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout missionsBodyTab;

  /**
   * Only looked up here; pairing the tabs with the pager and giving the pager an adapter is left
   * to the caller.
   */
  @NonNull
  public final ViewPager2 missionsBodyViewPager;

  @NonNull
  public final HeaderProfileView missionsHeader;

  private FragmentMissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout missionsBodyTab, @NonNull ViewPager2 missionsBodyViewPager,
      @NonNull HeaderProfileView missionsHeader) {
    this.rootView = rootView;
    this.missionsBodyTab = missionsBodyTab;
    this.missionsBodyViewPager = missionsBodyViewPager;
    this.missionsHeader = missionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_missions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing one; for example, with
      // the tab found but no view pager, id is R.id.missions_body_view_pager.
      id = R.id.missions_body_tab;
      TabLayout missionsBodyTab = ViewBindings.findChildViewById(rootView, id);
      if (missionsBodyTab == null) {
        break missingId;
      }

      id = R.id.missions_body_view_pager;
      ViewPager2 missionsBodyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (missionsBodyViewPager == null) {
        break missingId;
      }

      id = R.id.missions_header;
      HeaderProfileView missionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (missionsHeader == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException once all three lookups pass.
      return new FragmentMissionsBinding((ConstraintLayout) rootView, missionsBodyTab,
          missionsBodyViewPager, missionsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
