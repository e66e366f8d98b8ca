/*
 * Binds the nine required views of the fragment_bottom_sheet_welcome_back layout to public fields,
 * two of them app widgets (StripesImageView and LinkUnderlineTextView). inflate builds the tree
 * through LayoutInflater without attaching it, optionally adds it to the given parent, and always
 * finishes in bind. bind can also be called alone on a root inflated elsewhere. It checks each ID
 * in turn and stops at the first one it cannot find, so an instance exists only when all nine
 * views were present.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetWelcomeBackBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; the typed fields below hold views found below it by
   * ID, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetWelcomeBackBottomSeparator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionText;

  @NonNull
  public final StripesImageView bottomSheetWelcomeBackImage;

  @NonNull
  public final View bottomSheetWelcomeBackIndicator;

  @NonNull
  public final EmojiAppCompatButton bottomSheetWelcomeBackPrimaryButton;

  @NonNull
  public final LinkUnderlineTextView bottomSheetWelcomeBackSecondaryButton;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetWelcomeBackTitle;

  @NonNull
  public final View bottomSheetWelcomeBackTopSeparator;

  private FragmentBottomSheetWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetWelcomeBackBottomSeparator,
      @NonNull EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionText,
      @NonNull StripesImageView bottomSheetWelcomeBackImage,
      @NonNull View bottomSheetWelcomeBackIndicator,
      @NonNull EmojiAppCompatButton bottomSheetWelcomeBackPrimaryButton,
      @NonNull LinkUnderlineTextView bottomSheetWelcomeBackSecondaryButton,
      @NonNull EmojiAppCompatTextView bottomSheetWelcomeBackTitle,
      @NonNull View bottomSheetWelcomeBackTopSeparator) {
    this.rootView = rootView;
    this.bottomSheetWelcomeBackBottomSeparator = bottomSheetWelcomeBackBottomSeparator;
    this.bottomSheetWelcomeBackDescriptionSubtitle = bottomSheetWelcomeBackDescriptionSubtitle;
    this.bottomSheetWelcomeBackDescriptionText = bottomSheetWelcomeBackDescriptionText;
    this.bottomSheetWelcomeBackImage = bottomSheetWelcomeBackImage;
    this.bottomSheetWelcomeBackIndicator = bottomSheetWelcomeBackIndicator;
    this.bottomSheetWelcomeBackPrimaryButton = bottomSheetWelcomeBackPrimaryButton;
    this.bottomSheetWelcomeBackSecondaryButton = bottomSheetWelcomeBackSecondaryButton;
    this.bottomSheetWelcomeBackTitle = bottomSheetWelcomeBackTitle;
    this.bottomSheetWelcomeBackTopSeparator = bottomSheetWelcomeBackTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout_ attributes in the XML are dropped; use the other overload
    // when the view's size must follow its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_welcome_back, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetWelcomeBackBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to that view's
    // ID. That skips the constructor call and falls through to the exception below.
    missingId: {
      // IDs are checked in alphabetical order of the field names. If both the primary button and
      // the title are missing, the primary button is checked sixth and the title eighth, so the
      // message names bottom_sheet_welcome_back_primary_button.
      id = R.id.bottom_sheet_welcome_back_bottom_separator;
      View bottomSheetWelcomeBackBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackBottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_description_subtitle;
      EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_description_text;
      EmojiAppCompatTextView bottomSheetWelcomeBackDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackDescriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_image;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException on this assignment, not with the missing-ID message.
      StripesImageView bottomSheetWelcomeBackImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_indicator;
      View bottomSheetWelcomeBackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_primary_button;
      EmojiAppCompatButton bottomSheetWelcomeBackPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackPrimaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_secondary_button;
      LinkUnderlineTextView bottomSheetWelcomeBackSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackSecondaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_title;
      EmojiAppCompatTextView bottomSheetWelcomeBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_welcome_back_top_separator;
      View bottomSheetWelcomeBackTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWelcomeBackTopSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after all nine views were found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentBottomSheetWelcomeBackBinding((ConstraintLayout) rootView,
          bottomSheetWelcomeBackBottomSeparator, bottomSheetWelcomeBackDescriptionSubtitle,
          bottomSheetWelcomeBackDescriptionText, bottomSheetWelcomeBackImage,
          bottomSheetWelcomeBackIndicator, bottomSheetWelcomeBackPrimaryButton,
          bottomSheetWelcomeBackSecondaryButton, bottomSheetWelcomeBackTitle,
          bottomSheetWelcomeBackTopSeparator);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
