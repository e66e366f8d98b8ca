/*
 * Binds the operation tooltip layout, whose root is a MaterialCardView holding a close button, a
 * title, a description and a progress bar. Unlike the compound bindings, inflate creates a
 * standalone root and only adds it to the parent when asked. Both inflate overloads end in bind,
 * which requires all four children and the card root. Callers can also call bind on a view they
 * inflated themselves.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.ralsavio.job.R;

public final class CompoundTooltipOperationBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot can return the card without a cast at the call site.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView operationTooltipCloseButton;

  @NonNull
  public final EmojiAppCompatTextView operationTooltipDescription;

  @NonNull
  public final ProgressBar operationTooltipProgressBar;

  @NonNull
  public final EmojiAppCompatTextView operationTooltipTitle;

  private CompoundTooltipOperationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView operationTooltipCloseButton,
      @NonNull EmojiAppCompatTextView operationTooltipDescription,
      @NonNull ProgressBar operationTooltipProgressBar,
      @NonNull EmojiAppCompatTextView operationTooltipTitle) {
    this.rootView = rootView;
    this.operationTooltipCloseButton = operationTooltipCloseButton;
    this.operationTooltipDescription = operationTooltipDescription;
    this.operationTooltipProgressBar = operationTooltipProgressBar;
    this.operationTooltipTitle = operationTooltipTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundTooltipOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundTooltipOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it; attaching is handled below.
    View root = inflater.inflate(R.layout.compound_tooltip_operation, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundTooltipOperationBinding bind(@NonNull View rootView) {
    int id;
    // The four children are resolved in order, and the first null breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.operation_tooltip_close_button;
      AppCompatImageView operationTooltipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (operationTooltipCloseButton == null) {
        break missingId;
      }

      id = R.id.operation_tooltip_description;
      EmojiAppCompatTextView operationTooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationTooltipDescription == null) {
        break missingId;
      }

      id = R.id.operation_tooltip_progressBar;
      ProgressBar operationTooltipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (operationTooltipProgressBar == null) {
        break missingId;
      }

      id = R.id.operation_tooltip_title;
      EmojiAppCompatTextView operationTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationTooltipTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every child is found; a root of another
      // class throws ClassCastException here.
      return new CompoundTooltipOperationBinding((MaterialCardView) rootView,
          operationTooltipCloseButton, operationTooltipDescription, operationTooltipProgressBar,
          operationTooltipTitle);
    }
    // Reached only through a break, so id names the first missing child, for example
    // operation_tooltip_progressBar when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
