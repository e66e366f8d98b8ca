/*
 * Binds the ops message block, a photo and a text view inflated straight into a caller's parent,
 * which then acts as the root. inflate rejects a null parent, adds the layout to it and delegates
 * to bind, which throws if either child is absent.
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

public final class BlockOpsMessageBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView opsMsgOpsPhoto;

  @NonNull
  public final EmojiAppCompatTextView opsMsgTextview;

  private BlockOpsMessageBinding(@NonNull View rootView, @NonNull CircleImageView opsMsgOpsPhoto,
      @NonNull EmojiAppCompatTextView opsMsgTextview) {
    this.rootView = rootView;
    this.opsMsgOpsPhoto = opsMsgOpsPhoto;
    this.opsMsgTextview = opsMsgTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockOpsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what @NonNull only declares.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.block_ops_message, parent);
    // Binds parent rather than a separately returned view, because the inflated children now live
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static BlockOpsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ops_msg_ops_photo;
      CircleImageView opsMsgOpsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (opsMsgOpsPhoto == null) {
        break missingId;
      }

      id = R.id.ops_msg_textview;
      EmojiAppCompatTextView opsMsgTextview = ViewBindings.findChildViewById(rootView, id);
      if (opsMsgTextview == null) {
        break missingId;
      }

      return new BlockOpsMessageBinding(rootView, opsMsgOpsPhoto, opsMsgTextview);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
