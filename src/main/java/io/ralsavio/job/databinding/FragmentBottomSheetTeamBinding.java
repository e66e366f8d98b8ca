/*
 * Holds typed references to the twenty-two child views of the fragment_bottom_sheet_team layout
 * and to its ConstraintLayout root. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child by ID in a fixed sequence and constructs the binding
 * only once all of them are found. The fields form a client block, three parallel blocks (leader,
 * student, and the RalsaVio fields backed by student_pop IDs), and a title, indicator and
 * call-to-action button. Each of the three blocks has a subtitle, recycler, separator and group,
 * and the leader and RalsaVio blocks also have a description and an alternative description. A
 * failed lookup ends bind with a NullPointerException naming the first missing resource.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.teamphoto.TeamPhotoView;

/**
 * Every view field is final and non-null after construction. Instances are obtained only through
 * bind, called directly or through inflate, and getRoot returns the layout root under the
 * ViewBinding contract.
 */
public final class FragmentBottomSheetTeamBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to this type; all child lookups search beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamClientDescription;

  @NonNull
  public final TeamPhotoView bottomSheetTeamClientPhoto;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamClientSubtitle;

  @NonNull
  public final EmojiAppCompatButton bottomSheetTeamCta;

  @NonNull
  public final View bottomSheetTeamIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamLeaderDescription;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamLeaderDescriptionAlternative;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so changing
   * this group's visibility can override visibility set on those members one by one. The same
   * holds for the other two Group fields.
   */
  @NonNull
  public final Group bottomSheetTeamLeaderGroup;

  /**
   * This class sets no adapter on this recycler or on the other two, so items appear only after a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView bottomSheetTeamLeaderRecycler;

  @NonNull
  public final View bottomSheetTeamLeaderSeparator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamLeaderSubtitle;

  @NonNull
  public final Group bottomSheetTeamStudentGroup;

  /**
   * Despite the field name, bind fills this field and the other RalsaVio fields from IDs with the
   * bottom_sheet_team_student_pop prefix, so searching for the ID will not find the field name.
   */
  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamRalsaVioDescription;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamRalsaVioDescriptionAlternative;

  @NonNull
  public final Group bottomSheetTeamRalsaVioGroup;

  @NonNull
  public final RecyclerView bottomSheetTeamRalsaVioRecycler;

  @NonNull
  public final View bottomSheetTeamRalsaVioSeparator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamRalsaVioSubtitle;

  @NonNull
  public final RecyclerView bottomSheetTeamStudentRecycler;

  @NonNull
  public final View bottomSheetTeamStudentSeparator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamStudentSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetTeamTitle;

  private FragmentBottomSheetTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetTeamClientDescription,
      @NonNull TeamPhotoView bottomSheetTeamClientPhoto,
      @NonNull EmojiAppCompatTextView bottomSheetTeamClientSubtitle,
      @NonNull EmojiAppCompatButton bottomSheetTeamCta, @NonNull View bottomSheetTeamIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetTeamLeaderDescription,
      @NonNull EmojiAppCompatTextView bottomSheetTeamLeaderDescriptionAlternative,
      @NonNull Group bottomSheetTeamLeaderGroup, @NonNull RecyclerView bottomSheetTeamLeaderRecycler,
      @NonNull View bottomSheetTeamLeaderSeparator,
      @NonNull EmojiAppCompatTextView bottomSheetTeamLeaderSubtitle,
      @NonNull Group bottomSheetTeamStudentGroup,
      @NonNull EmojiAppCompatTextView bottomSheetTeamRalsaVioDescription,
      @NonNull EmojiAppCompatTextView bottomSheetTeamRalsaVioDescriptionAlternative,
      @NonNull Group bottomSheetTeamRalsaVioGroup,
      @NonNull RecyclerView bottomSheetTeamRalsaVioRecycler,
      @NonNull View bottomSheetTeamRalsaVioSeparator,
      @NonNull EmojiAppCompatTextView bottomSheetTeamRalsaVioSubtitle,
      @NonNull RecyclerView bottomSheetTeamStudentRecycler,
      @NonNull View bottomSheetTeamStudentSeparator,
      @NonNull EmojiAppCompatTextView bottomSheetTeamStudentSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetTeamTitle) {
    this.rootView = rootView;
    this.bottomSheetTeamClientDescription = bottomSheetTeamClientDescription;
    this.bottomSheetTeamClientPhoto = bottomSheetTeamClientPhoto;
    this.bottomSheetTeamClientSubtitle = bottomSheetTeamClientSubtitle;
    this.bottomSheetTeamCta = bottomSheetTeamCta;
    this.bottomSheetTeamIndicator = bottomSheetTeamIndicator;
    this.bottomSheetTeamLeaderDescription = bottomSheetTeamLeaderDescription;
    this.bottomSheetTeamLeaderDescriptionAlternative = bottomSheetTeamLeaderDescriptionAlternative;
    this.bottomSheetTeamLeaderGroup = bottomSheetTeamLeaderGroup;
    this.bottomSheetTeamLeaderRecycler = bottomSheetTeamLeaderRecycler;
    this.bottomSheetTeamLeaderSeparator = bottomSheetTeamLeaderSeparator;
    this.bottomSheetTeamLeaderSubtitle = bottomSheetTeamLeaderSubtitle;
    this.bottomSheetTeamStudentGroup = bottomSheetTeamStudentGroup;
    this.bottomSheetTeamRalsaVioDescription = bottomSheetTeamRalsaVioDescription;
    this.bottomSheetTeamRalsaVioDescriptionAlternative = bottomSheetTeamRalsaVioDescriptionAlternative;
    this.bottomSheetTeamRalsaVioGroup = bottomSheetTeamRalsaVioGroup;
    this.bottomSheetTeamRalsaVioRecycler = bottomSheetTeamRalsaVioRecycler;
    this.bottomSheetTeamRalsaVioSeparator = bottomSheetTeamRalsaVioSeparator;
    this.bottomSheetTeamRalsaVioSubtitle = bottomSheetTeamRalsaVioSubtitle;
    this.bottomSheetTeamStudentRecycler = bottomSheetTeamStudentRecycler;
    this.bottomSheetTeamStudentSeparator = bottomSheetTeamStudentSeparator;
    this.bottomSheetTeamStudentSubtitle = bottomSheetTeamStudentSubtitle;
    this.bottomSheetTeamTitle = bottomSheetTeamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the root element have no LayoutParams to
   * apply to until the view is added to a container.
   */
  @NonNull
  public static FragmentBottomSheetTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself. A non-null parent
    // still supplies matching LayoutParams, and attaching happens separately below, so bind always
    // receives the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_team, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTeamBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // The checks run in a fixed order and stop at the first null, so only one missing ID is
    // reported even when several are absent. For example, if client_photo and title are both
    // missing, id is bottom_sheet_team_client_photo when the break happens, because that lookup is
    // second and title's is last.
    missingId: {
      id = R.id.bottom_sheet_team_client_description;
      EmojiAppCompatTextView bottomSheetTeamClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamClientDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_client_photo;
      TeamPhotoView bottomSheetTeamClientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamClientPhoto == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_client_subtitle;
      EmojiAppCompatTextView bottomSheetTeamClientSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamClientSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_cta;
      EmojiAppCompatButton bottomSheetTeamCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_indicator;
      View bottomSheetTeamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_description;
      EmojiAppCompatTextView bottomSheetTeamLeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_description_alternative;
      EmojiAppCompatTextView bottomSheetTeamLeaderDescriptionAlternative = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderDescriptionAlternative == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_group;
      Group bottomSheetTeamLeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_recycler;
      RecyclerView bottomSheetTeamLeaderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_separator;
      View bottomSheetTeamLeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_leader_subtitle;
      EmojiAppCompatTextView bottomSheetTeamLeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamLeaderSubtitle == null) {
        break missingId;
      }

      // The student group is looked up before the student_pop views, and the other student views
      // after them. Reordering these blocks changes which ID is reported when several are missing,
      // and nothing else.
      id = R.id.bottom_sheet_team_student_group;
      Group bottomSheetTeamStudentGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamStudentGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_description;
      EmojiAppCompatTextView bottomSheetTeamRalsaVioDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_description_alternative;
      EmojiAppCompatTextView bottomSheetTeamRalsaVioDescriptionAlternative = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioDescriptionAlternative == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_group;
      Group bottomSheetTeamRalsaVioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_recycler;
      RecyclerView bottomSheetTeamRalsaVioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_separator;
      View bottomSheetTeamRalsaVioSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_pop_subtitle;
      EmojiAppCompatTextView bottomSheetTeamRalsaVioSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamRalsaVioSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_recycler;
      RecyclerView bottomSheetTeamStudentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamStudentRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_separator;
      View bottomSheetTeamStudentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamStudentSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_student_subtitle;
      EmojiAppCompatTextView bottomSheetTeamStudentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamStudentSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_team_title;
      EmojiAppCompatTextView bottomSheetTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeamTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type (ten
      // EmojiAppCompatTextView, four View, three RecyclerView, three Group), so a swapped pair
      // still compiles but wires the wrong view into a field. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentBottomSheetTeamBinding((ConstraintLayout) rootView,
          bottomSheetTeamClientDescription, bottomSheetTeamClientPhoto,
          bottomSheetTeamClientSubtitle, bottomSheetTeamCta, bottomSheetTeamIndicator,
          bottomSheetTeamLeaderDescription, bottomSheetTeamLeaderDescriptionAlternative,
          bottomSheetTeamLeaderGroup, bottomSheetTeamLeaderRecycler, bottomSheetTeamLeaderSeparator,
          bottomSheetTeamLeaderSubtitle, bottomSheetTeamStudentGroup,
          bottomSheetTeamRalsaVioDescription, bottomSheetTeamRalsaVioDescriptionAlternative,
          bottomSheetTeamRalsaVioGroup, bottomSheetTeamRalsaVioRecycler,
          bottomSheetTeamRalsaVioSeparator, bottomSheetTeamRalsaVioSubtitle,
          bottomSheetTeamStudentRecycler, bottomSheetTeamStudentSeparator,
          bottomSheetTeamStudentSubtitle, bottomSheetTeamTitle);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its
    // package:type/entry form, so the exception message names the view as it is written in the
    // layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
