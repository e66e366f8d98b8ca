/*
 * Binds the header_profile layout to a parent view that the caller supplies, instead of to a root
 * of its own. inflate puts the layout's views straight into that parent and then binds the parent.
 * bind looks up the like switch, photo and text under that view, returns a binding holding all
 * three, or throws naming the first id it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;

public final class HeaderProfileBinding implements ViewBinding {
  /**
   * A plain View, because it is whatever view was passed to bind. After inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialSwitch headerProfileLikeSwitch;

  @NonNull
  public final CircleImageView headerProfilePhoto;

  @NonNull
  public final EmojiAppCompatTextView headerProfileText;

  /**
   * Private; bind stores rootView without a cast, so any view type is accepted as the root.
   */
  private HeaderProfileBinding(@NonNull View rootView,
      @NonNull MaterialSwitch headerProfileLikeSwitch,
      @NonNull CircleImageView headerProfilePhoto,
      @NonNull EmojiAppCompatTextView headerProfileText) {
    this.rootView = rootView;
    this.headerProfileLikeSwitch = headerProfileLikeSwitch;
    this.headerProfilePhoto = headerProfilePhoto;
    this.headerProfileText = headerProfileText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull is only an annotation and does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views to that parent.
    // Calling this again on the same parent adds them again.
    inflater.inflate(R.layout.header_profile, parent);
    // The parent itself is bound, so getRoot() returns the caller's parent rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static HeaderProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Checked in order, so if the switch and the photo are both missing,
      // header_profile_like_switch is reported.
      id = R.id.header_profile_like_switch;
      MaterialSwitch headerProfileLikeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileLikeSwitch == null) {
        break missingId;
      }

      id = R.id.header_profile_photo;
      CircleImageView headerProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePhoto == null) {
        break missingId;
      }

      id = R.id.header_profile_text;
      EmojiAppCompatTextView headerProfileText = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileText == null) {
        break missingId;
      }

      // There is no cast, so unlike the other bindings this cannot throw ClassCastException.
      return new HeaderProfileBinding(rootView, headerProfileLikeSwitch, headerProfilePhoto,
          headerProfileText);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
