/*
 * Binds the five required views of the compound_balance layout once inflate has merged them into a
 * supplied parent. inflate attaches the layout's children to the parent, and bind then searches
 * that parent for each id in a fixed order. The first id that cannot be found ends the search and
 * becomes a resource name in the thrown NullPointerException. Otherwise every view is stored in a
 * final field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundBalanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView compoundBankBalanceArrow;

  @NonNull
  public final EmojiAppCompatTextView compoundBankBalanceBalance;

  /**
   * Typed as a plain View, so the lookup succeeds for any view class carrying this id.
   */
  @NonNull
  public final View compoundBankBalanceBg;

  @NonNull
  public final AppCompatImageView compoundBankBalanceImage;

  @NonNull
  public final EmojiAppCompatTextView compoundBankBalanceText;

  private CompoundBalanceBinding(@NonNull View rootView,
      @NonNull AppCompatImageView compoundBankBalanceArrow,
      @NonNull EmojiAppCompatTextView compoundBankBalanceBalance,
      @NonNull View compoundBankBalanceBg, @NonNull AppCompatImageView compoundBankBalanceImage,
      @NonNull EmojiAppCompatTextView compoundBankBalanceText) {
    this.rootView = rootView;
    this.compoundBankBalanceArrow = compoundBankBalanceArrow;
    this.compoundBankBalanceBalance = compoundBankBalanceBalance;
    this.compoundBankBalanceBg = compoundBankBalanceBg;
    this.compoundBankBalanceImage = compoundBankBalanceImage;
    this.compoundBankBalanceText = compoundBankBalanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching matters: bind searches only under parent, so children left unattached would not be
    // found.
    inflater.inflate(R.layout.compound_balance, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBalanceBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run arrow, balance, bg, image, text; if both bg and text were absent, id would still
    // equal compound_bank_balance_bg when the block is left, so only that one is reported.
    missingId: {
      id = R.id.compound_bank_balance_arrow;
      AppCompatImageView compoundBankBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (compoundBankBalanceArrow == null) {
        break missingId;
      }

      id = R.id.compound_bank_balance_balance;
      EmojiAppCompatTextView compoundBankBalanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (compoundBankBalanceBalance == null) {
        break missingId;
      }

      id = R.id.compound_bank_balance_bg;
      View compoundBankBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (compoundBankBalanceBg == null) {
        break missingId;
      }

      id = R.id.compound_bank_balance_image;
      AppCompatImageView compoundBankBalanceImage = ViewBindings.findChildViewById(rootView, id);
      if (compoundBankBalanceImage == null) {
        break missingId;
      }

      id = R.id.compound_bank_balance_text;
      EmojiAppCompatTextView compoundBankBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (compoundBankBalanceText == null) {
        break missingId;
      }

      return new CompoundBalanceBinding(rootView, compoundBankBalanceArrow,
          compoundBankBalanceBalance, compoundBankBalanceBg, compoundBankBalanceImage,
          compoundBankBalanceText);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
