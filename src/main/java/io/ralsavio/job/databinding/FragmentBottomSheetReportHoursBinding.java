/*
 * Binds the views of the report-hours bottom sheet layout to typed final fields, so callers can
 * reach each view without their own lookups. Control runs from either inflate overload into bind,
 * which searches the root for every required id in turn and only then calls the private
 * constructor, which just stores the references. An instance therefore exists only when every
 * required view was found under the root and the root is a ConstraintLayout. Otherwise bind
 * throws, naming the first id it could not find. No state is shared beyond the final fields, which
 * never change after construction.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.longpressbutton.LongPressView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.timepicker.TimePickerInterval;

/**
 * Implements ViewBinding, whose only contract is getRoot. All other access goes through the public
 * final fields, which stay null-free because the constructor is reachable only from bind after
 * every lookup succeeded.
 */
public final class FragmentBottomSheetReportHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group bottomSheetDeclaHoursBreaktime;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeAddCta;

  @NonNull
  public final LongPressView bottomSheetDeclaHoursBreaktimeMinusButton;

  @NonNull
  public final LongPressView bottomSheetDeclaHoursBreaktimePlusButton;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeResult;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeText;

  @NonNull
  public final Group bottomSheetDeclaHoursData;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursDate;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursDateText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursDescription;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursDuration;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursDurationText;

  @NonNull
  public final Barrier bottomSheetDeclaHoursEndBarrier;

  @NonNull
  public final View bottomSheetDeclaHoursEndContainer;

  @NonNull
  public final TimePickerInterval bottomSheetDeclaHoursEndPicker;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursEndSave;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursEndText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursEndTime;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursHour;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursHourText;

  @NonNull
  public final View bottomSheetDeclaHoursIndicator;

  @NonNull
  public final LinkUnderlineTextView bottomSheetDeclaHoursLink;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursPlace;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursPlaceText;

  @NonNull
  public final ProgressButtonView bottomSheetDeclaHoursSave;

  @NonNull
  public final NestedScrollView bottomSheetDeclaHoursScrollview;

  @NonNull
  public final View bottomSheetDeclaHoursSeparator1;

  @NonNull
  public final View bottomSheetDeclaHoursSeparator2;

  @NonNull
  public final View bottomSheetDeclaHoursSeparator3;

  @NonNull
  public final Barrier bottomSheetDeclaHoursStartBarrier;

  @NonNull
  public final View bottomSheetDeclaHoursStartContainer;

  @NonNull
  public final TimePickerInterval bottomSheetDeclaHoursStartPicker;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursStartSave;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursStartText;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursStartTime;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetDeclaHoursTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share the type EmojiAppCompatTextView, so two swapped arguments in the call
   * from bind would still compile but bind the wrong views; the order here must match that call
   * exactly.
   */
  private FragmentBottomSheetReportHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomSheetDeclaHoursBreaktime,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeAddCta,
      @NonNull LongPressView bottomSheetDeclaHoursBreaktimeMinusButton,
      @NonNull LongPressView bottomSheetDeclaHoursBreaktimePlusButton,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeResult,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeText,
      @NonNull Group bottomSheetDeclaHoursData,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursDate,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursDateText,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursDescription,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursDuration,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursDurationText,
      @NonNull Barrier bottomSheetDeclaHoursEndBarrier,
      @NonNull View bottomSheetDeclaHoursEndContainer,
      @NonNull TimePickerInterval bottomSheetDeclaHoursEndPicker,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursEndSave,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursEndText,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursEndTime,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursHour,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursHourText,
      @NonNull View bottomSheetDeclaHoursIndicator,
      @NonNull LinkUnderlineTextView bottomSheetDeclaHoursLink,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursPlace,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursPlaceText,
      @NonNull ProgressButtonView bottomSheetDeclaHoursSave,
      @NonNull NestedScrollView bottomSheetDeclaHoursScrollview,
      @NonNull View bottomSheetDeclaHoursSeparator1,
      @NonNull View bottomSheetDeclaHoursSeparator2,
      @NonNull View bottomSheetDeclaHoursSeparator3,
      @NonNull Barrier bottomSheetDeclaHoursStartBarrier,
      @NonNull View bottomSheetDeclaHoursStartContainer,
      @NonNull TimePickerInterval bottomSheetDeclaHoursStartPicker,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursStartSave,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursStartText,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursStartTime,
      @NonNull EmojiAppCompatTextView bottomSheetDeclaHoursTitle) {
    // Only references are stored; the views stay owned by the inflated hierarchy, and this object
    // keeps that hierarchy reachable for as long as it is held.
    this.rootView = rootView;
    this.bottomSheetDeclaHoursBreaktime = bottomSheetDeclaHoursBreaktime;
    this.bottomSheetDeclaHoursBreaktimeAddCta = bottomSheetDeclaHoursBreaktimeAddCta;
    this.bottomSheetDeclaHoursBreaktimeMinusButton = bottomSheetDeclaHoursBreaktimeMinusButton;
    this.bottomSheetDeclaHoursBreaktimePlusButton = bottomSheetDeclaHoursBreaktimePlusButton;
    this.bottomSheetDeclaHoursBreaktimeResult = bottomSheetDeclaHoursBreaktimeResult;
    this.bottomSheetDeclaHoursBreaktimeText = bottomSheetDeclaHoursBreaktimeText;
    this.bottomSheetDeclaHoursData = bottomSheetDeclaHoursData;
    this.bottomSheetDeclaHoursDate = bottomSheetDeclaHoursDate;
    this.bottomSheetDeclaHoursDateText = bottomSheetDeclaHoursDateText;
    this.bottomSheetDeclaHoursDescription = bottomSheetDeclaHoursDescription;
    this.bottomSheetDeclaHoursDuration = bottomSheetDeclaHoursDuration;
    this.bottomSheetDeclaHoursDurationText = bottomSheetDeclaHoursDurationText;
    this.bottomSheetDeclaHoursEndBarrier = bottomSheetDeclaHoursEndBarrier;
    this.bottomSheetDeclaHoursEndContainer = bottomSheetDeclaHoursEndContainer;
    this.bottomSheetDeclaHoursEndPicker = bottomSheetDeclaHoursEndPicker;
    this.bottomSheetDeclaHoursEndSave = bottomSheetDeclaHoursEndSave;
    this.bottomSheetDeclaHoursEndText = bottomSheetDeclaHoursEndText;
    this.bottomSheetDeclaHoursEndTime = bottomSheetDeclaHoursEndTime;
    this.bottomSheetDeclaHoursHour = bottomSheetDeclaHoursHour;
    this.bottomSheetDeclaHoursHourText = bottomSheetDeclaHoursHourText;
    this.bottomSheetDeclaHoursIndicator = bottomSheetDeclaHoursIndicator;
    this.bottomSheetDeclaHoursLink = bottomSheetDeclaHoursLink;
    this.bottomSheetDeclaHoursPlace = bottomSheetDeclaHoursPlace;
    this.bottomSheetDeclaHoursPlaceText = bottomSheetDeclaHoursPlaceText;
    this.bottomSheetDeclaHoursSave = bottomSheetDeclaHoursSave;
    this.bottomSheetDeclaHoursScrollview = bottomSheetDeclaHoursScrollview;
    this.bottomSheetDeclaHoursSeparator1 = bottomSheetDeclaHoursSeparator1;
    this.bottomSheetDeclaHoursSeparator2 = bottomSheetDeclaHoursSeparator2;
    this.bottomSheetDeclaHoursSeparator3 = bottomSheetDeclaHoursSeparator3;
    this.bottomSheetDeclaHoursStartBarrier = bottomSheetDeclaHoursStartBarrier;
    this.bottomSheetDeclaHoursStartContainer = bottomSheetDeclaHoursStartContainer;
    this.bottomSheetDeclaHoursStartPicker = bottomSheetDeclaHoursStartPicker;
    this.bottomSheetDeclaHoursStartSave = bottomSheetDeclaHoursStartSave;
    this.bottomSheetDeclaHoursStartText = bottomSheetDeclaHoursStartText;
    this.bottomSheetDeclaHoursStartTime = bottomSheetDeclaHoursStartTime;
    this.bottomSheetDeclaHoursTitle = bottomSheetDeclaHoursTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout through ViewBinding's
    // covariant getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetReportHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root from a parent, so
    // layout attributes on the root element that need a parent are dropped. Use the three-argument
    // form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetReportHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater returns the parent, not the inflated root, when it attaches itself, and bind
    // needs the root. Passing the parent still lets the inflater create proper layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_report_hours, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so the binding is built whether or not the root is in a
    // parent yet.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, such as one inflated elsewhere, as long as the
   * tree holds every required id. The lookups run in a fixed sequence and stop at the first
   * failure, so a tree missing several views reports only the first in that sequence.
   */
  @NonNull
  public static FragmentBottomSheetReportHoursBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block. Each break missingId skips the return and lands on the exception code below,
    // with id still holding the failed lookup. The label and the later String variable share a
    // name, which Java allows because labels live in their own namespace.
    missingId: {
      id = R.id.bottom_sheet_decla_hours_breaktime;
      // findChildViewById searches only the subtree under rootView. Its generic return type is
      // cast to the declared local type at this assignment, so a view of another class under this
      // id throws ClassCastException here rather than yielding null.
      Group bottomSheetDeclaHoursBreaktime = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_breaktime_add_cta;
      EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeAddCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktimeAddCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_breaktime_minus_button;
      LongPressView bottomSheetDeclaHoursBreaktimeMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktimeMinusButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_breaktime_plus_button;
      LongPressView bottomSheetDeclaHoursBreaktimePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktimePlusButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_breaktime_result;
      EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeResult = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktimeResult == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_breaktime_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursBreaktimeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursBreaktimeText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_data;
      Group bottomSheetDeclaHoursData = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursData == null) {
        break missingId;
      }

      // Lookups follow the order of the id names. For example, if both this date view and the
      // title view are absent, the exception names the date id, because it is checked first and
      // the block is left at once.
      id = R.id.bottom_sheet_decla_hours_date;
      EmojiAppCompatTextView bottomSheetDeclaHoursDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursDate == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_date_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursDateText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursDateText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_description;
      EmojiAppCompatTextView bottomSheetDeclaHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_duration;
      EmojiAppCompatTextView bottomSheetDeclaHoursDuration = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursDuration == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_duration_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursDurationText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursDurationText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_end_barrier;
      Barrier bottomSheetDeclaHoursEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_end_container;
      View bottomSheetDeclaHoursEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndContainer == null) {
        break missingId;
      }

      // The same id must resolve to a TimePickerInterval; any other widget class under this id
      // fails at this assignment, as described for the first lookup.
      id = R.id.bottom_sheet_decla_hours_end_picker;
      TimePickerInterval bottomSheetDeclaHoursEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndPicker == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_end_save;
      EmojiAppCompatTextView bottomSheetDeclaHoursEndSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndSave == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_end_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursEndText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_end_time;
      EmojiAppCompatTextView bottomSheetDeclaHoursEndTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursEndTime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_hour;
      EmojiAppCompatTextView bottomSheetDeclaHoursHour = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursHour == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_hour_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursHourText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursHourText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_indicator;
      View bottomSheetDeclaHoursIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_link;
      LinkUnderlineTextView bottomSheetDeclaHoursLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursLink == null) {
        break missingId;
      }
      
      id = R.id.bottom_sheet_decla_hours_place;
      EmojiAppCompatTextView bottomSheetDeclaHoursPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursPlace == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_place_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursPlaceText == null) {
        break missingId;
      }

      // A ProgressButtonView is required here in the same way; a view of another class under this
      // id fails the cast at this assignment instead of reaching the null check.
      id = R.id.bottom_sheet_decla_hours_save;
      ProgressButtonView bottomSheetDeclaHoursSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursSave == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_scrollview;
      NestedScrollView bottomSheetDeclaHoursScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursScrollview == null) {
        break missingId;
      }

      // All three separator views are required even though they are plain Views. Removing one from
      // the layout makes bind throw at this point, or at the matching lookup below.
      id = R.id.bottom_sheet_decla_hours_separator_1;
      View bottomSheetDeclaHoursSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursSeparator1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_separator_2;
      View bottomSheetDeclaHoursSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursSeparator2 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_separator_3;
      View bottomSheetDeclaHoursSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursSeparator3 == null) {
        break missingId;
      }

      // Barriers and Groups are looked up like ordinary children, so they must carry these ids in
      // the layout and sit under rootView for the search to find them.
      id = R.id.bottom_sheet_decla_hours_start_barrier;
      Barrier bottomSheetDeclaHoursStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_start_container;
      View bottomSheetDeclaHoursStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_start_picker;
      TimePickerInterval bottomSheetDeclaHoursStartPicker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartPicker == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_start_save;
      EmojiAppCompatTextView bottomSheetDeclaHoursStartSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartSave == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_start_text;
      EmojiAppCompatTextView bottomSheetDeclaHoursStartText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_decla_hours_start_time;
      EmojiAppCompatTextView bottomSheetDeclaHoursStartTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursStartTime == null) {
        break missingId;
      }

      // Last lookup, so the return below runs only when this one and every earlier lookup have
      // produced a non-null view.
      id = R.id.bottom_sheet_decla_hours_title;
      EmojiAppCompatTextView bottomSheetDeclaHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeclaHoursTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children were found. A root of another
      // class therefore fails here with ClassCastException, not with the missing-view exception.
      // Arguments follow the constructor's parameter order one for one.
      return new FragmentBottomSheetReportHoursBinding((ConstraintLayout) rootView,
          bottomSheetDeclaHoursBreaktime, bottomSheetDeclaHoursBreaktimeAddCta,
          bottomSheetDeclaHoursBreaktimeMinusButton, bottomSheetDeclaHoursBreaktimePlusButton,
          bottomSheetDeclaHoursBreaktimeResult, bottomSheetDeclaHoursBreaktimeText,
          bottomSheetDeclaHoursData, bottomSheetDeclaHoursDate, bottomSheetDeclaHoursDateText,
          bottomSheetDeclaHoursDescription, bottomSheetDeclaHoursDuration,
          bottomSheetDeclaHoursDurationText, bottomSheetDeclaHoursEndBarrier,
          bottomSheetDeclaHoursEndContainer, bottomSheetDeclaHoursEndPicker,
          bottomSheetDeclaHoursEndSave, bottomSheetDeclaHoursEndText, bottomSheetDeclaHoursEndTime,
          bottomSheetDeclaHoursHour, bottomSheetDeclaHoursHourText, bottomSheetDeclaHoursIndicator,
          bottomSheetDeclaHoursLink, bottomSheetDeclaHoursPlace, bottomSheetDeclaHoursPlaceText,
          bottomSheetDeclaHoursSave, bottomSheetDeclaHoursScrollview, bottomSheetDeclaHoursSeparator1,
          bottomSheetDeclaHoursSeparator2, bottomSheetDeclaHoursSeparator3,
          bottomSheetDeclaHoursStartBarrier, bottomSheetDeclaHoursStartContainer,
          bottomSheetDeclaHoursStartPicker, bottomSheetDeclaHoursStartSave,
          bottomSheetDeclaHoursStartText, bottomSheetDeclaHoursStartTime,
          bottomSheetDeclaHoursTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns it into the package:type/entry form of that id, so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException even though nothing was dereferenced.
    // Callers that want to handle a layout without one of these ids must catch that exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
