/*
 * Binds the item_slots layout to typed fields: title and text views for amount, availability,
 * date, hour, place and role, plus a check button, an inner container, two constraint groups, a
 * selection indicator and a separator. Both inflate methods build the tree and pass it to bind,
 * which finds all eighteen children in a fixed order and builds the binding only when every one is
 * present. On the first missing child it stops and throws with that child's resource name, so a
 * partly filled binding is never returned. The root is reached only through getRoot.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsAmountText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsAmountTitle;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsAvailabilityText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsAvailabilityTitle;

  @NonNull
  public final AppCompatImageButton itemSlotsCheck;

  /**
   * This is found by id as a child, so it is a different view from rootView, unlike the container
   * fields of the report hour and requirement bindings.
   */
  @NonNull
  public final ConstraintLayout itemSlotsContainer;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsDateText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsDateTitle;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group itemSlotsDispoGroup;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsHourText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsHourTitle;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsPlaceText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsPlaceTitle;

  @NonNull
  public final Group itemSlotsRoleGroup;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsRoleText;

  @NonNull
  public final EmojiAppCompatTextView itemSlotsRoleTitle;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemSlotsSelectedIndicator;

  @NonNull
  public final View itemSlotsSeparator;

  /**
   * Private, so instances come only from bind after all eighteen lookups succeed; the parameters
   * arrive in the same order that bind passes them.
   */
  private ItemSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemSlotsAmountText,
      @NonNull EmojiAppCompatTextView itemSlotsAmountTitle,
      @NonNull EmojiAppCompatTextView itemSlotsAvailabilityText,
      @NonNull EmojiAppCompatTextView itemSlotsAvailabilityTitle,
      @NonNull AppCompatImageButton itemSlotsCheck, @NonNull ConstraintLayout itemSlotsContainer,
      @NonNull EmojiAppCompatTextView itemSlotsDateText,
      @NonNull EmojiAppCompatTextView itemSlotsDateTitle, @NonNull Group itemSlotsDispoGroup,
      @NonNull EmojiAppCompatTextView itemSlotsHourText,
      @NonNull EmojiAppCompatTextView itemSlotsHourTitle,
      @NonNull EmojiAppCompatTextView itemSlotsPlaceText,
      @NonNull EmojiAppCompatTextView itemSlotsPlaceTitle, @NonNull Group itemSlotsRoleGroup,
      @NonNull EmojiAppCompatTextView itemSlotsRoleText,
      @NonNull EmojiAppCompatTextView itemSlotsRoleTitle,
      @NonNull View itemSlotsSelectedIndicator, @NonNull View itemSlotsSeparator) {
    this.rootView = rootView;
    this.itemSlotsAmountText = itemSlotsAmountText;
    this.itemSlotsAmountTitle = itemSlotsAmountTitle;
    this.itemSlotsAvailabilityText = itemSlotsAvailabilityText;
    this.itemSlotsAvailabilityTitle = itemSlotsAvailabilityTitle;
    this.itemSlotsCheck = itemSlotsCheck;
    this.itemSlotsContainer = itemSlotsContainer;
    this.itemSlotsDateText = itemSlotsDateText;
    this.itemSlotsDateTitle = itemSlotsDateTitle;
    this.itemSlotsDispoGroup = itemSlotsDispoGroup;
    this.itemSlotsHourText = itemSlotsHourText;
    this.itemSlotsHourTitle = itemSlotsHourTitle;
    this.itemSlotsPlaceText = itemSlotsPlaceText;
    this.itemSlotsPlaceTitle = itemSlotsPlaceTitle;
    this.itemSlotsRoleGroup = itemSlotsRoleGroup;
    this.itemSlotsRoleText = itemSlotsRoleText;
    this.itemSlotsRoleTitle = itemSlotsRoleTitle;
    this.itemSlotsSelectedIndicator = itemSlotsSelectedIndicator;
    this.itemSlotsSeparator = itemSlotsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is built without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lets it create layout params of the parent's type,
    // and addView below does the attaching, once.
    View root = inflater.inflate(R.layout.item_slots, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, and the first null ends the block. If both
      // the amount text and the separator are missing, only the amount text is reported.
      id = R.id.item_slots_amount_text;
      EmojiAppCompatTextView itemSlotsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsAmountText == null) {
        break missingId;
      }

      id = R.id.item_slots_amount_title;
      EmojiAppCompatTextView itemSlotsAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsAmountTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_availability_text;
      EmojiAppCompatTextView itemSlotsAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsAvailabilityText == null) {
        break missingId;
      }

      id = R.id.item_slots_availability_title;
      EmojiAppCompatTextView itemSlotsAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_check;
      AppCompatImageButton itemSlotsCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsCheck == null) {
        break missingId;
      }

      id = R.id.item_slots_container;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException here instead of being reported as missing.
      ConstraintLayout itemSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsContainer == null) {
        break missingId;
      }

      id = R.id.item_slots_date_text;
      EmojiAppCompatTextView itemSlotsDateText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsDateText == null) {
        break missingId;
      }

      id = R.id.item_slots_date_title;
      EmojiAppCompatTextView itemSlotsDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsDateTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_dispo_group;
      // Groups are found by id like any widget, so a layout without this group fails bind even
      // though the group draws nothing itself.
      Group itemSlotsDispoGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsDispoGroup == null) {
        break missingId;
      }

      id = R.id.item_slots_hour_text;
      EmojiAppCompatTextView itemSlotsHourText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsHourText == null) {
        break missingId;
      }

      id = R.id.item_slots_hour_title;
      EmojiAppCompatTextView itemSlotsHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsHourTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_place_text;
      EmojiAppCompatTextView itemSlotsPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsPlaceText == null) {
        break missingId;
      }

      id = R.id.item_slots_place_title;
      EmojiAppCompatTextView itemSlotsPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsPlaceTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_role_group;
      Group itemSlotsRoleGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsRoleGroup == null) {
        break missingId;
      }

      id = R.id.item_slots_role_text;
      EmojiAppCompatTextView itemSlotsRoleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsRoleText == null) {
        break missingId;
      }

      id = R.id.item_slots_role_title;
      EmojiAppCompatTextView itemSlotsRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsRoleTitle == null) {
        break missingId;
      }

      id = R.id.item_slots_selected_indicator;
      // Only the id matters for this lookup and the separator's; the class of the found view is
      // not checked.
      View itemSlotsSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.item_slots_separator;
      View itemSlotsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSlotsSeparator == null) {
        break missingId;
      }

      // Several neighbouring parameters share the type EmojiAppCompatTextView, so swapping two of
      // them would still compile and bind a title to a text field. Keep this order aligned with
      // the constructor.
      return new ItemSlotsBinding((ConstraintLayout) rootView, itemSlotsAmountText,
          itemSlotsAmountTitle, itemSlotsAvailabilityText, itemSlotsAvailabilityTitle, itemSlotsCheck,
          itemSlotsContainer, itemSlotsDateText, itemSlotsDateTitle, itemSlotsDispoGroup,
          itemSlotsHourText, itemSlotsHourTitle, itemSlotsPlaceText, itemSlotsPlaceTitle,
          itemSlotsRoleGroup, itemSlotsRoleText, itemSlotsRoleTitle, itemSlotsSelectedIndicator,
          itemSlotsSeparator);
    }
    // With the first seventeen children found and the separator absent, id holds
    // R.id.item_slots_separator, so its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
