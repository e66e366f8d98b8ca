/*
 * Binds the empty chat list layout: a ConstraintLayout root that holds a striped image and a
 * message text. inflate creates the root, optionally adds it to a parent, and calls bind. bind
 * finds the two children in order and exposes the root a second time as emptyContainer. A missing
 * child is reported by a NullPointerException naming its resource.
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
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class EmptyViewChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StripesImageView chatEmptyImage;

  @NonNull
  public final EmojiAppCompatTextView chatEmptyMessage;

  /**
   * Same object as rootView, taken from the root cast rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout emptyContainer;

  private EmptyViewChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull StripesImageView chatEmptyImage, @NonNull EmojiAppCompatTextView chatEmptyMessage,
      @NonNull ConstraintLayout emptyContainer) {
    this.rootView = rootView;
    this.chatEmptyImage = chatEmptyImage;
    this.chatEmptyMessage = chatEmptyMessage;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is done below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewChatListBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so if both children are absent the exception names
    // chat_empty_image.
    missingId: {
      id = R.id.chat_empty_image;
      StripesImageView chatEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptyImage == null) {
        break missingId;
      }

      id = R.id.chat_empty_message;
      EmojiAppCompatTextView chatEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptyMessage == null) {
        break missingId;
      }

      // Runs only after both children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout emptyContainer = (ConstraintLayout) rootView;

      return new EmptyViewChatListBinding((ConstraintLayout) rootView, chatEmptyImage,
          chatEmptyMessage, emptyContainer);
    }
    // Reached only by a break, with id set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
