/*
 * Binds a merge layout that adds a single SnackMessageView into a parent supplied by the caller.
 * inflate attaches the layout to that parent and then hands the parent to bind, so the parent
 * becomes the root and the snack view is found among its children.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView;

/**
 * Binds snack_message_view, a merge layout: its snack view is added to the parent given to inflate, and that
 * parent is the root.
 */
public final class SnackMessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SnackMessageView snackMessage;

  private SnackMessageViewBinding(@NonNull View rootView, @NonNull SnackMessageView snackMessage) {
    this.rootView = rootView;
    this.snackMessage = snackMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackMessageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs despite @NonNull because Java callers can still pass null, and a merge layout
    // has nothing to hold its children without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form always attaches to parent, which a merge layout needs.
    inflater.inflate(R.layout.snack_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SnackMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the error path below instead of
    // building a binding with a missing view.
    missingId: {
      id = R.id.snack_message;
      SnackMessageView snackMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackMessage == null) {
        break missingId;
      }

      return new SnackMessageViewBinding(rootView, snackMessage);
    }
    // The numeric id is turned into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
