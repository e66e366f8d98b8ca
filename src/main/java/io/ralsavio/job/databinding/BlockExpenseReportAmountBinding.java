/*
 * Binds the block_expense_report_amount layout, exposing its inner container, two text views and
 * the AmountEditView as final fields. The inflate overloads produce the root view and hand it to
 * bind. bind looks up the four views under the root in order and returns a binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The binding
 * keeps no state beyond these references.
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
import io.ralsavio.job.ui.widget.amountedit.AmountEditView;

public final class BlockExpenseReportAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id under the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout expenseReportAmountContainer;

  @NonNull
  public final EmojiAppCompatTextView expenseReportAmountCurrent;

  @NonNull
  public final AmountEditView expenseReportAmountEdit;

  @NonNull
  public final EmojiAppCompatTextView expenseReportDescription;

  private BlockExpenseReportAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expenseReportAmountContainer,
      @NonNull EmojiAppCompatTextView expenseReportAmountCurrent,
      @NonNull AmountEditView expenseReportAmountEdit,
      @NonNull EmojiAppCompatTextView expenseReportDescription) {
    this.rootView = rootView;
    this.expenseReportAmountContainer = expenseReportAmountContainer;
    this.expenseReportAmountCurrent = expenseReportAmountCurrent;
    this.expenseReportAmountEdit = expenseReportAmountEdit;
    this.expenseReportDescription = expenseReportDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockExpenseReportAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockExpenseReportAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the view passed to bind is always the layout
    // root. With a true flag, parent must be non-null.
    View root = inflater.inflate(R.layout.block_expense_report_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockExpenseReportAmountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out of this block carries the failing id to the
    // error code below.
    missingId: {
      id = R.id.expense_report_amount_container;
      ConstraintLayout expenseReportAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportAmountContainer == null) {
        break missingId;
      }

      id = R.id.expense_report_amount_current;
      EmojiAppCompatTextView expenseReportAmountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportAmountCurrent == null) {
        break missingId;
      }

      id = R.id.expense_report_amount_edit;
      // findChildViewById is generic and its result is cast on assignment. If the view under this
      // id is not an AmountEditView, this line throws ClassCastException instead of breaking out.
      AmountEditView expenseReportAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportAmountEdit == null) {
        break missingId;
      }

      id = R.id.expense_report_description;
      EmojiAppCompatTextView expenseReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BlockExpenseReportAmountBinding((ConstraintLayout) rootView,
          expenseReportAmountContainer, expenseReportAmountCurrent, expenseReportAmountEdit,
          expenseReportDescription);
    }
    // Example: with only expense_report_description absent, the three earlier lookups succeed and
    // id ends as R.id.expense_report_description. The message then ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
