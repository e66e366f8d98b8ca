/*
 * Binds the question layout, which holds a cancel image, a progress button from the app's widget
 * package, a switch with yes and no text views, and the question text. inflate builds the tree
 * from the layout resource and passes its root to bind. bind checks the six child views in order
 * and builds the instance only when all of them exist. Otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView questionCancel;

  /**
   * The view under this ID must be a ProgressButtonView; a view of another class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProgressButtonView questionCta;

  @NonNull
  public final SwitchCompat questionSwitchButton;

  @NonNull
  public final EmojiAppCompatTextView questionSwitchNo;

  @NonNull
  public final EmojiAppCompatTextView questionSwitchYes;

  @NonNull
  public final EmojiAppCompatTextView questionText;

  /**
   * The constructor is private so instances come only from bind, after all six views have been
   * found.
   */
  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView questionCancel, @NonNull ProgressButtonView questionCta,
      @NonNull SwitchCompat questionSwitchButton, @NonNull EmojiAppCompatTextView questionSwitchNo,
      @NonNull EmojiAppCompatTextView questionSwitchYes,
      @NonNull EmojiAppCompatTextView questionText) {
    this.rootView = rootView;
    this.questionCancel = questionCancel;
    this.questionCta = questionCta;
    this.questionSwitchButton = questionSwitchButton;
    this.questionSwitchNo = questionSwitchNo;
    this.questionSwitchYes = questionSwitchYes;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root itself, and attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if only question_switch_yes is missing, the
      // first four succeed and the error names that ID.
      id = R.id.question_cancel;
      AppCompatImageView questionCancel = ViewBindings.findChildViewById(rootView, id);
      if (questionCancel == null) {
        break missingId;
      }

      id = R.id.question_cta;
      ProgressButtonView questionCta = ViewBindings.findChildViewById(rootView, id);
      if (questionCta == null) {
        break missingId;
      }

      id = R.id.question_switch_button;
      SwitchCompat questionSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (questionSwitchButton == null) {
        break missingId;
      }

      id = R.id.question_switch_no;
      EmojiAppCompatTextView questionSwitchNo = ViewBindings.findChildViewById(rootView, id);
      if (questionSwitchNo == null) {
        break missingId;
      }

      id = R.id.question_switch_yes;
      EmojiAppCompatTextView questionSwitchYes = ViewBindings.findChildViewById(rootView, id);
      if (questionSwitchYes == null) {
        break missingId;
      }

      id = R.id.question_text;
      EmojiAppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FragmentQuestionBinding((ConstraintLayout) rootView, questionCancel, questionCta,
          questionSwitchButton, questionSwitchNo, questionSwitchYes, questionText);
    }
    // This line is reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
