/*
 * Gives typed, non-null access to the views of the modal_header layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the tree from R.layout.modal_header and pass it
 * to bind, which can also wrap a tree inflated elsewhere. bind looks up each child by id and calls
 * the private constructor only after every lookup has succeeded. If a child is missing, it throws
 * a NullPointerException naming the first missing id, so a binding never holds a null view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ModalHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(); it is the same object as signupHeader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modalHeaderClose;

  @NonNull
  public final Guideline modalHeaderGuidelineEnd;

  @NonNull
  public final Guideline modalHeaderGuidelineStart;

  @NonNull
  public final View modalHeaderStatusExtend;

  @NonNull
  public final EmojiAppCompatTextView modalHeaderTitle;

  /**
   * Not a child lookup: bind fills it by casting rootView itself.
   */
  @NonNull
  public final ConstraintLayout signupHeader;

  private ModalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modalHeaderClose, @NonNull Guideline modalHeaderGuidelineEnd,
      @NonNull Guideline modalHeaderGuidelineStart, @NonNull View modalHeaderStatusExtend,
      @NonNull EmojiAppCompatTextView modalHeaderTitle,
      @NonNull ConstraintLayout signupHeader) {
    this.rootView = rootView;
    this.modalHeaderClose = modalHeaderClose;
    this.modalHeaderGuidelineEnd = modalHeaderGuidelineEnd;
    this.modalHeaderGuidelineStart = modalHeaderGuidelineStart;
    this.modalHeaderStatusExtend = modalHeaderStatusExtend;
    this.modalHeaderTitle = modalHeaderTitle;
    this.signupHeader = signupHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, and the
   * view is left unattached.
   */
  @NonNull
  public static ModalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets attachToRoot false, so parent only supplies layout parameters, and
   * attaching is done by addView. If attachToParent is true with a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ModalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this labeled block leaves id
    // holding the first id, in field order, that had no matching child.
    missingId: {
      id = R.id.modal_header_close;
      // findChildViewById is generic, so its result is cast to the declared type here; a view of
      // another class under this id throws ClassCastException rather than the missing-view
      // message.
      AppCompatImageView modalHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderClose == null) {
        break missingId;
      }

      id = R.id.modal_header_guideline_end;
      Guideline modalHeaderGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.modal_header_guideline_start;
      Guideline modalHeaderGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderGuidelineStart == null) {
        break missingId;
      }

      id = R.id.modal_header_status_extend;
      View modalHeaderStatusExtend = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderStatusExtend == null) {
        break missingId;
      }

      id = R.id.modal_header_title;
      EmojiAppCompatTextView modalHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderTitle == null) {
        break missingId;
      }

      // The root has no lookup and is cast directly, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout signupHeader = (ConstraintLayout) rootView;

      return new ModalHeaderBinding((ConstraintLayout) rootView, modalHeaderClose,
          modalHeaderGuidelineEnd, modalHeaderGuidelineStart, modalHeaderStatusExtend,
          modalHeaderTitle, signupHeader);
    }
    // Message example: "Missing required view with ID: io.ralsavio.job:id/modal_header_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means some break fired, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
