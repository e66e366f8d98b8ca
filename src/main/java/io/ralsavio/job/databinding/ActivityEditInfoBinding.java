/*
 * Binds the activity_edit_info layout: the root ConstraintLayout is also exposed as
 * editInfoContainer, and bind resolves a description, mail and phone title and edit texts, and an
 * included header wrapped in a HeaderModalTealishBinding. Both inflate overloads end in bind, so
 * every route shares the same checks. Lookups stop at the first missing id, which is reported by
 * name in a NullPointerException.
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

import io.ralsavio.job.R;

/**
 * Immutable holder whose fields are all non-null once bind returns; it has no setters or state of
 * its own.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout editInfoContainer;

  @NonNull
  public final AppCompatTextView editInfoDescription;

  @NonNull
  public final AppCompatTextView editInfoEditMail;

  @NonNull
  public final AppCompatTextView editInfoEditPhone;

  /**
   * A nested binding rather than a view, so the header's inner views are read through it.
   */
  @NonNull
  public final HeaderModalTealishBinding editInfoHeader;

  @NonNull
  public final AppCompatTextView editInfoTitleMail;

  @NonNull
  public final AppCompatTextView editInfoTitlePhone;

  /**
   * Private so callers must go through bind, which guarantees each argument was found.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editInfoContainer,
      @NonNull AppCompatTextView editInfoDescription, @NonNull AppCompatTextView editInfoEditMail,
      @NonNull AppCompatTextView editInfoEditPhone,
      @NonNull HeaderModalTealishBinding editInfoHeader,
      @NonNull AppCompatTextView editInfoTitleMail,
      @NonNull AppCompatTextView editInfoTitlePhone) {
    this.rootView = rootView;
    this.editInfoContainer = editInfoContainer;
    this.editInfoDescription = editInfoDescription;
    this.editInfoEditMail = editInfoEditMail;
    this.editInfoEditPhone = editInfoEditPhone;
    this.editInfoHeader = editInfoHeader;
    this.editInfoTitleMail = editInfoTitleMail;
    this.editInfoTitlePhone = editInfoTitlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is not attached.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added afterwards, which
   * requires a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as description, edit_mail, edit_phone, header, title_mail, title_phone; a null at
   * any step breaks out of the block and skips the rest.
   */
  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because the container is the root itself; a root of another
      // type throws ClassCastException.
      ConstraintLayout editInfoContainer = (ConstraintLayout) rootView;

      id = R.id.edit_info_description;
      AppCompatTextView editInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (editInfoDescription == null) {
        break missingId;
      }

      id = R.id.edit_info_edit_mail;
      AppCompatTextView editInfoEditMail = ViewBindings.findChildViewById(rootView, id);
      if (editInfoEditMail == null) {
        break missingId;
      }

      id = R.id.edit_info_edit_phone;
      AppCompatTextView editInfoEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (editInfoEditPhone == null) {
        break missingId;
      }

      id = R.id.edit_info_header;
      View editInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (editInfoHeader == null) {
        break missingId;
      }
      // Only built after the header view is known to exist; its own children are resolved by
      // HeaderModalTealishBinding.bind before the title lookups.
      HeaderModalTealishBinding binding_editInfoHeader = HeaderModalTealishBinding.bind(editInfoHeader);

      id = R.id.edit_info_title_mail;
      AppCompatTextView editInfoTitleMail = ViewBindings.findChildViewById(rootView, id);
      if (editInfoTitleMail == null) {
        break missingId;
      }

      id = R.id.edit_info_title_phone;
      AppCompatTextView editInfoTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (editInfoTitlePhone == null) {
        break missingId;
      }

      // Both the root argument and editInfoContainer come from the same cast, so they are one
      // object.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, editInfoContainer,
          editInfoDescription, editInfoEditMail, editInfoEditPhone, binding_editInfoHeader,
          editInfoTitleMail, editInfoTitlePhone);
    }
    // Example: if edit_info_title_mail is absent, four lookups and the header binding succeed
    // first, and the message names title_mail's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
