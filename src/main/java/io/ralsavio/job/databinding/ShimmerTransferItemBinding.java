/*
 * Inflates R.layout.shimmer_transfer_item and keeps final references to its root ConstraintLayout
 * and four child views found by id. inflate builds the tree and passes it to bind, which checks
 * the four ids in order. bind constructs the object only when every view is found and otherwise
 * throws, naming the first missing id.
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
 * Generated class from shimmer_transfer_item.xml.
 */
public final class ShimmerTransferItemBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemTransferAmount;

  @NonNull
  public final View itemTransferImage;

  @NonNull
  public final View itemTransferSubtitle;

  @NonNull
  public final View itemTransferTitle;

  private ShimmerTransferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemTransferAmount, @NonNull View itemTransferImage,
      @NonNull View itemTransferSubtitle, @NonNull View itemTransferTitle) {
    this.rootView = rootView;
    this.itemTransferAmount = itemTransferAmount;
    this.itemTransferImage = itemTransferImage;
    this.itemTransferSubtitle = itemTransferSubtitle;
    this.itemTransferTitle = itemTransferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the returned view is the inflated root itself
    // and not parent.
    View root = inflater.inflate(R.layout.shimmer_transfer_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTransferItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.item_transfer_amount;
      View itemTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferAmount == null) {
        // Breaking here keeps id at R.id.item_transfer_amount, the first id checked.
        break missingId;
      }

      id = R.id.item_transfer_image;
      View itemTransferImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferImage == null) {
        break missingId;
      }

      id = R.id.item_transfer_subtitle;
      View itemTransferSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferSubtitle == null) {
        break missingId;
      }

      id = R.id.item_transfer_title;
      View itemTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ShimmerTransferItemBinding((ConstraintLayout) rootView, itemTransferAmount,
          itemTransferImage, itemTransferSubtitle, itemTransferTitle);
    }
    // Resolves the id left by the failing lookup to its resource name and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
