/*
 * Binds the login bottom sheet, whose ConstraintLayout root holds an email field, an SMS code
 * view, navigation controls with a progress loader, a sign-up section and several text views. The
 * layout reaches bind either through the inflate overloads or by passing an inflated root
 * directly. bind looks up sixteen children by ID in a fixed order; if any is absent it throws with
 * that ID's name, otherwise it builds the binding. bottomSheetLoginContainer is not looked up: it
 * is the root view itself, so it and getRoot refer to one object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.smscode.SmsCodeView;

/**
 * The fields mirror the layout's view IDs, and every one is required, so a view dropped from the
 * layout surfaces as an exception in bind rather than as a null field.
 */
public final class FragmentBottomSheetLoginBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLoginContainer; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID but taken from the root through a cast, so changing it also changes what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLoginContainer;

  /**
   * loginFormButtonContainer and loginFormNavigationContainer are nested ConstraintLayouts. The
   * lookups in bind search the whole tree, so their children are still reachable as top-level
   * fields.
   */
  @NonNull
  public final ConstraintLayout loginFormButtonContainer;

  @NonNull
  public final SmsCodeView loginFormCode;

  @NonNull
  public final AppCompatEditText loginFormEmail;

  @NonNull
  public final EmojiAppCompatTextView loginFormInformation;

  @NonNull
  public final EmojiAppCompatTextView loginFormNavigationBack;

  @NonNull
  public final ConstraintLayout loginFormNavigationContainer;

  @NonNull
  public final EmojiAppCompatTextView loginFormNavigationHelp;

  @NonNull
  public final ProgressBar loginFormNavigationLoader;

  @NonNull
  public final EmojiAppCompatTextView loginFormNavigationNext;

  @NonNull
  public final EmojiAppCompatTextView loginFormOrSignUp;

  @NonNull
  public final View loginFormOrSignUpLineEnd;

  @NonNull
  public final View loginFormOrSignUpLineStart;

  /**
   * A ConstraintLayout Group. Changing its visibility affects the views it references in XML, so
   * callers can show or hide the sign-up section together through this one field.
   */
  @NonNull
  public final Group loginFormSignUpGroup;

  @NonNull
  public final EmojiAppCompatButton loginFormSignupButton;

  @NonNull
  public final EmojiAppCompatTextView loginFormSubtitle;

  @NonNull
  public final EmojiAppCompatTextView loginFormTitle;

  /**
   * Takes the root twice, once as rootView and once as bottomSheetLoginContainer. bind passes the
   * same object for both.
   */
  private FragmentBottomSheetLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLoginContainer,
      @NonNull ConstraintLayout loginFormButtonContainer, @NonNull SmsCodeView loginFormCode,
      @NonNull AppCompatEditText loginFormEmail,
      @NonNull EmojiAppCompatTextView loginFormInformation,
      @NonNull EmojiAppCompatTextView loginFormNavigationBack,
      @NonNull ConstraintLayout loginFormNavigationContainer,
      @NonNull EmojiAppCompatTextView loginFormNavigationHelp,
      @NonNull ProgressBar loginFormNavigationLoader,
      @NonNull EmojiAppCompatTextView loginFormNavigationNext,
      @NonNull EmojiAppCompatTextView loginFormOrSignUp, @NonNull View loginFormOrSignUpLineEnd,
      @NonNull View loginFormOrSignUpLineStart, @NonNull Group loginFormSignUpGroup,
      @NonNull EmojiAppCompatButton loginFormSignupButton,
      @NonNull EmojiAppCompatTextView loginFormSubtitle,
      @NonNull EmojiAppCompatTextView loginFormTitle) {
    // Plain assignments; all checking has already happened in bind, which is the only caller.
    this.rootView = rootView;
    this.bottomSheetLoginContainer = bottomSheetLoginContainer;
    this.loginFormButtonContainer = loginFormButtonContainer;
    this.loginFormCode = loginFormCode;
    this.loginFormEmail = loginFormEmail;
    this.loginFormInformation = loginFormInformation;
    this.loginFormNavigationBack = loginFormNavigationBack;
    this.loginFormNavigationContainer = loginFormNavigationContainer;
    this.loginFormNavigationHelp = loginFormNavigationHelp;
    this.loginFormNavigationLoader = loginFormNavigationLoader;
    this.loginFormNavigationNext = loginFormNavigationNext;
    this.loginFormOrSignUp = loginFormOrSignUp;
    this.loginFormOrSignUpLineEnd = loginFormOrSignUpLineEnd;
    this.loginFormOrSignUpLineStart = loginFormOrSignUpLineStart;
    this.loginFormSignUpGroup = loginFormSignUpGroup;
    this.loginFormSignupButton = loginFormSignupButton;
    this.loginFormSubtitle = loginFormSubtitle;
    this.loginFormTitle = loginFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot into a container. Layout
    // attributes declared on the root in XML are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the inflater can build matching layout params. Attach stays false
    // so the returned view is the layout root, which bind needs; with true the inflater would
    // return parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLoginBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // id is only read after a break, and every break follows an assignment to id, so the message
    // always names the lookup that just failed. A full success returns from inside the block and
    // never reaches the throw.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, not with a missing-ID message.
      ConstraintLayout bottomSheetLoginContainer = (ConstraintLayout) rootView;

      id = R.id.login_form_button_container;
      // findChildViewById returns null when no view below rootView carries the ID. The generic
      // result is cast to ConstraintLayout, so a view of another class throws ClassCastException.
      ConstraintLayout loginFormButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFormButtonContainer == null) {
        break missingId;
      }

      id = R.id.login_form_code;
      SmsCodeView loginFormCode = ViewBindings.findChildViewById(rootView, id);
      if (loginFormCode == null) {
        break missingId;
      }

      id = R.id.login_form_email;
      AppCompatEditText loginFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginFormEmail == null) {
        break missingId;
      }

      id = R.id.login_form_information;
      EmojiAppCompatTextView loginFormInformation = ViewBindings.findChildViewById(rootView, id);
      if (loginFormInformation == null) {
        break missingId;
      }

      id = R.id.login_form_navigation_back;
      EmojiAppCompatTextView loginFormNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (loginFormNavigationBack == null) {
        break missingId;
      }

      id = R.id.login_form_navigation_container;
      ConstraintLayout loginFormNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFormNavigationContainer == null) {
        break missingId;
      }

      id = R.id.login_form_navigation_help;
      EmojiAppCompatTextView loginFormNavigationHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginFormNavigationHelp == null) {
        break missingId;
      }

      id = R.id.login_form_navigation_loader;
      ProgressBar loginFormNavigationLoader = ViewBindings.findChildViewById(rootView, id);
      if (loginFormNavigationLoader == null) {
        break missingId;
      }

      id = R.id.login_form_navigation_next;
      EmojiAppCompatTextView loginFormNavigationNext = ViewBindings.findChildViewById(rootView, id);
      if (loginFormNavigationNext == null) {
        break missingId;
      }

      id = R.id.login_form_or_sign_up;
      EmojiAppCompatTextView loginFormOrSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginFormOrSignUp == null) {
        break missingId;
      }

      // The two divider views on either side of the or-sign-up text are checked end first, then
      // start. If both were absent, the message would name the end line.
      id = R.id.login_form_or_sign_up_line_end;
      View loginFormOrSignUpLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (loginFormOrSignUpLineEnd == null) {
        break missingId;
      }

      id = R.id.login_form_or_sign_up_line_start;
      View loginFormOrSignUpLineStart = ViewBindings.findChildViewById(rootView, id);
      if (loginFormOrSignUpLineStart == null) {
        break missingId;
      }

      id = R.id.login_form_sign_up_group;
      Group loginFormSignUpGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSignUpGroup == null) {
        break missingId;
      }

      id = R.id.login_form_signup_button;
      EmojiAppCompatButton loginFormSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSignupButton == null) {
        break missingId;
      }

      id = R.id.login_form_subtitle;
      EmojiAppCompatTextView loginFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSubtitle == null) {
        break missingId;
      }

      id = R.id.login_form_title;
      EmojiAppCompatTextView loginFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginFormTitle == null) {
        break missingId;
      }

      // The root cast repeats the one done at the start of the block, and it cannot fail here
      // because that first cast already succeeded.
      return new FragmentBottomSheetLoginBinding((ConstraintLayout) rootView,
          bottomSheetLoginContainer, loginFormButtonContainer, loginFormCode, loginFormEmail,
          loginFormInformation, loginFormNavigationBack, loginFormNavigationContainer,
          loginFormNavigationHelp, loginFormNavigationLoader, loginFormNavigationNext,
          loginFormOrSignUp, loginFormOrSignUpLineEnd, loginFormOrSignUpLineStart,
          loginFormSignUpGroup, loginFormSignupButton, loginFormSubtitle, loginFormTitle);
    }
    // Converts the int ID held when the block was left into its package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
