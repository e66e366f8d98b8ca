/*
 * Binds the signup address screen, whose root is a SavingMotionLayout, to twelve typed references.
 * These include an autocomplete field with back and clear buttons and a progress bar, a back
 * label, an empty-state message, a header layout, a StripesImageView and several titles. inflate
 * produces the view tree and passes it to bind. bind searches eleven children by id in a fixed
 * order and throws on the first one missing. The twelfth reference, signupAddressContainer, is not
 * searched for at all. It is the root itself, so it and getRoot return the same object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.SavingMotionLayout;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentSignupAddressBinding implements ViewBinding {
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final AppCompatImageButton signupAddressAutocompleteBack;

  @NonNull
  public final AppCompatImageButton signupAddressAutocompleteClear;

  @NonNull
  public final ProgressBar signupAddressAutocompleteProgressBar;

  @NonNull
  public final AppCompatAutoCompleteTextView signupAddressAutocompleteView;

  @NonNull
  public final EmojiAppCompatTextView signupAddressBack;

  /**
   * Not found by id. bind fills this field by casting the root, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final SavingMotionLayout signupAddressContainer;

  @NonNull
  public final EmojiAppCompatTextView signupAddressEmptyMessage;

  /**
   * Held as a plain ConstraintLayout. The two signup_header text views are found by searching the
   * whole tree from the root, so their placement under this header is not checked here.
   */
  @NonNull
  public final ConstraintLayout signupAddressHeader;

  @NonNull
  public final StripesImageView signupAddressImage;

  @NonNull
  public final EmojiAppCompatTextView signupAddressTitle;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderProgress;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderTitle;

  private FragmentSignupAddressBinding(@NonNull SavingMotionLayout rootView,
      @NonNull AppCompatImageButton signupAddressAutocompleteBack,
      @NonNull AppCompatImageButton signupAddressAutocompleteClear,
      @NonNull ProgressBar signupAddressAutocompleteProgressBar,
      @NonNull AppCompatAutoCompleteTextView signupAddressAutocompleteView,
      @NonNull EmojiAppCompatTextView signupAddressBack,
      @NonNull SavingMotionLayout signupAddressContainer,
      @NonNull EmojiAppCompatTextView signupAddressEmptyMessage,
      @NonNull ConstraintLayout signupAddressHeader, @NonNull StripesImageView signupAddressImage,
      @NonNull EmojiAppCompatTextView signupAddressTitle,
      @NonNull EmojiAppCompatTextView signupHeaderProgress,
      @NonNull EmojiAppCompatTextView signupHeaderTitle) {
    this.rootView = rootView;
    this.signupAddressAutocompleteBack = signupAddressAutocompleteBack;
    this.signupAddressAutocompleteClear = signupAddressAutocompleteClear;
    this.signupAddressAutocompleteProgressBar = signupAddressAutocompleteProgressBar;
    this.signupAddressAutocompleteView = signupAddressAutocompleteView;
    this.signupAddressBack = signupAddressBack;
    this.signupAddressContainer = signupAddressContainer;
    this.signupAddressEmptyMessage = signupAddressEmptyMessage;
    this.signupAddressHeader = signupAddressHeader;
    this.signupAddressImage = signupAddressImage;
    this.signupAddressTitle = signupAddressTitle;
    this.signupHeaderProgress = signupHeaderProgress;
    this.signupHeaderTitle = signupHeaderTitle;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent is honoured by addView afterwards, so it
    // needs a non-null parent, and the root goes in as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_signup_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup reports the missing view's name.
    int id;
    // Every child is required. There is no optional view here, so any absent id ends the block and
    // leads to the exception.
    missingId: {
      // The search order sets the error message. When several ids are missing, the one earliest in
      // this sequence is the one reported.
      id = R.id.signup_address_autocomplete_back;
      AppCompatImageButton signupAddressAutocompleteBack = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressAutocompleteBack == null) {
        break missingId;
      }

      id = R.id.signup_address_autocomplete_clear;
      AppCompatImageButton signupAddressAutocompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressAutocompleteClear == null) {
        break missingId;
      }

      id = R.id.signup_address_autocomplete_progressBar;
      // Typed as the framework ProgressBar, unlike the other widgets, which are AppCompat or Emoji
      // variants.
      ProgressBar signupAddressAutocompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressAutocompleteProgressBar == null) {
        break missingId;
      }

      id = R.id.signup_address_autocomplete_view;
      AppCompatAutoCompleteTextView signupAddressAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressAutocompleteView == null) {
        break missingId;
      }

      id = R.id.signup_address_back;
      EmojiAppCompatTextView signupAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressBack == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only among the root's descendants and skips the root
      // itself, so the container is taken by casting instead. id is not updated here, so a wrong
      // root type throws ClassCastException at once, before the remaining lookups.
      SavingMotionLayout signupAddressContainer = (SavingMotionLayout) rootView;

      id = R.id.signup_address_empty_message;
      EmojiAppCompatTextView signupAddressEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressEmptyMessage == null) {
        break missingId;
      }

      // Fetches the header by id like any other child. Its type must be ConstraintLayout or a
      // subclass.
      id = R.id.signup_address_header;
      ConstraintLayout signupAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressHeader == null) {
        break missingId;
      }

      id = R.id.signup_address_image;
      StripesImageView signupAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressImage == null) {
        break missingId;
      }

      id = R.id.signup_address_title;
      EmojiAppCompatTextView signupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressTitle == null) {
        break missingId;
      }

      id = R.id.signup_header_progress;
      EmojiAppCompatTextView signupHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderProgress == null) {
        break missingId;
      }

      id = R.id.signup_header_title;
      EmojiAppCompatTextView signupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. The same object is also passed as
      // signupAddressContainer, so the two fields are aliases.
      return new FragmentSignupAddressBinding((SavingMotionLayout) rootView,
          signupAddressAutocompleteBack, signupAddressAutocompleteClear,
          signupAddressAutocompleteProgressBar, signupAddressAutocompleteView, signupAddressBack,
          signupAddressContainer, signupAddressEmptyMessage, signupAddressHeader, signupAddressImage,
          signupAddressTitle, signupHeaderProgress, signupHeaderTitle);
    }
    // id still names the failed lookup. It never refers to the container step, which does not
    // assign id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
