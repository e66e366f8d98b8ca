/*
 * Gives callers typed handles to the seven views of the job list row, so they never search by id
 * themselves. Both inflate overloads build R.layout.item_job_list and hand its root to bind. bind
 * looks up each child by id in a fixed order and throws on the first one that is absent. A binding
 * is returned only when every lookup succeeds, so all of its public fields are non-null and point
 * into the tree returned by getRoot. The fields are final, so one binding stays tied to one
 * inflated row for its whole life.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.notification.NotificationView;

public final class ItemJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView jobListElementArrow;

  @NonNull
  public final EmojiAppCompatTextView jobListElementFullDate;

  @NonNull
  public final EmojiAppCompatTextView jobListElementMessage;

  @NonNull
  public final EmojiAppCompatTextView jobListElementName;

  @NonNull
  public final NotificationView jobListElementNotification;

  @NonNull
  public final EmojiAppCompatTextView jobListElementStatus;

  @NonNull
  public final AppCompatImageView jobListHeaderLogo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView jobListElementArrow,
      @NonNull EmojiAppCompatTextView jobListElementFullDate,
      @NonNull EmojiAppCompatTextView jobListElementMessage,
      @NonNull EmojiAppCompatTextView jobListElementName,
      @NonNull NotificationView jobListElementNotification,
      @NonNull EmojiAppCompatTextView jobListElementStatus,
      @NonNull AppCompatImageView jobListHeaderLogo) {
    this.rootView = rootView;
    this.jobListElementArrow = jobListElementArrow;
    this.jobListElementFullDate = jobListElementFullDate;
    this.jobListElementMessage = jobListElementMessage;
    this.jobListElementName = jobListElementName;
    this.jobListElementNotification = jobListElementNotification;
    this.jobListElementStatus = jobListElementStatus;
    this.jobListHeaderLogo = jobListHeaderLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes inflate return the row's own root instead
    // of the parent, which is what bind needs; the parent is still passed so the root's layout
    // params are built for it.
    View root = inflater.inflate(R.layout.item_job_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so when the arrow and the status are both absent, the error
      // names the arrow.
      id = R.id.job_list_element_arrow;
      AppCompatImageView jobListElementArrow = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementArrow == null) {
        break missingId;
      }

      id = R.id.job_list_element_full_date;
      EmojiAppCompatTextView jobListElementFullDate = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementFullDate == null) {
        break missingId;
      }

      id = R.id.job_list_element_message;
      EmojiAppCompatTextView jobListElementMessage = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementMessage == null) {
        break missingId;
      }

      id = R.id.job_list_element_name;
      EmojiAppCompatTextView jobListElementName = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementName == null) {
        break missingId;
      }

      id = R.id.job_list_element_notification;
      NotificationView jobListElementNotification = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementNotification == null) {
        break missingId;
      }

      id = R.id.job_list_element_status;
      EmojiAppCompatTextView jobListElementStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementStatus == null) {
        break missingId;
      }

      id = R.id.job_list_header_logo;
      AppCompatImageView jobListHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (jobListHeaderLogo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemJobListBinding((ConstraintLayout) rootView, jobListElementArrow,
          jobListElementFullDate, jobListElementMessage, jobListElementName,
          jobListElementNotification, jobListElementStatus, jobListHeaderLogo);
    }
    // Turns the numeric id into its full resource name so the error message names the layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
