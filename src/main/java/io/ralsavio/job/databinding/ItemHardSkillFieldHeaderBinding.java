/*
 * Binds the item_hard_skill_field_header layout: a barrier, an expand image, level, subtitle and
 * title texts, and a selection-tick image. Callers get an instance from inflate, which creates and
 * optionally attaches the layout, or from bind when the view already exists. Either way bind
 * resolves all six ids in order before the private constructor runs, so a built instance has no
 * null field. A missing id ends in a NullPointerException that carries that id's resource name.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemHardSkillFieldHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier takes its position from the views it references in the layout and draws nothing;
   * it is held so callers can reach it like the other views.
   */
  @NonNull
  public final Barrier itemHardSkillFieldHeaderBarrier;

  @NonNull
  public final AppCompatImageView itemHardSkillFieldHeaderExpand;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillFieldHeaderLevel;

  @NonNull
  public final AppCompatImageView itemHardSkillFieldHeaderSelectionTick;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillFieldHeaderSubtitle;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillFieldHeaderTitle;

  /**
   * Reachable only from bind, after every lookup has returned a view; it stores the references and
   * does no further checking.
   */
  private ItemHardSkillFieldHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier itemHardSkillFieldHeaderBarrier,
      @NonNull AppCompatImageView itemHardSkillFieldHeaderExpand,
      @NonNull EmojiAppCompatTextView itemHardSkillFieldHeaderLevel,
      @NonNull AppCompatImageView itemHardSkillFieldHeaderSelectionTick,
      @NonNull EmojiAppCompatTextView itemHardSkillFieldHeaderSubtitle,
      @NonNull EmojiAppCompatTextView itemHardSkillFieldHeaderTitle) {
    this.rootView = rootView;
    this.itemHardSkillFieldHeaderBarrier = itemHardSkillFieldHeaderBarrier;
    this.itemHardSkillFieldHeaderExpand = itemHardSkillFieldHeaderExpand;
    this.itemHardSkillFieldHeaderLevel = itemHardSkillFieldHeaderLevel;
    this.itemHardSkillFieldHeaderSelectionTick = itemHardSkillFieldHeaderSelectionTick;
    this.itemHardSkillFieldHeaderSubtitle = itemHardSkillFieldHeaderSubtitle;
    this.itemHardSkillFieldHeaderTitle = itemHardSkillFieldHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardSkillFieldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header: no parent is given, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardSkillFieldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the optional attach below is the
    // only place the view joins parent.
    View root = inflater.inflate(R.layout.item_hard_skill_field_header, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardSkillFieldHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one jump, through break, to the single error
    // path after it, while success leaves through the return inside the block.
    missingId:
    {
      id = R.id.item_hard_skill_field_header_barrier;
      Barrier itemHardSkillFieldHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_header_expand;
      AppCompatImageView itemHardSkillFieldHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderExpand == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_header_level;
      EmojiAppCompatTextView itemHardSkillFieldHeaderLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderLevel == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both the tick and the subtitle are missing, the tick's
      // id is reported, because its lookup comes first.
      id = R.id.item_hard_skill_field_header_selection_tick;
      AppCompatImageView itemHardSkillFieldHeaderSelectionTick = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderSelectionTick == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_header_subtitle;
      EmojiAppCompatTextView itemHardSkillFieldHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_field_header_title;
      EmojiAppCompatTextView itemHardSkillFieldHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillFieldHeaderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot; any other root class throws
      // ClassCastException here.
      return new ItemHardSkillFieldHeaderBinding((ConstraintLayout) rootView,
          itemHardSkillFieldHeaderBarrier, itemHardSkillFieldHeaderExpand,
          itemHardSkillFieldHeaderLevel, itemHardSkillFieldHeaderSelectionTick,
          itemHardSkillFieldHeaderSubtitle, itemHardSkillFieldHeaderTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
