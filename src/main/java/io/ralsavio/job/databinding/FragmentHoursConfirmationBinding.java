/*
 * Binds the hours confirmation layout to eight required, typed child references, reached either
 * through an inflate overload or by calling bind on an existing tree. bind checks each id in turn
 * and throws a NullPointerException naming the first one that is absent. Otherwise it builds the
 * instance through the private constructor, so no public field is ever null.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentHoursConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hoursBottomSeparator;

  @NonNull
  public final EmojiAppCompatTextView hoursCondition;

  @NonNull
  public final ProgressButtonView hoursCta;

  @NonNull
  public final EmojiAppCompatTextView hoursRoleDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView hoursRoleDescriptionTitle;

  @NonNull
  public final NestedScrollView hoursScrollview;

  @NonNull
  public final EmojiAppCompatTextView hoursTitle;

  @NonNull
  public final View hoursTopSeparator;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentHoursConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hoursBottomSeparator, @NonNull EmojiAppCompatTextView hoursCondition,
      @NonNull ProgressButtonView hoursCta,
      @NonNull EmojiAppCompatTextView hoursRoleDescriptionText,
      @NonNull EmojiAppCompatTextView hoursRoleDescriptionTitle,
      @NonNull NestedScrollView hoursScrollview, @NonNull EmojiAppCompatTextView hoursTitle,
      @NonNull View hoursTopSeparator) {
    this.rootView = rootView;
    this.hoursBottomSeparator = hoursBottomSeparator;
    this.hoursCondition = hoursCondition;
    this.hoursCta = hoursCta;
    this.hoursRoleDescriptionText = hoursRoleDescriptionText;
    this.hoursRoleDescriptionTitle = hoursRoleDescriptionTitle;
    this.hoursScrollview = hoursScrollview;
    this.hoursTitle = hoursTitle;
    this.hoursTopSeparator = hoursTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_hours_confirmation, parent, false);
    // Attaching requires a non-null parent; a null parent here makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order and stop at the first absence, so with both hours_cta and
    // hours_title missing, the message names hours_cta.
    missingId: {
      id = R.id.hours_bottom_separator;
      View hoursBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hoursBottomSeparator == null) {
        break missingId;
      }

      id = R.id.hours_condition;
      EmojiAppCompatTextView hoursCondition = ViewBindings.findChildViewById(rootView, id);
      if (hoursCondition == null) {
        break missingId;
      }

      id = R.id.hours_cta;
      ProgressButtonView hoursCta = ViewBindings.findChildViewById(rootView, id);
      if (hoursCta == null) {
        break missingId;
      }

      id = R.id.hours_role_description_text;
      EmojiAppCompatTextView hoursRoleDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (hoursRoleDescriptionText == null) {
        break missingId;
      }

      id = R.id.hours_role_description_title;
      EmojiAppCompatTextView hoursRoleDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursRoleDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.hours_scrollview;
      NestedScrollView hoursScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hoursScrollview == null) {
        break missingId;
      }

      id = R.id.hours_title;
      EmojiAppCompatTextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.hours_top_separator;
      View hoursTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hoursTopSeparator == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException even when all eight children exist.
      return new FragmentHoursConfirmationBinding((ConstraintLayout) rootView, hoursBottomSeparator,
          hoursCondition, hoursCta, hoursRoleDescriptionText, hoursRoleDescriptionTitle,
          hoursScrollview, hoursTitle, hoursTopSeparator);
    }
    // The numeric id is converted to its resource name so the message reads, for example,
    // ...id/hours_scrollview instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
