/*
 * Binds the chat screen's layout to typed references. inflate turns activity_chat into a view tree
 * and hands its root to bind, which looks up every required child by id and either builds the
 * holder or throws. The instance only carries references fixed at construction, so callers read
 * the header widgets, the message list and the message composer straight from its public final
 * fields, and getRoot returns the ConstraintLayout at the top.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;
import io.ralsavio.job.R;

/**
 * Immutable holder: every field is set once in the private constructor, so instances come only
 * from inflate or bind.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatHeader;

  @NonNull
  public final AppCompatImageView chatHeaderBack;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves; they are held only so their constraints can be read or changed.
   */
  @NonNull
  public final Barrier chatHeaderBarrier;

  @NonNull
  public final EmojiAppCompatTextView chatHeaderCategory;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View chatHeaderClickDetail;

  @NonNull
  public final CircleImageView chatHeaderCurrentUser;

  @NonNull
  public final EmojiAppCompatTextView chatHeaderCustomerName;

  @NonNull
  public final AppCompatImageView chatHeaderFlash;

  @NonNull
  public final Guideline chatHeaderGuideline;

  @NonNull
  public final EmojiAppCompatTextView chatHeaderId;

  @NonNull
  public final EmojiAppCompatTextView chatHeaderUserText;

  @NonNull
  public final MessageComposerView chatMessageInputView;

  @NonNull
  public final MessageListView chatMessageListView;

  /**
   * Private so an instance exists only after bind has found every view; it stores the references
   * as given and checks nothing itself.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatHeader, @NonNull AppCompatImageView chatHeaderBack,
      @NonNull Barrier chatHeaderBarrier, @NonNull EmojiAppCompatTextView chatHeaderCategory,
      @NonNull View chatHeaderClickDetail, @NonNull CircleImageView chatHeaderCurrentUser,
      @NonNull EmojiAppCompatTextView chatHeaderCustomerName,
      @NonNull AppCompatImageView chatHeaderFlash, @NonNull Guideline chatHeaderGuideline,
      @NonNull EmojiAppCompatTextView chatHeaderId,
      @NonNull EmojiAppCompatTextView chatHeaderUserText,
      @NonNull MessageComposerView chatMessageInputView,
      @NonNull MessageListView chatMessageListView) {
    this.rootView = rootView;
    this.chatHeader = chatHeader;
    this.chatHeaderBack = chatHeaderBack;
    this.chatHeaderBarrier = chatHeaderBarrier;
    this.chatHeaderCategory = chatHeaderCategory;
    this.chatHeaderClickDetail = chatHeaderClickDetail;
    this.chatHeaderCurrentUser = chatHeaderCurrentUser;
    this.chatHeaderCustomerName = chatHeaderCustomerName;
    this.chatHeaderFlash = chatHeaderFlash;
    this.chatHeaderGuideline = chatHeaderGuideline;
    this.chatHeaderId = chatHeaderId;
    this.chatHeaderUserText = chatHeaderUserText;
    this.chatMessageInputView = chatMessageInputView;
    this.chatMessageListView = chatMessageListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout params; when attachToParent
   * is true the root is then added by hand, which needs a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout lacking a required id fails here rather than
    // at first use of a field.
    return bind(root);
  }

  /**
   * Looks up thirteen children in a fixed order inside the labelled block; the first lookup that
   * returns null breaks out, and no later ids are checked.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.chat_header;
      ConstraintLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.chat_header_back;
      AppCompatImageView chatHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderBack == null) {
        break missingId;
      }

      id = R.id.chat_header_barrier;
      Barrier chatHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.chat_header_category;
      EmojiAppCompatTextView chatHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderCategory == null) {
        break missingId;
      }

      id = R.id.chat_header_click_detail;
      View chatHeaderClickDetail = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderClickDetail == null) {
        break missingId;
      }

      id = R.id.chat_header_current_user;
      CircleImageView chatHeaderCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderCurrentUser == null) {
        break missingId;
      }

      id = R.id.chat_header_customer_name;
      EmojiAppCompatTextView chatHeaderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderCustomerName == null) {
        break missingId;
      }

      id = R.id.chat_header_flash;
      AppCompatImageView chatHeaderFlash = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderFlash == null) {
        break missingId;
      }

      id = R.id.chat_header_guideline;
      Guideline chatHeaderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderGuideline == null) {
        break missingId;
      }

      id = R.id.chat_header_id;
      EmojiAppCompatTextView chatHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderId == null) {
        break missingId;
      }

      id = R.id.chat_header_user_text;
      EmojiAppCompatTextView chatHeaderUserText = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderUserText == null) {
        break missingId;
      }

      id = R.id.chat_message_input_view;
      MessageComposerView chatMessageInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputView == null) {
        break missingId;
      }

      id = R.id.chat_message_list_view;
      MessageListView chatMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast expects the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatHeader, chatHeaderBack,
          chatHeaderBarrier, chatHeaderCategory, chatHeaderClickDetail, chatHeaderCurrentUser,
          chatHeaderCustomerName, chatHeaderFlash, chatHeaderGuideline, chatHeaderId,
          chatHeaderUserText, chatMessageInputView, chatMessageListView);
    }
    // Example: if chat_header_flash is absent, the seven lookups before it pass, id equals
    // R.id.chat_header_flash at the break, and the resolved name ends in "id/chat_header_flash".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the @NonNull promise that
    // every field is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
