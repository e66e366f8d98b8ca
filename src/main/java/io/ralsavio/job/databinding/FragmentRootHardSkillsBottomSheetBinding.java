/*
 * Binds a layout whose root is a FragmentContainerView, with no child lookups. bind casts the
 * given root and stores it both as the private root and as navHostRootHardSkillsBottomSheet, so
 * getRoot and that field return the same object.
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

public final class FragmentRootHardSkillsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This is the root view itself under a second name, not a separate child.
   */
  @NonNull
  public final FragmentContainerView navHostRootHardSkillsBottomSheet;

  private FragmentRootHardSkillsBottomSheetBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostRootHardSkillsBottomSheet) {
    this.rootView = rootView;
    this.navHostRootHardSkillsBottomSheet = navHostRootHardSkillsBottomSheet;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootHardSkillsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootHardSkillsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root, and the check below decides whether
    // to add it to parent.
    View root = inflater.inflate(R.layout.fragment_root_hard_skills_bottom_sheet, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootHardSkillsBottomSheetBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check is what stops a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FragmentContainerView fails here with ClassCastException.
    FragmentContainerView navHostRootHardSkillsBottomSheet = (FragmentContainerView) rootView;

    return new FragmentRootHardSkillsBottomSheetBinding((FragmentContainerView) rootView,
        navHostRootHardSkillsBottomSheet);
  }
}
