/*
 * Binds the auto-staff confirmation modal layout to typed fields for its two buttons, footer
 * barrier, header, striped image and title. inflate builds the view tree and calls bind. bind
 * checks each child in a fixed order and throws on the first one missing. The header is wrapped
 * through ModalHeaderBinding.bind, and the container field is the ConstraintLayout root itself.
 * Callers get either a fully populated binding or an exception, never a partly filled one.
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
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentModalAutoStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton autostaffConfirmationAvailable;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout autostaffConfirmationContainer;

  @NonNull
  public final EmojiAppCompatButton autostaffConfirmationDecline;

  /**
   * The barrier is found and null-checked like any other child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier autostaffConfirmationFooterBarrier;

  /**
   * Exposes the nested header binding rather than the header view itself.
   */
  @NonNull
  public final ModalHeaderBinding autostaffConfirmationHeader;

  @NonNull
  public final StripesImageView autostaffConfirmationStripesImageView;

  @NonNull
  public final EmojiAppCompatTextView autostaffConfirmationTitle;

  private FragmentModalAutoStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton autostaffConfirmationAvailable,
      @NonNull ConstraintLayout autostaffConfirmationContainer,
      @NonNull EmojiAppCompatButton autostaffConfirmationDecline,
      @NonNull Barrier autostaffConfirmationFooterBarrier,
      @NonNull ModalHeaderBinding autostaffConfirmationHeader,
      @NonNull StripesImageView autostaffConfirmationStripesImageView,
      @NonNull EmojiAppCompatTextView autostaffConfirmationTitle) {
    this.rootView = rootView;
    this.autostaffConfirmationAvailable = autostaffConfirmationAvailable;
    this.autostaffConfirmationContainer = autostaffConfirmationContainer;
    this.autostaffConfirmationDecline = autostaffConfirmationDecline;
    this.autostaffConfirmationFooterBarrier = autostaffConfirmationFooterBarrier;
    this.autostaffConfirmationHeader = autostaffConfirmationHeader;
    this.autostaffConfirmationStripesImageView = autostaffConfirmationStripesImageView;
    this.autostaffConfirmationTitle = autostaffConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalAutoStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalAutoStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater derive layout params from the parent
    // while leaving the decision to add the view to the check below.
    View root = inflater.inflate(R.layout.fragment_modal_auto_staff, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalAutoStaffBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the error path reads it to report which child was
    // absent.
    int id;
    // Every failed lookup breaks to the code after this block; only a complete set of children
    // reaches the return.
    missingId: {
      id = R.id.autostaff_confirmation_available;
      EmojiAppCompatButton autostaffConfirmationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationAvailable == null) {
        break missingId;
      }

      // The container is the root, so it is cast rather than looked up; this cast runs after the
      // first lookup, so a root of the wrong type throws ClassCastException only once the
      // available button has been found.
      ConstraintLayout autostaffConfirmationContainer = (ConstraintLayout) rootView;

      id = R.id.autostaff_confirmation_decline;
      EmojiAppCompatButton autostaffConfirmationDecline = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationDecline == null) {
        break missingId;
      }

      id = R.id.autostaff_confirmation_footer_barrier;
      Barrier autostaffConfirmationFooterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationFooterBarrier == null) {
        break missingId;
      }

      id = R.id.autostaff_confirmation_header;
      // Looked up as a plain View because it is only needed to build the nested header binding.
      View autostaffConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationHeader == null) {
        break missingId;
      }
      // Called only after the header passed its null check; an exception from the nested bind is
      // not caught here.
      ModalHeaderBinding binding_autostaffConfirmationHeader = ModalHeaderBinding.bind(autostaffConfirmationHeader);

      id = R.id.autostaff_confirmation_stripesImageView;
      StripesImageView autostaffConfirmationStripesImageView = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationStripesImageView == null) {
        break missingId;
      }

      id = R.id.autostaff_confirmation_title;
      EmojiAppCompatTextView autostaffConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (autostaffConfirmationTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the container field, so both refer to one
      // object.
      return new FragmentModalAutoStaffBinding((ConstraintLayout) rootView,
          autostaffConfirmationAvailable, autostaffConfirmationContainer,
          autostaffConfirmationDecline, autostaffConfirmationFooterBarrier,
          binding_autostaffConfirmationHeader, autostaffConfirmationStripesImageView,
          autostaffConfirmationTitle);
    }
    // For example, if the decline button is present but the barrier is absent, id is left at the
    // barrier's ID, and its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
