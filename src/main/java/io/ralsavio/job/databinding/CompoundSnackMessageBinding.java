/*
 * Binds the snack message layout, whose views are inflated straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a view of its own. inflate adds the layout's
 * children to the parent and then hands the parent to bind. bind looks up the five required
 * children in a fixed order and stops at the first one it cannot find. On a miss it throws a
 * NullPointerException naming that view's resource.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundSnackMessageBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View snackMessageBackground;

  @NonNull
  public final ConstraintLayout snackMessageContainer;

  @NonNull
  public final AppCompatImageView snackMessageImage;

  @NonNull
  public final EmojiAppCompatTextView snackMessageSubtitle;

  @NonNull
  public final EmojiAppCompatTextView snackMessageTitle;

  private CompoundSnackMessageBinding(@NonNull View rootView,
      @NonNull View snackMessageBackground, @NonNull ConstraintLayout snackMessageContainer,
      @NonNull AppCompatImageView snackMessageImage,
      @NonNull EmojiAppCompatTextView snackMessageSubtitle,
      @NonNull EmojiAppCompatTextView snackMessageTitle) {
    this.rootView = rootView;
    this.snackMessageBackground = snackMessageBackground;
    this.snackMessageContainer = snackMessageContainer;
    this.snackMessageImage = snackMessageImage;
    this.snackMessageSubtitle = snackMessageSubtitle;
    this.snackMessageTitle = snackMessageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundSnackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no parent the inflated views would have nowhere to be added and bind would be given
    // null, so this fails fast and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the return value is not
    // needed; the children are then found under parent.
    inflater.inflate(R.layout.compound_snack_message, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundSnackMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup runs in turn; the first null breaks out of this block, which skips the
    // constructor and every later lookup.
    missingId: {
      id = R.id.snack_message_background;
      View snackMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (snackMessageBackground == null) {
        break missingId;
      }

      id = R.id.snack_message_container;
      ConstraintLayout snackMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackMessageContainer == null) {
        break missingId;
      }

      id = R.id.snack_message_image;
      AppCompatImageView snackMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (snackMessageImage == null) {
        break missingId;
      }

      id = R.id.snack_message_subtitle;
      EmojiAppCompatTextView snackMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (snackMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.snack_message_title;
      EmojiAppCompatTextView snackMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackMessageTitle == null) {
        break missingId;
      }

      return new CompoundSnackMessageBinding(rootView, snackMessageBackground,
          snackMessageContainer, snackMessageImage, snackMessageSubtitle, snackMessageTitle);
    }
    // For example, if the image is absent, id is R.id.snack_message_image here, and
    // getResourceName turns it into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
