/*
 * Binds the fragment_signup_steps layout to typed fields. inflate creates the tree detached and
 * passes its root to bind, which finds each of the fifteen ids below the root, wraps the header in
 * a BlockHeaderSignupBinding and builds the object only when all are present. Lookups run in
 * alphabetical order of the id names, so the id reported as missing is the first absent one in
 * that order, e.g. index_fifth before index_one.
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
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

import io.ralsavio.job.R;

/**
 * Holds the views of fragment_signup_steps: the header, the five numbered steps and the call to
 * action.
 */
public final class FragmentSignupStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View; the layout may use any view class for this id, since no narrower type is
   * asked of it.
   */
  @NonNull
  public final View signupStepsBgCta;

  /**
   * Typed as ProgressButtonView, so the view with this id must be one or a subclass; a view of
   * another class throws ClassCastException in bind at its lookup.
   */
  @NonNull
  public final ProgressButtonView signupStepsCta;

  @NonNull
  public final Guideline signupStepsGuidelineEnd;

  @NonNull
  public final Guideline signupStepsGuidelineStart;

  @NonNull
  public final BlockHeaderSignupBinding signupStepsHeader;

  /**
   * Steps come in pairs, an index view and a text view each, with the suffixes One, Two, Three,
   * Four and Fifth used as they stand.
   */
  @NonNull
  public final EmojiAppCompatTextView signupStepsIndexFifth;

  @NonNull
  public final EmojiAppCompatTextView signupStepsIndexFour;

  @NonNull
  public final EmojiAppCompatTextView signupStepsIndexOne;

  @NonNull
  public final EmojiAppCompatTextView signupStepsIndexThree;

  @NonNull
  public final EmojiAppCompatTextView signupStepsIndexTwo;

  @NonNull
  public final EmojiAppCompatTextView signupStepsTextFifth;

  @NonNull
  public final EmojiAppCompatTextView signupStepsTextFour;

  @NonNull
  public final EmojiAppCompatTextView signupStepsTextOne;

  @NonNull
  public final EmojiAppCompatTextView signupStepsTextThree;

  @NonNull
  public final EmojiAppCompatTextView signupStepsTextTwo;

  /**
   * Only bind calls this, after each argument has been found non-null; the parameter order follows
   * the field order.
   */
  private FragmentSignupStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupStepsBgCta,
      @NonNull ProgressButtonView signupStepsCta,
      @NonNull Guideline signupStepsGuidelineEnd,
      @NonNull Guideline signupStepsGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupStepsHeader,
      @NonNull EmojiAppCompatTextView signupStepsIndexFifth,
      @NonNull EmojiAppCompatTextView signupStepsIndexFour,
      @NonNull EmojiAppCompatTextView signupStepsIndexOne,
      @NonNull EmojiAppCompatTextView signupStepsIndexThree,
      @NonNull EmojiAppCompatTextView signupStepsIndexTwo,
      @NonNull EmojiAppCompatTextView signupStepsTextFifth,
      @NonNull EmojiAppCompatTextView signupStepsTextFour,
      @NonNull EmojiAppCompatTextView signupStepsTextOne,
      @NonNull EmojiAppCompatTextView signupStepsTextThree,
      @NonNull EmojiAppCompatTextView signupStepsTextTwo) {
    this.rootView = rootView;
    this.signupStepsBgCta = signupStepsBgCta;
    this.signupStepsCta = signupStepsCta;
    this.signupStepsGuidelineEnd = signupStepsGuidelineEnd;
    this.signupStepsGuidelineStart = signupStepsGuidelineStart;
    this.signupStepsHeader = signupStepsHeader;
    this.signupStepsIndexFifth = signupStepsIndexFifth;
    this.signupStepsIndexFour = signupStepsIndexFour;
    this.signupStepsIndexOne = signupStepsIndexOne;
    this.signupStepsIndexThree = signupStepsIndexThree;
    this.signupStepsIndexTwo = signupStepsIndexTwo;
    this.signupStepsTextFifth = signupStepsTextFifth;
    this.signupStepsTextFour = signupStepsTextFour;
    this.signupStepsTextOne = signupStepsTextOne;
    this.signupStepsTextThree = signupStepsTextThree;
    this.signupStepsTextTwo = signupStepsTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so this form can never reach the
    // parent-required case below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the tree is built detached, and the returned root is the
    // layout's own root whichever way the flag is set.
    View root = inflater.inflate(R.layout.fragment_signup_steps, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view keeps the layout parameters parent generated during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupStepsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the block when one fails.
    int id;
    missingId: {
      id = R.id.signup_steps_bg_cta;
      // Returns null when no view below rootView has this id, or when rootView has no children to
      // search.
      View signupStepsBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsBgCta == null) {
        break missingId;
      }

      id = R.id.signup_steps_cta;
      ProgressButtonView signupStepsCta = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsCta == null) {
        break missingId;
      }

      id = R.id.signup_steps_guideline_end;
      Guideline signupStepsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_steps_guideline_start;
      Guideline signupStepsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_steps_header;
      View signupStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsHeader == null) {
        break missingId;
      }
      // Binding the header can itself throw for a missing child of the header, before the
      // remaining lookups of this layout run.
      BlockHeaderSignupBinding binding_signupStepsHeader = BlockHeaderSignupBinding.bind(signupStepsHeader);

      id = R.id.signup_steps_index_fifth;
      EmojiAppCompatTextView signupStepsIndexFifth = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsIndexFifth == null) {
        break missingId;
      }

      id = R.id.signup_steps_index_four;
      EmojiAppCompatTextView signupStepsIndexFour = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsIndexFour == null) {
        break missingId;
      }

      id = R.id.signup_steps_index_one;
      EmojiAppCompatTextView signupStepsIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsIndexOne == null) {
        break missingId;
      }

      id = R.id.signup_steps_index_three;
      EmojiAppCompatTextView signupStepsIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsIndexThree == null) {
        break missingId;
      }

      id = R.id.signup_steps_index_two;
      EmojiAppCompatTextView signupStepsIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsIndexTwo == null) {
        break missingId;
      }

      id = R.id.signup_steps_text_fifth;
      EmojiAppCompatTextView signupStepsTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsTextFifth == null) {
        break missingId;
      }

      id = R.id.signup_steps_text_four;
      EmojiAppCompatTextView signupStepsTextFour = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsTextFour == null) {
        break missingId;
      }

      id = R.id.signup_steps_text_one;
      EmojiAppCompatTextView signupStepsTextOne = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsTextOne == null) {
        break missingId;
      }

      id = R.id.signup_steps_text_three;
      EmojiAppCompatTextView signupStepsTextThree = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsTextThree == null) {
        break missingId;
      }

      id = R.id.signup_steps_text_two;
      EmojiAppCompatTextView signupStepsTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (signupStepsTextTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentSignupStepsBinding((ConstraintLayout) rootView, signupStepsBgCta,
          signupStepsCta,
          signupStepsGuidelineEnd,
          signupStepsGuidelineStart,
          binding_signupStepsHeader,
          signupStepsIndexFifth,
          signupStepsIndexFour,
          signupStepsIndexOne,
          signupStepsIndexThree,
          signupStepsIndexTwo,
          signupStepsTextFifth,
          signupStepsTextFour,
          signupStepsTextOne,
          signupStepsTextThree,
          signupStepsTextTwo);
    }
    // Turns the numeric id into its resource name, e.g. io.ralsavio.job:id/signup_steps_cta, so
    // the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a null return, so a layout missing a view fails
    // at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
