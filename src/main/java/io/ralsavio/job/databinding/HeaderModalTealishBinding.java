/*
 * Gives typed access to the header_modal_tealish layout's back and action images, container,
 * status view and two text views, plus the root itself. inflate builds the tree and passes its
 * root to bind, which looks up six children in order. It returns a binding only if all six are
 * found, and otherwise throws naming the first missing id. The root is exposed twice: through
 * getRoot and through a public field.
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

public final class HeaderModalTealishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final AppCompatImageView headerButton;

  /**
   * Held as a plain View, as is headerStatusExtend, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View headerContainer;

  /**
   * The same object as rootView, not a separate child. It is set by a cast in bind, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout headerModalTealish;

  @NonNull
  public final View headerStatusExtend;

  @NonNull
  public final EmojiAppCompatTextView headerTitle;

  @NonNull
  public final EmojiAppCompatTextView headerVersion;

  /**
   * Private; bind passes rootView both as the root and as headerModalTealish.
   */
  private HeaderModalTealishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerBack, @NonNull AppCompatImageView headerButton,
      @NonNull View headerContainer, @NonNull ConstraintLayout headerModalTealish,
      @NonNull View headerStatusExtend, @NonNull EmojiAppCompatTextView headerTitle,
      @NonNull EmojiAppCompatTextView headerVersion) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerButton = headerButton;
    this.headerContainer = headerContainer;
    this.headerModalTealish = headerModalTealish;
    this.headerStatusExtend = headerStatusExtend;
    this.headerTitle = headerTitle;
    this.headerVersion = headerVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderModalTealishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderModalTealishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the parent only gives layout parameters. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_modal_tealish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderModalTealishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in order. For example, if header_button and header_version are both missing,
      // header_button is reported.
      id = R.id.header_back;
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_button;
      AppCompatImageView headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // No lookup and no id are needed, so this step can never trigger the missing-view exception.
      // It throws ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout headerModalTealish = (ConstraintLayout) rootView;

      id = R.id.header_status_extend;
      View headerStatusExtend = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusExtend == null) {
        break missingId;
      }

      id = R.id.header_title;
      EmojiAppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_version;
      EmojiAppCompatTextView headerVersion = ViewBindings.findChildViewById(rootView, id);
      if (headerVersion == null) {
        break missingId;
      }

      // The first argument and headerModalTealish refer to the same view.
      return new HeaderModalTealishBinding((ConstraintLayout) rootView, headerBack, headerButton,
          headerContainer, headerModalTealish, headerStatusExtend, headerTitle, headerVersion);
    }
    // id holds the last lookup that failed. The cast step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
