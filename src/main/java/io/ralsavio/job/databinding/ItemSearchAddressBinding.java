/*
 * Binds the item_search_address layout to fields for a guideline and two text views. Both inflate
 * paths build the tree and pass it to bind, which checks the three children in order and throws
 * with the name of the first missing one. The binding is built only after all three are found, and
 * the root is reachable only through getRoot.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper used to position other children. bind still requires it, so removing
   * it from the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline itemSearchAddressGuideline;

  @NonNull
  public final EmojiAppCompatTextView itemSearchAddressText1;

  @NonNull
  public final EmojiAppCompatTextView itemSearchAddressText2;

  private ItemSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemSearchAddressGuideline,
      @NonNull EmojiAppCompatTextView itemSearchAddressText1,
      @NonNull EmojiAppCompatTextView itemSearchAddressText2) {
    this.rootView = rootView;
    this.itemSearchAddressGuideline = itemSearchAddressGuideline;
    this.itemSearchAddressText1 = itemSearchAddressText1;
    this.itemSearchAddressText2 = itemSearchAddressText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params. Attaching happens
    // once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The guideline is checked first, so a layout missing it reports that id even if both text
      // views are also absent.
      id = R.id.item_search_address_guideline;
      Guideline itemSearchAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAddressGuideline == null) {
        break missingId;
      }

      id = R.id.item_search_address_text1;
      EmojiAppCompatTextView itemSearchAddressText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAddressText1 == null) {
        break missingId;
      }

      id = R.id.item_search_address_text2;
      EmojiAppCompatTextView itemSearchAddressText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAddressText2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemSearchAddressBinding((ConstraintLayout) rootView, itemSearchAddressGuideline,
          itemSearchAddressText1, itemSearchAddressText2);
    }
    // id is the value set just before the failing lookup, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
