/*
 * Holds the ConstraintLayout root and five child views of one layout, found once by ID and exposed
 * as final fields. inflate produces the view tree and passes it to bind. bind checks the five
 * children in order and throws on the first missing one, so callers either get a complete binding
 * or an exception.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentHardSkillsExperienceTypeBinding implements ViewBinding {
  /**
   * The root view as given to bind; returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton hardSkillsExperienceTypeBack;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceTypeHeader;

  @NonNull
  public final View hardSkillsExperienceTypeHeaderBg;

  @NonNull
  public final RecyclerView hardSkillsExperienceTypeList;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsExperienceTypeText;

  private FragmentHardSkillsExperienceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton hardSkillsExperienceTypeBack,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceTypeHeader,
      @NonNull View hardSkillsExperienceTypeHeaderBg,
      @NonNull RecyclerView hardSkillsExperienceTypeList,
      @NonNull EmojiAppCompatTextView hardSkillsExperienceTypeText) {
    this.rootView = rootView;
    this.hardSkillsExperienceTypeBack = hardSkillsExperienceTypeBack;
    this.hardSkillsExperienceTypeHeader = hardSkillsExperienceTypeHeader;
    this.hardSkillsExperienceTypeHeaderBg = hardSkillsExperienceTypeHeaderBg;
    this.hardSkillsExperienceTypeList = hardSkillsExperienceTypeList;
    this.hardSkillsExperienceTypeText = hardSkillsExperienceTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardSkillsExperienceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsExperienceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent; the
    // parent, if any, still shapes the root's layout params. addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hard_skills_experience_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardSkillsExperienceTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // A null lookup jumps past the return to the error path, carrying the failing ID in id. For
    // example, if only the list is absent, the first three lookups pass and the list's ID is the
    // one reported.
    missingId: {
      id = R.id.hard_skills_experience_type_back;
      AppCompatImageButton hardSkillsExperienceTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceTypeBack == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_type_header;
      EmojiAppCompatTextView hardSkillsExperienceTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceTypeHeader == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_type_header_bg;
      View hardSkillsExperienceTypeHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceTypeHeaderBg == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_type_list;
      RecyclerView hardSkillsExperienceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceTypeList == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience_type_text;
      EmojiAppCompatTextView hardSkillsExperienceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperienceTypeText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentHardSkillsExperienceTypeBinding((ConstraintLayout) rootView,
          hardSkillsExperienceTypeBack, hardSkillsExperienceTypeHeader,
          hardSkillsExperienceTypeHeaderBg, hardSkillsExperienceTypeList,
          hardSkillsExperienceTypeText);
    }
    // Resolves the failing numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
