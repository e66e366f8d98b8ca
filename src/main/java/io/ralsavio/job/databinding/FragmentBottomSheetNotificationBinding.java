/*
 * Binds the notification prompt bottom sheet: an image, an indicator view, a message text, a yes
 * button and a no text inside a ConstraintLayout root. The inflate overloads load that layout and
 * pass its root to bind. bind finds the five children by ID in order, and it either returns a
 * binding whose fields are all non-null or throws naming the first absent ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * getRoot returns the sheet's outer view; the five public fields are its named children.
 */
public final class FragmentBottomSheetNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView notificationImg;

  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final EmojiAppCompatTextView notificationNo;

  @NonNull
  public final EmojiAppCompatTextView notificationText;

  @NonNull
  public final EmojiAppCompatButton notificationYes;

  /**
   * Private and only called by bind after all five lookups succeed.
   */
  private FragmentBottomSheetNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView notificationImg, @NonNull View notificationIndicator,
      @NonNull EmojiAppCompatTextView notificationNo,
      @NonNull EmojiAppCompatTextView notificationText,
      @NonNull EmojiAppCompatButton notificationYes) {
    this.rootView = rootView;
    this.notificationImg = notificationImg;
    this.notificationIndicator = notificationIndicator;
    this.notificationNo = notificationNo;
    this.notificationText = notificationText;
    this.notificationYes = notificationYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot to a container. Root
    // layout attributes from XML go unused without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attach stays false so bind receives the layout
    // root instead of parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetNotificationBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // On any null lookup, control breaks here and falls to the throw, with id left at the missing
    // view.
    missingId: {
      id = R.id.notification_img;
      // Returns null when no view under rootView has this ID. A view of a different class throws
      // ClassCastException at this typed assignment instead.
      AppCompatImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notification_no;
      EmojiAppCompatTextView notificationNo = ViewBindings.findChildViewById(rootView, id);
      if (notificationNo == null) {
        break missingId;
      }

      id = R.id.notification_text;
      EmojiAppCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_yes;
      EmojiAppCompatButton notificationYes = ViewBindings.findChildViewById(rootView, id);
      if (notificationYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentBottomSheetNotificationBinding((ConstraintLayout) rootView, notificationImg,
          notificationIndicator, notificationNo, notificationText, notificationYes);
    }
    // Reached only through a break. getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
