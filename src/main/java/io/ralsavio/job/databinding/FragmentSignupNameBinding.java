/*
 * Binds the fragment_signup_name layout to final, typed fields, with the ConstraintLayout root
 * kept private behind getRoot. Both inflate overloads end in bind, which finds each view by id and
 * wraps the included header in a BlockHeaderSignupBinding. bind builds the instance only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. Each call returns a new binding tied to the one view tree it was given.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentSignupNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText signupNameFirstnameInput;

  /**
   * Guidelines are positioning helpers of ConstraintLayout, yet bind still requires both to exist,
   * like any other view.
   */
  @NonNull
  public final Guideline signupNameGuidelineEnd;

  @NonNull
  public final Guideline signupNameGuidelineStart;

  /**
   * Filled with the binding built from the included header view, not the view itself.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupNameHeader;

  @NonNull
  public final AppCompatEditText signupNameLastnameInput;

  @NonNull
  public final EmojiAppCompatTextView signupNameNavigationNext;

  @NonNull
  public final EmojiAppCompatTextView signupNameTitle;

  /**
   * Private; only bind calls it, passing views it has already checked for null.
   */
  private FragmentSignupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText signupNameFirstnameInput,
      @NonNull Guideline signupNameGuidelineEnd, @NonNull Guideline signupNameGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupNameHeader,
      @NonNull AppCompatEditText signupNameLastnameInput,
      @NonNull EmojiAppCompatTextView signupNameNavigationNext,
      @NonNull EmojiAppCompatTextView signupNameTitle) {
    this.rootView = rootView;
    this.signupNameFirstnameInput = signupNameFirstnameInput;
    this.signupNameGuidelineEnd = signupNameGuidelineEnd;
    this.signupNameGuidelineStart = signupNameGuidelineStart;
    this.signupNameHeader = signupNameHeader;
    this.signupNameLastnameInput = signupNameLastnameInput;
    this.signupNameNavigationNext = signupNameNavigationNext;
    this.signupNameTitle = signupNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not generated from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for parent without adding
    // it. The addView below does the adding, which is why parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a failed bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups go in order of id name, from firstname_input to title. For example, if both
      // lastname_input and title are missing, the exception names signup_name_lastname_input.
      id = R.id.signup_name_firstname_input;
      AppCompatEditText signupNameFirstnameInput = ViewBindings.findChildViewById(rootView, id);
      if (signupNameFirstnameInput == null) {
        break missingId;
      }

      id = R.id.signup_name_guideline_end;
      Guideline signupNameGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupNameGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_name_guideline_start;
      Guideline signupNameGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupNameGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_name_header;
      View signupNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupNameHeader == null) {
        break missingId;
      }
      // The header is wrapped immediately after its null check, before the remaining lookups run.
      BlockHeaderSignupBinding binding_signupNameHeader = BlockHeaderSignupBinding.bind(signupNameHeader);

      id = R.id.signup_name_lastname_input;
      AppCompatEditText signupNameLastnameInput = ViewBindings.findChildViewById(rootView, id);
      if (signupNameLastnameInput == null) {
        break missingId;
      }

      id = R.id.signup_name_navigation_next;
      EmojiAppCompatTextView signupNameNavigationNext = ViewBindings.findChildViewById(rootView, id);
      if (signupNameNavigationNext == null) {
        break missingId;
      }

      id = R.id.signup_name_title;
      EmojiAppCompatTextView signupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupNameTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so an id problem is always reported ahead of a wrong
      // root type.
      return new FragmentSignupNameBinding((ConstraintLayout) rootView, signupNameFirstnameInput,
          signupNameGuidelineEnd, signupNameGuidelineStart, binding_signupNameHeader,
          signupNameLastnameInput, signupNameNavigationNext, signupNameTitle);
    }
    // id holds the value set just before the failing lookup, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
