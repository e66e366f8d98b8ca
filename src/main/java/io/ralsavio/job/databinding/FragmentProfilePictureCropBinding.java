/*
 * Gives typed access to the four controls of the picture-cropping layout: a CropImageView from the
 * canhub cropper library, cancel and finish text views, and a rotate image. Callers get an
 * instance either from inflate, which inflates the layout detached and optionally adds it to the
 * parent, or directly from bind on an existing tree. bind checks the four ids in order and stops
 * at the first absent one, reporting it by resource name in a NullPointerException, so any binding
 * it returns has every field set.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import io.ralsavio.job.R;

public final class FragmentProfilePictureCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView profilePictureCropCancel;

  @NonNull
  public final CropImageView profilePictureCropCropImageView;

  @NonNull
  public final AppCompatTextView profilePictureCropFinish;

  @NonNull
  public final AppCompatImageView profilePictureCropRotate;

  /**
   * Reached only from bind, after all four lookups succeed, so no argument is null.
   */
  private FragmentProfilePictureCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView profilePictureCropCancel,
      @NonNull CropImageView profilePictureCropCropImageView,
      @NonNull AppCompatTextView profilePictureCropFinish,
      @NonNull AppCompatImageView profilePictureCropRotate) {
    this.rootView = rootView;
    this.profilePictureCropCancel = profilePictureCropCancel;
    this.profilePictureCropCropImageView = profilePictureCropCropImageView;
    this.profilePictureCropFinish = profilePictureCropFinish;
    this.profilePictureCropRotate = profilePictureCropRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view even when a parent is
    // given; the parent only supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_profile_picture_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePictureCropBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it identifies the view that
      // failed.
      id = R.id.profile_picture_crop_cancel;
      AppCompatTextView profilePictureCropCancel = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCropCancel == null) {
        break missingId;
      }

      id = R.id.profile_picture_crop_cropImageView;
      CropImageView profilePictureCropCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCropCropImageView == null) {
        break missingId;
      }

      id = R.id.profile_picture_crop_finish;
      AppCompatTextView profilePictureCropFinish = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCropFinish == null) {
        break missingId;
      }

      id = R.id.profile_picture_crop_rotate;
      AppCompatImageView profilePictureCropRotate = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCropRotate == null) {
        break missingId;
      }

      // The lookup order (cancel, crop view, finish, rotate) decides which id the exception
      // reports when several are missing: with finish and rotate both absent, only finish is
      // named. The root cast here throws ClassCastException for a non-ConstraintLayout root.
      return new FragmentProfilePictureCropBinding((ConstraintLayout) rootView,
          profilePictureCropCancel, profilePictureCropCropImageView, profilePictureCropFinish,
          profilePictureCropRotate);
    }
    // Converts the stored numeric id back to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
