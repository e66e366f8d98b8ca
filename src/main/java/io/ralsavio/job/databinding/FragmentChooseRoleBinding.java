/*
 * Binds the fragment_choose_role layout to typed fields so callers reach its views without doing
 * their own lookups. Callers either use an inflate overload, which inflates the layout and hands
 * the root to bind, or call bind directly on a view they have already inflated. bind looks up each
 * required child by ID and then either builds the binding with all of them or throws, so an
 * instance never holds a null view. The root view is kept and returned by getRoot.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.cta.CtaArrowAndAmountView;

public final class FragmentChooseRoleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier chooseRoleBottomBarrier;

  @NonNull
  public final View chooseRoleBottomSeparator;

  @NonNull
  public final EmojiAppCompatTextView chooseRoleDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView chooseRoleDescriptionTitle;

  @NonNull
  public final EmojiAppCompatButton chooseRoleNegativeButton;

  @NonNull
  public final CtaArrowAndAmountView chooseRolePrimaryButton;

  @NonNull
  public final NestedScrollView chooseRoleScrollview;

  @NonNull
  public final CtaArrowAndAmountView chooseRoleSecondaryButton;

  @NonNull
  public final EmojiAppCompatTextView chooseRoleTitle;

  @NonNull
  public final View chooseRoleTopSeparator;

  /**
   * Private, so bind is the only way to get an instance, and that is what keeps every public field
   * non-null.
   */
  private FragmentChooseRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier chooseRoleBottomBarrier, @NonNull View chooseRoleBottomSeparator,
      @NonNull EmojiAppCompatTextView chooseRoleDescriptionText,
      @NonNull EmojiAppCompatTextView chooseRoleDescriptionTitle,
      @NonNull EmojiAppCompatButton chooseRoleNegativeButton,
      @NonNull CtaArrowAndAmountView chooseRolePrimaryButton,
      @NonNull NestedScrollView chooseRoleScrollview,
      @NonNull CtaArrowAndAmountView chooseRoleSecondaryButton,
      @NonNull EmojiAppCompatTextView chooseRoleTitle, @NonNull View chooseRoleTopSeparator) {
    this.rootView = rootView;
    this.chooseRoleBottomBarrier = chooseRoleBottomBarrier;
    this.chooseRoleBottomSeparator = chooseRoleBottomSeparator;
    this.chooseRoleDescriptionText = chooseRoleDescriptionText;
    this.chooseRoleDescriptionTitle = chooseRoleDescriptionTitle;
    this.chooseRoleNegativeButton = chooseRoleNegativeButton;
    this.chooseRolePrimaryButton = chooseRolePrimaryButton;
    this.chooseRoleScrollview = chooseRoleScrollview;
    this.chooseRoleSecondaryButton = chooseRoleSecondaryButton;
    this.chooseRoleTitle = chooseRoleTitle;
    this.chooseRoleTopSeparator = chooseRoleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the layout file alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and attaching is done by addView
    // below. A true attachToParent therefore needs a non-null parent, while a parent given with
    // false still supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRoleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, id still holds
    // the ID of the view that was missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception
    // below. Lookups run in the order written, so only the first missing view is reported: a
    // layout lacking both the barrier and the title reports only choose_role_bottom_barrier.
    missingId: {
      id = R.id.choose_role_bottom_barrier;
      // The result type is inferred from the variable, so a view found under this ID but of
      // another class fails with ClassCastException rather than at the null check.
      Barrier chooseRoleBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleBottomBarrier == null) {
        break missingId;
      }

      id = R.id.choose_role_bottom_separator;
      View chooseRoleBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleBottomSeparator == null) {
        break missingId;
      }

      id = R.id.choose_role_description_text;
      EmojiAppCompatTextView chooseRoleDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleDescriptionText == null) {
        break missingId;
      }

      id = R.id.choose_role_description_title;
      EmojiAppCompatTextView chooseRoleDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.choose_role_negative_button;
      EmojiAppCompatButton chooseRoleNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleNegativeButton == null) {
        break missingId;
      }

      id = R.id.choose_role_primary_button;
      CtaArrowAndAmountView chooseRolePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRolePrimaryButton == null) {
        break missingId;
      }

      id = R.id.choose_role_scrollview;
      NestedScrollView chooseRoleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleScrollview == null) {
        break missingId;
      }

      id = R.id.choose_role_secondary_button;
      CtaArrowAndAmountView chooseRoleSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleSecondaryButton == null) {
        break missingId;
      }

      id = R.id.choose_role_title;
      EmojiAppCompatTextView chooseRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleTitle == null) {
        break missingId;
      }

      id = R.id.choose_role_top_separator;
      View chooseRoleTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoleTopSeparator == null) {
        break missingId;
      }

      return new FragmentChooseRoleBinding((ConstraintLayout) rootView, chooseRoleBottomBarrier,
          chooseRoleBottomSeparator, chooseRoleDescriptionText, chooseRoleDescriptionTitle,
          chooseRoleNegativeButton, chooseRolePrimaryButton, chooseRoleScrollview,
          chooseRoleSecondaryButton, chooseRoleTitle, chooseRoleTopSeparator);
    }
    // getResourceName gives the full name, for example io.ralsavio.job:id/choose_role_title when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
