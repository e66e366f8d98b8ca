/*
 * Binds the item_additional_job_infos layout, whose top view is a ConstraintLayout exposed both as
 * the root and as itemInfoMissionConstraint. inflate builds the tree and hands it to bind. bind
 * fills seven fields, taking one from the root cast and looking up the other six by id, and throws
 * with the resource name of the first missing id. A binding exists only once every lookup has
 * returned a view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemAdditionalJobInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemInfoMissionArrow;

  /**
   * Refers to the same object as rootView; bind assigns it from the top view itself instead of
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout itemInfoMissionConstraint;

  @NonNull
  public final EmojiAppCompatTextView itemInfoMissionExtraValue;

  @NonNull
  public final Guideline itemInfoMissionGuideline;

  @NonNull
  public final AppCompatImageView itemInfoMissionMandatoryCompletedCheck;

  /**
   * Typed as plain View, so any view class with that id satisfies the lookup.
   */
  @NonNull
  public final View itemInfoMissionSeparator;

  @NonNull
  public final EmojiAppCompatTextView itemInfoMissionTitle;

  private ItemAdditionalJobInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemInfoMissionArrow,
      @NonNull ConstraintLayout itemInfoMissionConstraint,
      @NonNull EmojiAppCompatTextView itemInfoMissionExtraValue,
      @NonNull Guideline itemInfoMissionGuideline,
      @NonNull AppCompatImageView itemInfoMissionMandatoryCompletedCheck,
      @NonNull View itemInfoMissionSeparator, @NonNull EmojiAppCompatTextView itemInfoMissionTitle) {
    this.rootView = rootView;
    this.itemInfoMissionArrow = itemInfoMissionArrow;
    this.itemInfoMissionConstraint = itemInfoMissionConstraint;
    this.itemInfoMissionExtraValue = itemInfoMissionExtraValue;
    this.itemInfoMissionGuideline = itemInfoMissionGuideline;
    this.itemInfoMissionMandatoryCompletedCheck = itemInfoMissionMandatoryCompletedCheck;
    this.itemInfoMissionSeparator = itemInfoMissionSeparator;
    this.itemInfoMissionTitle = itemInfoMissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalJobInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment; the returned root
    // then has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalJobInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated top view; adding it to parent
    // happens below only on request.
    View root = inflater.inflate(R.layout.item_additional_job_infos, parent, false);
    // Callers passing true must also pass a parent, because parent is used here without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalJobInfosBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in declaration order, so when several ids are absent the exception names the
    // earliest one. For example, a layout lacking both the guideline and the title reports the
    // guideline.
    missingId: {
      id = R.id.item_info_mission_arrow;
      AppCompatImageView itemInfoMissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionArrow == null) {
        break missingId;
      }

      // This cast runs after the arrow lookup but before the remaining ones, so a top view that is
      // not a ConstraintLayout fails with ClassCastException even if later ids are present.
      ConstraintLayout itemInfoMissionConstraint = (ConstraintLayout) rootView;

      id = R.id.item_info_mission_extra_value;
      EmojiAppCompatTextView itemInfoMissionExtraValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionExtraValue == null) {
        break missingId;
      }

      id = R.id.item_info_mission_guideline;
      Guideline itemInfoMissionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionGuideline == null) {
        break missingId;
      }

      id = R.id.item_info_mission_mandatory_completed_check;
      AppCompatImageView itemInfoMissionMandatoryCompletedCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionMandatoryCompletedCheck == null) {
        break missingId;
      }

      id = R.id.item_info_mission_separator;
      View itemInfoMissionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionSeparator == null) {
        break missingId;
      }

      id = R.id.item_info_mission_title;
      EmojiAppCompatTextView itemInfoMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoMissionTitle == null) {
        break missingId;
      }

      return new ItemAdditionalJobInfosBinding((ConstraintLayout) rootView, itemInfoMissionArrow,
          itemInfoMissionConstraint, itemInfoMissionExtraValue, itemInfoMissionGuideline,
          itemInfoMissionMandatoryCompletedCheck, itemInfoMissionSeparator, itemInfoMissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
