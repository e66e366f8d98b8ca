/*
 * Binds the activity_hard_skills layout to its scrolling container and an included header wrapped
 * in HeaderModalTealishBinding, with inflate building the tree and bind resolving both by id or
 * throwing when either is absent.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ActivityHardSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the ConstraintLayout
   * root.
   */
  @NonNull
  public final NestedScrollView hardSkillsContainer;

  /**
   * Nested binding through which the header's own views are read.
   */
  @NonNull
  public final HeaderModalTealishBinding hardSkillsHeader;

  private ActivityHardSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView hardSkillsContainer,
      @NonNull HeaderModalTealishBinding hardSkillsHeader) {
    this.rootView = rootView;
    this.hardSkillsContainer = hardSkillsContainer;
    this.hardSkillsHeader = hardSkillsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflating with attach off.
   */
  @NonNull
  public static ActivityHardSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hard_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the container first, then the header; whichever is missing first is the one reported.
   */
  @NonNull
  public static ActivityHardSkillsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hard_skills_container;
      NestedScrollView hardSkillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsContainer == null) {
        break missingId;
      }

      id = R.id.hard_skills_header;
      View hardSkillsHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsHeader == null) {
        break missingId;
      }
      // Built only after the header view is found; HeaderModalTealishBinding.bind resolves the
      // header's inner views.
      HeaderModalTealishBinding binding_hardSkillsHeader = HeaderModalTealishBinding.bind(hardSkillsHeader);

      // Cast to ConstraintLayout only after both lookups pass; another root type throws
      // ClassCastException.
      return new ActivityHardSkillsBinding((ConstraintLayout) rootView, hardSkillsContainer,
          binding_hardSkillsHeader);
    }
    // Example: a layout missing hard_skills_header passes the container lookup, and the message
    // names the header's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
