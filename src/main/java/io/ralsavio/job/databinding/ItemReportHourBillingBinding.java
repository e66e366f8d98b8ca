/*
 * Binds the hour billing report row. Both inflate overloads build
 * R.layout.item_report_hour_billing and pass its root to bind. bind finds three text views by id
 * in a fixed order, date, then description, then hour, and throws on the first one absent. All
 * three fields are EmojiAppCompatTextView, so callers can set text on each without a cast.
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

public final class ItemReportHourBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemReportHourBillingDate;

  @NonNull
  public final EmojiAppCompatTextView itemReportHourBillingDescription;

  @NonNull
  public final EmojiAppCompatTextView itemReportHourBillingHour;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private ItemReportHourBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemReportHourBillingDate,
      @NonNull EmojiAppCompatTextView itemReportHourBillingDescription,
      @NonNull EmojiAppCompatTextView itemReportHourBillingHour) {
    this.rootView = rootView;
    this.itemReportHourBillingDate = itemReportHourBillingDate;
    this.itemReportHourBillingDescription = itemReportHourBillingDescription;
    this.itemReportHourBillingHour = itemReportHourBillingHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportHourBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportHourBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the row's root, while the
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.item_report_hour_billing, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportHourBillingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // With the date and the hour both missing, the error names the date, because it is checked
      // first.
      id = R.id.item_report_hour_billing_date;
      EmojiAppCompatTextView itemReportHourBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (itemReportHourBillingDate == null) {
        break missingId;
      }

      id = R.id.item_report_hour_billing_description;
      EmojiAppCompatTextView itemReportHourBillingDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemReportHourBillingDescription == null) {
        break missingId;
      }

      id = R.id.item_report_hour_billing_hour;
      EmojiAppCompatTextView itemReportHourBillingHour = ViewBindings.findChildViewById(rootView, id);
      if (itemReportHourBillingHour == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemReportHourBillingBinding((ConstraintLayout) rootView,
          itemReportHourBillingDate, itemReportHourBillingDescription, itemReportHourBillingHour);
    }
    // The message carries the resource name of the failing id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
