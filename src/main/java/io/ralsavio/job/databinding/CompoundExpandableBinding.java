/*
 * Holds references to the barrier, collapsed and expanded texts, separator, subtitle, switch and
 * title of the compound_expandable layout. inflate attaches the layout's views to a required
 * parent and binds against that parent, so getRoot returns the parent. bind looks up the seven
 * views in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Only the private constructor assigns fields, after every lookup has succeeded.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundExpandableBinding implements ViewBinding {
  /**
   * Set to whatever view bind receives, which is the parent passed to inflate when the instance
   * comes from there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier expandableBarrier;

  @NonNull
  public final EmojiAppCompatTextView expandableCollapsedText;

  @NonNull
  public final EmojiAppCompatTextView expandableExpandedText;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View expandableSeparator;

  @NonNull
  public final EmojiAppCompatTextView expandableSubtitle;

  @NonNull
  public final SwitchCompat expandableSwitch;

  @NonNull
  public final EmojiAppCompatTextView expandableTitle;

  private CompoundExpandableBinding(@NonNull View rootView, @NonNull Barrier expandableBarrier,
      @NonNull EmojiAppCompatTextView expandableCollapsedText,
      @NonNull EmojiAppCompatTextView expandableExpandedText, @NonNull View expandableSeparator,
      @NonNull EmojiAppCompatTextView expandableSubtitle, @NonNull SwitchCompat expandableSwitch,
      @NonNull EmojiAppCompatTextView expandableTitle) {
    this.rootView = rootView;
    this.expandableBarrier = expandableBarrier;
    this.expandableCollapsedText = expandableCollapsedText;
    this.expandableExpandedText = expandableExpandedText;
    this.expandableSeparator = expandableSeparator;
    this.expandableSubtitle = expandableSubtitle;
    this.expandableSwitch = expandableSwitch;
    this.expandableTitle = expandableTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately on a null parent; inflating without a root would leave the views
    // unattached, and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and bind searches parent's subtree for the seven
    // IDs.
    inflater.inflate(R.layout.compound_expandable, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundExpandableBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so a break always reports the ID of the lookup that
    // failed. For example, with the barrier and both texts present but no separator, the throw
    // names expandable_separator, and subtitle, switch and title are never checked.
    missingId: {
      id = R.id.expandable_barrier;
      Barrier expandableBarrier = ViewBindings.findChildViewById(rootView, id);
      if (expandableBarrier == null) {
        break missingId;
      }

      id = R.id.expandable_collapsed_text;
      EmojiAppCompatTextView expandableCollapsedText = ViewBindings.findChildViewById(rootView, id);
      if (expandableCollapsedText == null) {
        break missingId;
      }

      id = R.id.expandable_expanded_text;
      EmojiAppCompatTextView expandableExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (expandableExpandedText == null) {
        break missingId;
      }

      id = R.id.expandable_separator;
      View expandableSeparator = ViewBindings.findChildViewById(rootView, id);
      if (expandableSeparator == null) {
        break missingId;
      }

      id = R.id.expandable_subtitle;
      EmojiAppCompatTextView expandableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expandableSubtitle == null) {
        break missingId;
      }

      // The switch is typed as SwitchCompat, so the view under this ID must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.expandable_switch;
      SwitchCompat expandableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expandableSwitch == null) {
        break missingId;
      }

      id = R.id.expandable_title;
      EmojiAppCompatTextView expandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandableTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new CompoundExpandableBinding(rootView, expandableBarrier, expandableCollapsedText,
          expandableExpandedText, expandableSeparator, expandableSubtitle, expandableSwitch,
          expandableTitle);
    }
    // getResourceName resolves the ID through rootView's resources, so the message gives the
    // readable name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
