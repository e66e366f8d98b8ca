/*
 * Binds the item_team_student layout to its one looked-up child, a TeamPhotoView; its
 * ConstraintLayout root is also exposed as itemTeamStudent. inflate builds the tree from the
 * layout resource, and bind checks for the photo view. If the photo view is absent, bind throws a
 * NullPointerException that names its id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView;

public final class ItemTeamStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTeamStudent;

  @NonNull
  public final TeamPhotoView itemTeamStudentPhoto;

  private ItemTeamStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTeamStudent,
      @NonNull TeamPhotoView itemTeamStudentPhoto) {
    this.rootView = rootView;
    this.itemTeamStudent = itemTeamStudent;
    this.itemTeamStudentPhoto = itemTeamStudentPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens only through addView
    // below, when requested.
    View root = inflater.inflate(R.layout.item_team_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStudentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // The root itself is the itemTeamStudent view, so it needs no lookup and no id, and
      // itemTeamStudent and getRoot() return the same object. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout itemTeamStudent = (ConstraintLayout) rootView;

      id = R.id.item_team_student_photo;
      TeamPhotoView itemTeamStudentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamStudentPhoto == null) {
        break missingId;
      }

      return new ItemTeamStudentBinding((ConstraintLayout) rootView, itemTeamStudent,
          itemTeamStudentPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
