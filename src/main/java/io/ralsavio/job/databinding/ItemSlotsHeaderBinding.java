/*
 * Wraps the item_slots_header layout: inflate creates the view tree, and bind checks that its one
 * required child, a text view, is present and stores it with the LinearLayout root. Both inflate
 * overloads end in bind, so any path that builds an instance runs the same check.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemSlotsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsHeader;

  private ItemSlotsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView itemSlotsHeader) {
    this.rootView = rootView;
    this.itemSlotsHeader = itemSlotsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater take layout params from parent, while the attach
    // step is left to the explicit addView below. Calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_slots_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotsHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.item_slots_header;
      EmojiAppCompatTextView itemSlotsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ItemSlotsHeaderBinding((LinearLayout) rootView, itemSlotsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
