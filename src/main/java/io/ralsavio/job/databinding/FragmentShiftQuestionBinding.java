/*
 * Binds the shift-question layout, whose root is a ConstraintLayout, to six typed child
 * references. These are a call-to-action button, a JobDatePlace, the question text, a SwitchCompat
 * and two text views labelled yes and no. inflate builds the view tree and hands it to bind. bind
 * looks up each child in a fixed order and either constructs the binding or throws, naming the
 * first child it could not find. The fields are final and set once, so an instance always reflects
 * the tree it was bound to.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlace;

public final class FragmentShiftQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton shiftCta;

  @NonNull
  public final JobDatePlace shiftPlace;

  @NonNull
  public final EmojiAppCompatTextView shiftQuestionText;

  @NonNull
  public final SwitchCompat shiftSwitchButton;

  /**
   * shiftSwitchNo and shiftSwitchYes are separate text views, not parts of the SwitchCompat. bind
   * still fails if either one is absent.
   */
  @NonNull
  public final EmojiAppCompatTextView shiftSwitchNo;

  @NonNull
  public final EmojiAppCompatTextView shiftSwitchYes;

  private FragmentShiftQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton shiftCta, @NonNull JobDatePlace shiftPlace,
      @NonNull EmojiAppCompatTextView shiftQuestionText, @NonNull SwitchCompat shiftSwitchButton,
      @NonNull EmojiAppCompatTextView shiftSwitchNo, @NonNull EmojiAppCompatTextView shiftSwitchYes) {
    this.rootView = rootView;
    this.shiftCta = shiftCta;
    this.shiftPlace = shiftPlace;
    this.shiftQuestionText = shiftQuestionText;
    this.shiftSwitchButton = shiftSwitchButton;
    this.shiftSwitchNo = shiftSwitchNo;
    this.shiftSwitchYes = shiftSwitchYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to the parent by hand
    // afterwards, which is why parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_shift_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftQuestionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's name.
    int id;
    // The lookups run in a fixed order and the first null wins. If both shift_place and
    // shift_switch_no are missing, only shift_place is named in the error.
    missingId: {
      id = R.id.shift_cta;
      EmojiAppCompatButton shiftCta = ViewBindings.findChildViewById(rootView, id);
      if (shiftCta == null) {
        break missingId;
      }

      id = R.id.shift_place;
      JobDatePlace shiftPlace = ViewBindings.findChildViewById(rootView, id);
      if (shiftPlace == null) {
        break missingId;
      }

      id = R.id.shift_question_text;
      EmojiAppCompatTextView shiftQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (shiftQuestionText == null) {
        break missingId;
      }

      // Declared as SwitchCompat, so the view found under this id must be that type or a subclass
      // of it.
      id = R.id.shift_switch_button;
      SwitchCompat shiftSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftSwitchButton == null) {
        break missingId;
      }

      id = R.id.shift_switch_no;
      EmojiAppCompatTextView shiftSwitchNo = ViewBindings.findChildViewById(rootView, id);
      if (shiftSwitchNo == null) {
        break missingId;
      }

      id = R.id.shift_switch_yes;
      EmojiAppCompatTextView shiftSwitchYes = ViewBindings.findChildViewById(rootView, id);
      if (shiftSwitchYes == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentShiftQuestionBinding((ConstraintLayout) rootView, shiftCta, shiftPlace,
          shiftQuestionText, shiftSwitchButton, shiftSwitchNo, shiftSwitchYes);
    }
    // By this point id holds the one lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
