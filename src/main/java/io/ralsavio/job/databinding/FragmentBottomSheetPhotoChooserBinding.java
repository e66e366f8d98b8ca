/*
 * Wraps the photo chooser bottom sheet layout so that its root ConstraintLayout and four text
 * views can be reached as typed fields. Callers either inflate the layout with one of the two
 * inflate methods or pass an existing view to bind. Both paths end in bind, which looks up every
 * required view by id and either builds the wrapper or throws an exception naming the first view
 * it could not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Instances come only from bind through the private constructor, so every public field holds a
 * view that was already found in the layout.
 */
public final class FragmentBottomSheetPhotoChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView photoChooserCancel;

  @NonNull
  public final EmojiAppCompatTextView photoChooserTake;

  @NonNull
  public final EmojiAppCompatTextView photoChooserTitle;

  @NonNull
  public final EmojiAppCompatTextView photoChooserUpload;

  private FragmentBottomSheetPhotoChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView photoChooserCancel,
      @NonNull EmojiAppCompatTextView photoChooserTake,
      @NonNull EmojiAppCompatTextView photoChooserTitle,
      @NonNull EmojiAppCompatTextView photoChooserUpload) {
    this.rootView = rootView;
    this.photoChooserCancel = photoChooserCancel;
    this.photoChooserTake = photoChooserTake;
    this.photoChooserTitle = photoChooserTitle;
    this.photoChooserUpload = photoChooserUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; parent is
    // passed only so its layout params apply. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_photo_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPhotoChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so break leaves id holding the first missing
    // view. For example, if cancel is found but take is not, the message names photo_chooser_take
    // and the later views are never looked up.
    missingId: {
      id = R.id.photo_chooser_cancel;
      EmojiAppCompatTextView photoChooserCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoChooserCancel == null) {
        break missingId;
      }

      id = R.id.photo_chooser_take;
      EmojiAppCompatTextView photoChooserTake = ViewBindings.findChildViewById(rootView, id);
      if (photoChooserTake == null) {
        break missingId;
      }

      id = R.id.photo_chooser_title;
      EmojiAppCompatTextView photoChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoChooserTitle == null) {
        break missingId;
      }

      id = R.id.photo_chooser_upload;
      EmojiAppCompatTextView photoChooserUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoChooserUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentBottomSheetPhotoChooserBinding((ConstraintLayout) rootView,
          photoChooserCancel, photoChooserTake, photoChooserTitle, photoChooserUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
