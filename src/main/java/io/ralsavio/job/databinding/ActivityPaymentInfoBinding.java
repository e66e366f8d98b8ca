/*
 * Gives typed access to the views of the payment info layout, so callers read fields instead of
 * looking views up themselves. Either inflate overload builds the view tree and passes its root to
 * bind, which finds each required child by id, wraps the included header in its own nested
 * binding, and returns one instance whose fields never change. getRoot hands back the top
 * ConstraintLayout for setContentView or for adding to a container. When any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskara.widget.MaskEditText;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class ActivityPaymentInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView paymentInfoButton;

  /**
   * The same object as rootView, exposed under its own name; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout paymentInfoContainer;

  @NonNull
  public final LinkUnderlineTextView paymentInfoCta;

  @NonNull
  public final AppCompatTextView paymentInfoDescription;

  @NonNull
  public final MaskEditText paymentInfoEdit;

  /**
   * Nested binding for the included header, giving typed access to that header's own children.
   */
  @NonNull
  public final HeaderModalTealishBinding paymentInfoHeader;

  @NonNull
  public final AppCompatTextView paymentInfoTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
   * null.
   */
  private ActivityPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView paymentInfoButton,
      @NonNull ConstraintLayout paymentInfoContainer, @NonNull LinkUnderlineTextView paymentInfoCta,
      @NonNull AppCompatTextView paymentInfoDescription, @NonNull MaskEditText paymentInfoEdit,
      @NonNull HeaderModalTealishBinding paymentInfoHeader,
      @NonNull AppCompatTextView paymentInfoTitle) {
    this.rootView = rootView;
    this.paymentInfoButton = paymentInfoButton;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentInfoCta = paymentInfoCta;
    this.paymentInfoDescription = paymentInfoDescription;
    this.paymentInfoEdit = paymentInfoEdit;
    this.paymentInfoHeader = paymentInfoHeader;
    this.paymentInfoTitle = paymentInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, and attaching is
    // always done separately below, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.payment_info_button;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class fails here with ClassCastException instead of giving null.
      ProgressButtonView paymentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoButton == null) {
        break missingId;
      }

      // Cast of the root itself, not a lookup; a top view of any other class throws
      // ClassCastException here, after the button check.
      ConstraintLayout paymentInfoContainer = (ConstraintLayout) rootView;

      id = R.id.payment_info_cta;
      LinkUnderlineTextView paymentInfoCta = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCta == null) {
        break missingId;
      }

      id = R.id.payment_info_description;
      AppCompatTextView paymentInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoDescription == null) {
        break missingId;
      }

      id = R.id.payment_info_edit;
      MaskEditText paymentInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoEdit == null) {
        break missingId;
      }

      id = R.id.payment_info_header;
      View paymentInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then bound separately; an exception from that
      // nested bind is not caught and leaves this method as it is.
      HeaderModalTealishBinding binding_paymentInfoHeader = HeaderModalTealishBinding.bind(paymentInfoHeader);

      id = R.id.payment_info_title;
      AppCompatTextView paymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoTitle == null) {
        break missingId;
      }

      return new ActivityPaymentInfoBinding((ConstraintLayout) rootView, paymentInfoButton,
          paymentInfoContainer, paymentInfoCta, paymentInfoDescription, paymentInfoEdit,
          binding_paymentInfoHeader, paymentInfoTitle);
    }
    // Reached only through a break, while id still holds the last id tried. For example, a missing
    // cta leaves id at R.id.payment_info_cta, and the message ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
