/*
 * Gives typed access to the three image views of the compound_notification layout, all found under
 * one parent view. inflate adds the layout's views to a caller's parent and passes that same
 * parent to bind. bind looks up each view by id in a fixed order and builds an instance only when
 * all three are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class CompoundNotificationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent rather than a view
   * from the layout; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView jobCellNotification;

  @NonNull
  public final AppCompatImageView jobCellNotificationAlpha25;

  @NonNull
  public final AppCompatImageView jobCellNotificationAlpha50;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private CompoundNotificationBinding(@NonNull View rootView,
      @NonNull AppCompatImageView jobCellNotification,
      @NonNull AppCompatImageView jobCellNotificationAlpha25,
      @NonNull AppCompatImageView jobCellNotificationAlpha50) {
    this.rootView = rootView;
    this.jobCellNotification = jobCellNotification;
    this.jobCellNotificationAlpha25 = jobCellNotificationAlpha25;
    this.jobCellNotificationAlpha50 = jobCellNotificationAlpha50;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check fails with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind(parent) can
    // find them; calling inflate again on the same parent adds the layout a second time.
    inflater.inflate(R.layout.compound_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.job_cell_notification;
      AppCompatImageView jobCellNotification = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jobCellNotification == null) {
        break missingId;
      }

      id = R.id.job_cell_notification_alpha_25;
      AppCompatImageView jobCellNotificationAlpha25 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jobCellNotificationAlpha25 == null) {
        break missingId;
      }

      id = R.id.job_cell_notification_alpha_50;
      AppCompatImageView jobCellNotificationAlpha50 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jobCellNotificationAlpha50 == null) {
        break missingId;
      }

      return new CompoundNotificationBinding(rootView, jobCellNotification,
          jobCellNotificationAlpha25, jobCellNotificationAlpha50);
    }
    // Reached only through a break, so id holds the lookup that failed: if job_cell_notification
    // is found but job_cell_notification_alpha_25 is not, the message names the alpha_25 resource
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
