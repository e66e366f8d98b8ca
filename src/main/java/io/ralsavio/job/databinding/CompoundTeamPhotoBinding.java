/*
 * Binds the team photo layout, whose views are inflated straight into a caller-supplied parent
 * that then serves as the binding's root. bind resolves the name, phone and photo views and the
 * status label in that order. On the first miss it throws a NullPointerException naming that view.
 * The two CircleImageView fields come from an external library, so their lookups are typed to that
 * class.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;

public final class CompoundTeamPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView blockTeamName;

  @NonNull
  public final CircleImageView blockTeamPhone;

  @NonNull
  public final CircleImageView blockTeamPhoto;

  @NonNull
  public final EmojiAppCompatTextView blockTeamStatus;

  private CompoundTeamPhotoBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView blockTeamName, @NonNull CircleImageView blockTeamPhone,
      @NonNull CircleImageView blockTeamPhoto, @NonNull EmojiAppCompatTextView blockTeamStatus) {
    this.rootView = rootView;
    this.blockTeamName = blockTeamName;
    this.blockTeamPhone = blockTeamPhone;
    this.blockTeamPhoto = blockTeamPhoto;
    this.blockTeamStatus = blockTeamStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundTeamPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards a null parent before inflating, since the layout's views must be added to a real
    // container for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent; bind(parent) then searches those newly
    // added children.
    inflater.inflate(R.layout.compound_team_photo, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundTeamPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported: a missing status label is named only
    // if name, phone and photo were all found.
    missingId: {
      id = R.id.block_team_name;
      EmojiAppCompatTextView blockTeamName = ViewBindings.findChildViewById(rootView, id);
      if (blockTeamName == null) {
        break missingId;
      }

      id = R.id.block_team_phone;
      // The result is used as a CircleImageView; if the view with this ID has another class, a
      // ClassCastException can be thrown rather than a missing-view error.
      CircleImageView blockTeamPhone = ViewBindings.findChildViewById(rootView, id);
      if (blockTeamPhone == null) {
        break missingId;
      }

      id = R.id.block_team_photo;
      CircleImageView blockTeamPhoto = ViewBindings.findChildViewById(rootView, id);
      if (blockTeamPhoto == null) {
        break missingId;
      }

      id = R.id.block_team_status;
      EmojiAppCompatTextView blockTeamStatus = ViewBindings.findChildViewById(rootView, id);
      if (blockTeamStatus == null) {
        break missingId;
      }

      return new CompoundTeamPhotoBinding(rootView, blockTeamName, blockTeamPhone, blockTeamPhoto,
          blockTeamStatus);
    }
    // The exception is only reached through a break, and the message is built from the ID of the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
