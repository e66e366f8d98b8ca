/*
 * Gives typed access to the views of the fragment_transfer_request layout. The two inflate methods
 * build the view tree from the layout and pass its root to bind. bind looks up each required child
 * by id and either returns a binding holding all of them or throws, naming the first id it could
 * not find. The binding holds no other state: its fields are fixed references into the tree that
 * was passed to bind.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Instances come only from bind, so every field points at a view that was found under the root.
 * Keeping a binding alive also keeps the whole view tree reachable.
 */
public final class FragmentTransferRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView transferRequestArrowList;

  @NonNull
  public final ProgressButtonView transferRequestCta;

  @NonNull
  public final EmojiAppCompatTextView transferRequestIban;

  @NonNull
  public final AppCompatImageView transferRequestIbanArrow;

  /**
   * Held as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View transferRequestIbanContainer;

  @NonNull
  public final EmojiAppCompatTextView transferRequestIbanValue;

  @NonNull
  public final EmojiAppCompatTextView transferRequestSubtitle;

  @NonNull
  public final EmojiAppCompatTextView transferRequestTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once every lookup
   * has succeeded.
   */
  private FragmentTransferRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView transferRequestArrowList,
      @NonNull ProgressButtonView transferRequestCta,
      @NonNull EmojiAppCompatTextView transferRequestIban,
      @NonNull AppCompatImageView transferRequestIbanArrow, @NonNull View transferRequestIbanContainer,
      @NonNull EmojiAppCompatTextView transferRequestIbanValue,
      @NonNull EmojiAppCompatTextView transferRequestSubtitle,
      @NonNull EmojiAppCompatTextView transferRequestTitle) {
    this.rootView = rootView;
    this.transferRequestArrowList = transferRequestArrowList;
    this.transferRequestCta = transferRequestCta;
    this.transferRequestIban = transferRequestIban;
    this.transferRequestIbanArrow = transferRequestIbanArrow;
    this.transferRequestIbanContainer = transferRequestIbanContainer;
    this.transferRequestIbanValue = transferRequestIbanValue;
    this.transferRequestSubtitle = transferRequestSubtitle;
    this.transferRequestTitle = transferRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is off, so that LayoutInflater can build the
    // root's layout parameters from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_transfer_request, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.transfer_request_arrow_list;
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported. For example, if transfer_request_cta and transfer_request_title are both absent,
      // the block breaks at the second check and the exception names transfer_request_cta.
      AppCompatImageView transferRequestArrowList = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestArrowList == null) {
        break missingId;
      }

      id = R.id.transfer_request_cta;
      ProgressButtonView transferRequestCta = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestCta == null) {
        break missingId;
      }

      id = R.id.transfer_request_iban;
      EmojiAppCompatTextView transferRequestIban = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestIban == null) {
        break missingId;
      }

      id = R.id.transfer_request_iban_arrow;
      AppCompatImageView transferRequestIbanArrow = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestIbanArrow == null) {
        break missingId;
      }

      id = R.id.transfer_request_iban_container;
      View transferRequestIbanContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestIbanContainer == null) {
        break missingId;
      }

      id = R.id.transfer_request_iban_value;
      EmojiAppCompatTextView transferRequestIbanValue = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestIbanValue == null) {
        break missingId;
      }

      id = R.id.transfer_request_subtitle;
      EmojiAppCompatTextView transferRequestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestSubtitle == null) {
        break missingId;
      }

      id = R.id.transfer_request_title;
      EmojiAppCompatTextView transferRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, which
      // is the type getRoot returns.
      return new FragmentTransferRequestBinding((ConstraintLayout) rootView,
          transferRequestArrowList, transferRequestCta, transferRequestIban,
          transferRequestIbanArrow, transferRequestIbanContainer, transferRequestIbanValue,
          transferRequestSubtitle, transferRequestTitle);
    }
    // This line is reached only through a break, so id holds the id that just failed.
    // getResourceName turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
