/*
 * Binds the missions_tab_not_selected_custom layout, whose root is itself the tab's
 * EmojiAppCompatTextView, so tabTextView and getRoot() are one view. Unlike the lookup-based
 * bindings, bind searches no children and has no missing-view case.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import io.ralsavio.job.R;

/**
 * This binding represents layout/missions_tab_not_selected_custom.xml.
 */
public final class MissionsTabNotSelectedCustomBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  @NonNull
  public final EmojiAppCompatTextView tabTextView;

  private MissionsTabNotSelectedCustomBinding(@NonNull EmojiAppCompatTextView rootView,
      @NonNull EmojiAppCompatTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public EmojiAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionsTabNotSelectedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionsTabNotSelectedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when attachToParent is true.
    View root = inflater.inflate(R.layout.missions_tab_not_selected_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionsTabNotSelectedCustomBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before any cast, with a NullPointerException whose message is
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root must be an EmojiAppCompatTextView; any other view type throws
    // ClassCastException.
    EmojiAppCompatTextView tabTextView = (EmojiAppCompatTextView) rootView;

    return new MissionsTabNotSelectedCustomBinding((EmojiAppCompatTextView) rootView, tabTextView);
  }
}
