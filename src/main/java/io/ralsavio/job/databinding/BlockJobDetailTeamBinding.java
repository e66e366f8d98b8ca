/*
 * Binds the team block, whose layout is inflated straight into a parent the caller supplies. That
 * parent then serves as the root, and eight children are looked up under it and kept as final
 * fields. Unlike the standalone blocks, there is no overload without a parent and no attach flag.
 * bind checks each child in turn and throws, naming the first one it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView;

public final class BlockJobDetailTeamBinding implements ViewBinding {
  /**
   * A plain View, not a specific layout class: it is whatever view bind received, which after
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView teamNumber;

  @NonNull
  public final TeamPhotoView teamOne;

  @NonNull
  public final HorizontalScrollView teamScroll;

  @NonNull
  public final AppCompatImageView teamSeeMore;

  @NonNull
  public final ConstraintLayout teamSeeMoreContainer;

  @NonNull
  public final TeamPhotoView teamThree;

  @NonNull
  public final EmojiAppCompatTextView teamTitle;

  @NonNull
  public final TeamPhotoView teamTwo;

  private BlockJobDetailTeamBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView teamNumber, @NonNull TeamPhotoView teamOne,
      @NonNull HorizontalScrollView teamScroll, @NonNull AppCompatImageView teamSeeMore,
      @NonNull ConstraintLayout teamSeeMoreContainer, @NonNull TeamPhotoView teamThree,
      @NonNull EmojiAppCompatTextView teamTitle, @NonNull TeamPhotoView teamTwo) {
    this.rootView = rootView;
    this.teamNumber = teamNumber;
    this.teamOne = teamOne;
    this.teamScroll = teamScroll;
    this.teamSeeMore = teamSeeMore;
    this.teamSeeMoreContainer = teamSeeMoreContainer;
    this.teamThree = teamThree;
    this.teamTitle = teamTitle;
    this.teamTwo = teamTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added directly into it.
   */
  @NonNull
  public static BlockJobDetailTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this check gives a clear
    // "parent" error instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; binding parent afterwards
    // lets the lookups find the new children there.
    inflater.inflate(R.layout.block_job_detail_team, parent);
    return bind(parent);
  }

  @NonNull
  public static BlockJobDetailTeamBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the error after the labeled block can name it.
    int id;
    missingId: {
      // The root is never cast here, so any View may be passed; a root with no matching children
      // simply makes the first lookup fail.
      id = R.id.team_number;
      EmojiAppCompatTextView teamNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamNumber == null) {
        break missingId;
      }

      // teamOne, teamTwo and teamThree are three separate photo views, and each is checked on its
      // own.
      id = R.id.team_one;
      TeamPhotoView teamOne = ViewBindings.findChildViewById(rootView, id);
      if (teamOne == null) {
        break missingId;
      }

      id = R.id.team_scroll;
      HorizontalScrollView teamScroll = ViewBindings.findChildViewById(rootView, id);
      if (teamScroll == null) {
        break missingId;
      }

      id = R.id.team_see_more;
      AppCompatImageView teamSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (teamSeeMore == null) {
        break missingId;
      }

      id = R.id.team_see_more_container;
      ConstraintLayout teamSeeMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamSeeMoreContainer == null) {
        break missingId;
      }

      id = R.id.team_three;
      TeamPhotoView teamThree = ViewBindings.findChildViewById(rootView, id);
      if (teamThree == null) {
        break missingId;
      }

      id = R.id.team_title;
      EmojiAppCompatTextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      id = R.id.team_two;
      TeamPhotoView teamTwo = ViewBindings.findChildViewById(rootView, id);
      if (teamTwo == null) {
        break missingId;
      }

      // Fields are filled only after every lookup has succeeded, so none of them is ever null.
      return new BlockJobDetailTeamBinding(rootView, teamNumber, teamOne, teamScroll, teamSeeMore,
          teamSeeMoreContainer, teamThree, teamTitle, teamTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
