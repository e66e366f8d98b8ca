/*
 * Exposes the views of the fragment_slots layout as typed fields: a RecyclerView, a ProgressBar, a
 * validation button with its container view, and a ConstraintLayout banner alongside a circular
 * image and a text view. Both inflate overloads feed bind, which resolves the seven ids in field
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * instance never has a null field. The root must be a ConstraintLayout, because bind casts it.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;

public final class FragmentSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View slotsButtonContainer;

  /**
   * The banner is itself a ConstraintLayout, but the photo and text fields are found by searching
   * from the root, not from the banner, so bind does not check that they sit inside it.
   */
  @NonNull
  public final ConstraintLayout slotsOpsMessageBanner;

  @NonNull
  public final CircleImageView slotsOpsMsgOpsPhoto;

  @NonNull
  public final EmojiAppCompatTextView slotsOpsMsgTextview;

  @NonNull
  public final ProgressBar slotsProgressBar;

  @NonNull
  public final RecyclerView slotsRv;

  @NonNull
  public final EmojiAppCompatButton slotsValidationButton;

  /**
   * Only stores references; bind null-checks every argument before calling this.
   */
  private FragmentSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View slotsButtonContainer, @NonNull ConstraintLayout slotsOpsMessageBanner,
      @NonNull CircleImageView slotsOpsMsgOpsPhoto,
      @NonNull EmojiAppCompatTextView slotsOpsMsgTextview, @NonNull ProgressBar slotsProgressBar,
      @NonNull RecyclerView slotsRv, @NonNull EmojiAppCompatButton slotsValidationButton) {
    this.rootView = rootView;
    this.slotsButtonContainer = slotsButtonContainer;
    this.slotsOpsMessageBanner = slotsOpsMessageBanner;
    this.slotsOpsMsgOpsPhoto = slotsOpsMsgOpsPhoto;
    this.slotsOpsMsgTextview = slotsOpsMsgTextview;
    this.slotsProgressBar = slotsProgressBar;
    this.slotsRv = slotsRv;
    this.slotsValidationButton = slotsValidationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and, when asked, adds the root to parent itself, so the binding
   * wraps the layout's root; parent must be non-null in that case, and it keeps the root even if
   * bind throws.
   */
  @NonNull
  public static FragmentSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view and reports it by name. For example, if slots_rv is absent, the
   * first five lookups succeed, id becomes R.id.slots_rv, and the exception message names that
   * resource.
   */
  @NonNull
  public static FragmentSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slots_button_container;
      View slotsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotsButtonContainer == null) {
        break missingId;
      }

      id = R.id.slots_ops_message_banner;
      ConstraintLayout slotsOpsMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (slotsOpsMessageBanner == null) {
        break missingId;
      }

      id = R.id.slots_ops_msg_ops_photo;
      CircleImageView slotsOpsMsgOpsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (slotsOpsMsgOpsPhoto == null) {
        break missingId;
      }

      id = R.id.slots_ops_msg_textview;
      EmojiAppCompatTextView slotsOpsMsgTextview = ViewBindings.findChildViewById(rootView, id);
      if (slotsOpsMsgTextview == null) {
        break missingId;
      }

      // The resource is named slots_progressBar in mixed case, unlike the other ids; the R.id
      // reference must match the layout's spelling exactly.
      id = R.id.slots_progressBar;
      ProgressBar slotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (slotsProgressBar == null) {
        break missingId;
      }

      id = R.id.slots_rv;
      RecyclerView slotsRv = ViewBindings.findChildViewById(rootView, id);
      if (slotsRv == null) {
        break missingId;
      }

      id = R.id.slots_validation_button;
      EmojiAppCompatButton slotsValidationButton = ViewBindings.findChildViewById(rootView, id);
      if (slotsValidationButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; arguments follow the constructor's
      // parameter order.
      return new FragmentSlotsBinding((ConstraintLayout) rootView, slotsButtonContainer,
          slotsOpsMessageBanner, slotsOpsMsgOpsPhoto, slotsOpsMsgTextview, slotsProgressBar,
          slotsRv, slotsValidationButton);
    }
    // getResourceName yields the package:type/entry form and throws Resources.NotFoundException
    // for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
