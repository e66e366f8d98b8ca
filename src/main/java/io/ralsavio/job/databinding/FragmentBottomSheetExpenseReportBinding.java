/*
 * Gives typed access to the views of the expense-report bottom sheet layout, so callers avoid
 * repeated id lookups. Callers either call inflate, which builds
 * R.layout.fragment_bottom_sheet_expense_report and hands the new root to bind, or call bind
 * directly on a root that is already inflated. bind resolves each required id in a fixed order and
 * wraps the three included blocks in their own binding classes. Only after that does it call the
 * private constructor, so an instance never holds a null reference. A missing id ends the process
 * with an exception that names it.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.gridrecycler.GridRecyclerView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentBottomSheetExpenseReportBinding implements ViewBinding {
  /**
   * The layout's outermost view. It stays private and is exposed through getRoot, and bind fills
   * it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding of an included block rather than a raw view. bind builds it from the block's
   * root view, so the block's inner views are reached through this object's fields.
   */
  @NonNull
  public final BlockExpenseReportAmountBinding bottomSheetExpenseReportAmountSelector;

  /**
   * ConstraintLayout helpers such as this guideline and the barrier below are checked like any
   * other view. Removing one from the layout makes bind throw just as a missing widget would.
   */
  @NonNull
  public final Guideline bottomSheetExpenseReportGuideline50;

  @NonNull
  public final View bottomSheetExpenseReportIndicator;

  @NonNull
  public final ProgressButtonView bottomSheetExpenseReportProofConfirmationButton;

  @NonNull
  public final GridRecyclerView bottomSheetExpenseReportProofRecycler;

  @NonNull
  public final BlockExpenseReportReasonBinding bottomSheetExpenseReportReasonSelector;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetExpenseReportResultText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetExpenseReportTitle;

  @NonNull
  public final BlockEndingFooterBinding bottomSheetFooter;

  @NonNull
  public final Barrier footerConstraint;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private FragmentBottomSheetExpenseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockExpenseReportAmountBinding bottomSheetExpenseReportAmountSelector,
      @NonNull Guideline bottomSheetExpenseReportGuideline50, @NonNull View bottomSheetExpenseReportIndicator,
      @NonNull ProgressButtonView bottomSheetExpenseReportProofConfirmationButton,
      @NonNull GridRecyclerView bottomSheetExpenseReportProofRecycler,
      @NonNull BlockExpenseReportReasonBinding bottomSheetExpenseReportReasonSelector,
      @NonNull EmojiAppCompatTextView bottomSheetExpenseReportResultText,
      @NonNull EmojiAppCompatTextView bottomSheetExpenseReportTitle,
      @NonNull BlockEndingFooterBinding bottomSheetFooter, @NonNull Barrier footerConstraint) {
    this.rootView = rootView;
    this.bottomSheetExpenseReportAmountSelector = bottomSheetExpenseReportAmountSelector;
    this.bottomSheetExpenseReportGuideline50 = bottomSheetExpenseReportGuideline50;
    this.bottomSheetExpenseReportIndicator = bottomSheetExpenseReportIndicator;
    this.bottomSheetExpenseReportProofConfirmationButton = bottomSheetExpenseReportProofConfirmationButton;
    this.bottomSheetExpenseReportProofRecycler = bottomSheetExpenseReportProofRecycler;
    this.bottomSheetExpenseReportReasonSelector = bottomSheetExpenseReportReasonSelector;
    this.bottomSheetExpenseReportResultText = bottomSheetExpenseReportResultText;
    this.bottomSheetExpenseReportTitle = bottomSheetExpenseReportTitle;
    this.bottomSheetFooter = bottomSheetFooter;
    this.footerConstraint = footerConstraint;
  }

  /**
   * Returns the same root that bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. LayoutInflater then ignores the root's layout params from the
   * XML, which matters if the caller later adds the view to a container.
   */
  @NonNull
  public static FragmentBottomSheetExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and never the parent. A
    // non-null parent still supplies layout params. Attaching is done by addView below, so bind
    // gets the new root in both cases.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_expense_report, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree holds all the required ids. rootView must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentBottomSheetExpenseReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null leaves the block. For example, if the
      // amount selector and the guideline are found but the indicator is not, id still holds
      // R.id.bottom_sheet_expense_report_indicator when control reaches the error path.
      id = R.id.bottom_sheet_expense_report_amount_selector;
      View bottomSheetExpenseReportAmountSelector = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportAmountSelector == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped. Its inner views are
      // resolved by that binding's bind, not by this method.
      BlockExpenseReportAmountBinding viewBindingBottomSheetExpenseReportAmountSelector = BlockExpenseReportAmountBinding.bind(bottomSheetExpenseReportAmountSelector);

      id = R.id.bottom_sheet_expense_report_guideline_50;
      Guideline bottomSheetExpenseReportGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportGuideline50 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expense_report_indicator;
      View bottomSheetExpenseReportIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expense_report_proof_confirmation_button;
      ProgressButtonView bottomSheetExpenseReportProofConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportProofConfirmationButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expense_report_proof_recycler;
      GridRecyclerView bottomSheetExpenseReportProofRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportProofRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expense_report_reason_selector;
      View bottomSheetExpenseReportReasonSelector = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportReasonSelector == null) {
        break missingId;
      }
      BlockExpenseReportReasonBinding viewBindingBottomSheetExpenseReportReasonSelector = BlockExpenseReportReasonBinding.bind(bottomSheetExpenseReportReasonSelector);

      id = R.id.bottom_sheet_expense_report_result_text;
      EmojiAppCompatTextView bottomSheetExpenseReportResultText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportResultText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_expense_report_title;
      EmojiAppCompatTextView bottomSheetExpenseReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExpenseReportTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_footer;
      View bottomSheetFooter = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFooter == null) {
        break missingId;
      }
      BlockEndingFooterBinding viewBindingBottomSheetFooter = BlockEndingFooterBinding.bind(bottomSheetFooter);

      id = R.id.footer_constraint;
      Barrier footerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (footerConstraint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The three included blocks are passed as their
      // bindings, not as the raw views found above.
      return new FragmentBottomSheetExpenseReportBinding((ConstraintLayout) rootView,
          viewBindingBottomSheetExpenseReportAmountSelector, bottomSheetExpenseReportGuideline50,
          bottomSheetExpenseReportIndicator, bottomSheetExpenseReportProofConfirmationButton,
          bottomSheetExpenseReportProofRecycler, viewBindingBottomSheetExpenseReportReasonSelector,
          bottomSheetExpenseReportResultText, bottomSheetExpenseReportTitle,
          viewBindingBottomSheetFooter, footerConstraint);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // its full resource name for the message, and the method throws rather than returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
