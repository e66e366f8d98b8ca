/*
 * Binds the onboarding contract screen's layout to typed fields. inflate loads
 * R.layout.fragment_onboarding_sp_contract and hands the root to bind. bind looks up each required
 * child by id, wraps the included header in a HeaderModalTealishBinding, and passes everything to
 * the private constructor. Callers reach the views through the public final fields and the root
 * through getRoot. Instances come only from bind, which has already null-checked every view, so
 * every field is non-null once an instance exists.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentOnboardingSpContractBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also stored as
   * spContractContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox spContractAccept;

  @NonNull
  public final ProgressButtonView spContractConfirmButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout spContractContainer;

  @NonNull
  public final CheckBox spContractDataUse;

  @NonNull
  public final EmojiAppCompatTextView spContractDownButton;

  @NonNull
  public final ConstraintLayout spContractFooter;

  /**
   * Binding for the included header layout, built from the view found under sp_contract_header
   * rather than stored as a plain view reference.
   */
  @NonNull
  public final HeaderModalTealishBinding spContractHeader;

  @NonNull
  public final View spContractLineOne;

  @NonNull
  public final View spContractLineThree;

  @NonNull
  public final View spContractLineTwo;

  @NonNull
  public final ProgressBar spContractProgress;

  @NonNull
  public final EmojiAppCompatTextView spContractQuestionOne;

  @NonNull
  public final EmojiAppCompatTextView spContractQuestionTwo;

  @NonNull
  public final NestedScrollView spContractScrollview;

  @NonNull
  public final EmojiAppCompatTextView spContractSignLabel;

  @NonNull
  public final WebView spContractWebview;

  private FragmentOnboardingSpContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox spContractAccept, @NonNull ProgressButtonView spContractConfirmButton,
      @NonNull ConstraintLayout spContractContainer, @NonNull CheckBox spContractDataUse,
      @NonNull EmojiAppCompatTextView spContractDownButton,
      @NonNull ConstraintLayout spContractFooter, @NonNull HeaderModalTealishBinding spContractHeader,
      @NonNull View spContractLineOne, @NonNull View spContractLineThree,
      @NonNull View spContractLineTwo, @NonNull ProgressBar spContractProgress,
      @NonNull EmojiAppCompatTextView spContractQuestionOne,
      @NonNull EmojiAppCompatTextView spContractQuestionTwo,
      @NonNull NestedScrollView spContractScrollview,
      @NonNull EmojiAppCompatTextView spContractSignLabel, @NonNull WebView spContractWebview) {
    this.rootView = rootView;
    this.spContractAccept = spContractAccept;
    this.spContractConfirmButton = spContractConfirmButton;
    this.spContractContainer = spContractContainer;
    this.spContractDataUse = spContractDataUse;
    this.spContractDownButton = spContractDownButton;
    this.spContractFooter = spContractFooter;
    this.spContractHeader = spContractHeader;
    this.spContractLineOne = spContractLineOne;
    this.spContractLineThree = spContractLineThree;
    this.spContractLineTwo = spContractLineTwo;
    this.spContractProgress = spContractProgress;
    this.spContractQuestionOne = spContractQuestionOne;
    this.spContractQuestionTwo = spContractQuestionTwo;
    this.spContractScrollview = spContractScrollview;
    this.spContractSignLabel = spContractSignLabel;
    this.spContractWebview = spContractWebview;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout because bind casts the
   * root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentOnboardingSpContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to resolve the root's layout params, and the inflater's
   * own attach flag is always false. Attaching is done here by addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingSpContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_sp_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSpContractBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Each step sets it before the lookup, so on a break it names the
    // first missing view.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out past the return to the
    // exception below, and later lookups are skipped. Views are checked in field-name order, so if
    // both sp_contract_footer and sp_contract_webview are absent, only the footer is reported.
    missingId: {
      id = R.id.sp_contract_accept;
      CheckBox spContractAccept = ViewBindings.findChildViewById(rootView, id);
      if (spContractAccept == null) {
        break missingId;
      }

      id = R.id.sp_contract_confirm_button;
      ProgressButtonView spContractConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (spContractConfirmButton == null) {
        break missingId;
      }

      // The root doubles as the container, so there is no lookup or null check. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout spContractContainer = (ConstraintLayout) rootView;

      id = R.id.sp_contract_data_use;
      CheckBox spContractDataUse = ViewBindings.findChildViewById(rootView, id);
      if (spContractDataUse == null) {
        break missingId;
      }

      id = R.id.sp_contract_down_button;
      EmojiAppCompatTextView spContractDownButton = ViewBindings.findChildViewById(rootView, id);
      if (spContractDownButton == null) {
        break missingId;
      }

      id = R.id.sp_contract_footer;
      ConstraintLayout spContractFooter = ViewBindings.findChildViewById(rootView, id);
      if (spContractFooter == null) {
        break missingId;
      }

      id = R.id.sp_contract_header;
      View spContractHeader = ViewBindings.findChildViewById(rootView, id);
      if (spContractHeader == null) {
        break missingId;
      }
      // The header is first found as a plain View, then wrapped so callers get typed access to the
      // included layout's views.
      HeaderModalTealishBinding binding_spContractHeader = HeaderModalTealishBinding.bind(spContractHeader);

      id = R.id.sp_contract_line_one;
      View spContractLineOne = ViewBindings.findChildViewById(rootView, id);
      if (spContractLineOne == null) {
        break missingId;
      }

      id = R.id.sp_contract_line_three;
      View spContractLineThree = ViewBindings.findChildViewById(rootView, id);
      if (spContractLineThree == null) {
        break missingId;
      }

      id = R.id.sp_contract_line_two;
      View spContractLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (spContractLineTwo == null) {
        break missingId;
      }

      id = R.id.sp_contract_progress;
      ProgressBar spContractProgress = ViewBindings.findChildViewById(rootView, id);
      if (spContractProgress == null) {
        break missingId;
      }

      id = R.id.sp_contract_question_one;
      EmojiAppCompatTextView spContractQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (spContractQuestionOne == null) {
        break missingId;
      }

      id = R.id.sp_contract_question_two;
      EmojiAppCompatTextView spContractQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (spContractQuestionTwo == null) {
        break missingId;
      }

      id = R.id.sp_contract_scrollview;
      NestedScrollView spContractScrollview = ViewBindings.findChildViewById(rootView, id);
      if (spContractScrollview == null) {
        break missingId;
      }

      id = R.id.sp_contract_sign_label;
      EmojiAppCompatTextView spContractSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (spContractSignLabel == null) {
        break missingId;
      }

      id = R.id.sp_contract_webview;
      WebView spContractWebview = ViewBindings.findChildViewById(rootView, id);
      if (spContractWebview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field.
      return new FragmentOnboardingSpContractBinding((ConstraintLayout) rootView, spContractAccept,
          spContractConfirmButton, spContractContainer, spContractDataUse, spContractDownButton,
          spContractFooter, binding_spContractHeader, spContractLineOne, spContractLineThree,
          spContractLineTwo, spContractProgress, spContractQuestionOne, spContractQuestionTwo,
          spContractScrollview, spContractSignLabel, spContractWebview);
    }
    // Turns the int id into its resource name, of the form package:id/entry, for example ending in
    // id/sp_contract_footer when that view is absent. This way the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on bind never returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
