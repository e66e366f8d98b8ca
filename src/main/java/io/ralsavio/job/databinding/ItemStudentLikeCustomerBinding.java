/*
 * Holds typed references to the four required children of the item_student_like_customer layout
 * under a ConstraintLayout root: a description text view, a title text view, a check box and an
 * image view. The inflate overloads build the view tree from the layout resource and hand it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * four are found. Instances are immutable holders: all fields are final and set once by the
 * private constructor.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemStudentLikeCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemStudentLikeCustomerDescription;

  @NonNull
  public final CheckBox itemStudentLikeCustomerLike;

  @NonNull
  public final AppCompatImageView itemStudentLikeCustomerLogo;

  @NonNull
  public final EmojiAppCompatTextView itemStudentLikeCustomerTitle;

  private ItemStudentLikeCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemStudentLikeCustomerDescription,
      @NonNull CheckBox itemStudentLikeCustomerLike,
      @NonNull AppCompatImageView itemStudentLikeCustomerLogo,
      @NonNull EmojiAppCompatTextView itemStudentLikeCustomerTitle) {
    this.rootView = rootView;
    this.itemStudentLikeCustomerDescription = itemStudentLikeCustomerDescription;
    this.itemStudentLikeCustomerLike = itemStudentLikeCustomerLike;
    this.itemStudentLikeCustomerLogo = itemStudentLikeCustomerLogo;
    this.itemStudentLikeCustomerTitle = itemStudentLikeCustomerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentLikeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and stays detached, so
    // the caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentLikeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_like_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentLikeCustomerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report below. Its end
    // can't be reached without a break, because the return sits inside it.
    missingId: {
      // Each step stores its id before the lookup. When several views are missing, the error names
      // the first one in this order: description, like, logo, title.
      id = R.id.item_student_like_customer_description;
      EmojiAppCompatTextView itemStudentLikeCustomerDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentLikeCustomerDescription == null) {
        break missingId;
      }

      id = R.id.item_student_like_customer_like;
      CheckBox itemStudentLikeCustomerLike = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentLikeCustomerLike == null) {
        break missingId;
      }

      id = R.id.item_student_like_customer_logo;
      AppCompatImageView itemStudentLikeCustomerLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentLikeCustomerLogo == null) {
        break missingId;
      }

      id = R.id.item_student_like_customer_title;
      EmojiAppCompatTextView itemStudentLikeCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentLikeCustomerTitle == null) {
        break missingId;
      }

      return new ItemStudentLikeCustomerBinding((ConstraintLayout) rootView,
          itemStudentLikeCustomerDescription, itemStudentLikeCustomerLike,
          itemStudentLikeCustomerLogo, itemStudentLikeCustomerTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
