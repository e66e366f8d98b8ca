/*
 * Binds the backup acceptation modal layout to typed fields for its accept and negative buttons,
 * two separators, description title and text, main title and header. inflate builds the view tree
 * and passes the root to bind. bind looks up each child in a fixed order, wraps the header through
 * ModalHeaderBinding.bind and uses the ConstraintLayout root itself as the container. The first
 * missing child ends binding with an exception naming its resource ID. A returned binding
 * therefore always has every public field set.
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

public final class FragmentModalBackupAcceptationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton backupAcceptationAcceptButton;

  /**
   * Typed only as View, like the top separator, so callers get no widget-specific methods on
   * either.
   */
  @NonNull
  public final View backupAcceptationBottomSeparator;

  /**
   * Same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout backupAcceptationContainer;

  @NonNull
  public final EmojiAppCompatTextView backupAcceptationDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView backupAcceptationDescriptionTitle;

  /**
   * Holds the nested header binding, not the header view.
   */
  @NonNull
  public final ModalHeaderBinding backupAcceptationHeader;

  @NonNull
  public final EmojiAppCompatButton backupAcceptationNegativeButton;

  @NonNull
  public final EmojiAppCompatTextView backupAcceptationTitle;

  @NonNull
  public final View backupAcceptationTopSeparator;

  private FragmentModalBackupAcceptationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton backupAcceptationAcceptButton,
      @NonNull View backupAcceptationBottomSeparator,
      @NonNull ConstraintLayout backupAcceptationContainer,
      @NonNull EmojiAppCompatTextView backupAcceptationDescriptionText,
      @NonNull EmojiAppCompatTextView backupAcceptationDescriptionTitle,
      @NonNull ModalHeaderBinding backupAcceptationHeader,
      @NonNull EmojiAppCompatButton backupAcceptationNegativeButton,
      @NonNull EmojiAppCompatTextView backupAcceptationTitle,
      @NonNull View backupAcceptationTopSeparator) {
    this.rootView = rootView;
    this.backupAcceptationAcceptButton = backupAcceptationAcceptButton;
    this.backupAcceptationBottomSeparator = backupAcceptationBottomSeparator;
    this.backupAcceptationContainer = backupAcceptationContainer;
    this.backupAcceptationDescriptionText = backupAcceptationDescriptionText;
    this.backupAcceptationDescriptionTitle = backupAcceptationDescriptionTitle;
    this.backupAcceptationHeader = backupAcceptationHeader;
    this.backupAcceptationNegativeButton = backupAcceptationNegativeButton;
    this.backupAcceptationTitle = backupAcceptationTitle;
    this.backupAcceptationTopSeparator = backupAcceptationTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalBackupAcceptationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalBackupAcceptationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater use the parent's layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_modal_backup_acceptation, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalBackupAcceptationBinding bind(@NonNull View rootView) {
    // id is set just before each lookup and read only on the error path, so it always names the
    // child whose lookup failed.
    int id;
    // Any missing child breaks out of this labeled block; falling through to the return means all
    // nine fields are ready.
    missingId: {
      id = R.id.backup_acceptation_accept_button;
      EmojiAppCompatButton backupAcceptationAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationAcceptButton == null) {
        break missingId;
      }

      id = R.id.backup_acceptation_bottom_separator;
      // For example, if the accept button is present but this separator is absent, id is left at
      // R.id.backup_acceptation_bottom_separator when the break happens, and that name appears in
      // the exception.
      View backupAcceptationBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationBottomSeparator == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout backupAcceptationContainer = (ConstraintLayout) rootView;

      id = R.id.backup_acceptation_description_text;
      EmojiAppCompatTextView backupAcceptationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationDescriptionText == null) {
        break missingId;
      }

      id = R.id.backup_acceptation_description_title;
      EmojiAppCompatTextView backupAcceptationDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.backup_acceptation_header;
      // Looked up as a plain View because it only feeds the nested header binding below.
      View backupAcceptationHeader = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationHeader == null) {
        break missingId;
      }
      // Runs only after the null check above; an exception thrown inside the nested bind is not
      // caught by this method.
      ModalHeaderBinding binding_backupAcceptationHeader = ModalHeaderBinding.bind(backupAcceptationHeader);

      id = R.id.backup_acceptation_negative_button;
      EmojiAppCompatButton backupAcceptationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationNegativeButton == null) {
        break missingId;
      }

      id = R.id.backup_acceptation_title;
      EmojiAppCompatTextView backupAcceptationTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationTitle == null) {
        break missingId;
      }

      id = R.id.backup_acceptation_top_separator;
      View backupAcceptationTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (backupAcceptationTopSeparator == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public container field.
      return new FragmentModalBackupAcceptationBinding((ConstraintLayout) rootView,
          backupAcceptationAcceptButton, backupAcceptationBottomSeparator,
          backupAcceptationContainer, backupAcceptationDescriptionText,
          backupAcceptationDescriptionTitle, binding_backupAcceptationHeader,
          backupAcceptationNegativeButton, backupAcceptationTitle, backupAcceptationTopSeparator);
    }
    // getResourceName converts the failing integer ID into its readable resource name for the
    // message; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
