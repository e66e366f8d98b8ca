/*
 * Holds typed references to the views of the activity_signup_declined layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up ten
 * views by id and passes them, with the root, to the private constructor. Every reference is fixed
 * once and exposed through public final fields. getRoot exposes the root ConstraintLayout.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class ActivitySignupDeclinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupDeclinedBgCta;

  @NonNull
  public final ProgressButtonView signupDeclinedCta;

  @NonNull
  public final EmojiAppCompatTextView signupDeclinedDescriptionText;

  @NonNull
  public final Guideline signupDeclinedGuidelineEnd;

  @NonNull
  public final Guideline signupDeclinedGuidelineStart;

  @NonNull
  public final View signupDeclinedSeparatorOne;

  @NonNull
  public final View signupDeclinedSeparatorSecond;

  @NonNull
  public final EmojiAppCompatTextView signupDeclinedSubtitle;

  @NonNull
  public final EmojiAppCompatTextView signupDeclinedTitle;

  @NonNull
  public final EmojiAppCompatTextView startupDeclinedHeader;

  /**
   * Private, so bind is the only way to build an instance; every reference stored here has already
   * been checked as non-null.
   */
  private ActivitySignupDeclinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupDeclinedBgCta, @NonNull ProgressButtonView signupDeclinedCta,
      @NonNull EmojiAppCompatTextView signupDeclinedDescriptionText,
      @NonNull Guideline signupDeclinedGuidelineEnd,
      @NonNull Guideline signupDeclinedGuidelineStart, @NonNull View signupDeclinedSeparatorOne,
      @NonNull View signupDeclinedSeparatorSecond,
      @NonNull EmojiAppCompatTextView signupDeclinedSubtitle,
      @NonNull EmojiAppCompatTextView signupDeclinedTitle,
      @NonNull EmojiAppCompatTextView startupDeclinedHeader) {
    this.rootView = rootView;
    this.signupDeclinedBgCta = signupDeclinedBgCta;
    this.signupDeclinedCta = signupDeclinedCta;
    this.signupDeclinedDescriptionText = signupDeclinedDescriptionText;
    this.signupDeclinedGuidelineEnd = signupDeclinedGuidelineEnd;
    this.signupDeclinedGuidelineStart = signupDeclinedGuidelineStart;
    this.signupDeclinedSeparatorOne = signupDeclinedSeparatorOne;
    this.signupDeclinedSeparatorSecond = signupDeclinedSeparatorSecond;
    this.signupDeclinedSubtitle = signupDeclinedSubtitle;
    this.signupDeclinedTitle = signupDeclinedTitle;
    this.startupDeclinedHeader = startupDeclinedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says, so the parent only supplies layout
    // params. LayoutInflater returns the parent when attaching, so attaching afterwards keeps root
    // as this layout's own ConstraintLayout, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_signup_declined, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupDeclinedBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single failure exit. Each lookup stores its id before searching, so
    // a break leaves id holding the id that was not found.
    missingId: {
      id = R.id.signup_declined_bg_cta;
      // Lookups run in a fixed order; if several views are absent, only the first in this order is
      // reported.
      View signupDeclinedBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedBgCta == null) {
        break missingId;
      }

      id = R.id.signup_declined_cta;
      ProgressButtonView signupDeclinedCta = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedCta == null) {
        break missingId;
      }

      id = R.id.signup_declined_description_text;
      EmojiAppCompatTextView signupDeclinedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedDescriptionText == null) {
        break missingId;
      }

      id = R.id.signup_declined_guideline_end;
      Guideline signupDeclinedGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_declined_guideline_start;
      Guideline signupDeclinedGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_declined_separator_one;
      View signupDeclinedSeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedSeparatorOne == null) {
        break missingId;
      }

      id = R.id.signup_declined_separator_second;
      View signupDeclinedSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.signup_declined_subtitle;
      EmojiAppCompatTextView signupDeclinedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedSubtitle == null) {
        break missingId;
      }

      id = R.id.signup_declined_title;
      EmojiAppCompatTextView signupDeclinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupDeclinedTitle == null) {
        break missingId;
      }

      id = R.id.startup_declined_header;
      EmojiAppCompatTextView startupDeclinedHeader = ViewBindings.findChildViewById(rootView, id);
      if (startupDeclinedHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ActivitySignupDeclinedBinding((ConstraintLayout) rootView, signupDeclinedBgCta,
          signupDeclinedCta, signupDeclinedDescriptionText, signupDeclinedGuidelineEnd,
          signupDeclinedGuidelineStart, signupDeclinedSeparatorOne, signupDeclinedSeparatorSecond,
          signupDeclinedSubtitle, signupDeclinedTitle, startupDeclinedHeader);
    }
    // Reached only through a break. Example: if only signup_declined_cta is absent, the first
    // lookup succeeds and id still holds R.id.signup_declined_cta. getResourceName then returns
    // that id's full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
