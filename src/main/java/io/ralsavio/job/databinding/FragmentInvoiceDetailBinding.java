/*
 * Wraps an inflated fragment_invoice_detail layout and holds a typed, non-null reference to each
 * of its ten required child views, so callers avoid repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind, or a caller can use bind directly on a root it
 * already has. bind looks up every id in a fixed order and turns the included header into its own
 * HeaderModalTealishBinding. It builds the object only when every lookup succeeds; the first
 * missing id aborts with an exception that names it.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView invoiceDetailConfirmButton;

  @NonNull
  public final Group invoiceDetailEmptyGroup;

  @NonNull
  public final StripesImageView invoiceDetailEmptyImage;

  @NonNull
  public final EmojiAppCompatTextView invoiceDetailEmptyMessage;

  @NonNull
  public final LinkUnderlineTextView invoiceDetailEmptyRedirection;

  /**
   * Holds a nested binding rather than a View: the header's root is found by id and then bound
   * separately, and its children are reached through this object.
   */
  @NonNull
  public final HeaderModalTealishBinding invoiceDetailHeader;

  @NonNull
  public final AppCompatImageView invoiceDetailNext;

  @NonNull
  public final AppCompatImageView invoiceDetailPrevious;

  @NonNull
  public final ProgressBar invoiceDetailProgress;

  @NonNull
  public final WebView invoiceDetailWebview;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private FragmentInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView invoiceDetailConfirmButton, @NonNull Group invoiceDetailEmptyGroup,
      @NonNull StripesImageView invoiceDetailEmptyImage,
      @NonNull EmojiAppCompatTextView invoiceDetailEmptyMessage,
      @NonNull LinkUnderlineTextView invoiceDetailEmptyRedirection,
      @NonNull HeaderModalTealishBinding invoiceDetailHeader,
      @NonNull AppCompatImageView invoiceDetailNext,
      @NonNull AppCompatImageView invoiceDetailPrevious, @NonNull ProgressBar invoiceDetailProgress,
      @NonNull WebView invoiceDetailWebview) {
    this.rootView = rootView;
    this.invoiceDetailConfirmButton = invoiceDetailConfirmButton;
    this.invoiceDetailEmptyGroup = invoiceDetailEmptyGroup;
    this.invoiceDetailEmptyImage = invoiceDetailEmptyImage;
    this.invoiceDetailEmptyMessage = invoiceDetailEmptyMessage;
    this.invoiceDetailEmptyRedirection = invoiceDetailEmptyRedirection;
    this.invoiceDetailHeader = invoiceDetailHeader;
    this.invoiceDetailNext = invoiceDetailNext;
    this.invoiceDetailPrevious = invoiceDetailPrevious;
    this.invoiceDetailProgress = invoiceDetailProgress;
    this.invoiceDetailWebview = invoiceDetailWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params and the
    // caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater still uses parent to build
    // matching layout params but returns the layout's own root rather than the parent; the root is
    // added explicitly below.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first view that was not found, in the order listed here.
    missingId: {
      id = R.id.invoice_detail_confirm_button;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view has the id.
      ProgressButtonView invoiceDetailConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailConfirmButton == null) {
        break missingId;
      }

      id = R.id.invoice_detail_empty_group;
      Group invoiceDetailEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailEmptyGroup == null) {
        break missingId;
      }

      id = R.id.invoice_detail_empty_image;
      StripesImageView invoiceDetailEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailEmptyImage == null) {
        break missingId;
      }

      id = R.id.invoice_detail_empty_message;
      EmojiAppCompatTextView invoiceDetailEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailEmptyMessage == null) {
        break missingId;
      }

      id = R.id.invoice_detail_empty_redirection;
      LinkUnderlineTextView invoiceDetailEmptyRedirection = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailEmptyRedirection == null) {
        break missingId;
      }

      id = R.id.invoice_detail_header;
      View invoiceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailHeader == null) {
        break missingId;
      }
      // The header is bound only after its root is confirmed non-null.
      HeaderModalTealishBinding binding_invoiceDetailHeader = HeaderModalTealishBinding.bind(invoiceDetailHeader);

      id = R.id.invoice_detail_next;
      AppCompatImageView invoiceDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailNext == null) {
        break missingId;
      }

      id = R.id.invoice_detail_previous;
      AppCompatImageView invoiceDetailPrevious = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailPrevious == null) {
        break missingId;
      }

      id = R.id.invoice_detail_progress;
      ProgressBar invoiceDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailProgress == null) {
        break missingId;
      }

      id = R.id.invoice_detail_webview;
      WebView invoiceDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentInvoiceDetailBinding((ConstraintLayout) rootView,
          invoiceDetailConfirmButton, invoiceDetailEmptyGroup, invoiceDetailEmptyImage,
          invoiceDetailEmptyMessage, invoiceDetailEmptyRedirection, binding_invoiceDetailHeader,
          invoiceDetailNext, invoiceDetailPrevious, invoiceDetailProgress, invoiceDetailWebview);
    }
    // Reached only through a break; for example, if confirm button through previous exist but
    // invoice_detail_progress does not, id is R.id.invoice_detail_progress and getResourceName
    // yields a full name ending in ":id/invoice_detail_progress" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
