/*
 * Binds an inflated fragment_invoice_list layout and holds final, typed references to its ten
 * required child views, among them a RecyclerView, a ShimmerFrameLayout from the Facebook shimmer
 * library and an included header. inflate creates the view tree and delegates to bind, which
 * resolves each id in turn and wraps the header in a HeaderModalTealishBinding. No instance exists
 * unless every view was found; otherwise bind throws and names the first id it could not resolve.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentInvoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkUnderlineTextView invoiceFooterRedirection;

  @NonNull
  public final EmojiAppCompatTextView invoiceFooterText;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so code
   * can toggle them through this one field.
   */
  @NonNull
  public final Group invoiceListEmptyGroup;

  @NonNull
  public final StripesImageView invoiceListEmptyImage;

  @NonNull
  public final EmojiAppCompatTextView invoiceListEmptyMessage;

  @NonNull
  public final LinkUnderlineTextView invoiceListEmptyRedirection;

  @NonNull
  public final NestedScrollView invoiceListEmptyScroll;

  /**
   * A nested binding, built from the view found under invoice_list_header, rather than the header
   * view itself.
   */
  @NonNull
  public final HeaderModalTealishBinding invoiceListHeader;

  @NonNull
  public final RecyclerView invoiceListRecycler;

  @NonNull
  public final ShimmerFrameLayout invoiceListShimmerContainer;

  /**
   * Reachable only through bind, which passes each view after its null check.
   */
  private FragmentInvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkUnderlineTextView invoiceFooterRedirection,
      @NonNull EmojiAppCompatTextView invoiceFooterText, @NonNull Group invoiceListEmptyGroup,
      @NonNull StripesImageView invoiceListEmptyImage,
      @NonNull EmojiAppCompatTextView invoiceListEmptyMessage,
      @NonNull LinkUnderlineTextView invoiceListEmptyRedirection,
      @NonNull NestedScrollView invoiceListEmptyScroll,
      @NonNull HeaderModalTealishBinding invoiceListHeader,
      @NonNull RecyclerView invoiceListRecycler,
      @NonNull ShimmerFrameLayout invoiceListShimmerContainer) {
    this.rootView = rootView;
    this.invoiceFooterRedirection = invoiceFooterRedirection;
    this.invoiceFooterText = invoiceFooterText;
    this.invoiceListEmptyGroup = invoiceListEmptyGroup;
    this.invoiceListEmptyImage = invoiceListEmptyImage;
    this.invoiceListEmptyMessage = invoiceListEmptyMessage;
    this.invoiceListEmptyRedirection = invoiceListEmptyRedirection;
    this.invoiceListEmptyScroll = invoiceListEmptyScroll;
    this.invoiceListHeader = invoiceListHeader;
    this.invoiceListRecycler = invoiceListRecycler;
    this.invoiceListShimmerContainer = invoiceListShimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; adding it to a container is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes LayoutInflater build layout params that suit
    // parent while still returning the layout root, which is then attached by hand when requested.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break from this block leaves the failing id in place for
    // the message below; lookups stop at the first view that is absent.
    missingId: {
      id = R.id.invoice_footer_redirection;
      // Looks among the root's descendants only; a view whose id is not found gives null.
      LinkUnderlineTextView invoiceFooterRedirection = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooterRedirection == null) {
        break missingId;
      }

      id = R.id.invoice_footer_text;
      EmojiAppCompatTextView invoiceFooterText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooterText == null) {
        break missingId;
      }

      id = R.id.invoice_list_empty_group;
      Group invoiceListEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListEmptyGroup == null) {
        break missingId;
      }

      id = R.id.invoice_list_empty_image;
      StripesImageView invoiceListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListEmptyImage == null) {
        break missingId;
      }

      id = R.id.invoice_list_empty_message;
      EmojiAppCompatTextView invoiceListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListEmptyMessage == null) {
        break missingId;
      }

      id = R.id.invoice_list_empty_redirection;
      LinkUnderlineTextView invoiceListEmptyRedirection = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListEmptyRedirection == null) {
        break missingId;
      }

      id = R.id.invoice_list_empty_scroll;
      NestedScrollView invoiceListEmptyScroll = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListEmptyScroll == null) {
        break missingId;
      }

      id = R.id.invoice_list_header;
      View invoiceListHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListHeader == null) {
        break missingId;
      }
      // The header is bound only once its root view is known to exist.
      HeaderModalTealishBinding binding_invoiceListHeader = HeaderModalTealishBinding.bind(invoiceListHeader);

      id = R.id.invoice_list_recycler;
      RecyclerView invoiceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListRecycler == null) {
        break missingId;
      }

      id = R.id.invoice_list_shimmer_container;
      ShimmerFrameLayout invoiceListShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListShimmerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, throwing ClassCastException if the layout's top
      // element is of another type.
      return new FragmentInvoiceListBinding((ConstraintLayout) rootView, invoiceFooterRedirection,
          invoiceFooterText, invoiceListEmptyGroup, invoiceListEmptyImage, invoiceListEmptyMessage,
          invoiceListEmptyRedirection, invoiceListEmptyScroll, binding_invoiceListHeader,
          invoiceListRecycler, invoiceListShimmerContainer);
    }
    // For example, with every view up to invoice_list_recycler present and the shimmer container
    // missing, id is R.id.invoice_list_shimmer_container and the message carries its full resource
    // name, ending ":id/invoice_list_shimmer_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
