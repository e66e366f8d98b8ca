/*
 * Gives typed access to the four views of the fragment_transfer_request_confirmation layout.
 * inflate builds the tree from the layout, and bind turns its root into a binding. bind either
 * returns a fully filled binding or throws with the resource name of the first required view it
 * could not find. The fields never change after construction.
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
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentTransferRequestConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView transferRequestConfirmationArrowList;

  /**
   * Typed as the project's StripesImageView, so the layout must declare that class at this id.
   */
  @NonNull
  public final StripesImageView transferRequestConfirmationImage;

  @NonNull
  public final EmojiAppCompatTextView transferRequestConfirmationSubtitle;

  @NonNull
  public final EmojiAppCompatTextView transferRequestConfirmationTitle;

  /**
   * Private, so bind is the only source of instances and no field can be null.
   */
  private FragmentTransferRequestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView transferRequestConfirmationArrowList,
      @NonNull StripesImageView transferRequestConfirmationImage,
      @NonNull EmojiAppCompatTextView transferRequestConfirmationSubtitle,
      @NonNull EmojiAppCompatTextView transferRequestConfirmationTitle) {
    this.rootView = rootView;
    this.transferRequestConfirmationArrowList = transferRequestConfirmationArrowList;
    this.transferRequestConfirmationImage = transferRequestConfirmationImage;
    this.transferRequestConfirmationSubtitle = transferRequestConfirmationSubtitle;
    this.transferRequestConfirmationTitle = transferRequestConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferRequestConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferRequestConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here; the parent only supplies layout parameters. When
    // attachToParent is true the view is added to the parent in the next step, which fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_transfer_request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferRequestConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.transfer_request_confirmation_arrow_list;
      AppCompatImageView transferRequestConfirmationArrowList = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestConfirmationArrowList == null) {
        break missingId;
      }

      id = R.id.transfer_request_confirmation_image;
      // findChildViewById is generic, so a view of another class at this id causes a
      // ClassCastException on this assignment rather than a null result and the missing-view
      // message.
      StripesImageView transferRequestConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestConfirmationImage == null) {
        break missingId;
      }

      id = R.id.transfer_request_confirmation_subtitle;
      EmojiAppCompatTextView transferRequestConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.transfer_request_confirmation_title;
      EmojiAppCompatTextView transferRequestConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferRequestConfirmationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTransferRequestConfirmationBinding((ConstraintLayout) rootView,
          transferRequestConfirmationArrowList, transferRequestConfirmationImage,
          transferRequestConfirmationSubtitle, transferRequestConfirmationTitle);
    }
    // id still holds the id of the failed lookup. For example, if only the subtitle is absent, the
    // message names transfer_request_confirmation_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
