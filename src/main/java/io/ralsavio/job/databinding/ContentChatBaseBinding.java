/*
 * Binds the chat base layout, whose single view, the root, is a FragmentContainerView used as the
 * chat nav host. inflate creates that root and optionally adds it to a parent. bind casts it, so
 * the root and navHostChat are the same object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ContentChatBaseBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same reference as rootView; the layout's root is itself the container.
   */
  @NonNull
  public final FragmentContainerView navHostChat;

  private ContentChatBaseBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostChat) {
    this.rootView = rootView;
    this.navHostChat = navHostChat;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters while attaching
    // happens below; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatBaseBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so null is checked explicitly before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView navHostChat = (FragmentContainerView) rootView;

    return new ContentChatBaseBinding((FragmentContainerView) rootView, navHostChat);
  }
}
