/*
 * Binds the single description text view of the compound_banner_description layout; inflate merges
 * the layout into the given parent, and bind then finds the text view under that parent.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundBannerDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView compoundBannerDescription;

  private CompoundBannerDescriptionBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView compoundBannerDescription) {
    this.rootView = rootView;
    this.compoundBannerDescription = compoundBannerDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBannerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the binding's root is parent and not a view made by this layout.
    inflater.inflate(R.layout.compound_banner_description, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBannerDescriptionBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block: a failed lookup throws right away, naming
    // compound_banner_description as the missing id.
    int id = R.id.compound_banner_description;
    EmojiAppCompatTextView compoundBannerDescription = ViewBindings.findChildViewById(rootView, id);
    if (compoundBannerDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CompoundBannerDescriptionBinding(rootView, compoundBannerDescription);
  }
}
