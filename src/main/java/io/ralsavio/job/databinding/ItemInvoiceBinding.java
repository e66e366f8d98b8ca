/*
 * Binds the item_invoice layout's amount, subtitle and title texts and its arrow and image views
 * to typed fields. inflate creates the layout, attaches it to parent only when asked, and passes
 * the layout's root to bind. bind resolves the five ids in a fixed order and builds the instance
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 * getRoot then gives callers the ConstraintLayout to place in a list or container.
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

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemInvoiceAmount;

  @NonNull
  public final AppCompatImageView itemInvoiceArrow;

  @NonNull
  public final AppCompatImageView itemInvoiceImage;

  @NonNull
  public final EmojiAppCompatTextView itemInvoiceSubtitle;

  @NonNull
  public final EmojiAppCompatTextView itemInvoiceTitle;

  /**
   * Stores the found views as they are; bind is the only caller, so each argument has already been
   * checked against null.
   */
  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemInvoiceAmount,
      @NonNull AppCompatImageView itemInvoiceArrow, @NonNull AppCompatImageView itemInvoiceImage,
      @NonNull EmojiAppCompatTextView itemInvoiceSubtitle,
      @NonNull EmojiAppCompatTextView itemInvoiceTitle) {
    this.rootView = rootView;
    this.itemInvoiceAmount = itemInvoiceAmount;
    this.itemInvoiceArrow = itemInvoiceArrow;
    this.itemInvoiceImage = itemInvoiceImage;
    this.itemInvoiceSubtitle = itemInvoiceSubtitle;
    this.itemInvoiceTitle = itemInvoiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId:
    {
      // The amount is resolved first; a layout missing both the amount and the title reports the
      // amount's id.
      id = R.id.item_invoice_amount;
      EmojiAppCompatTextView itemInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.item_invoice_arrow;
      AppCompatImageView itemInvoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceArrow == null) {
        break missingId;
      }

      id = R.id.item_invoice_image;
      AppCompatImageView itemInvoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceImage == null) {
        break missingId;
      }

      id = R.id.item_invoice_subtitle;
      EmojiAppCompatTextView itemInvoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.item_invoice_title;
      EmojiAppCompatTextView itemInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the bound root is another view
      // type.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, itemInvoiceAmount, itemInvoiceArrow,
          itemInvoiceImage, itemInvoiceSubtitle, itemInvoiceTitle);
    }
    // Only a break from the block reaches this line, so id is the lookup that returned null, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
