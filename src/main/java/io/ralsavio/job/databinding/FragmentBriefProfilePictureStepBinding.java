/*
 * Binds the image and two text views of the fragment_brief_profile_picture_step layout to public
 * fields. The inflate overloads create the tree and always end in bind. bind finds the three views
 * by ID in a fixed order and returns an instance only if all are present, otherwise throwing with
 * the first missing ID.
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

public final class FragmentBriefProfilePictureStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView briefProfilePictureStepImage;

  @NonNull
  public final EmojiAppCompatTextView briefProfilePictureStepSubtitle;

  @NonNull
  public final EmojiAppCompatTextView briefProfilePictureStepTitle;

  private FragmentBriefProfilePictureStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView briefProfilePictureStepImage,
      @NonNull EmojiAppCompatTextView briefProfilePictureStepSubtitle,
      @NonNull EmojiAppCompatTextView briefProfilePictureStepTitle) {
    this.rootView = rootView;
    this.briefProfilePictureStepImage = briefProfilePictureStepImage;
    this.briefProfilePictureStepSubtitle = briefProfilePictureStepSubtitle;
    this.briefProfilePictureStepTitle = briefProfilePictureStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefProfilePictureStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBriefProfilePictureStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_brief_profile_picture_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBriefProfilePictureStepBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to that view's ID. With the image present
    // and the subtitle missing, the title is never looked up and the message names
    // brief_profile_picture_step_subtitle.
    missingId: {
      id = R.id.brief_profile_picture_step_image;
      AppCompatImageView briefProfilePictureStepImage = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureStepImage == null) {
        break missingId;
      }

      id = R.id.brief_profile_picture_step_subtitle;
      EmojiAppCompatTextView briefProfilePictureStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureStepSubtitle == null) {
        break missingId;
      }

      id = R.id.brief_profile_picture_step_title;
      EmojiAppCompatTextView briefProfilePictureStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureStepTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentBriefProfilePictureStepBinding((ConstraintLayout) rootView,
          briefProfilePictureStepImage, briefProfilePictureStepSubtitle, briefProfilePictureStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
