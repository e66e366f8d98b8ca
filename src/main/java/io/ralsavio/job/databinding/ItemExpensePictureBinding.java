/*
 * Binds the item_expense_picture layout, a CardView holding two image views. inflate builds the
 * tree and gives its top view to bind, which finds both images by id. bind then returns a binding,
 * or throws a NullPointerException naming the first id not found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemExpensePictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemExpensePicture;

  @NonNull
  public final AppCompatImageView itemExpenseSelected;

  /**
   * Private, so a binding is made only by bind once both image lookups have returned views.
   */
  private ItemExpensePictureBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemExpensePicture,
      @NonNull AppCompatImageView itemExpenseSelected) {
    this.rootView = rootView;
    this.itemExpensePicture = itemExpensePicture;
    this.itemExpenseSelected = itemExpenseSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpensePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpensePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the CardView itself instead of parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_expense_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpensePictureBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.item_expense_picture;
      AppCompatImageView itemExpensePicture = ViewBindings.findChildViewById(rootView, id);
      if (itemExpensePicture == null) {
        break missingId;
      }

      // Reached only if item_expense_picture was found; if both images are missing, the picture id
      // is the one reported.
      id = R.id.item_expense_selected;
      AppCompatImageView itemExpenseSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemExpenseSelected == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemExpensePictureBinding((CardView) rootView, itemExpensePicture,
          itemExpenseSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
