/*
 * Holds direct references to the views of the insurance contract screen, so callers read fields
 * instead of searching the view tree. Callers either inflate R.layout.fragment_insurance_contract
 * through inflate, which always ends in bind, or pass an already inflated tree to bind. bind looks
 * up each required child by ID in a fixed order and wraps the header in its own nested binding. It
 * then returns an instance whose fields never change; the first missing view instead aborts with a
 * NullPointerException naming that view's resource. The root must be a ConstraintLayout, and it
 * doubles as the container field.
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

public final class FragmentInsuranceContractBinding implements ViewBinding {
  /**
   * Same object as insuranceContractContainer, since bind takes both from the root view; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox insuranceContractAccept;

  @NonNull
  public final ProgressButtonView insuranceContractConfirmButton;

  @NonNull
  public final ConstraintLayout insuranceContractContainer;

  @NonNull
  public final CheckBox insuranceContractDataUse;

  @NonNull
  public final EmojiAppCompatTextView insuranceContractDownButton;

  @NonNull
  public final ConstraintLayout insuranceContractFooter;

  /**
   * Not a view but a nested binding over the included header, built by that type's bind from the
   * view found under insurance_contract_header.
   */
  @NonNull
  public final HeaderModalTealishBinding insuranceContractHeader;

  @NonNull
  public final View insuranceContractLineOne;

  @NonNull
  public final View insuranceContractLineThree;

  @NonNull
  public final View insuranceContractLineTwo;

  @NonNull
  public final ProgressBar insuranceContractProgress;

  @NonNull
  public final EmojiAppCompatTextView insuranceContractQuestionOne;

  @NonNull
  public final EmojiAppCompatTextView insuranceContractQuestionTwo;

  @NonNull
  public final NestedScrollView insuranceContractScrollview;

  @NonNull
  public final EmojiAppCompatTextView insuranceContractWarning;

  @NonNull
  public final WebView insuranceContractWebview;

  /**
   * Private so that instances only come from bind, which has already rejected any null lookup
   * result; this only stores the references.
   */
  private FragmentInsuranceContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox insuranceContractAccept,
      @NonNull ProgressButtonView insuranceContractConfirmButton,
      @NonNull ConstraintLayout insuranceContractContainer,
      @NonNull CheckBox insuranceContractDataUse,
      @NonNull EmojiAppCompatTextView insuranceContractDownButton,
      @NonNull ConstraintLayout insuranceContractFooter,
      @NonNull HeaderModalTealishBinding insuranceContractHeader,
      @NonNull View insuranceContractLineOne, @NonNull View insuranceContractLineThree,
      @NonNull View insuranceContractLineTwo, @NonNull ProgressBar insuranceContractProgress,
      @NonNull EmojiAppCompatTextView insuranceContractQuestionOne,
      @NonNull EmojiAppCompatTextView insuranceContractQuestionTwo,
      @NonNull NestedScrollView insuranceContractScrollview,
      @NonNull EmojiAppCompatTextView insuranceContractWarning,
      @NonNull WebView insuranceContractWebview) {
    this.rootView = rootView;
    this.insuranceContractAccept = insuranceContractAccept;
    this.insuranceContractConfirmButton = insuranceContractConfirmButton;
    this.insuranceContractContainer = insuranceContractContainer;
    this.insuranceContractDataUse = insuranceContractDataUse;
    this.insuranceContractDownButton = insuranceContractDownButton;
    this.insuranceContractFooter = insuranceContractFooter;
    this.insuranceContractHeader = insuranceContractHeader;
    this.insuranceContractLineOne = insuranceContractLineOne;
    this.insuranceContractLineThree = insuranceContractLineThree;
    this.insuranceContractLineTwo = insuranceContractLineTwo;
    this.insuranceContractProgress = insuranceContractProgress;
    this.insuranceContractQuestionOne = insuranceContractQuestionOne;
    this.insuranceContractQuestionTwo = insuranceContractQuestionTwo;
    this.insuranceContractScrollview = insuranceContractScrollview;
    this.insuranceContractWarning = insuranceContractWarning;
    this.insuranceContractWebview = insuranceContractWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no parent is used to build the root's
   * layout params; use the three-argument form when the root will be placed into a known
   * ViewGroup.
   */
  @NonNull
  public static FragmentInsuranceContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, while attaching is done by hand below, so bind
    // always receives the inflated layout rather than the parent. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_insurance_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that was not
    // found. If the layout lacked insurance_contract_footer, the accept, confirm button, data use
    // and down button lookups would pass, id would hold R.id.insurance_contract_footer, and no
    // later view would be checked.
    missingId: {
      id = R.id.insurance_contract_accept;
      CheckBox insuranceContractAccept = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractAccept == null) {
        break missingId;
      }

      id = R.id.insurance_contract_confirm_button;
      ProgressButtonView insuranceContractConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractConfirmButton == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for. A root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after the two lookups above
      // succeed, since a missing one breaks out first.
      ConstraintLayout insuranceContractContainer = (ConstraintLayout) rootView;

      id = R.id.insurance_contract_data_use;
      CheckBox insuranceContractDataUse = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractDataUse == null) {
        break missingId;
      }

      id = R.id.insurance_contract_down_button;
      EmojiAppCompatTextView insuranceContractDownButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractDownButton == null) {
        break missingId;
      }

      id = R.id.insurance_contract_footer;
      ConstraintLayout insuranceContractFooter = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractFooter == null) {
        break missingId;
      }

      id = R.id.insurance_contract_header;
      View insuranceContractHeader = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractHeader == null) {
        break missingId;
      }
      // The header view must exist before its nested binding is built; anything that bind throws
      // is not caught here and leaves this method.
      HeaderModalTealishBinding binding_insuranceContractHeader = HeaderModalTealishBinding.bind(insuranceContractHeader);

      // These lines are typed as plain View, so any view class carrying the ID satisfies the
      // lookup; they are still required like every other child.
      id = R.id.insurance_contract_line_one;
      View insuranceContractLineOne = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractLineOne == null) {
        break missingId;
      }

      id = R.id.insurance_contract_line_three;
      View insuranceContractLineThree = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractLineThree == null) {
        break missingId;
      }

      id = R.id.insurance_contract_line_two;
      View insuranceContractLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractLineTwo == null) {
        break missingId;
      }

      id = R.id.insurance_contract_progress;
      ProgressBar insuranceContractProgress = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractProgress == null) {
        break missingId;
      }

      id = R.id.insurance_contract_question_one;
      EmojiAppCompatTextView insuranceContractQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractQuestionOne == null) {
        break missingId;
      }

      id = R.id.insurance_contract_question_two;
      EmojiAppCompatTextView insuranceContractQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractQuestionTwo == null) {
        break missingId;
      }

      id = R.id.insurance_contract_scrollview;
      NestedScrollView insuranceContractScrollview = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractScrollview == null) {
        break missingId;
      }

      id = R.id.insurance_contract_warning;
      EmojiAppCompatTextView insuranceContractWarning = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractWarning == null) {
        break missingId;
      }

      id = R.id.insurance_contract_webview;
      WebView insuranceContractWebview = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContractWebview == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new FragmentInsuranceContractBinding((ConstraintLayout) rootView,
          insuranceContractAccept, insuranceContractConfirmButton, insuranceContractContainer,
          insuranceContractDataUse, insuranceContractDownButton, insuranceContractFooter,
          binding_insuranceContractHeader, insuranceContractLineOne, insuranceContractLineThree,
          insuranceContractLineTwo, insuranceContractProgress, insuranceContractQuestionOne,
          insuranceContractQuestionTwo, insuranceContractScrollview, insuranceContractWarning,
          insuranceContractWebview);
    }
    // getResourceName yields the entry in package:type/entry form, ending in
    // :id/insurance_contract_footer for the case traced above. The message carries that name so
    // the missing ID can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
