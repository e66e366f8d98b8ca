/*
 * Binds the header_transactions layout to typed fields. inflate builds the view tree and hands its
 * top view to bind, which looks up the two required text views by id. bind then either returns an
 * instance holding them or throws with the first id it could not find. The top view must be a
 * FrameLayout, since bind casts it to one, and transactionsHeader and the private root refer to
 * the same view object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class HeaderTransactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by casting the top view rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout transactionsHeader;

  @NonNull
  public final EmojiAppCompatTextView transactionsInvoice;

  @NonNull
  public final EmojiAppCompatTextView transactionsTitle;

  private HeaderTransactionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout transactionsHeader, @NonNull EmojiAppCompatTextView transactionsInvoice,
      @NonNull EmojiAppCompatTextView transactionsTitle) {
    this.rootView = rootView;
    this.transactionsHeader = transactionsHeader;
    this.transactionsInvoice = transactionsInvoice;
    this.transactionsTitle = transactionsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout's own top view; with true the inflater
    // would return parent instead, and bind would receive the wrong view. The parent, when
    // non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.header_transactions, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTransactionsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      FrameLayout transactionsHeader = (FrameLayout) rootView;

      id = R.id.transactions_invoice;
      EmojiAppCompatTextView transactionsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (transactionsInvoice == null) {
        break missingId;
      }

      id = R.id.transactions_title;
      EmojiAppCompatTextView transactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTitle == null) {
        break missingId;
      }

      return new HeaderTransactionsBinding((FrameLayout) rootView, transactionsHeader,
          transactionsInvoice, transactionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
