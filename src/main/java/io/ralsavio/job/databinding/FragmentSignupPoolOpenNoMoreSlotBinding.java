/*
 * Binds the fragment_signup_pool_open_no_more_slot layout to a typed holder. Both inflate
 * overloads build the view tree and then call bind, so a tree built here and one built elsewhere
 * are checked the same way. bind looks up ten required child views by id and passes them, with the
 * ConstraintLayout root, to the private constructor, which stores each in a final field. If any id
 * is absent, bind throws a NullPointerException naming the first absent id, and no binding is
 * created.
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
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * Holds one reference per required view; every field is final, so a binding stays tied to the tree
 * it was built from.
 */
public final class FragmentSignupPoolOpenNoMoreSlotBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is stored already cast to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupPoolOpenNoMoreSlotBgCta;

  @NonNull
  public final ProgressButtonView signupPoolOpenNoMoreSlotCta;

  @NonNull
  public final EmojiAppCompatTextView signupPoolOpenNoMoreSlotDescriptionText;

  @NonNull
  public final Guideline signupPoolOpenNoMoreSlotGuidelineEnd;

  @NonNull
  public final Guideline signupPoolOpenNoMoreSlotGuidelineStart;

  @NonNull
  public final StripesImageView signupPoolOpenNoMoreSlotImage;

  @NonNull
  public final View signupPoolOpenNoMoreSlotSeparatorOne;

  @NonNull
  public final View signupPoolOpenNoMoreSlotSeparatorSecond;

  @NonNull
  public final EmojiAppCompatTextView signupPoolOpenNoMoreSlotSubtitle;

  @NonNull
  public final EmojiAppCompatTextView signupPoolOpenNoMoreSlotTitle;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before it gets here.
   */
  private FragmentSignupPoolOpenNoMoreSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupPoolOpenNoMoreSlotBgCta, @NonNull ProgressButtonView signupPoolOpenNoMoreSlotCta,
      @NonNull EmojiAppCompatTextView signupPoolOpenNoMoreSlotDescriptionText,
      @NonNull Guideline signupPoolOpenNoMoreSlotGuidelineEnd,
      @NonNull Guideline signupPoolOpenNoMoreSlotGuidelineStart,
      @NonNull StripesImageView signupPoolOpenNoMoreSlotImage,
      @NonNull View signupPoolOpenNoMoreSlotSeparatorOne,
      @NonNull View signupPoolOpenNoMoreSlotSeparatorSecond,
      @NonNull EmojiAppCompatTextView signupPoolOpenNoMoreSlotSubtitle,
      @NonNull EmojiAppCompatTextView signupPoolOpenNoMoreSlotTitle) {
    this.rootView = rootView;
    this.signupPoolOpenNoMoreSlotBgCta = signupPoolOpenNoMoreSlotBgCta;
    this.signupPoolOpenNoMoreSlotCta = signupPoolOpenNoMoreSlotCta;
    this.signupPoolOpenNoMoreSlotDescriptionText = signupPoolOpenNoMoreSlotDescriptionText;
    this.signupPoolOpenNoMoreSlotGuidelineEnd = signupPoolOpenNoMoreSlotGuidelineEnd;
    this.signupPoolOpenNoMoreSlotGuidelineStart = signupPoolOpenNoMoreSlotGuidelineStart;
    this.signupPoolOpenNoMoreSlotImage = signupPoolOpenNoMoreSlotImage;
    this.signupPoolOpenNoMoreSlotSeparatorOne = signupPoolOpenNoMoreSlotSeparatorOne;
    this.signupPoolOpenNoMoreSlotSeparatorSecond = signupPoolOpenNoMoreSlotSeparatorSecond;
    this.signupPoolOpenNoMoreSlotSubtitle = signupPoolOpenNoMoreSlotSubtitle;
    this.signupPoolOpenNoMoreSlotTitle = signupPoolOpenNoMoreSlotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; with a null parent the inflater has
   * nothing to build layout params from, so the caller must attach the root and size it itself.
   */
  @NonNull
  public static FragmentSignupPoolOpenNoMoreSlotBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupPoolOpenNoMoreSlotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attach is
    // false here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_signup_pool_open_no_more_slot, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a layout missing an id still ends up in the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and returns a binding only if all are found; the
   * first absent id ends the search, so later ids are never checked.
   */
  @NonNull
  public static FragmentSignupPoolOpenNoMoreSlotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed. For example, if the image lookup returns null, id is
    // R.id.signup_pool_open_no_more_slot_image, and both guidelines were already found.
    missingId: {
      id = R.id.signup_pool_open_no_more_slot_bg_cta;
      // Searches the descendants of rootView; a null result means no view in the tree carries this
      // id.
      View signupPoolOpenNoMoreSlotBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotBgCta == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_cta;
      // The generic result type is inferred from the variable, so a view with this id but of
      // another class fails with a ClassCastException rather than returning null.
      ProgressButtonView signupPoolOpenNoMoreSlotCta = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotCta == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_description_text;
      EmojiAppCompatTextView signupPoolOpenNoMoreSlotDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotDescriptionText == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_guideline_end;
      Guideline signupPoolOpenNoMoreSlotGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_guideline_start;
      Guideline signupPoolOpenNoMoreSlotGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_image;
      StripesImageView signupPoolOpenNoMoreSlotImage = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotImage == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_separator_one;
      View signupPoolOpenNoMoreSlotSeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotSeparatorOne == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_separator_second;
      View signupPoolOpenNoMoreSlotSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_subtitle;
      EmojiAppCompatTextView signupPoolOpenNoMoreSlotSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotSubtitle == null) {
        break missingId;
      }

      id = R.id.signup_pool_open_no_more_slot_title;
      EmojiAppCompatTextView signupPoolOpenNoMoreSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPoolOpenNoMoreSlotTitle == null) {
        break missingId;
      }

      // This cast is reached only after all ten lookups succeed, so a root of the wrong type is
      // reported after the ids are checked.
      return new FragmentSignupPoolOpenNoMoreSlotBinding((ConstraintLayout) rootView,
          signupPoolOpenNoMoreSlotBgCta, signupPoolOpenNoMoreSlotCta,
          signupPoolOpenNoMoreSlotDescriptionText, signupPoolOpenNoMoreSlotGuidelineEnd,
          signupPoolOpenNoMoreSlotGuidelineStart, signupPoolOpenNoMoreSlotImage,
          signupPoolOpenNoMoreSlotSeparatorOne, signupPoolOpenNoMoreSlotSeparatorSecond,
          signupPoolOpenNoMoreSlotSubtitle, signupPoolOpenNoMoreSlotTitle);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // missing, for example "...:id/signup_pool_open_no_more_slot_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
