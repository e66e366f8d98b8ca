/*
 * Binds the item_channel_custom layout to twelve typed fields plus its ConstraintLayout root.
 * inflate turns the layout resource into a view tree, optionally attaches it to a parent, and
 * passes the top view to bind. bind resolves every field by id with ViewBindings.findChildViewById
 * in a fixed order, and the first null result ends the search with a NullPointerException naming
 * that id. Since the constructor is private and reached only after all lookups succeed, every
 * public field of an instance is non-null.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.notification.NotificationView;

public final class ItemChannelCustomBinding implements ViewBinding {
  /**
   * rootView is private and read only through getRoot, while the child views are exposed as public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemChatElementArrow;

  @NonNull
  public final EmojiAppCompatTextView itemChatElementAttachmentTypeText;

  @NonNull
  public final EmojiAppCompatTextView itemChatElementCity;

  @NonNull
  public final EmojiAppCompatTextView itemChatElementCustomer;

  @NonNull
  public final EmojiAppCompatTextView itemChatElementFullDate;

  @NonNull
  public final EmojiAppCompatTextView itemChatElementNbMessage;

  @NonNull
  public final AppCompatImageView itemChatLogo;

  /**
   * If the view found under item_chat_notification is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NotificationView itemChatNotification;

  @NonNull
  public final TableLayout itemChatTableOne;

  @NonNull
  public final TableLayout itemChatTableTwo;

  @NonNull
  public final AppCompatImageView ivAttachmentType;

  @NonNull
  public final EmojiAppCompatTextView tvLastMessage;

  private ItemChannelCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemChatElementArrow,
      @NonNull EmojiAppCompatTextView itemChatElementAttachmentTypeText,
      @NonNull EmojiAppCompatTextView itemChatElementCity,
      @NonNull EmojiAppCompatTextView itemChatElementCustomer,
      @NonNull EmojiAppCompatTextView itemChatElementFullDate,
      @NonNull EmojiAppCompatTextView itemChatElementNbMessage,
      @NonNull AppCompatImageView itemChatLogo,
      @NonNull NotificationView itemChatNotification, @NonNull TableLayout itemChatTableOne,
      @NonNull TableLayout itemChatTableTwo, @NonNull AppCompatImageView ivAttachmentType,
      @NonNull EmojiAppCompatTextView tvLastMessage) {
    this.rootView = rootView;
    this.itemChatElementArrow = itemChatElementArrow;
    this.itemChatElementAttachmentTypeText = itemChatElementAttachmentTypeText;
    this.itemChatElementCity = itemChatElementCity;
    this.itemChatElementCustomer = itemChatElementCustomer;
    this.itemChatElementFullDate = itemChatElementFullDate;
    this.itemChatElementNbMessage = itemChatElementNbMessage;
    this.itemChatLogo = itemChatLogo;
    this.itemChatNotification = itemChatNotification;
    this.itemChatTableOne = itemChatTableOne;
    this.itemChatTableTwo = itemChatTableTwo;
    this.ivAttachmentType = ivAttachmentType;
    this.tvLastMessage = tvLastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not one of its children.
    return rootView;
  }

  @NonNull
  public static ItemChannelCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's top view; true would return
    // parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.item_channel_custom, parent, false);
    // Requires parent to be non-null when attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCustomBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // break missingId leaves this block with id naming the view just looked up. For instance, if
    // item_chat_logo and tv_last_message were both absent, the logo is reported because it is
    // checked seventh and the text view twelfth.
    missingId: {
      id = R.id.item_chat_element_arrow;
      AppCompatImageView itemChatElementArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementArrow == null) {
        break missingId;
      }

      id = R.id.item_chat_element_attachment_type_text;
      EmojiAppCompatTextView itemChatElementAttachmentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementAttachmentTypeText == null) {
        break missingId;
      }

      id = R.id.item_chat_element_city;
      EmojiAppCompatTextView itemChatElementCity = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementCity == null) {
        break missingId;
      }

      id = R.id.item_chat_element_customer;
      EmojiAppCompatTextView itemChatElementCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementCustomer == null) {
        break missingId;
      }

      id = R.id.item_chat_element_full_date;
      EmojiAppCompatTextView itemChatElementFullDate = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementFullDate == null) {
        break missingId;
      }

      id = R.id.item_chat_element_nb_message;
      EmojiAppCompatTextView itemChatElementNbMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatElementNbMessage == null) {
        break missingId;
      }

      id = R.id.item_chat_logo;
      AppCompatImageView itemChatLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLogo == null) {
        break missingId;
      }

      id = R.id.item_chat_notification;
      NotificationView itemChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemChatNotification == null) {
        break missingId;
      }

      id = R.id.item_chat_table_one;
      TableLayout itemChatTableOne = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTableOne == null) {
        break missingId;
      }

      id = R.id.item_chat_table_two;
      TableLayout itemChatTableTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTableTwo == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      AppCompatImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      // tv_last_message is the last lookup; reaching the return below means all twelve views were
      // found.
      id = R.id.tv_last_message;
      EmojiAppCompatTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded, so a wrong root
      // class surfaces as ClassCastException rather than a missing-view error.
      return new ItemChannelCustomBinding((ConstraintLayout) rootView, itemChatElementArrow,
          itemChatElementAttachmentTypeText, itemChatElementCity, itemChatElementCustomer,
          itemChatElementFullDate, itemChatElementNbMessage, itemChatLogo, itemChatNotification,
          itemChatTableOne, itemChatTableTwo, ivAttachmentType, tvLastMessage);
    }
    // getResourceName converts the integer id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
