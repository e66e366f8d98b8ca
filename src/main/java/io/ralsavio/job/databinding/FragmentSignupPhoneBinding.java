/*
 * Resolves the views of the fragment_signup_phone layout and holds them as final, typed fields
 * next to the private ConstraintLayout root. Both inflate overloads finish in bind, which looks up
 * each id in order of id name. It wraps the included header in a BlockHeaderSignupBinding and
 * builds the instance only when all lookups succeed; otherwise it throws a NullPointerException
 * naming the first missing id. Nothing is cached between calls: each bind returns a new object
 * holding the views of the tree it was given. Adding a view to the layout that the binding must
 * expose means adding a field, a constructor parameter, and a lookup in bind, in matching order.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loopeer.shadow.ShadowView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.smscode.SmsCodeView;

public final class FragmentSignupPhoneBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it with the root cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView signupPhoneButton;

  @NonNull
  public final SmsCodeView signupPhoneCode;

  @NonNull
  public final EmojiAppCompatTextView signupPhoneCodeBack;

  /**
   * A plain Android ProgressBar, looked up like the project's own widgets.
   */
  @NonNull
  public final ProgressBar signupPhoneCodeLoader;

  @NonNull
  public final EmojiAppCompatTextView signupPhoneCodeRetry;

  @NonNull
  public final ProgressButtonView signupPhoneConnectButton;

  @NonNull
  public final EmojiAppCompatTextView signupPhoneFooter;

  /**
   * Four guidelines are held here. Although they only position other views, bind fails if any of
   * them is absent.
   */
  @NonNull
  public final Guideline signupPhoneGuidelineEnd;

  @NonNull
  public final Guideline signupPhoneGuidelineScrollEnd;

  @NonNull
  public final Guideline signupPhoneGuidelineScrollStart;

  @NonNull
  public final Guideline signupPhoneGuidelineStart;

  /**
   * Holds the BlockHeaderSignupBinding built from the included header view, not the raw view.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupPhoneHeader;

  @NonNull
  public final AppCompatEditText signupPhoneInput;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references. bind
   * requires it to exist like any drawn view.
   */
  @NonNull
  public final Group signupPhoneInputGroup;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup, whatever its class.
   */
  @NonNull
  public final View signupPhoneSeparator;

  /**
   * A ShadowView from the com.loopeer.shadow package, required by bind like the rest.
   */
  @NonNull
  public final ShadowView signupPhoneShadowView;

  @NonNull
  public final EmojiAppCompatTextView signupPhoneSubtitle;

  @NonNull
  public final EmojiAppCompatTextView signupPhoneTitle;

  /**
   * Takes all nineteen values in the same order bind passes them. Adding a view means adding it
   * both here and in that call.
   */
  private FragmentSignupPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView signupPhoneButton, @NonNull SmsCodeView signupPhoneCode,
      @NonNull EmojiAppCompatTextView signupPhoneCodeBack,
      @NonNull ProgressBar signupPhoneCodeLoader,
      @NonNull EmojiAppCompatTextView signupPhoneCodeRetry,
      @NonNull ProgressButtonView signupPhoneConnectButton,
      @NonNull EmojiAppCompatTextView signupPhoneFooter, @NonNull Guideline signupPhoneGuidelineEnd,
      @NonNull Guideline signupPhoneGuidelineScrollEnd,
      @NonNull Guideline signupPhoneGuidelineScrollStart,
      @NonNull Guideline signupPhoneGuidelineStart, @NonNull BlockHeaderSignupBinding signupPhoneHeader,
      @NonNull AppCompatEditText signupPhoneInput, @NonNull Group signupPhoneInputGroup,
      @NonNull View signupPhoneSeparator, @NonNull ShadowView signupPhoneShadowView,
      @NonNull EmojiAppCompatTextView signupPhoneSubtitle,
      @NonNull EmojiAppCompatTextView signupPhoneTitle) {
    this.rootView = rootView;
    this.signupPhoneButton = signupPhoneButton;
    this.signupPhoneCode = signupPhoneCode;
    this.signupPhoneCodeBack = signupPhoneCodeBack;
    this.signupPhoneCodeLoader = signupPhoneCodeLoader;
    this.signupPhoneCodeRetry = signupPhoneCodeRetry;
    this.signupPhoneConnectButton = signupPhoneConnectButton;
    this.signupPhoneFooter = signupPhoneFooter;
    this.signupPhoneGuidelineEnd = signupPhoneGuidelineEnd;
    this.signupPhoneGuidelineScrollEnd = signupPhoneGuidelineScrollEnd;
    this.signupPhoneGuidelineScrollStart = signupPhoneGuidelineScrollStart;
    this.signupPhoneGuidelineStart = signupPhoneGuidelineStart;
    this.signupPhoneHeader = signupPhoneHeader;
    this.signupPhoneInput = signupPhoneInput;
    this.signupPhoneInputGroup = signupPhoneInputGroup;
    this.signupPhoneSeparator = signupPhoneSeparator;
    this.signupPhoneShadowView = signupPhoneShadowView;
    this.signupPhoneSubtitle = signupPhoneSubtitle;
    this.signupPhoneTitle = signupPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the detached root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, while still letting parent shape the root's layout
    // parameters. The separate addView below attaches it, so attachToParent true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_signup_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The eighteen lookups follow id-name order. For example, with both signup_phone_input and
      // signup_phone_title absent, the break happens at signup_phone_input, and that is the id the
      // message names.
      id = R.id.signup_phone_button;
      ProgressButtonView signupPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneButton == null) {
        break missingId;
      }

      id = R.id.signup_phone_code;
      SmsCodeView signupPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneCode == null) {
        break missingId;
      }

      id = R.id.signup_phone_code_back;
      EmojiAppCompatTextView signupPhoneCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneCodeBack == null) {
        break missingId;
      }

      id = R.id.signup_phone_code_loader;
      ProgressBar signupPhoneCodeLoader = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneCodeLoader == null) {
        break missingId;
      }

      id = R.id.signup_phone_code_retry;
      EmojiAppCompatTextView signupPhoneCodeRetry = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneCodeRetry == null) {
        break missingId;
      }

      id = R.id.signup_phone_connect_button;
      ProgressButtonView signupPhoneConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneConnectButton == null) {
        break missingId;
      }

      id = R.id.signup_phone_footer;
      EmojiAppCompatTextView signupPhoneFooter = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneFooter == null) {
        break missingId;
      }

      id = R.id.signup_phone_guideline_end;
      Guideline signupPhoneGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_phone_guideline_scroll_end;
      Guideline signupPhoneGuidelineScrollEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneGuidelineScrollEnd == null) {
        break missingId;
      }

      id = R.id.signup_phone_guideline_scroll_start;
      Guideline signupPhoneGuidelineScrollStart = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneGuidelineScrollStart == null) {
        break missingId;
      }

      id = R.id.signup_phone_guideline_start;
      Guideline signupPhoneGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_phone_header;
      // Only a header that exists is wrapped. The resulting binding, not this View, is what the
      // field holds.
      View signupPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneHeader == null) {
        break missingId;
      }
      BlockHeaderSignupBinding binding_signupPhoneHeader = BlockHeaderSignupBinding.bind(signupPhoneHeader);

      id = R.id.signup_phone_input;
      AppCompatEditText signupPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneInput == null) {
        break missingId;
      }

      id = R.id.signup_phone_input_group;
      Group signupPhoneInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneInputGroup == null) {
        break missingId;
      }

      id = R.id.signup_phone_separator;
      // The result is assigned to View, so no narrower type is assumed for the separator.
      View signupPhoneSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneSeparator == null) {
        break missingId;
      }

      id = R.id.signup_phone_shadow_view;
      ShadowView signupPhoneShadowView = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneShadowView == null) {
        break missingId;
      }

      id = R.id.signup_phone_subtitle;
      EmojiAppCompatTextView signupPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneSubtitle == null) {
        break missingId;
      }

      id = R.id.signup_phone_title;
      EmojiAppCompatTextView signupPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A missing view is always reported
      // before a root that is not a ConstraintLayout would raise a ClassCastException.
      return new FragmentSignupPhoneBinding((ConstraintLayout) rootView, signupPhoneButton,
          signupPhoneCode, signupPhoneCodeBack, signupPhoneCodeLoader, signupPhoneCodeRetry,
          signupPhoneConnectButton, signupPhoneFooter, signupPhoneGuidelineEnd,
          signupPhoneGuidelineScrollEnd, signupPhoneGuidelineScrollStart,
          signupPhoneGuidelineStart, binding_signupPhoneHeader, signupPhoneInput,
          signupPhoneInputGroup, signupPhoneSeparator, signupPhoneShadowView, signupPhoneSubtitle,
          signupPhoneTitle);
    }
    // Reached only by a break, with id still naming the failed lookup. getResourceName turns it
    // into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
