/*
 * Binds the activity_invoice layout, a lone FragmentContainerView that is both the root and the
 * navHostInvoice field, so bind needs no id lookups.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostInvoice;

  /**
   * Receives the one root view twice from bind; nothing is checked here.
   */
  private ActivityInvoiceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostInvoice) {
    this.rootView = rootView;
    this.navHostInvoice = navHostInvoice;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; when attachToParent is true it must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message "rootView", since no lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root type; rootView and navHostInvoice end up as one
    // object.
    FragmentContainerView navHostInvoice = (FragmentContainerView) rootView;

    return new ActivityInvoiceBinding((FragmentContainerView) rootView, navHostInvoice);
  }
}
