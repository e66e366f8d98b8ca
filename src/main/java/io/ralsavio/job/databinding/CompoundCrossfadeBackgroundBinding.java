/*
 * Holds references to two image views, background_container and background_transition, from the
 * compound_crossfade_background layout. inflate attaches the layout's views to a required parent
 * and binds against that parent, so getRoot returns the parent. bind checks background_container
 * before background_transition and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class CompoundCrossfadeBackgroundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backgroundContainer;

  @NonNull
  public final AppCompatImageView backgroundTransition;

  private CompoundCrossfadeBackgroundBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backgroundContainer,
      @NonNull AppCompatImageView backgroundTransition) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.backgroundTransition = backgroundTransition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundCrossfadeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException labelled
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent rather than the
    // return value is passed to bind.
    inflater.inflate(R.layout.compound_crossfade_background, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundCrossfadeBackgroundBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // Both image views must exist below rootView; if background_container is found but
    // background_transition is not, id still holds the transition's ID when the break reaches the
    // throw.
    missingId: {
      id = R.id.background_container;
      AppCompatImageView backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.background_transition;
      AppCompatImageView backgroundTransition = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTransition == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new CompoundCrossfadeBackgroundBinding(rootView, backgroundContainer,
          backgroundTransition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
