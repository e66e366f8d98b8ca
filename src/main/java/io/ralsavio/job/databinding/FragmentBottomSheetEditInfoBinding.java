/*
 * Wraps the edit-info bottom-sheet layout in a holder of typed references to its nine required
 * views, two of which are ConstraintLayout Group helpers. inflate creates the view tree and passes
 * its root to bind, and only bind calls the private constructor. bind resolves each ID in a fixed
 * order before building anything, so every public field of a returned holder is final and
 * non-null. The first ID not found ends binding with a NullPointerException naming that resource.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.smscode.SmsCodeView;

public final class FragmentBottomSheetEditInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView bottomSheetEditInfoButton;

  @NonNull
  public final SmsCodeView bottomSheetEditInfoCode;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEditInfoCodeBack;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to all the widgets it
   * references; it is looked up and required like any other view.
   */
  @NonNull
  public final Group bottomSheetEditInfoCodeGroup;

  @NonNull
  public final View bottomSheetEditInfoIndicator;

  @NonNull
  public final AppCompatEditText bottomSheetEditInfoInput;

  /**
   * Second Group helper, stored separately from bottomSheetEditInfoCodeGroup so each set of
   * referenced widgets can be switched on its own.
   */
  @NonNull
  public final Group bottomSheetEditInfoInputGroup;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEditInfoSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetEditInfoTitle;

  private FragmentBottomSheetEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView bottomSheetEditInfoButton,
      @NonNull SmsCodeView bottomSheetEditInfoCode,
      @NonNull EmojiAppCompatTextView bottomSheetEditInfoCodeBack,
      @NonNull Group bottomSheetEditInfoCodeGroup,
      @NonNull View bottomSheetEditInfoIndicator, @NonNull AppCompatEditText bottomSheetEditInfoInput,
      @NonNull Group bottomSheetEditInfoInputGroup,
      @NonNull EmojiAppCompatTextView bottomSheetEditInfoSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetEditInfoTitle) {
    this.rootView = rootView;
    this.bottomSheetEditInfoButton = bottomSheetEditInfoButton;
    this.bottomSheetEditInfoCode = bottomSheetEditInfoCode;
    this.bottomSheetEditInfoCodeBack = bottomSheetEditInfoCodeBack;
    this.bottomSheetEditInfoCodeGroup = bottomSheetEditInfoCodeGroup;
    this.bottomSheetEditInfoIndicator = bottomSheetEditInfoIndicator;
    this.bottomSheetEditInfoInput = bottomSheetEditInfoInput;
    this.bottomSheetEditInfoInputGroup = bottomSheetEditInfoInputGroup;
    this.bottomSheetEditInfoSubtitle = bottomSheetEditInfoSubtitle;
    this.bottomSheetEditInfoTitle = bottomSheetEditInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not applied and the view
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentBottomSheetEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false because LayoutInflater would otherwise return the parent
   * rather than the layout root that bind needs; attaching is done afterwards with addView, which
   * requires parent to be non-null in that case.
   */
  @NonNull
  public static FragmentBottomSheetEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout root of fragment_bottom_sheet_edit_info; a
   * different root type gets through every lookup and then throws ClassCastException at the cast.
   */
  @NonNull
  public static FragmentBottomSheetEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_edit_info_button;
      ProgressButtonView bottomSheetEditInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_code;
      SmsCodeView bottomSheetEditInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoCode == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_code_back;
      EmojiAppCompatTextView bottomSheetEditInfoCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoCodeBack == null) {
        break missingId;
      }

      // Groups are found by ID like ordinary children; a layout that drops a Group fails here even
      // if all the widgets it grouped are present.
      id = R.id.bottom_sheet_edit_info_code_group;
      Group bottomSheetEditInfoCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoCodeGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_indicator;
      View bottomSheetEditInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_input;
      AppCompatEditText bottomSheetEditInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoInput == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_input_group;
      Group bottomSheetEditInfoInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoInputGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_subtitle;
      EmojiAppCompatTextView bottomSheetEditInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_info_title;
      EmojiAppCompatTextView bottomSheetEditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditInfoTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the arguments follow the constructor's
      // parameter order, which matters where neighbouring parameters share a type, such as the two
      // Groups.
      return new FragmentBottomSheetEditInfoBinding((ConstraintLayout) rootView,
          bottomSheetEditInfoButton, bottomSheetEditInfoCode, bottomSheetEditInfoCodeBack,
          bottomSheetEditInfoCodeGroup,
          bottomSheetEditInfoIndicator, bottomSheetEditInfoInput,
          bottomSheetEditInfoInputGroup, bottomSheetEditInfoSubtitle, bottomSheetEditInfoTitle);
    }
    // Only entered by a break, leaving id at the lookup that failed: with the input field absent,
    // the first five lookups pass, id is R.id.bottom_sheet_edit_info_input, and the error names it
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
