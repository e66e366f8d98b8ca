/*
 * Binds the fragment_hard_skills_field_school_search layout, a ConstraintLayout tree, to typed
 * public fields, one for each view the code touches. The inflate overloads build the tree and pass
 * its root to bind. bind looks up twelve children by id, takes the root itself as the container,
 * and calls the private constructor only when every lookup has succeeded. A missing view ends the
 * lookups at once and raises an exception naming its id, so a binding never exists with a null
 * field.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentHardSkillsFieldSchoolSearchBinding implements ViewBinding {
  /**
   * Same object as hardSkillsFieldSearchSchoolContainer, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group hardSkillsFieldSearchEmptyGroup;

  @NonNull
  public final StripesImageView hardSkillsFieldSearchImage;

  /**
   * Typed as a NestedScrollView, not a constraint Group, so its visibility covers its own subtree
   * rather than a set of referenced views.
   */
  @NonNull
  public final NestedScrollView hardSkillsFieldSearchListGroup;

  @NonNull
  public final AppCompatImageView hardSkillsFieldSearchSchoolBack;

  /**
   * Filled by casting the root, not by an id lookup, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hardSkillsFieldSearchSchoolContainer;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldSearchSchoolHeader;

  @NonNull
  public final View hardSkillsFieldSearchSchoolHeaderBg;

  @NonNull
  public final View hardSkillsFieldSearchSchoolHeaderSeparator;

  @NonNull
  public final LinkUnderlineTextView hardSkillsFieldSearchSchoolLink;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldSearchSchoolMessage;

  @NonNull
  public final RecyclerView hardSkillsFieldSearchSchoolRv;

  @NonNull
  public final SearchView hardSkillsFieldSearchSchoolSearch;

  @NonNull
  public final ProgressBar hardSkillsFieldSearchSchoolSearchProgress;

  /**
   * Fourteen arguments: the root plus thirteen fields. It is reachable only from bind, so every
   * argument has already been checked for null.
   */
  private FragmentHardSkillsFieldSchoolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group hardSkillsFieldSearchEmptyGroup,
      @NonNull StripesImageView hardSkillsFieldSearchImage,
      @NonNull NestedScrollView hardSkillsFieldSearchListGroup,
      @NonNull AppCompatImageView hardSkillsFieldSearchSchoolBack,
      @NonNull ConstraintLayout hardSkillsFieldSearchSchoolContainer,
      @NonNull EmojiAppCompatTextView hardSkillsFieldSearchSchoolHeader,
      @NonNull View hardSkillsFieldSearchSchoolHeaderBg,
      @NonNull View hardSkillsFieldSearchSchoolHeaderSeparator,
      @NonNull LinkUnderlineTextView hardSkillsFieldSearchSchoolLink,
      @NonNull EmojiAppCompatTextView hardSkillsFieldSearchSchoolMessage,
      @NonNull RecyclerView hardSkillsFieldSearchSchoolRv,
      @NonNull SearchView hardSkillsFieldSearchSchoolSearch,
      @NonNull ProgressBar hardSkillsFieldSearchSchoolSearchProgress) {
    this.rootView = rootView;
    this.hardSkillsFieldSearchEmptyGroup = hardSkillsFieldSearchEmptyGroup;
    this.hardSkillsFieldSearchImage = hardSkillsFieldSearchImage;
    this.hardSkillsFieldSearchListGroup = hardSkillsFieldSearchListGroup;
    this.hardSkillsFieldSearchSchoolBack = hardSkillsFieldSearchSchoolBack;
    this.hardSkillsFieldSearchSchoolContainer = hardSkillsFieldSearchSchoolContainer;
    this.hardSkillsFieldSearchSchoolHeader = hardSkillsFieldSearchSchoolHeader;
    this.hardSkillsFieldSearchSchoolHeaderBg = hardSkillsFieldSearchSchoolHeaderBg;
    this.hardSkillsFieldSearchSchoolHeaderSeparator = hardSkillsFieldSearchSchoolHeaderSeparator;
    this.hardSkillsFieldSearchSchoolLink = hardSkillsFieldSearchSchoolLink;
    this.hardSkillsFieldSearchSchoolMessage = hardSkillsFieldSearchSchoolMessage;
    this.hardSkillsFieldSearchSchoolRv = hardSkillsFieldSearchSchoolRv;
    this.hardSkillsFieldSearchSchoolSearch = hardSkillsFieldSearchSchoolSearch;
    this.hardSkillsFieldSearchSchoolSearchProgress = hardSkillsFieldSearchSchoolSearchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout params have no container to be resolved against. Use
   * the three-argument overload when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static FragmentHardSkillsFieldSchoolSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsFieldSchoolSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false gives the root correct layout
    // params and still returns the root itself. The parent then receives it by hand if requested.
    View root = inflater.inflate(R.layout.fragment_hard_skills_field_school_search, parent, false);
    // With attachToParent true, a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id lookup that returns null breaks out of the labelled block, skipping the constructor
   * and falling through to the throw below.
   */
  @NonNull
  public static FragmentHardSkillsFieldSchoolSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id variable is reassigned before every lookup. After a break it therefore holds the id
      // of the first view that was not found. For example, if the empty group is present but the
      // image is absent, id ends as hard_skills_field_search_image.
      id = R.id.hard_skills_field_search_empty_group;
      Group hardSkillsFieldSearchEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchEmptyGroup == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_image;
      // The untyped result is cast to StripesImageView on assignment. A view of another class
      // under this id raises ClassCastException instead of taking the missing-view path.
      StripesImageView hardSkillsFieldSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchImage == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_list_group;
      NestedScrollView hardSkillsFieldSearchListGroup = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchListGroup == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_back;
      AppCompatImageView hardSkillsFieldSearchSchoolBack = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolBack == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is taken by a cast. This
      // runs only after the first four lookups succeed, so a non-ConstraintLayout root may first
      // report a missing child instead of a ClassCastException.
      ConstraintLayout hardSkillsFieldSearchSchoolContainer = (ConstraintLayout) rootView;

      id = R.id.hard_skills_field_search_school_header;
      EmojiAppCompatTextView hardSkillsFieldSearchSchoolHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolHeader == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_header_bg;
      View hardSkillsFieldSearchSchoolHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolHeaderBg == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_header_separator;
      View hardSkillsFieldSearchSchoolHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_link;
      LinkUnderlineTextView hardSkillsFieldSearchSchoolLink = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolLink == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_message;
      EmojiAppCompatTextView hardSkillsFieldSearchSchoolMessage = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolMessage == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_rv;
      RecyclerView hardSkillsFieldSearchSchoolRv = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolRv == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_search;
      SearchView hardSkillsFieldSearchSchoolSearch = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolSearch == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_search_school_search_progress;
      ProgressBar hardSkillsFieldSearchSchoolSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldSearchSchoolSearchProgress == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so the root and the container
      // argument refer to one object.
      return new FragmentHardSkillsFieldSchoolSearchBinding((ConstraintLayout) rootView,
          hardSkillsFieldSearchEmptyGroup, hardSkillsFieldSearchImage,
          hardSkillsFieldSearchListGroup, hardSkillsFieldSearchSchoolBack,
          hardSkillsFieldSearchSchoolContainer, hardSkillsFieldSearchSchoolHeader,
          hardSkillsFieldSearchSchoolHeaderBg, hardSkillsFieldSearchSchoolHeaderSeparator,
          hardSkillsFieldSearchSchoolLink, hardSkillsFieldSearchSchoolMessage,
          hardSkillsFieldSearchSchoolRv, hardSkillsFieldSearchSchoolSearch,
          hardSkillsFieldSearchSchoolSearchProgress);
    }
    // Only reached through a break. The numeric id is turned into its package:type/entry resource
    // name, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the readable id, instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
