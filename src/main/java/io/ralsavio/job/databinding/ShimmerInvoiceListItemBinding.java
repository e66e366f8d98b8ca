/*
 * Inflates the layout R.layout.shimmer_invoice_list_item and holds final references to its root
 * ConstraintLayout and five child views found by id. Either inflate overload passes the new view
 * to bind, which looks each child up in a fixed order and hands all of them to the private
 * constructor. Every instance therefore has all its references set. A missing child makes bind
 * throw instead of returning a partly filled object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Generated class from shimmer_invoice_list_item.xml.
 */
public final class ShimmerInvoiceListItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemInvoiceAmount;

  @NonNull
  public final View itemInvoiceArrow;

  @NonNull
  public final View itemInvoiceImage;

  @NonNull
  public final View itemInvoiceSubtitle;

  @NonNull
  public final View itemInvoiceTitle;

  private ShimmerInvoiceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemInvoiceAmount, @NonNull View itemInvoiceArrow,
      @NonNull View itemInvoiceImage, @NonNull View itemInvoiceSubtitle,
      @NonNull View itemInvoiceTitle) {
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
  public static ShimmerInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only for layout params and returns
    // the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.shimmer_invoice_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInvoiceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.item_invoice_amount;
      View itemInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block here with id still set to this view's id.
      if (itemInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.item_invoice_arrow;
      View itemInvoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceArrow == null) {
        break missingId;
      }

      id = R.id.item_invoice_image;
      View itemInvoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceImage == null) {
        break missingId;
      }

      id = R.id.item_invoice_subtitle;
      View itemInvoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.item_invoice_title;
      View itemInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceTitle == null) {
        // Example: if the first four views are found but the title is not, id still holds
        // R.id.item_invoice_title and the thrown message names it.
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ShimmerInvoiceListItemBinding((ConstraintLayout) rootView, itemInvoiceAmount,
          itemInvoiceArrow, itemInvoiceImage, itemInvoiceSubtitle, itemInvoiceTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
