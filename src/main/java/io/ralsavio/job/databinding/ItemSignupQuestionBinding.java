/*
 * Binds the item_signup_question layout to fields for a checkbox image, a title text and a value
 * text. inflate builds the tree and delegates to bind, which finds the three children in order and
 * only then builds the binding. If a child is missing, bind throws with that child's resource
 * name. The root is exposed only through getRoot.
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

public final class ItemSignupQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemSignupQuestionSelectCheckbox;

  @NonNull
  public final EmojiAppCompatTextView itemSignupQuestionTitle;

  @NonNull
  public final EmojiAppCompatTextView itemSignupQuestionValue;

  private ItemSignupQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemSignupQuestionSelectCheckbox,
      @NonNull EmojiAppCompatTextView itemSignupQuestionTitle,
      @NonNull EmojiAppCompatTextView itemSignupQuestionValue) {
    this.rootView = rootView;
    this.itemSignupQuestionSelectCheckbox = itemSignupQuestionSelectCheckbox;
    this.itemSignupQuestionTitle = itemSignupQuestionTitle;
    this.itemSignupQuestionValue = itemSignupQuestionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches once when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_signup_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignupQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_signup_question_select_checkbox;
      // findChildViewById returns the type this assignment expects, so a view with this id but of
      // another class throws ClassCastException rather than counting as missing.
      AppCompatImageView itemSignupQuestionSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemSignupQuestionSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.item_signup_question_title;
      EmojiAppCompatTextView itemSignupQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSignupQuestionTitle == null) {
        break missingId;
      }

      id = R.id.item_signup_question_value;
      EmojiAppCompatTextView itemSignupQuestionValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSignupQuestionValue == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds; a root of another type then throws
      // ClassCastException.
      return new ItemSignupQuestionBinding((ConstraintLayout) rootView,
          itemSignupQuestionSelectCheckbox, itemSignupQuestionTitle, itemSignupQuestionValue);
    }
    // With the checkbox and title present but the value absent, id holds
    // R.id.item_signup_question_value here, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
