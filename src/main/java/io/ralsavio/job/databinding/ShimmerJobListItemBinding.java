/*
 * Inflates R.layout.shimmer_job_list_item and keeps final references to its root ConstraintLayout,
 * five plain views and two TableLayout views, all found by id. Both inflate overloads end in bind,
 * which runs seven lookups in a fixed order. bind calls the private constructor only after each
 * lookup has returned non-null. The first lookup that fails decides which resource name appears in
 * the thrown exception.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Generated class from shimmer_job_list_item.xml.
 */
public final class ShimmerJobListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View jobListElementCity;

  @NonNull
  public final View jobListElementFullDate;

  @NonNull
  public final View jobListElementName;

  @NonNull
  public final View jobListElementStatus;

  @NonNull
  public final View jobListHeaderLogo;

  /**
   * Typed as TableLayout, so the view under this id must be a TableLayout or bind fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TableLayout jobListTableOne;

  @NonNull
  public final TableLayout jobListTableTwo;

  private ShimmerJobListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View jobListElementCity, @NonNull View jobListElementFullDate,
      @NonNull View jobListElementName, @NonNull View jobListElementStatus,
      @NonNull View jobListHeaderLogo, @NonNull TableLayout jobListTableOne,
      @NonNull TableLayout jobListTableTwo) {
    this.rootView = rootView;
    this.jobListElementCity = jobListElementCity;
    this.jobListElementFullDate = jobListElementFullDate;
    this.jobListElementName = jobListElementName;
    this.jobListElementStatus = jobListElementStatus;
    this.jobListHeaderLogo = jobListHeaderLogo;
    this.jobListTableOne = jobListTableOne;
    this.jobListTableTwo = jobListTableTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerJobListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // parent and bind runs on that root.
    View root = inflater.inflate(R.layout.shimmer_job_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerJobListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with one
    // break, skipping the constructor call.
    missingId: {
      id = R.id.job_list_element_city;
      View jobListElementCity = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementCity == null) {
        break missingId;
      }

      id = R.id.job_list_element_full_date;
      View jobListElementFullDate = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementFullDate == null) {
        break missingId;
      }

      id = R.id.job_list_element_name;
      View jobListElementName = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementName == null) {
        break missingId;
      }

      id = R.id.job_list_element_status;
      View jobListElementStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementStatus == null) {
        break missingId;
      }

      id = R.id.job_list_header_logo;
      View jobListHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (jobListHeaderLogo == null) {
        break missingId;
      }

      id = R.id.job_list_table_one;
      // findChildViewById is generic, so the cast to TableLayout happens on this assignment.
      TableLayout jobListTableOne = ViewBindings.findChildViewById(rootView, id);
      if (jobListTableOne == null) {
        break missingId;
      }

      id = R.id.job_list_table_two;
      TableLayout jobListTableTwo = ViewBindings.findChildViewById(rootView, id);
      // Example: with every other view present but job_list_table_two absent, id equals
      // R.id.job_list_table_two when the block exits, and that name ends up in the message.
      if (jobListTableTwo == null) {
        break missingId;
      }

      return new ShimmerJobListItemBinding((ConstraintLayout) rootView, jobListElementCity,
          jobListElementFullDate, jobListElementName, jobListElementStatus, jobListHeaderLogo,
          jobListTableOne, jobListTableTwo);
    }
    // Runs only after a break, since the block otherwise ends in a return; id then holds the last
    // id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
