/*
 * Wraps one inflated layout and keeps direct references to seven of its child views and its
 * ConstraintLayout root, so callers reach them through fields instead of repeated ID lookups. An
 * instance comes either from inflate, which inflates the layout and then delegates to bind, or
 * from bind on a view tree the caller already has. bind looks up every required child by ID in a
 * fixed order and builds the object only once all are found, otherwise it throws. Because of that,
 * a constructed instance never holds a null view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentHardSkillsExperienceDurationBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton hardSkillsExperienceDurationBack;

  @NonNull
  public final LinearLayoutCompat hardSkillsExperienceDurationContainer;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceDurationFooterDescription;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceDurationFooterTitle;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceDurationHeader;

  @NonNull
  public final View hardSkillsExperienceDurationHeaderBg;

  @NonNull
  public final RecyclerView hardSkillsExperienceDurationList;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked every argument
   * for null.
   */
  private FragmentHardSkillsExperienceDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton hardSkillsExperienceDurationBack,
      @NonNull LinearLayoutCompat hardSkillsExperienceDurationContainer,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceDurationFooterDescription,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceDurationFooterTitle,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceDurationHeader,
      @NonNull View hardSkillsExperienceDurationHeaderBg,
      @NonNull RecyclerView hardSkillsExperienceDurationList) {
    this.rootView = rootView;
    this.hardSkillsExperienceDurationBack = hardSkillsExperienceDurationBack;
    this.hardSkillsExperienceDurationContainer = hardSkillsExperienceDurationContainer;
    this.hardSkillsExperienceDurationFooterDescription = hardSkillsExperienceDurationFooterDescription;
    this.hardSkillsExperienceDurationFooterTitle = hardSkillsExperienceDurationFooterTitle;
    this.hardSkillsExperienceDurationHeader = hardSkillsExperienceDurationHeader;
    this.hardSkillsExperienceDurationHeaderBg = hardSkillsExperienceDurationHeaderBg;
    this.hardSkillsExperienceDurationList = hardSkillsExperienceDurationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardSkillsExperienceDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsExperienceDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent then only supplies
    // layout params, and the inflater returns the layout's own root instead of the parent, which
    // is what bind must receive. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hard_skills_experience_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardSkillsExperienceDurationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Labelled block used as a forward jump: a null lookup breaks out to the error path with id
    // still naming the view that failed. Lookups run in field order, so with both the back button
    // and the list absent, only the back button is reported.
    missingId: {
      id = R.id.hard_skills_experience_duration_back;
      AppCompatImageButton hardSkillsExperienceDurationBack = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationBack == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_container;
      LinearLayoutCompat hardSkillsExperienceDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationContainer == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_footer_description;
      EmojiAppCompatTextView hardSkillsExperienceDurationFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationFooterDescription == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_footer_title;
      EmojiAppCompatTextView hardSkillsExperienceDurationFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationFooterTitle == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_header;
      EmojiAppCompatTextView hardSkillsExperienceDurationHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationHeader == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_header_bg;
      View hardSkillsExperienceDurationHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationHeaderBg == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_duration_list;
      RecyclerView hardSkillsExperienceDurationList = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceDurationList == null) {
        break missingId;
      }

      // The cast needs the bound tree's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentHardSkillsExperienceDurationBinding((ConstraintLayout) rootView,
          hardSkillsExperienceDurationBack, hardSkillsExperienceDurationContainer,
          hardSkillsExperienceDurationFooterDescription, hardSkillsExperienceDurationFooterTitle,
          hardSkillsExperienceDurationHeader, hardSkillsExperienceDurationHeaderBg,
          hardSkillsExperienceDurationList);
    }
    // Turns the numeric ID into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
