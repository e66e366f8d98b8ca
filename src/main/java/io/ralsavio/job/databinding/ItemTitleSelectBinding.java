/*
 * Binds the item_title_select layout: an image view used as a checkbox, a text view, and the
 * ConstraintLayout root, which is exposed a second time as itemTitleSelectContainer. Both inflate
 * overloads pass the inflated tree to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemTitleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemTitleSelectCheckbox;

  @NonNull
  public final ConstraintLayout itemTitleSelectContainer;

  @NonNull
  public final EmojiAppCompatTextView itemTitleSelectText;

  private ItemTitleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemTitleSelectCheckbox,
      @NonNull ConstraintLayout itemTitleSelectContainer,
      @NonNull EmojiAppCompatTextView itemTitleSelectText) {
    this.rootView = rootView;
    this.itemTitleSelectCheckbox = itemTitleSelectCheckbox;
    this.itemTitleSelectContainer = itemTitleSelectContainer;
    this.itemTitleSelectText = itemTitleSelectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // This lookup runs first, so when both children are missing the error names the checkbox id.
      id = R.id.item_title_select_checkbox;
      AppCompatImageView itemTitleSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectCheckbox == null) {
        break missingId;
      }

      // The container is the root view itself, taken between the two lookups without touching id.
      // If the text lookup then fails, id already holds the text view's id, so the report stays
      // correct.
      ConstraintLayout itemTitleSelectContainer = (ConstraintLayout) rootView;

      id = R.id.item_title_select_text;
      EmojiAppCompatTextView itemTitleSelectText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectText == null) {
        break missingId;
      }

      return new ItemTitleSelectBinding((ConstraintLayout) rootView, itemTitleSelectCheckbox,
          itemTitleSelectContainer, itemTitleSelectText);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
