/*
 * Binds the pause/quit bottom sheet layout to its root ConstraintLayout and six typed child views:
 * an indicator, a RecyclerView of items, primary and secondary buttons, a subtitle and a title.
 * inflate builds the tree from R.layout.fragment_bottom_sheet_pause_quit and hands it to bind.
 * bind either returns an instance whose fields are all non-null or throws with the name of the
 * first missing ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Instances come only from bind, after all six lookups succeeded.
 */
public final class FragmentBottomSheetPauseQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetPauseQuitIndicator;

  /**
   * Only the RecyclerView itself is bound here; any adapter or layout manager for it is set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView bottomSheetPauseQuitItems;

  @NonNull
  public final ProgressButtonView bottomSheetPauseQuitPrimaryButton;

  /**
   * The secondary action is a LinkUnderlineTextView, not a ProgressButtonView like the primary
   * one, so the two fields expose different APIs.
   */
  @NonNull
  public final LinkUnderlineTextView bottomSheetPauseQuitSecondaryButton;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetPauseQuitSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetPauseQuitTitle;

  private FragmentBottomSheetPauseQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetPauseQuitIndicator,
      @NonNull RecyclerView bottomSheetPauseQuitItems,
      @NonNull ProgressButtonView bottomSheetPauseQuitPrimaryButton,
      @NonNull LinkUnderlineTextView bottomSheetPauseQuitSecondaryButton,
      @NonNull EmojiAppCompatTextView bottomSheetPauseQuitSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetPauseQuitTitle) {
    this.rootView = rootView;
    this.bottomSheetPauseQuitIndicator = bottomSheetPauseQuitIndicator;
    this.bottomSheetPauseQuitItems = bottomSheetPauseQuitItems;
    this.bottomSheetPauseQuitPrimaryButton = bottomSheetPauseQuitPrimaryButton;
    this.bottomSheetPauseQuitSecondaryButton = bottomSheetPauseQuitSecondaryButton;
    this.bottomSheetPauseQuitSubtitle = bottomSheetPauseQuitSubtitle;
    this.bottomSheetPauseQuitTitle = bottomSheetPauseQuitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetPauseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetPauseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater does not attach the view itself; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_pause_quit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetPauseQuitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it holding the absent view's ID. For
      // example, if the indicator and items are found but the primary button is absent, id is
      // R.id.bottom_sheet_pause_quit_primary_button and the last three lookups never run.
      id = R.id.bottom_sheet_pause_quit_indicator;
      View bottomSheetPauseQuitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pause_quit_items;
      // A view with this ID that is not a RecyclerView fails at this assignment with
      // ClassCastException, not through the missing-view message.
      RecyclerView bottomSheetPauseQuitItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitItems == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pause_quit_primary_button;
      ProgressButtonView bottomSheetPauseQuitPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitPrimaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pause_quit_secondary_button;
      LinkUnderlineTextView bottomSheetPauseQuitSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitSecondaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pause_quit_subtitle;
      EmojiAppCompatTextView bottomSheetPauseQuitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pause_quit_title;
      EmojiAppCompatTextView bottomSheetPauseQuitTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPauseQuitTitle == null) {
        break missingId;
      }

      // Reached only if all six views were found; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentBottomSheetPauseQuitBinding((ConstraintLayout) rootView,
          bottomSheetPauseQuitIndicator, bottomSheetPauseQuitItems,
          bottomSheetPauseQuitPrimaryButton, bottomSheetPauseQuitSecondaryButton,
          bottomSheetPauseQuitSubtitle, bottomSheetPauseQuitTitle);
    }
    // getResourceName turns the ID into package:id/name form for the message. The exception is a
    // NullPointerException even though nothing null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
