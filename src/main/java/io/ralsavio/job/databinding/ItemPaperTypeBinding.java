/*
 * Binds the paper type row. inflate builds R.layout.item_paper_type and hands the root to bind.
 * bind looks up seven children by id in a fixed order and throws on the first one absent. Several
 * fields are typed only as View, so callers must cast them to use widget-specific methods.
 * itemPaperTypeOr is a ConstraintLayout Group, which applies its visibility to the views it
 * references.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemPaperTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPaperTypeArrow;

  /**
   * Typed as View, so any kind of view under this id binds; the same holds for the start and end
   * fields.
   */
  @NonNull
  public final View itemPaperTypeContainer;

  @NonNull
  public final View itemPaperTypeEnd;

  /**
   * Setting visibility on this Group changes the visibility of the views it references, not of a
   * single widget.
   */
  @NonNull
  public final Group itemPaperTypeOr;

  @NonNull
  public final View itemPaperTypeStart;

  @NonNull
  public final EmojiAppCompatTextView itemPaperTypeText;

  @NonNull
  public final EmojiAppCompatTextView itemPaperTypeTitle;

  private ItemPaperTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPaperTypeArrow, @NonNull View itemPaperTypeContainer,
      @NonNull View itemPaperTypeEnd, @NonNull Group itemPaperTypeOr,
      @NonNull View itemPaperTypeStart, @NonNull EmojiAppCompatTextView itemPaperTypeText,
      @NonNull EmojiAppCompatTextView itemPaperTypeTitle) {
    this.rootView = rootView;
    this.itemPaperTypeArrow = itemPaperTypeArrow;
    this.itemPaperTypeContainer = itemPaperTypeContainer;
    this.itemPaperTypeEnd = itemPaperTypeEnd;
    this.itemPaperTypeOr = itemPaperTypeOr;
    this.itemPaperTypeStart = itemPaperTypeStart;
    this.itemPaperTypeText = itemPaperTypeText;
    this.itemPaperTypeTitle = itemPaperTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes inflate return the row's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_paper_type, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperTypeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // The error names the first missing view in this order: arrow, container, end, or, start,
      // text, title.
      id = R.id.item_paper_type_arrow;
      AppCompatImageView itemPaperTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeArrow == null) {
        break missingId;
      }

      id = R.id.item_paper_type_container;
      View itemPaperTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeContainer == null) {
        break missingId;
      }

      id = R.id.item_paper_type_end;
      View itemPaperTypeEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeEnd == null) {
        break missingId;
      }

      id = R.id.item_paper_type_or;
      // findChildViewById is generic, so the result is converted to Group at this assignment; a
      // view of another type under this id throws ClassCastException here instead of breaking out.
      Group itemPaperTypeOr = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeOr == null) {
        break missingId;
      }

      id = R.id.item_paper_type_start;
      View itemPaperTypeStart = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeStart == null) {
        break missingId;
      }

      id = R.id.item_paper_type_text;
      EmojiAppCompatTextView itemPaperTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeText == null) {
        break missingId;
      }

      id = R.id.item_paper_type_title;
      EmojiAppCompatTextView itemPaperTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperTypeTitle == null) {
        break missingId;
      }

      // Reached only when all seven views are found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPaperTypeBinding((ConstraintLayout) rootView, itemPaperTypeArrow,
          itemPaperTypeContainer, itemPaperTypeEnd, itemPaperTypeOr, itemPaperTypeStart,
          itemPaperTypeText, itemPaperTypeTitle);
    }
    // Resolves the failing id to its resource name so the message names the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
