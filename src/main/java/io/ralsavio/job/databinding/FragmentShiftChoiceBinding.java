/*
 * Connects the shift-choice layout to typed references. The layout is inflated, or an existing
 * view tree is passed in, and then four children are looked up: a button, a RecyclerView of hours,
 * a JobDatePlace and a text view. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor. So every instance holds all four children and a LinearLayoutCompat
 * root.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlace;

public final class FragmentShiftChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmojiAppCompatButton shiftChoiceCta;

  @NonNull
  public final RecyclerView shiftChoiceHours;

  @NonNull
  public final JobDatePlace shiftChoicePlace;

  @NonNull
  public final EmojiAppCompatTextView shiftChoiceText;

  private FragmentShiftChoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmojiAppCompatButton shiftChoiceCta, @NonNull RecyclerView shiftChoiceHours,
      @NonNull JobDatePlace shiftChoicePlace, @NonNull EmojiAppCompatTextView shiftChoiceText) {
    this.rootView = rootView;
    this.shiftChoiceCta = shiftChoiceCta;
    this.shiftChoiceHours = shiftChoiceHours;
    this.shiftChoicePlace = shiftChoicePlace;
    this.shiftChoiceText = shiftChoiceText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attachment is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shift_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftChoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's name.
    int id;
    // A break leaves this labelled block at the first child that is not found and falls through to
    // the exception. A full set of children returns from inside the block.
    missingId: {
      id = R.id.shift_choice_cta;
      EmojiAppCompatButton shiftChoiceCta = ViewBindings.findChildViewById(rootView, id);
      if (shiftChoiceCta == null) {
        break missingId;
      }

      id = R.id.shift_choice_hours;
      RecyclerView shiftChoiceHours = ViewBindings.findChildViewById(rootView, id);
      if (shiftChoiceHours == null) {
        break missingId;
      }

      id = R.id.shift_choice_place;
      JobDatePlace shiftChoicePlace = ViewBindings.findChildViewById(rootView, id);
      if (shiftChoicePlace == null) {
        break missingId;
      }

      id = R.id.shift_choice_text;
      EmojiAppCompatTextView shiftChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (shiftChoiceText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentShiftChoiceBinding((LinearLayoutCompat) rootView, shiftChoiceCta,
          shiftChoiceHours, shiftChoicePlace, shiftChoiceText);
    }
    // Converts the int id into its full resource name. For example, an absent shift_choice_hours
    // is reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
