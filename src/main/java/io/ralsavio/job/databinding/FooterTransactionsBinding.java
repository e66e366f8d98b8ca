/*
 * Binds the transactions footer layout: a ConstraintLayout root with two text labels. inflate
 * creates the root, adds it to a parent when asked, and calls bind. bind resolves the primary
 * label before the secondary one and exposes the root again as loadStateBalanceContainer. The
 * first missing label produces a NullPointerException naming its resource.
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

public final class FooterTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView footerTransactionsEndLabel;

  @NonNull
  public final EmojiAppCompatTextView footerTransactionsEndSecondaryLabel;

  /**
   * The same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout loadStateBalanceContainer;

  private FooterTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView footerTransactionsEndLabel,
      @NonNull EmojiAppCompatTextView footerTransactionsEndSecondaryLabel,
      @NonNull ConstraintLayout loadStateBalanceContainer) {
    this.rootView = rootView;
    this.footerTransactionsEndLabel = footerTransactionsEndLabel;
    this.footerTransactionsEndSecondaryLabel = footerTransactionsEndSecondaryLabel;
    this.loadStateBalanceContainer = loadStateBalanceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the footer stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters;
    // the addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.footer_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes the error: if both labels are absent, only
    // footer_transactions_end_label is reported.
    missingId: {
      id = R.id.footer_transactions_end_label;
      EmojiAppCompatTextView footerTransactionsEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerTransactionsEndLabel == null) {
        break missingId;
      }

      id = R.id.footer_transactions_end_secondary_label;
      EmojiAppCompatTextView footerTransactionsEndSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerTransactionsEndSecondaryLabel == null) {
        break missingId;
      }

      // Reached only once both labels are found; a root of another class fails here with
      // ClassCastException.
      ConstraintLayout loadStateBalanceContainer = (ConstraintLayout) rootView;

      return new FooterTransactionsBinding((ConstraintLayout) rootView,
          footerTransactionsEndLabel, footerTransactionsEndSecondaryLabel,
          loadStateBalanceContainer);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
