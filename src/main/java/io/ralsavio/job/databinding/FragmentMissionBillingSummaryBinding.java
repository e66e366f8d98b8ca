/*
 * Holds typed references to the child views of an inflated billing-summary layout rooted at a
 * ConstraintLayout, so callers reach each view without repeated lookups. Callers get an instance
 * from either inflate overload, which inflates the layout resource and hands its root to bind, or
 * by calling bind directly on a view they already inflated. bind resolves each child by id in a
 * fixed order and wraps the header child in its own ModalHeaderBinding. It throws an exception
 * naming the first id it cannot find, so an instance exists only when every view was found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.button.SlidableButton;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentMissionBillingSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single member the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier missionBillingBarrier;

  @NonNull
  public final ProgressButtonView missionBillingCta;

  @NonNull
  public final EmojiAppCompatTextView missionBillingDeclaration;

  @NonNull
  public final EmojiAppCompatTextView missionBillingDisclaimer;

  /**
   * Unlike the other fields this is a nested binding, not a view; its root is the child found
   * under mission_billing_header.
   */
  @NonNull
  public final ModalHeaderBinding missionBillingHeader;

  @NonNull
  public final View missionBillingLoadingBackground;

  @NonNull
  public final LinkUnderlineTextView missionBillingOvertime;

  @NonNull
  public final EmojiAppCompatButton missionBillingRefund;

  @NonNull
  public final View missionBillingSeparator1;

  @NonNull
  public final View missionBillingSeparator2;

  @NonNull
  public final View missionBillingSeparator4;

  @NonNull
  public final SlidableButton missionBillingSlidingButton;

  @NonNull
  public final EmojiAppCompatTextView missionBillingTitle;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null before
   * calling here.
   */
  private FragmentMissionBillingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier missionBillingBarrier, @NonNull ProgressButtonView missionBillingCta,
      @NonNull EmojiAppCompatTextView missionBillingDeclaration,
      @NonNull EmojiAppCompatTextView missionBillingDisclaimer,
      @NonNull ModalHeaderBinding missionBillingHeader,
      @NonNull View missionBillingLoadingBackground,
      @NonNull LinkUnderlineTextView missionBillingOvertime,
      @NonNull EmojiAppCompatButton missionBillingRefund, @NonNull View missionBillingSeparator1,
      @NonNull View missionBillingSeparator2, @NonNull View missionBillingSeparator4,
      @NonNull SlidableButton missionBillingSlidingButton,
      @NonNull EmojiAppCompatTextView missionBillingTitle) {
    this.rootView = rootView;
    this.missionBillingBarrier = missionBillingBarrier;
    this.missionBillingCta = missionBillingCta;
    this.missionBillingDeclaration = missionBillingDeclaration;
    this.missionBillingDisclaimer = missionBillingDisclaimer;
    this.missionBillingHeader = missionBillingHeader;
    this.missionBillingLoadingBackground = missionBillingLoadingBackground;
    this.missionBillingOvertime = missionBillingOvertime;
    this.missionBillingRefund = missionBillingRefund;
    this.missionBillingSeparator1 = missionBillingSeparator1;
    this.missionBillingSeparator2 = missionBillingSeparator2;
    this.missionBillingSeparator4 = missionBillingSeparator4;
    this.missionBillingSlidingButton = missionBillingSlidingButton;
    this.missionBillingTitle = missionBillingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and no parent's layout
    // parameters are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards; LayoutInflater
    // returns the parent instead of the new root when asked to attach, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_mission_billing_summary, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionBillingSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the error message can name it.
    int id;
    // Each lookup breaks out of this block on null, and the return at its end runs only if all of
    // them succeed. For example, if mission_billing_declaration is absent, the break happens with
    // id set to that value, and the lookups after it never run.
    missingId: {
      id = R.id.mission_billing_barrier;
      // A null result means no view with this id exists beneath rootView.
      Barrier missionBillingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingBarrier == null) {
        break missingId;
      }

      id = R.id.mission_billing_cta;
      ProgressButtonView missionBillingCta = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingCta == null) {
        break missingId;
      }

      id = R.id.mission_billing_declaration;
      EmojiAppCompatTextView missionBillingDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingDeclaration == null) {
        break missingId;
      }

      id = R.id.mission_billing_disclaimer;
      EmojiAppCompatTextView missionBillingDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingDisclaimer == null) {
        break missingId;
      }

      id = R.id.mission_billing_header;
      // The header is fetched as a plain View because it is wrapped in a nested binding rather
      // than stored directly.
      View missionBillingHeader = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingHeader == null) {
        break missingId;
      }
      // Builds the nested header binding before the remaining ids are checked, so its work happens
      // even if a later lookup fails.
      ModalHeaderBinding binding_missionBillingHeader = ModalHeaderBinding.bind(missionBillingHeader);

      id = R.id.mission_billing_loading_background;
      View missionBillingLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingLoadingBackground == null) {
        break missingId;
      }

      id = R.id.mission_billing_overtime;
      LinkUnderlineTextView missionBillingOvertime = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingOvertime == null) {
        break missingId;
      }

      id = R.id.mission_billing_refund;
      EmojiAppCompatButton missionBillingRefund = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingRefund == null) {
        break missingId;
      }

      id = R.id.mission_billing_separator1;
      View missionBillingSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingSeparator1 == null) {
        break missingId;
      }

      id = R.id.mission_billing_separator2;
      View missionBillingSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingSeparator2 == null) {
        break missingId;
      }

      id = R.id.mission_billing_separator4;
      View missionBillingSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingSeparator4 == null) {
        break missingId;
      }

      id = R.id.mission_billing_sliding_button;
      SlidableButton missionBillingSlidingButton = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingSlidingButton == null) {
        break missingId;
      }

      id = R.id.mission_billing_title;
      EmojiAppCompatTextView missionBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentMissionBillingSummaryBinding((ConstraintLayout) rootView,
          missionBillingBarrier, missionBillingCta, missionBillingDeclaration,
          missionBillingDisclaimer, binding_missionBillingHeader, missionBillingLoadingBackground,
          missionBillingOvertime, missionBillingRefund, missionBillingSeparator1,
          missionBillingSeparator2, missionBillingSeparator4, missionBillingSlidingButton,
          missionBillingTitle);
    }
    // Turns the numeric id into its readable resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
