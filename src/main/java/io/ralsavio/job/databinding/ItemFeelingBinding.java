/*
 * Binds the item_feeling layout's image, its background view and its label to typed fields, but
 * uses the caller's container as its root. inflate adds the layout's views straight into parent
 * and then binds parent itself, so getRoot returns that container rather than a view of the
 * layout. Because lookups search below that container, a view already in parent with one of these
 * ids could be found instead of the new one.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemFeelingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView feelingImage;

  @NonNull
  public final View feelingImageBg;

  @NonNull
  public final EmojiAppCompatTextView feelingLabel;

  private ItemFeelingBinding(@NonNull View rootView, @NonNull AppCompatImageView feelingImage,
      @NonNull View feelingImageBg, @NonNull EmojiAppCompatTextView feelingLabel) {
    this.rootView = rootView;
    this.feelingImage = feelingImage;
    this.feelingImageBg = feelingImageBg;
    this.feelingLabel = feelingLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a NullPointerException naming parent before inflation, since
    // the layout's views can only be added into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the returned view
    // is not needed; the views are reached through parent.
    inflater.inflate(R.layout.item_feeling, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFeelingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.feeling_image;
      AppCompatImageView feelingImage = ViewBindings.findChildViewById(rootView, id);
      if (feelingImage == null) {
        break missingId;
      }

      id = R.id.feeling_image_bg;
      View feelingImageBg = ViewBindings.findChildViewById(rootView, id);
      if (feelingImageBg == null) {
        break missingId;
      }

      id = R.id.feeling_label;
      EmojiAppCompatTextView feelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelingLabel == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View whatever container type the
      // caller passed.
      return new ItemFeelingBinding(rootView, feelingImage, feelingImageBg, feelingLabel);
    }
    // id is the first lookup that failed, for example R.id.feeling_image_bg when only the
    // background view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
