/*
 * Binds the item_hard_skill layout: two ConstraintLayout barriers, a lock image, and subtitle and
 * title text views. inflate creates the layout, optionally attaches it to a parent, and passes the
 * layout's root to bind. bind resolves the five views in a fixed order and throws on the first
 * missing one. The resulting instance holds nothing besides these references, so it can stay with
 * a list row and be reused to update the same views.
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

public final class ItemHardSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is positioned by the views it references and draws
   * nothing itself; it is exposed like any other view.
   */
  @NonNull
  public final Barrier insurancePresentationHeaderBarrier;

  @NonNull
  public final Barrier insurancePresentationHeaderBarrier2;

  @NonNull
  public final AppCompatImageView itemHardSkillLock;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillSubtitle;

  @NonNull
  public final EmojiAppCompatTextView itemHardSkillTitle;

  private ItemHardSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier insurancePresentationHeaderBarrier,
      @NonNull Barrier insurancePresentationHeaderBarrier2,
      @NonNull AppCompatImageView itemHardSkillLock,
      @NonNull EmojiAppCompatTextView itemHardSkillSubtitle,
      @NonNull EmojiAppCompatTextView itemHardSkillTitle) {
    this.rootView = rootView;
    this.insurancePresentationHeaderBarrier = insurancePresentationHeaderBarrier;
    this.insurancePresentationHeaderBarrier2 = insurancePresentationHeaderBarrier2;
    this.itemHardSkillLock = itemHardSkillLock;
    this.itemHardSkillSubtitle = itemHardSkillSubtitle;
    this.itemHardSkillTitle = itemHardSkillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so the container it is later
    // added to supplies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to the check below, so
    // bind always sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_hard_skill, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardSkillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId:
    {
      // The barriers are looked up first, so a layout missing one is reported by that barrier's id
      // even if later views are also missing.
      id = R.id.insurance_presentation_header_barrier;
      Barrier insurancePresentationHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.insurance_presentation_header_barrier2;
      Barrier insurancePresentationHeaderBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (insurancePresentationHeaderBarrier2 == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_lock;
      AppCompatImageView itemHardSkillLock = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillLock == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_subtitle;
      EmojiAppCompatTextView itemHardSkillSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillSubtitle == null) {
        break missingId;
      }

      id = R.id.item_hard_skill_title;
      EmojiAppCompatTextView itemHardSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillTitle == null) {
        break missingId;
      }

      // The cast matches getRoot's ConstraintLayout return type; a bound view of any other class
      // throws ClassCastException.
      return new ItemHardSkillBinding((ConstraintLayout) rootView, insurancePresentationHeaderBarrier,
          insurancePresentationHeaderBarrier2, itemHardSkillLock, itemHardSkillSubtitle,
          itemHardSkillTitle);
    }
    // Only a break lands here. getResourceName gives the package-qualified name of id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
