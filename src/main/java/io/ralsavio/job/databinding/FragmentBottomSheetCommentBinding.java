/*
 * Wraps the comment bottom-sheet layout in a holder of typed references to its eight required
 * views: text views, a progress bar, a Material text field with its layout, and an indicator view.
 * A call goes from inflate to bind and then to the private constructor. bind resolves every ID
 * before anything is built, so an instance exists only when all views were found, and each public
 * field is final and non-null. If a view is missing, bind throws a NullPointerException naming the
 * first ID it could not find, and no instance is returned.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.ralsavio.job.R;

public final class FragmentBottomSheetCommentBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetCommentBackCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetCommentCta;

  @NonNull
  public final ProgressBar bottomSheetCommentCtaLoader;

  /**
   * The text entry itself, held separately from bottomSheetCommentInputLayout below, which is the
   * Material container around it; callers can reach either without looking one up from the other.
   */
  @NonNull
  public final TextInputEditText bottomSheetCommentEditText;

  @NonNull
  public final View bottomSheetCommentIndicator;

  @NonNull
  public final TextInputLayout bottomSheetCommentInputLayout;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetCommentSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetCommentTitle;

  private FragmentBottomSheetCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetCommentBackCta,
      @NonNull EmojiAppCompatTextView bottomSheetCommentCta, @NonNull ProgressBar bottomSheetCommentCtaLoader,
      @NonNull TextInputEditText bottomSheetCommentEditText,
      @NonNull View bottomSheetCommentIndicator,
      @NonNull TextInputLayout bottomSheetCommentInputLayout,
      @NonNull EmojiAppCompatTextView bottomSheetCommentSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetCommentTitle) {
    this.rootView = rootView;
    this.bottomSheetCommentBackCta = bottomSheetCommentBackCta;
    this.bottomSheetCommentCta = bottomSheetCommentCta;
    this.bottomSheetCommentCtaLoader = bottomSheetCommentCtaLoader;
    this.bottomSheetCommentEditText = bottomSheetCommentEditText;
    this.bottomSheetCommentIndicator = bottomSheetCommentIndicator;
    this.bottomSheetCommentInputLayout = bottomSheetCommentInputLayout;
    this.bottomSheetCommentSubtitle = bottomSheetCommentSubtitle;
    this.bottomSheetCommentTitle = bottomSheetCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no container to resolve against, and the
   * view comes back unattached; a caller adding it later must supply its own layout parameters.
   */
  @NonNull
  public static FragmentBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, since LayoutInflater would then return the parent instead
   * of the layout root; the root is added afterwards only when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the root of fragment_bottom_sheet_comment and a ConstraintLayout, or the
   * cast when constructing throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentBottomSheetCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_comment_back_cta;
      EmojiAppCompatTextView bottomSheetCommentBackCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentBackCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_cta;
      EmojiAppCompatTextView bottomSheetCommentCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentCta == null) {
        break missingId;
      }

      // Each lookup stores its ID in id before searching, so a break at any step leaves id
      // pointing at the view that was missing and not at an earlier one.
      id = R.id.bottom_sheet_comment_cta_loader;
      ProgressBar bottomSheetCommentCtaLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentCtaLoader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_edit_text;
      TextInputEditText bottomSheetCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_indicator;
      View bottomSheetCommentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_input_layout;
      TextInputLayout bottomSheetCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_subtitle;
      EmojiAppCompatTextView bottomSheetCommentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comment_title;
      EmojiAppCompatTextView bottomSheetCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommentTitle == null) {
        break missingId;
      }

      // Only reachable once all eight lookups returned a view; the argument order must match the
      // private constructor's parameter order, since several parameters share a type.
      return new FragmentBottomSheetCommentBinding((ConstraintLayout) rootView,
          bottomSheetCommentBackCta, bottomSheetCommentCta, bottomSheetCommentCtaLoader,
          bottomSheetCommentEditText, bottomSheetCommentIndicator, bottomSheetCommentInputLayout,
          bottomSheetCommentSubtitle, bottomSheetCommentTitle);
    }
    // Only the first missing view is reported: if the edit text and the title are both absent, the
    // chain stops at R.id.bottom_sheet_comment_edit_text, and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
