/*
 * Binds the fragment_signup_sex layout to typed fields. inflate builds the view tree without
 * attaching it during inflation, optionally adds it to the parent, and hands the root to bind.
 * bind looks up each required id below the root in alphabetical order of the id names, wraps the
 * header view in its own BlockHeaderSignupBinding, and builds the binding only if every lookup
 * succeeds. The first id not found stops the search and is reported by name in a
 * NullPointerException.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Holds the views of fragment_signup_sex: the header, the three choices (container, select mark,
 * title) and the back link.
 */
public final class FragmentSignupSexBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); the public fields are views found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView signupSexBack;

  @NonNull
  public final Guideline signupSexGuidelineEnd;

  @NonNull
  public final Guideline signupSexGuidelineStart;

  /**
   * A nested binding, not a view: its own fields reach the header's children.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupSexHeader;

  @NonNull
  public final ConstraintLayout signupSexManContainer;

  @NonNull
  public final AppCompatImageView signupSexManSelect;

  @NonNull
  public final EmojiAppCompatTextView signupSexManTitle;

  @NonNull
  public final ConstraintLayout signupSexOtherContainer;

  @NonNull
  public final AppCompatImageView signupSexOtherSelect;

  @NonNull
  public final EmojiAppCompatTextView signupSexOtherTitle;

  @NonNull
  public final EmojiAppCompatTextView signupSexTitle;

  @NonNull
  public final ConstraintLayout signupSexWomanContainer;

  @NonNull
  public final AppCompatImageView signupSexWomanSelect;

  @NonNull
  public final EmojiAppCompatTextView signupSexWomanTitle;

  /**
   * Private: instances come only from bind, which has checked that none of these is null.
   */
  private FragmentSignupSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView signupSexBack,
      @NonNull Guideline signupSexGuidelineEnd,
      @NonNull Guideline signupSexGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupSexHeader,
      @NonNull ConstraintLayout signupSexManContainer,
      @NonNull AppCompatImageView signupSexManSelect,
      @NonNull EmojiAppCompatTextView signupSexManTitle,
      @NonNull ConstraintLayout signupSexOtherContainer,
      @NonNull AppCompatImageView signupSexOtherSelect,
      @NonNull EmojiAppCompatTextView signupSexOtherTitle,
      @NonNull EmojiAppCompatTextView signupSexTitle,
      @NonNull ConstraintLayout signupSexWomanContainer,
      @NonNull AppCompatImageView signupSexWomanSelect,
      @NonNull EmojiAppCompatTextView signupSexWomanTitle) {
    this.rootView = rootView;
    this.signupSexBack = signupSexBack;
    this.signupSexGuidelineEnd = signupSexGuidelineEnd;
    this.signupSexGuidelineStart = signupSexGuidelineStart;
    this.signupSexHeader = signupSexHeader;
    this.signupSexManContainer = signupSexManContainer;
    this.signupSexManSelect = signupSexManSelect;
    this.signupSexManTitle = signupSexManTitle;
    this.signupSexOtherContainer = signupSexOtherContainer;
    this.signupSexOtherSelect = signupSexOtherSelect;
    this.signupSexOtherTitle = signupSexOtherTitle;
    this.signupSexTitle = signupSexTitle;
    this.signupSexWomanContainer = signupSexWomanContainer;
    this.signupSexWomanSelect = signupSexWomanSelect;
    this.signupSexWomanTitle = signupSexWomanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so layout parameters from the root tag
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach, so root is the
    // layout's own root and not the parent; it is added by hand below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup_sex, parent, false);
    if (attachToParent) {
      // The view already carries layout parameters that parent generated during inflation, so
      // addView keeps the sizes given in the layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupSexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the one that was not
    // found.
    int id;
    // Labelled block: any break jumps past the return to the throw, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.signup_sex_back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup, in which case this first lookup already fails.
      EmojiAppCompatTextView signupSexBack = ViewBindings.findChildViewById(rootView, id);
      if (signupSexBack == null) {
        break missingId;
      }

      id = R.id.signup_sex_guideline_end;
      Guideline signupSexGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupSexGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_sex_guideline_start;
      Guideline signupSexGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupSexGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_sex_header;
      // Looked up as a plain View and then bound with BlockHeaderSignupBinding.bind, which can
      // throw for the header's own missing children before the lookups below run.
      View signupSexHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupSexHeader == null) {
        break missingId;
      }
      BlockHeaderSignupBinding binding_signupSexHeader = BlockHeaderSignupBinding.bind(signupSexHeader);

      id = R.id.signup_sex_man_container;
      ConstraintLayout signupSexManContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupSexManContainer == null) {
        break missingId;
      }

      id = R.id.signup_sex_man_select;
      AppCompatImageView signupSexManSelect = ViewBindings.findChildViewById(rootView, id);
      if (signupSexManSelect == null) {
        break missingId;
      }

      id = R.id.signup_sex_man_title;
      EmojiAppCompatTextView signupSexManTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSexManTitle == null) {
        break missingId;
      }

      id = R.id.signup_sex_other_container;
      ConstraintLayout signupSexOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupSexOtherContainer == null) {
        break missingId;
      }

      id = R.id.signup_sex_other_select;
      AppCompatImageView signupSexOtherSelect = ViewBindings.findChildViewById(rootView, id);
      if (signupSexOtherSelect == null) {
        break missingId;
      }

      id = R.id.signup_sex_other_title;
      EmojiAppCompatTextView signupSexOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSexOtherTitle == null) {
        break missingId;
      }

      id = R.id.signup_sex_title;
      EmojiAppCompatTextView signupSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSexTitle == null) {
        break missingId;
      }

      id = R.id.signup_sex_woman_container;
      ConstraintLayout signupSexWomanContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupSexWomanContainer == null) {
        break missingId;
      }

      id = R.id.signup_sex_woman_select;
      AppCompatImageView signupSexWomanSelect = ViewBindings.findChildViewById(rootView, id);
      if (signupSexWomanSelect == null) {
        break missingId;
      }

      id = R.id.signup_sex_woman_title;
      EmojiAppCompatTextView signupSexWomanTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSexWomanTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even when every id was found.
      return new FragmentSignupSexBinding((ConstraintLayout) rootView, signupSexBack,
          signupSexGuidelineEnd,
          signupSexGuidelineStart,
          binding_signupSexHeader,
          signupSexManContainer,
          signupSexManSelect,
          signupSexManTitle,
          signupSexOtherContainer,
          signupSexOtherSelect,
          signupSexOtherTitle,
          signupSexTitle,
          signupSexWomanContainer,
          signupSexWomanSelect,
          signupSexWomanTitle);
    }
    // getResourceName gives the full name, e.g. io.ralsavio.job:id/signup_sex_man_title if that
    // were the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
