/*
 * Holds typed references to the item_transaction layout's children under a ConstraintLayout root:
 * three text views for amount, description and title, and an image view for the logo. inflate
 * builds the tree from the resource and delegates to bind, the only path into the private
 * constructor, so every instance has all four views non-null. bind looks the views up in
 * alphabetical order of field name and stops at the first one missing.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemTransactionAmount;

  @NonNull
  public final EmojiAppCompatTextView itemTransactionDescription;

  @NonNull
  public final AppCompatImageView itemTransactionLogo;

  @NonNull
  public final EmojiAppCompatTextView itemTransactionTitle;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemTransactionAmount,
      @NonNull EmojiAppCompatTextView itemTransactionDescription,
      @NonNull AppCompatImageView itemTransactionLogo,
      @NonNull EmojiAppCompatTextView itemTransactionTitle) {
    this.rootView = rootView;
    this.itemTransactionAmount = itemTransactionAmount;
    this.itemTransactionDescription = itemTransactionDescription;
    this.itemTransactionLogo = itemTransactionLogo;
    this.itemTransactionTitle = itemTransactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means a requested attach happens
    // only after inflation succeeds. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // Example: if logo and title are both absent, the description lookup succeeds and id moves
      // on to item_transaction_logo. The break fires there, and the title is never checked.
      id = R.id.item_transaction_amount;
      EmojiAppCompatTextView itemTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionAmount == null) {
        break missingId;
      }

      id = R.id.item_transaction_description;
      EmojiAppCompatTextView itemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionDescription == null) {
        break missingId;
      }

      id = R.id.item_transaction_logo;
      AppCompatImageView itemTransactionLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionLogo == null) {
        break missingId;
      }

      id = R.id.item_transaction_title;
      EmojiAppCompatTextView itemTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise bind throws
      // ClassCastException instead of returning.
      return new ItemTransactionBinding((ConstraintLayout) rootView, itemTransactionAmount,
          itemTransactionDescription, itemTransactionLogo, itemTransactionTitle);
    }
    // The message ends with the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
