/*
 * Binds the missions_tab_selected_custom layout, a single EmojiAppCompatTextView that is both the
 * root and tabTextView. inflate creates it from the layout resource, and bind only checks and
 * casts the given view, with no child lookup.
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
 * This binding represents layout/missions_tab_selected_custom.xml.
 */
public final class MissionsTabSelectedCustomBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  @NonNull
  public final EmojiAppCompatTextView tabTextView;

  private MissionsTabSelectedCustomBinding(@NonNull EmojiAppCompatTextView rootView,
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
  public static MissionsTabSelectedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionsTabSelectedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.missions_tab_selected_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionsTabSelectedCustomBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast fails with ClassCastException if the view passed in is not an
    // EmojiAppCompatTextView, for example a wrapper layout around the tab text.
    EmojiAppCompatTextView tabTextView = (EmojiAppCompatTextView) rootView;

    return new MissionsTabSelectedCustomBinding((EmojiAppCompatTextView) rootView, tabTextView);
  }
}
