/*
 * Wraps the view tree of the fragment_hard_skills_field layout in an object whose public fields
 * hold its child views, each typed as its widget class. Both inflate overloads create the tree and
 * pass its root to bind, which finds each required child by id in a fixed order and stops at the
 * first one that is absent. Instances come only from bind, so every field of an existing binding
 * is non-null and belongs to the tree that getRoot returns. The root must be a ConstraintLayout,
 * and it also serves as the container field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentHardSkillsFieldBinding implements ViewBinding {
  /**
   * Holds the same object as bottomSheetHardSkillsFieldContainer; ViewBinding callers reach it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHardSkillsFieldBgCta;

  @NonNull
  public final AppCompatImageButton bottomSheetHardSkillsFieldClose;

  /**
   * Not found by id: bind fills it by casting the root, so it is the very instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetHardSkillsFieldContainer;

  @NonNull
  public final ProgressButtonView bottomSheetHardSkillsFieldCta;

  /**
   * A ConstraintLayout Group, so a visibility change applied to it reaches every view it
   * references at once.
   */
  @NonNull
  public final Group bottomSheetHardSkillsFieldCtaGroup;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetHardSkillsFieldHeader;

  @NonNull
  public final View bottomSheetHardSkillsFieldHeaderBg;

  @NonNull
  public final View bottomSheetHardSkillsFieldHeaderSeparator;

  @NonNull
  public final ProgressBar bottomSheetHardSkillsFieldProgress;

  @NonNull
  public final RecyclerView bottomSheetHardSkillsFieldRv;

  @NonNull
  public final SearchView bottomSheetHardSkillsFieldSearch;

  @NonNull
  public final Group bottomSheetHardSkillsFieldSearchGroup;

  /**
   * Private, so bind is the only caller, and all thirteen references are known to be non-null
   * before an instance exists.
   */
  private FragmentHardSkillsFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHardSkillsFieldBgCta,
      @NonNull AppCompatImageButton bottomSheetHardSkillsFieldClose,
      @NonNull ConstraintLayout bottomSheetHardSkillsFieldContainer,
      @NonNull ProgressButtonView bottomSheetHardSkillsFieldCta,
      @NonNull Group bottomSheetHardSkillsFieldCtaGroup,
      @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldHeader,
      @NonNull View bottomSheetHardSkillsFieldHeaderBg,
      @NonNull View bottomSheetHardSkillsFieldHeaderSeparator,
      @NonNull ProgressBar bottomSheetHardSkillsFieldProgress,
      @NonNull RecyclerView bottomSheetHardSkillsFieldRv,
      @NonNull SearchView bottomSheetHardSkillsFieldSearch,
      @NonNull Group bottomSheetHardSkillsFieldSearchGroup) {
    this.rootView = rootView;
    this.bottomSheetHardSkillsFieldBgCta = bottomSheetHardSkillsFieldBgCta;
    this.bottomSheetHardSkillsFieldClose = bottomSheetHardSkillsFieldClose;
    this.bottomSheetHardSkillsFieldContainer = bottomSheetHardSkillsFieldContainer;
    this.bottomSheetHardSkillsFieldCta = bottomSheetHardSkillsFieldCta;
    this.bottomSheetHardSkillsFieldCtaGroup = bottomSheetHardSkillsFieldCtaGroup;
    this.bottomSheetHardSkillsFieldHeader = bottomSheetHardSkillsFieldHeader;
    this.bottomSheetHardSkillsFieldHeaderBg = bottomSheetHardSkillsFieldHeaderBg;
    this.bottomSheetHardSkillsFieldHeaderSeparator = bottomSheetHardSkillsFieldHeaderSeparator;
    this.bottomSheetHardSkillsFieldProgress = bottomSheetHardSkillsFieldProgress;
    this.bottomSheetHardSkillsFieldRv = bottomSheetHardSkillsFieldRv;
    this.bottomSheetHardSkillsFieldSearch = bottomSheetHardSkillsFieldSearch;
    this.bottomSheetHardSkillsFieldSearchGroup = bottomSheetHardSkillsFieldSearchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML have no container to be built
   * for.
   */
  @NonNull
  public static FragmentHardSkillsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // always false here and done by hand below, so the inflater returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_hard_skills_field, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. The root must be a ConstraintLayout and
   * must contain every required id, or this method throws.
   */
  @NonNull
  public static FragmentHardSkillsFieldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the id being looked up, so after a break
      // it names the missing view. For example, if the close button is absent, the break happens
      // with id set to bottom_sheet_hard_skills_field_close, and no later check runs.
      id = R.id.bottom_sheet_hard_skills_field_bg_cta;
      View bottomSheetHardSkillsFieldBgCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldBgCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_close;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      AppCompatImageButton bottomSheetHardSkillsFieldClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldClose == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by id and is
      // cast directly. A root that is not a ConstraintLayout fails here, but only after the first
      // two lookups succeed.
      ConstraintLayout bottomSheetHardSkillsFieldContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_hard_skills_field_cta;
      ProgressButtonView bottomSheetHardSkillsFieldCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_cta_group;
      Group bottomSheetHardSkillsFieldCtaGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldCtaGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_header;
      EmojiAppCompatTextView bottomSheetHardSkillsFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_header_bg;
      View bottomSheetHardSkillsFieldHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldHeaderBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_header_separator;
      View bottomSheetHardSkillsFieldHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_progress;
      ProgressBar bottomSheetHardSkillsFieldProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldProgress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_rv;
      RecyclerView bottomSheetHardSkillsFieldRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_search;
      SearchView bottomSheetHardSkillsFieldSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldSearch == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_hard_skills_field_search_group;
      Group bottomSheetHardSkillsFieldSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHardSkillsFieldSearchGroup == null) {
        break missingId;
      }

      return new FragmentHardSkillsFieldBinding((ConstraintLayout) rootView,
          bottomSheetHardSkillsFieldBgCta, bottomSheetHardSkillsFieldClose,
          bottomSheetHardSkillsFieldContainer, bottomSheetHardSkillsFieldCta,
          bottomSheetHardSkillsFieldCtaGroup, bottomSheetHardSkillsFieldHeader,
          bottomSheetHardSkillsFieldHeaderBg, bottomSheetHardSkillsFieldHeaderSeparator,
          bottomSheetHardSkillsFieldProgress, bottomSheetHardSkillsFieldRv,
          bottomSheetHardSkillsFieldSearch, bottomSheetHardSkillsFieldSearchGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name that the message can show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
