/*
 * Binds the quiz response row. inflate builds R.layout.item_quiz_response and passes its root to
 * bind. bind finds two children by id, the select image first and then the text. It throws on the
 * first one that is missing. A returned binding always has both fields set and rooted under
 * getRoot.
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

public final class ItemQuizResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemQuizResponseSelect;

  @NonNull
  public final EmojiAppCompatTextView itemQuizResponseText;

  private ItemQuizResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemQuizResponseSelect,
      @NonNull EmojiAppCompatTextView itemQuizResponseText) {
    this.rootView = rootView;
    this.itemQuizResponseSelect = itemQuizResponseSelect;
    this.itemQuizResponseText = itemQuizResponseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned root as the row itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_quiz_response, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizResponseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Because the select image is looked up first, it is the one named in the error when both
      // views are absent.
      id = R.id.item_quiz_response_select;
      AppCompatImageView itemQuizResponseSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemQuizResponseSelect == null) {
        break missingId;
      }

      id = R.id.item_quiz_response_text;
      EmojiAppCompatTextView itemQuizResponseText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuizResponseText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemQuizResponseBinding((ConstraintLayout) rootView, itemQuizResponseSelect,
          itemQuizResponseText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
