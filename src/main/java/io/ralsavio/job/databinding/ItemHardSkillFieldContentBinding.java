/*
 * Binds the item_hard_skill_field_content layout's select image and its subtitle and title texts
 * to fields. The single-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to parent, and hands the root to bind. bind checks
 * the three ids in order and either builds the instance or throws, naming the missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemHardSkillFieldContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemHardSkillFieldContentSelect;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillFieldContentSubtitle;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillFieldContentTitle;

  private ItemHardSkillFieldContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemHardSkillFieldContentSelect,
      @NonNull EmojiAppCompatTextView itemHardSkillFieldContentSubtitle,
      @NonNull EmojiAppCompatTextView itemHardSkillFieldContentTitle) {
    this.rootView = rootView;
    this.itemHardSkillFieldContentSelect = itemHardSkillFieldContentSelect;
    this.itemHardSkillFieldContentSubtitle = itemHardSkillFieldContentSubtitle;
    this.itemHardSkillFieldContentTitle = itemHardSkillFieldContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardSkillFieldContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardSkillFieldContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own top view even when
    // parent is given.
    View root = inflater.inflate(R.layout.item_hard_skill_field_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    // bind gets root rather than parent, so its lookups stay inside this layout's views.
    return bind(root);
  }

  @NonNull
  public static ItemHardSkillFieldContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId:
    {
      // The lookups run in the order select, subtitle, title, and that order decides which id is
      // reported when several views are missing.
      id = R.id.item_hard_skill_field_content_select;
      AppCompatImageView itemHardSkillFieldContentSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldContentSelect == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_content_subtitle;
      EmojiAppCompatTextView itemHardSkillFieldContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldContentSubtitle == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_content_title;
      EmojiAppCompatTextView itemHardSkillFieldContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldContentTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException rather
      // than with the missing-view message.
      return new ItemHardSkillFieldContentBinding((ConstraintLayout) rootView,
          itemHardSkillFieldContentSelect, itemHardSkillFieldContentSubtitle,
          itemHardSkillFieldContentTitle);
    }
    // If only the title is absent, the first two lookups pass and id is
    // R.id.item_hard_skill_field_content_title when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
