/*
 * Wraps the backup confirmation modal's inflated layout so callers reach its views through typed
 * final fields instead of repeated id lookups. Control runs from either inflate overload into
 * bind, which resolves each required id among the root's descendants in a fixed order and then
 * hands every result to the private constructor. The header is found as a plain view and wrapped
 * in its own ModalHeaderBinding, so its inner views come through that binding. Once built, the
 * object holds only these references and needs no further calls in any order.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that path ensures every field was found before the object exists.
 */
public final class FragmentModalBackupConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationConditions1;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationConditions2;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationConditions3;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationConditionsTitle;

  /**
   * The binding only exposes the three switches; it sets no listener or checked state, which is
   * left to the caller.
   */
  @NonNull
  public final SwitchCompat modalBackupConfirmationConditionsToggle1;

  @NonNull
  public final SwitchCompat modalBackupConfirmationConditionsToggle2;

  @NonNull
  public final SwitchCompat modalBackupConfirmationConditionsToggle3;

  @NonNull
  public final View modalBackupConfirmationConditionsView1;

  @NonNull
  public final View modalBackupConfirmationConditionsView2;

  @NonNull
  public final View modalBackupConfirmationConditionsView3;

  @NonNull
  public final ProgressButtonView modalBackupConfirmationConfirmButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout modalBackupConfirmationContainer;

  @NonNull
  public final Guideline modalBackupConfirmationEndGuideline;

  /**
   * Holds a nested binding rather than a view; header children are reached through it, built from
   * the view found under modal_backup_confirmation_header.
   */
  @NonNull
  public final ModalHeaderBinding modalBackupConfirmationHeader;

  @NonNull
  public final LinkUnderlineTextView modalBackupConfirmationLinkButton;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationProbability;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationProbabilityDescription;

  @NonNull
  public final EmojiAppCompatTextView modalBackupConfirmationProbabilityTitle;

  @NonNull
  public final Guideline modalBackupConfirmationStartGuideline;

  /**
   * Only stores references that bind has already checked for null; it does no lookup or validation
   * of its own.
   */
  private FragmentModalBackupConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationConditions1,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationConditions2,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationConditions3,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationConditionsTitle,
      @NonNull SwitchCompat modalBackupConfirmationConditionsToggle1,
      @NonNull SwitchCompat modalBackupConfirmationConditionsToggle2,
      @NonNull SwitchCompat modalBackupConfirmationConditionsToggle3,
      @NonNull View modalBackupConfirmationConditionsView1,
      @NonNull View modalBackupConfirmationConditionsView2,
      @NonNull View modalBackupConfirmationConditionsView3,
      @NonNull ProgressButtonView modalBackupConfirmationConfirmButton,
      @NonNull ConstraintLayout modalBackupConfirmationContainer,
      @NonNull Guideline modalBackupConfirmationEndGuideline,
      @NonNull ModalHeaderBinding modalBackupConfirmationHeader,
      @NonNull LinkUnderlineTextView modalBackupConfirmationLinkButton,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationProbability,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationProbabilityDescription,
      @NonNull EmojiAppCompatTextView modalBackupConfirmationProbabilityTitle,
      @NonNull Guideline modalBackupConfirmationStartGuideline) {
    this.rootView = rootView;
    this.modalBackupConfirmationConditions1 = modalBackupConfirmationConditions1;
    this.modalBackupConfirmationConditions2 = modalBackupConfirmationConditions2;
    this.modalBackupConfirmationConditions3 = modalBackupConfirmationConditions3;
    this.modalBackupConfirmationConditionsTitle = modalBackupConfirmationConditionsTitle;
    this.modalBackupConfirmationConditionsToggle1 = modalBackupConfirmationConditionsToggle1;
    this.modalBackupConfirmationConditionsToggle2 = modalBackupConfirmationConditionsToggle2;
    this.modalBackupConfirmationConditionsToggle3 = modalBackupConfirmationConditionsToggle3;
    this.modalBackupConfirmationConditionsView1 = modalBackupConfirmationConditionsView1;
    this.modalBackupConfirmationConditionsView2 = modalBackupConfirmationConditionsView2;
    this.modalBackupConfirmationConditionsView3 = modalBackupConfirmationConditionsView3;
    this.modalBackupConfirmationConfirmButton = modalBackupConfirmationConfirmButton;
    this.modalBackupConfirmationContainer = modalBackupConfirmationContainer;
    this.modalBackupConfirmationEndGuideline = modalBackupConfirmationEndGuideline;
    this.modalBackupConfirmationHeader = modalBackupConfirmationHeader;
    this.modalBackupConfirmationLinkButton = modalBackupConfirmationLinkButton;
    this.modalBackupConfirmationProbability = modalBackupConfirmationProbability;
    this.modalBackupConfirmationProbabilityDescription = modalBackupConfirmationProbabilityDescription;
    this.modalBackupConfirmationProbabilityTitle = modalBackupConfirmationProbabilityTitle;
    this.modalBackupConfirmationStartGuideline = modalBackupConfirmationStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the whole modal's top-level view, the one to place into a hierarchy; the container
    // field points at the same object.
    return rootView;
  }

  @NonNull
  public static FragmentModalBackupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalBackupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_modal_backup_confirmation, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalBackupConfirmationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block id names
    // exactly the view that was not found; the block's only normal exit is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported: if both toggle2 and view1 were missing, the message would name toggle2 and view1
      // would never be checked.
      id = R.id.modal_backup_confirmation_conditions1;
      // findChildViewById returns null on a miss; its result type is inferred from the variable,
      // so a view with this id but another class fails with ClassCastException rather than the
      // missing-view error.
      EmojiAppCompatTextView modalBackupConfirmationConditions1 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditions1 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions2;
      EmojiAppCompatTextView modalBackupConfirmationConditions2 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditions2 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions3;
      EmojiAppCompatTextView modalBackupConfirmationConditions3 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditions3 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_title;
      EmojiAppCompatTextView modalBackupConfirmationConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsTitle == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_toggle1;
      SwitchCompat modalBackupConfirmationConditionsToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsToggle1 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_toggle2;
      SwitchCompat modalBackupConfirmationConditionsToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsToggle2 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_toggle3;
      SwitchCompat modalBackupConfirmationConditionsToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsToggle3 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_view1;
      View modalBackupConfirmationConditionsView1 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsView1 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_view2;
      View modalBackupConfirmationConditionsView2 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsView2 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_conditions_view3;
      View modalBackupConfirmationConditionsView3 = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConditionsView3 == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_confirm_button;
      ProgressButtonView modalBackupConfirmationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationConfirmButton == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; this cast cannot break out,
      // but a root that is not a ConstraintLayout throws ClassCastException here after the earlier
      // lookups have all succeeded.
      ConstraintLayout modalBackupConfirmationContainer = (ConstraintLayout) rootView;

      id = R.id.modal_backup_confirmation_end_guideline;
      Guideline modalBackupConfirmationEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationEndGuideline == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_header;
      // The header is fetched as a plain View because only its presence is checked here; its typed
      // children are resolved by ModalHeaderBinding.bind on the next step.
      View modalBackupConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; any
      // exception from inside it is not caught here and propagates to the caller.
      ModalHeaderBinding binding_modalBackupConfirmationHeader = ModalHeaderBinding.bind(modalBackupConfirmationHeader);

      id = R.id.modal_backup_confirmation_link_button;
      LinkUnderlineTextView modalBackupConfirmationLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationLinkButton == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_probability;
      EmojiAppCompatTextView modalBackupConfirmationProbability = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationProbability == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_probability_description;
      EmojiAppCompatTextView modalBackupConfirmationProbabilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationProbabilityDescription == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_probability_title;
      EmojiAppCompatTextView modalBackupConfirmationProbabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationProbabilityTitle == null) {
        break missingId;
      }

      id = R.id.modal_backup_confirmation_start_guideline;
      Guideline modalBackupConfirmationStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (modalBackupConfirmationStartGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // giving the same object as the container.
      return new FragmentModalBackupConfirmationBinding((ConstraintLayout) rootView,
          modalBackupConfirmationConditions1, modalBackupConfirmationConditions2,
          modalBackupConfirmationConditions3, modalBackupConfirmationConditionsTitle,
          modalBackupConfirmationConditionsToggle1, modalBackupConfirmationConditionsToggle2,
          modalBackupConfirmationConditionsToggle3, modalBackupConfirmationConditionsView1,
          modalBackupConfirmationConditionsView2, modalBackupConfirmationConditionsView3,
          modalBackupConfirmationConfirmButton, modalBackupConfirmationContainer,
          modalBackupConfirmationEndGuideline, binding_modalBackupConfirmationHeader,
          modalBackupConfirmationLinkButton, modalBackupConfirmationProbability,
          modalBackupConfirmationProbabilityDescription, modalBackupConfirmationProbabilityTitle,
          modalBackupConfirmationStartGuideline);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
