/*
 * Gives typed, final references to the views of the fragment_signup_birthday layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves each required
 * child by id and constructs the binding only when all of them are found. The included header is
 * wrapped in its own BlockHeaderSignupBinding rather than kept as a bare view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentSignupBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView signupBirthdayBack;

  @NonNull
  public final DatePicker signupBirthdayDatePicker;

  @NonNull
  public final Guideline signupBirthdayGuidelineEnd;

  @NonNull
  public final Guideline signupBirthdayGuidelineStart;

  /**
   * Holds the header's binding rather than its root view, so the header's own children are reached
   * through this object.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupBirthdayHeader;

  @NonNull
  public final EmojiAppCompatTextView signupBirthdayNext;

  @NonNull
  public final EmojiAppCompatTextView signupBirthdayTitle;

  /**
   * Private, so instances come only from bind or from the inflate overloads that delegate to it.
   */
  private FragmentSignupBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView signupBirthdayBack, @NonNull DatePicker signupBirthdayDatePicker,
      @NonNull Guideline signupBirthdayGuidelineEnd, @NonNull Guideline signupBirthdayGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupBirthdayHeader,
      @NonNull EmojiAppCompatTextView signupBirthdayNext,
      @NonNull EmojiAppCompatTextView signupBirthdayTitle) {
    this.rootView = rootView;
    this.signupBirthdayBack = signupBirthdayBack;
    this.signupBirthdayDatePicker = signupBirthdayDatePicker;
    this.signupBirthdayGuidelineEnd = signupBirthdayGuidelineEnd;
    this.signupBirthdayGuidelineStart = signupBirthdayGuidelineStart;
    this.signupBirthdayHeader = signupBirthdayHeader;
    this.signupBirthdayNext = signupBirthdayNext;
    this.signupBirthdayTitle = signupBirthdayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent only supplies layout params here,
    // and attaching is done by addView, so bind always receives the same unattached root.
    View root = inflater.inflate(R.layout.fragment_signup_birthday, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id always holds the one last tried. If both the back
      // view and the date picker are missing, the message names only signup_birthday_back.
      id = R.id.signup_birthday_back;
      EmojiAppCompatTextView signupBirthdayBack = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayBack == null) {
        break missingId;
      }

      id = R.id.signup_birthday_datePicker;
      DatePicker signupBirthdayDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayDatePicker == null) {
        break missingId;
      }

      id = R.id.signup_birthday_guideline_end;
      Guideline signupBirthdayGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_birthday_guideline_start;
      Guideline signupBirthdayGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_birthday_header;
      View signupBirthdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so BlockHeaderSignupBinding.bind is never handed a
      // null view.
      BlockHeaderSignupBinding binding_signupBirthdayHeader = BlockHeaderSignupBinding.bind(signupBirthdayHeader);

      id = R.id.signup_birthday_next;
      EmojiAppCompatTextView signupBirthdayNext = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayNext == null) {
        break missingId;
      }

      id = R.id.signup_birthday_title;
      EmojiAppCompatTextView signupBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has already been found.
      return new FragmentSignupBirthdayBinding((ConstraintLayout) rootView, signupBirthdayBack,
          signupBirthdayDatePicker, signupBirthdayGuidelineEnd, signupBirthdayGuidelineStart,
          binding_signupBirthdayHeader, signupBirthdayNext, signupBirthdayTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in, for example, id/signup_birthday_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
