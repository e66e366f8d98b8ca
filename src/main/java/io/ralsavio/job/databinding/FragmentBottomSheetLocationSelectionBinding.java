/*
 * Binds the location-selection bottom sheet: a ConstraintLayout root holding title and subtitle
 * texts, an add label, a help link, a RecyclerView list, a progress button, an indicator and a
 * layout Barrier. The inflate overloads load the layout and hand its root to bind. bind resolves
 * the eight children in a fixed order and either builds the binding or throws, naming the first ID
 * it could not find. Every instance therefore holds non-null references that stay fixed for its
 * lifetime.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Holds no state beyond the view references, so any number of bindings can be built over different
 * inflated roots.
 */
public final class FragmentBottomSheetLocationSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout, and not looked up
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetLocationSelectionAdd;

  @NonNull
  public final ProgressButtonView bottomSheetLocationSelectionButton;

  @NonNull
  public final LinkUnderlineTextView bottomSheetLocationSelectionHelp;

  @NonNull
  public final View bottomSheetLocationSelectionIndicator;

  @NonNull
  public final RecyclerView bottomSheetLocationSelectionItems;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetLocationSelectionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetLocationSelectionTitle;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is found and required by ID like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomSheetLocationSubtitleBarrier;

  private FragmentBottomSheetLocationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetLocationSelectionAdd,
      @NonNull ProgressButtonView bottomSheetLocationSelectionButton,
      @NonNull LinkUnderlineTextView bottomSheetLocationSelectionHelp,
      @NonNull View bottomSheetLocationSelectionIndicator,
      @NonNull RecyclerView bottomSheetLocationSelectionItems,
      @NonNull EmojiAppCompatTextView bottomSheetLocationSelectionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetLocationSelectionTitle,
      @NonNull Barrier bottomSheetLocationSubtitleBarrier) {
    this.rootView = rootView;
    this.bottomSheetLocationSelectionAdd = bottomSheetLocationSelectionAdd;
    this.bottomSheetLocationSelectionButton = bottomSheetLocationSelectionButton;
    this.bottomSheetLocationSelectionHelp = bottomSheetLocationSelectionHelp;
    this.bottomSheetLocationSelectionIndicator = bottomSheetLocationSelectionIndicator;
    this.bottomSheetLocationSelectionItems = bottomSheetLocationSelectionItems;
    this.bottomSheetLocationSelectionSubtitle = bottomSheetLocationSelectionSubtitle;
    this.bottomSheetLocationSelectionTitle = bottomSheetLocationSelectionTitle;
    this.bottomSheetLocationSubtitleBarrier = bottomSheetLocationSubtitleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLocationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself. The root's XML layout attributes are not applied at inflation because no parent
    // exists to create params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLocationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false builds layout params suited to parent but keeps the
    // returned view as the layout root; with true the inflater would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_location_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this dereference throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLocationSelectionBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // The labeled block acts as a single exit: any null result breaks here, skipping construction,
    // and control falls to the throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.bottom_sheet_location_selection_add;
      // Searches the whole view tree under rootView, not only its direct children. The result is
      // cast to the declared type, so a matching ID on a view of the wrong class throws
      // ClassCastException rather than counting as missing.
      EmojiAppCompatTextView bottomSheetLocationSelectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionAdd == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_selection_button;
      ProgressButtonView bottomSheetLocationSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_selection_help;
      LinkUnderlineTextView bottomSheetLocationSelectionHelp = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionHelp == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_selection_indicator;
      View bottomSheetLocationSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionIndicator == null) {
        break missingId;
      }

      // For example, if the items list were renamed in the layout while the add, button, help and
      // indicator lookups still succeed, the break from this fifth check would report the items
      // ID.
      id = R.id.bottom_sheet_location_selection_items;
      RecyclerView bottomSheetLocationSelectionItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionItems == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_selection_subtitle;
      EmojiAppCompatTextView bottomSheetLocationSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_selection_title;
      EmojiAppCompatTextView bottomSheetLocationSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSelectionTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_location_subtitle_barrier;
      Barrier bottomSheetLocationSubtitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLocationSubtitleBarrier == null) {
        break missingId;
      }

      // The root cast is the last check; a non-ConstraintLayout top element passes all lookups and
      // then fails here with ClassCastException.
      return new FragmentBottomSheetLocationSelectionBinding((ConstraintLayout) rootView,
          bottomSheetLocationSelectionAdd, bottomSheetLocationSelectionButton,
          bottomSheetLocationSelectionHelp, bottomSheetLocationSelectionIndicator,
          bottomSheetLocationSelectionItems, bottomSheetLocationSelectionSubtitle,
          bottomSheetLocationSelectionTitle, bottomSheetLocationSubtitleBarrier);
    }
    // Only reached through a break. getResourceName maps the int ID to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, not as a null
    // field left for callers to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
