/*
 * Holds typed references to the views of the full-screen profile picture layout, including a
 * nested ModalHeaderBinding for its included header. Both inflate variants inflate the layout
 * detached, attach it by hand when asked, and delegate to bind. bind looks up the two guidelines,
 * the header, the link text, the next button and the circular picture in that order. It wraps the
 * header view with ModalHeaderBinding.bind and returns the holder only when every view was found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentProfilePictureFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning aids of the ConstraintLayout, yet bind still requires
   * both, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline profilePictureGuidelineEnd;

  @NonNull
  public final Guideline profilePictureGuidelineStart;

  /**
   * A nested binding over the included header rather than a raw view; that header's children are
   * reached through it.
   */
  @NonNull
  public final ModalHeaderBinding profilePictureHeader;

  @NonNull
  public final LinkUnderlineTextView profilePictureLikePicture;

  @NonNull
  public final EmojiAppCompatButton profilePictureNext;

  @NonNull
  public final CircleImageView profilePictureStudentPicture;

  private FragmentProfilePictureFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline profilePictureGuidelineEnd,
      @NonNull Guideline profilePictureGuidelineStart,
      @NonNull ModalHeaderBinding profilePictureHeader,
      @NonNull LinkUnderlineTextView profilePictureLikePicture,
      @NonNull EmojiAppCompatButton profilePictureNext,
      @NonNull CircleImageView profilePictureStudentPicture) {
    this.rootView = rootView;
    this.profilePictureGuidelineEnd = profilePictureGuidelineEnd;
    this.profilePictureGuidelineStart = profilePictureGuidelineStart;
    this.profilePictureHeader = profilePictureHeader;
    this.profilePictureLikePicture = profilePictureLikePicture;
    this.profilePictureNext = profilePictureNext;
    this.profilePictureStudentPicture = profilePictureStudentPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePictureFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to produce layout
    // parameters from, so the caller attaches the root and supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePictureFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_picture_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePictureFullscreenBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.profile_picture_guideline_end;
      Guideline profilePictureGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.profile_picture_guideline_start;
      Guideline profilePictureGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureGuidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_picture_header;
      // Fetched as a plain View and only then wrapped, so the wrap happens only after the header's
      // presence is confirmed.
      View profilePictureHeader = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureHeader == null) {
        break missingId;
      }
      // Any exception from ModalHeaderBinding.bind propagates from here, before the link, button
      // and picture lookups run.
      ModalHeaderBinding binding_profilePictureHeader = ModalHeaderBinding.bind(profilePictureHeader);

      id = R.id.profile_picture_like_picture;
      LinkUnderlineTextView profilePictureLikePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureLikePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_next;
      EmojiAppCompatButton profilePictureNext = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureNext == null) {
        break missingId;
      }

      id = R.id.profile_picture_student_picture;
      CircleImageView profilePictureStudentPicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStudentPicture == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class passes every lookup and only then fails with ClassCastException.
      return new FragmentProfilePictureFullscreenBinding((ConstraintLayout) rootView,
          profilePictureGuidelineEnd, profilePictureGuidelineStart, binding_profilePictureHeader,
          profilePictureLikePicture, profilePictureNext, profilePictureStudentPicture);
    }
    // Because id was reassigned before each lookup, it still holds the failing one here; if only
    // the button is absent, for example, the message names profile_picture_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
