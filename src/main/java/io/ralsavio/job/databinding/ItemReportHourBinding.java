/*
 * Binds the item_report_hour layout to typed fields for its tick image, time text and title text,
 * so callers need no lookups of their own. Both inflate methods build the view tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks the three children
 * in a fixed order and builds the object only when all of them are present; otherwise it throws
 * before any binding exists. The root is cast and reused as the container field rather than looked
 * up.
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

public final class ItemReportHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemDeclarationHourContainer;

  @NonNull
  public final AppCompatImageView itemDeclarationHourTick;

  @NonNull
  public final EmojiAppCompatTextView itemDeclarationHourTime;

  @NonNull
  public final EmojiAppCompatTextView itemDeclarationHourTitle;

  private ItemReportHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDeclarationHourContainer,
      @NonNull AppCompatImageView itemDeclarationHourTick,
      @NonNull EmojiAppCompatTextView itemDeclarationHourTime,
      @NonNull EmojiAppCompatTextView itemDeclarationHourTitle) {
    this.rootView = rootView;
    this.itemDeclarationHourContainer = itemDeclarationHourContainer;
    this.itemDeclarationHourTick = itemDeclarationHourTick;
    this.itemDeclarationHourTime = itemDeclarationHourTime;
    this.itemDeclarationHourTitle = itemDeclarationHourTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-built layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so it can create layout params of
    // the parent's type.
    View root = inflater.inflate(R.layout.item_report_hour, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportHourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout itemDeclarationHourContainer = (ConstraintLayout) rootView;

      id = R.id.item_declaration_hour_tick;
      AppCompatImageView itemDeclarationHourTick = ViewBindings.findChildViewById(rootView, id);
      if (itemDeclarationHourTick == null) {
        break missingId;
      }

      id = R.id.item_declaration_hour_time;
      EmojiAppCompatTextView itemDeclarationHourTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeclarationHourTime == null) {
        break missingId;
      }

      id = R.id.item_declaration_hour_title;
      EmojiAppCompatTextView itemDeclarationHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeclarationHourTitle == null) {
        break missingId;
      }

      return new ItemReportHourBinding((ConstraintLayout) rootView, itemDeclarationHourContainer,
          itemDeclarationHourTick, itemDeclarationHourTime, itemDeclarationHourTitle);
    }
    // Reached only through a break, so id holds the first lookup that returned null. With the tick
    // found but the time view absent, the message names item_declaration_hour_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
