/*
 * Gives typed access to the views of the fragment_siret_fill layout. Either inflate overload
 * passes the new tree to bind, which looks up eight child views in field order and stops at the
 * first absent one, turning its id into a resource name for a NullPointerException message. The
 * header is exposed as a nested HeaderModalTealishBinding. The constructor runs only from bind
 * after every reference was checked, so no public field is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.siretedit.SiretEditView;

public final class FragmentSiretFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a non-drawing ConstraintLayout helper used for positioning, yet bind still
   * requires it to be present like any visible view.
   */
  @NonNull
  public final Barrier siretFillBarrier;

  @NonNull
  public final ProgressButtonView siretFillConfirmButton;

  @NonNull
  public final SiretEditView siretFillEdit;

  /**
   * Nested binding built from the view found under siret_fill_header, not the header view itself.
   */
  @NonNull
  public final HeaderModalTealishBinding siretFillHeader;

  @NonNull
  public final LinkUnderlineTextView siretFillHelp;

  @NonNull
  public final EmojiAppCompatTextView siretFillNavigationBack;

  @NonNull
  public final EmojiAppCompatTextView siretFillSubtitle;

  @NonNull
  public final EmojiAppCompatTextView siretFillTitle;

  /**
   * Only stores references; all arguments were null-checked by bind before this runs.
   */
  private FragmentSiretFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier siretFillBarrier, @NonNull ProgressButtonView siretFillConfirmButton,
      @NonNull SiretEditView siretFillEdit, @NonNull HeaderModalTealishBinding siretFillHeader,
      @NonNull LinkUnderlineTextView siretFillHelp,
      @NonNull EmojiAppCompatTextView siretFillNavigationBack,
      @NonNull EmojiAppCompatTextView siretFillSubtitle,
      @NonNull EmojiAppCompatTextView siretFillTitle) {
    this.rootView = rootView;
    this.siretFillBarrier = siretFillBarrier;
    this.siretFillConfirmButton = siretFillConfirmButton;
    this.siretFillEdit = siretFillEdit;
    this.siretFillHeader = siretFillHeader;
    this.siretFillHelp = siretFillHelp;
    this.siretFillNavigationBack = siretFillNavigationBack;
    this.siretFillSubtitle = siretFillSubtitle;
    this.siretFillTitle = siretFillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiretFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView instead, so the binding wraps the
   * layout's root rather than parent; parent must be non-null when attachToParent is true, and the
   * root is attached even if bind then throws.
   */
  @NonNull
  public static FragmentSiretFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_siret_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches descendants of rootView and breaks out on the first null, leaving id at
   * the failing view. For example, if siret_fill_help is absent, the barrier, button, edit and
   * header are found and the header is bound, then id becomes R.id.siret_fill_help and the
   * exception names that resource.
   */
  @NonNull
  public static FragmentSiretFillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siret_fill_barrier;
      Barrier siretFillBarrier = ViewBindings.findChildViewById(rootView, id);
      if (siretFillBarrier == null) {
        break missingId;
      }

      id = R.id.siret_fill_confirm_button;
      ProgressButtonView siretFillConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (siretFillConfirmButton == null) {
        break missingId;
      }

      id = R.id.siret_fill_edit;
      SiretEditView siretFillEdit = ViewBindings.findChildViewById(rootView, id);
      if (siretFillEdit == null) {
        break missingId;
      }

      // The header is null-checked as a plain View before being wrapped, so the nested bind never
      // receives null.
      id = R.id.siret_fill_header;
      View siretFillHeader = ViewBindings.findChildViewById(rootView, id);
      if (siretFillHeader == null) {
        break missingId;
      }
      HeaderModalTealishBinding binding_siretFillHeader = HeaderModalTealishBinding.bind(siretFillHeader);

      id = R.id.siret_fill_help;
      LinkUnderlineTextView siretFillHelp = ViewBindings.findChildViewById(rootView, id);
      if (siretFillHelp == null) {
        break missingId;
      }

      id = R.id.siret_fill_navigation_back;
      EmojiAppCompatTextView siretFillNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (siretFillNavigationBack == null) {
        break missingId;
      }

      id = R.id.siret_fill_subtitle;
      EmojiAppCompatTextView siretFillSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (siretFillSubtitle == null) {
        break missingId;
      }

      id = R.id.siret_fill_title;
      EmojiAppCompatTextView siretFillTitle = ViewBindings.findChildViewById(rootView, id);
      if (siretFillTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor's, since the three EmojiAppCompatTextView
      // parameters would still compile if swapped.
      return new FragmentSiretFillBinding((ConstraintLayout) rootView, siretFillBarrier,
          siretFillConfirmButton, siretFillEdit, binding_siretFillHeader, siretFillHelp,
          siretFillNavigationBack, siretFillSubtitle, siretFillTitle);
    }
    // Converts the numeric id into its package:type/entry name; Resources.NotFoundException
    // results if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
