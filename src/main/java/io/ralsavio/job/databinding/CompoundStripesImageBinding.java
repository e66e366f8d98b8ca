/*
 * Binds the striped image layout, whose two image views are inflated directly into a
 * caller-supplied parent. That parent becomes the binding's root. bind finds the background and
 * the foreground image under it, in that order, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundStripesImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView compoundStripesBackground;

  @NonNull
  public final AppCompatImageView compoundStripesImageImg;

  private CompoundStripesImageBinding(@NonNull View rootView,
      @NonNull AppCompatImageView compoundStripesBackground,
      @NonNull AppCompatImageView compoundStripesImageImg) {
    this.rootView = rootView;
    this.compoundStripesBackground = compoundStripesBackground;
    this.compoundStripesImageImg = compoundStripesImageImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundStripesImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views unattached and make bind search a null root, so
    // the call stops here instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the binding therefore wraps parent, and getRoot
    // returns the caller's own view.
    inflater.inflate(R.layout.compound_stripes_image, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundStripesImageBinding bind(@NonNull View rootView) {
    int id;
    // The background is looked up first, so if both views are absent the error names
    // compound_stripes_background.
    missingId: {
      id = R.id.compound_stripes_background;
      AppCompatImageView compoundStripesBackground = ViewBindings.findChildViewById(rootView, id);
      if (compoundStripesBackground == null) {
        break missingId;
      }

      id = R.id.compound_stripes_image_img;
      AppCompatImageView compoundStripesImageImg = ViewBindings.findChildViewById(rootView, id);
      if (compoundStripesImageImg == null) {
        break missingId;
      }

      return new CompoundStripesImageBinding(rootView, compoundStripesBackground,
          compoundStripesImageImg);
    }
    // id still holds the ID that produced the break, and it is turned into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
