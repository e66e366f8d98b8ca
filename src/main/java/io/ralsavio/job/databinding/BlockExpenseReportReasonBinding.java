/*
 * Binds the block_expense_report_reason layout, which holds four reason rows: equipment, food,
 * other and transport. Each row is a ConstraintLayout with an emoji text view, an image indicator
 * and a label text view. Both inflate overloads end in bind, which looks up all sixteen views
 * under the root in a fixed order and builds the binding only when every one is found. The first
 * absent id stops the lookup and is reported by name in a NullPointerException, so no binding is
 * returned with a missing reference. getRoot returns the outer ConstraintLayout.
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

public final class BlockExpenseReportReasonBinding implements ViewBinding {
  /**
   * Outer layout, kept private and exposed only through getRoot; it is not one of the four row
   * containers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row container for equipment. The emoji, indicator and text fields that follow use the same
   * order as the other three rows.
   */
  @NonNull
  public final ConstraintLayout expenseReportEquipment;

  @NonNull
  public final EmojiAppCompatTextView expenseReportEquipmentEmoji;

  /**
   * The binding only stores this image view and never changes its state; anything shown in it is
   * set by callers.
   */
  @NonNull
  public final AppCompatImageView expenseReportEquipmentIndicator;

  @NonNull
  public final EmojiAppCompatTextView expenseReportEquipmentText;

  /**
   * Food row container, the fifth lookup in bind after the four equipment views.
   */
  @NonNull
  public final ConstraintLayout expenseReportFood;

  @NonNull
  public final EmojiAppCompatTextView expenseReportFoodEmoji;

  @NonNull
  public final AppCompatImageView expenseReportFoodIndicator;

  @NonNull
  public final EmojiAppCompatTextView expenseReportFoodText;

  /**
   * Other row container, looked up ninth, after both the equipment and food rows.
   */
  @NonNull
  public final ConstraintLayout expenseReportOther;

  @NonNull
  public final EmojiAppCompatTextView expenseReportOtherEmoji;

  @NonNull
  public final AppCompatImageView expenseReportOtherIndicator;

  @NonNull
  public final EmojiAppCompatTextView expenseReportOtherText;

  /**
   * Transport row container; its four views are the last lookups, so they are reported only when
   * every earlier view exists.
   */
  @NonNull
  public final ConstraintLayout expenseReportTransport;

  @NonNull
  public final EmojiAppCompatTextView expenseReportTransportEmoji;

  @NonNull
  public final AppCompatImageView expenseReportTransportIndicator;

  @NonNull
  public final EmojiAppCompatTextView expenseReportTransportText;

  /**
   * Parameter order mirrors both the field order and the lookup order in bind. Each row passes its
   * container, emoji, indicator and text, in the row order equipment, food, other, transport.
   */
  private BlockExpenseReportReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expenseReportEquipment,
      @NonNull EmojiAppCompatTextView expenseReportEquipmentEmoji,
      @NonNull AppCompatImageView expenseReportEquipmentIndicator,
      @NonNull EmojiAppCompatTextView expenseReportEquipmentText,
      @NonNull ConstraintLayout expenseReportFood,
      @NonNull EmojiAppCompatTextView expenseReportFoodEmoji,
      @NonNull AppCompatImageView expenseReportFoodIndicator,
      @NonNull EmojiAppCompatTextView expenseReportFoodText,
      @NonNull ConstraintLayout expenseReportOther,
      @NonNull EmojiAppCompatTextView expenseReportOtherEmoji,
      @NonNull AppCompatImageView expenseReportOtherIndicator,
      @NonNull EmojiAppCompatTextView expenseReportOtherText,
      @NonNull ConstraintLayout expenseReportTransport,
      @NonNull EmojiAppCompatTextView expenseReportTransportEmoji,
      @NonNull AppCompatImageView expenseReportTransportIndicator,
      @NonNull EmojiAppCompatTextView expenseReportTransportText) {
    this.rootView = rootView;
    this.expenseReportEquipment = expenseReportEquipment;
    this.expenseReportEquipmentEmoji = expenseReportEquipmentEmoji;
    this.expenseReportEquipmentIndicator = expenseReportEquipmentIndicator;
    this.expenseReportEquipmentText = expenseReportEquipmentText;
    this.expenseReportFood = expenseReportFood;
    this.expenseReportFoodEmoji = expenseReportFoodEmoji;
    this.expenseReportFoodIndicator = expenseReportFoodIndicator;
    this.expenseReportFoodText = expenseReportFoodText;
    this.expenseReportOther = expenseReportOther;
    this.expenseReportOtherEmoji = expenseReportOtherEmoji;
    this.expenseReportOtherIndicator = expenseReportOtherIndicator;
    this.expenseReportOtherText = expenseReportOtherText;
    this.expenseReportTransport = expenseReportTransport;
    this.expenseReportTransportEmoji = expenseReportTransportEmoji;
    this.expenseReportTransportIndicator = expenseReportTransportIndicator;
    this.expenseReportTransportText = expenseReportTransportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static BlockExpenseReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockExpenseReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned view is this layout's
    // root, not the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.block_expense_report_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockExpenseReportReasonBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for failures: any null lookup breaks out with id still set to the id just
    // searched.
    missingId: {
      // Order matters only for error reporting: when several views are absent, the first in this
      // sequence is the one named.
      id = R.id.expense_report_equipment;
      ConstraintLayout expenseReportEquipment = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportEquipment == null) {
        break missingId;
      }

      id = R.id.expense_report_equipment_emoji;
      EmojiAppCompatTextView expenseReportEquipmentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportEquipmentEmoji == null) {
        break missingId;
      }

      id = R.id.expense_report_equipment_indicator;
      // The generic lookup result is cast on assignment. A view with this id but another type
      // throws ClassCastException rather than taking the break.
      AppCompatImageView expenseReportEquipmentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportEquipmentIndicator == null) {
        break missingId;
      }

      id = R.id.expense_report_equipment_text;
      EmojiAppCompatTextView expenseReportEquipmentText = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportEquipmentText == null) {
        break missingId;
      }

      id = R.id.expense_report_food;
      ConstraintLayout expenseReportFood = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportFood == null) {
        break missingId;
      }

      id = R.id.expense_report_food_emoji;
      EmojiAppCompatTextView expenseReportFoodEmoji = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportFoodEmoji == null) {
        break missingId;
      }

      id = R.id.expense_report_food_indicator;
      AppCompatImageView expenseReportFoodIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportFoodIndicator == null) {
        break missingId;
      }

      id = R.id.expense_report_food_text;
      EmojiAppCompatTextView expenseReportFoodText = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportFoodText == null) {
        break missingId;
      }

      id = R.id.expense_report_other;
      ConstraintLayout expenseReportOther = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportOther == null) {
        break missingId;
      }

      // Example: if expense_report_other_emoji is absent, the eight equipment and food lookups and
      // the other container succeed, and id becomes R.id.expense_report_other_emoji. The break
      // then skips the remaining six lookups.
      id = R.id.expense_report_other_emoji;
      EmojiAppCompatTextView expenseReportOtherEmoji = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportOtherEmoji == null) {
        break missingId;
      }

      id = R.id.expense_report_other_indicator;
      AppCompatImageView expenseReportOtherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportOtherIndicator == null) {
        break missingId;
      }

      id = R.id.expense_report_other_text;
      EmojiAppCompatTextView expenseReportOtherText = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportOtherText == null) {
        break missingId;
      }

      id = R.id.expense_report_transport;
      ConstraintLayout expenseReportTransport = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTransport == null) {
        break missingId;
      }

      id = R.id.expense_report_transport_emoji;
      EmojiAppCompatTextView expenseReportTransportEmoji = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTransportEmoji == null) {
        break missingId;
      }

      id = R.id.expense_report_transport_indicator;
      AppCompatImageView expenseReportTransportIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTransportIndicator == null) {
        break missingId;
      }

      id = R.id.expense_report_transport_text;
      EmojiAppCompatTextView expenseReportTransportText = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTransportText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the outer
      // layout to be a ConstraintLayout, or it throws ClassCastException.
      return new BlockExpenseReportReasonBinding((ConstraintLayout) rootView,
          expenseReportEquipment, expenseReportEquipmentEmoji, expenseReportEquipmentIndicator,
          expenseReportEquipmentText, expenseReportFood, expenseReportFoodEmoji,
          expenseReportFoodIndicator, expenseReportFoodText, expenseReportOther,
          expenseReportOtherEmoji, expenseReportOtherIndicator, expenseReportOtherText,
          expenseReportTransport, expenseReportTransportEmoji, expenseReportTransportIndicator,
          expenseReportTransportText);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
