/*
 * Binds an inflated fragment_mission_billing_explanation layout and holds final, typed references
 * to its nine required views, among them a TextInputLayout and a TextInputEditText, a
 * NestedScrollView, a ProgressButtonView and a header wrapped as a ModalHeaderBinding. Callers get
 * an instance from an inflate overload, which inflates the layout and passes the root to bind, or
 * from bind on an existing root. bind resolves each id in a fixed order and builds the object only
 * after every lookup succeeds. If any view is absent it throws and names the first missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentMissionBillingExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView missionBillingExplanationBack;

  /**
   * The edit field and its TextInputLayout are held as separate fields, each found by its own id
   * rather than one obtained from the other.
   */
  @NonNull
  public final TextInputEditText missionBillingExplanationComment;

  @NonNull
  public final ProgressButtonView missionBillingExplanationConfirmButton;

  /**
   * Holds the header's binding, built from the view found under
   * mission_billing_explanation_header, not the header view itself.
   */
  @NonNull
  public final ModalHeaderBinding missionBillingExplanationHeader;

  @NonNull
  public final TextInputLayout missionBillingExplanationInputLayout;

  @NonNull
  public final EmojiAppCompatTextView missionBillingExplanationNbChar;

  @NonNull
  public final NestedScrollView missionBillingExplanationScroll;

  @NonNull
  public final EmojiAppCompatTextView missionBillingExplanationText;

  @NonNull
  public final EmojiAppCompatTextView missionBillingExplanationTitle;

  /**
   * Private, so instances come only from bind, where each argument has been checked for null.
   */
  private FragmentMissionBillingExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView missionBillingExplanationBack,
      @NonNull TextInputEditText missionBillingExplanationComment,
      @NonNull ProgressButtonView missionBillingExplanationConfirmButton,
      @NonNull ModalHeaderBinding missionBillingExplanationHeader,
      @NonNull TextInputLayout missionBillingExplanationInputLayout,
      @NonNull EmojiAppCompatTextView missionBillingExplanationNbChar,
      @NonNull NestedScrollView missionBillingExplanationScroll,
      @NonNull EmojiAppCompatTextView missionBillingExplanationText,
      @NonNull EmojiAppCompatTextView missionBillingExplanationTitle) {
    this.rootView = rootView;
    this.missionBillingExplanationBack = missionBillingExplanationBack;
    this.missionBillingExplanationComment = missionBillingExplanationComment;
    this.missionBillingExplanationConfirmButton = missionBillingExplanationConfirmButton;
    this.missionBillingExplanationHeader = missionBillingExplanationHeader;
    this.missionBillingExplanationInputLayout = missionBillingExplanationInputLayout;
    this.missionBillingExplanationNbChar = missionBillingExplanationNbChar;
    this.missionBillingExplanationScroll = missionBillingExplanationScroll;
    this.missionBillingExplanationText = missionBillingExplanationText;
    this.missionBillingExplanationTitle = missionBillingExplanationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionBillingExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionBillingExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater uses parent only for layout params and returns the
    // layout's own root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_mission_billing_explanation, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionBillingExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id on the first view not
    // found and the rest are never searched.
    missingId: {
      id = R.id.mission_billing_explanation_back;
      // findChildViewById searches only below the root and yields null when no descendant has the
      // id.
      EmojiAppCompatTextView missionBillingExplanationBack = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationBack == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_comment;
      TextInputEditText missionBillingExplanationComment = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationComment == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_confirm_button;
      ProgressButtonView missionBillingExplanationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationConfirmButton == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_header;
      View missionBillingExplanationHeader = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationHeader == null) {
        break missingId;
      }
      // The header is bound only once its root is known to exist.
      ModalHeaderBinding binding_missionBillingExplanationHeader = ModalHeaderBinding.bind(missionBillingExplanationHeader);

      id = R.id.mission_billing_explanation_input_layout;
      TextInputLayout missionBillingExplanationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationInputLayout == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_nb_char;
      EmojiAppCompatTextView missionBillingExplanationNbChar = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationNbChar == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_scroll;
      NestedScrollView missionBillingExplanationScroll = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationScroll == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_text;
      EmojiAppCompatTextView missionBillingExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationText == null) {
        break missingId;
      }

      id = R.id.mission_billing_explanation_title;
      EmojiAppCompatTextView missionBillingExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingExplanationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even with every
      // child present.
      return new FragmentMissionBillingExplanationBinding((ConstraintLayout) rootView,
          missionBillingExplanationBack, missionBillingExplanationComment,
          missionBillingExplanationConfirmButton, binding_missionBillingExplanationHeader,
          missionBillingExplanationInputLayout, missionBillingExplanationNbChar,
          missionBillingExplanationScroll, missionBillingExplanationText,
          missionBillingExplanationTitle);
    }
    // For example, if every view up to mission_billing_explanation_nb_char exists but the scroll
    // view does not, id holds R.id.mission_billing_explanation_scroll and the message ends with
    // ":id/mission_billing_explanation_scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
