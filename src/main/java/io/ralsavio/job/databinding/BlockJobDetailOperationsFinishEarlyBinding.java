/*
 * Binds the finish-early panel: the root must be a ConstraintLayout, and five named children must
 * be found under it, each stored in a final field. BlockJobDetailOperationsBinding reaches this
 * class by calling bind on a child view that is already inflated. The inflate overloads build the
 * panel on its own, and both of them also end in bind. A failed lookup stops the sequence and
 * raises an error naming that view's resource.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ralsavio.job.R;

public final class BlockJobDetailOperationsFinishEarlyBinding implements ViewBinding {
  /**
   * Root view; bind stores the same cast root here and in blockJobDetailFinishEarlyContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockJobDetailFinishEarlyContainer;

  @NonNull
  public final EmojiAppCompatTextView missionDetailFinishEarlyCustomer;

  /**
   * Typed as the circle image widget from the hdodenhof library, so the view with this id must be
   * of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView missionDetailFinishEarlyLogo;

  @NonNull
  public final EmojiAppCompatTextView missionDetailFinishEarlyState;

  @NonNull
  public final EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftText;

  @NonNull
  public final EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftValue;

  private BlockJobDetailOperationsFinishEarlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockJobDetailFinishEarlyContainer,
      @NonNull EmojiAppCompatTextView missionDetailFinishEarlyCustomer,
      @NonNull CircleImageView missionDetailFinishEarlyLogo,
      @NonNull EmojiAppCompatTextView missionDetailFinishEarlyState,
      @NonNull EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftText,
      @NonNull EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftValue) {
    this.rootView = rootView;
    this.blockJobDetailFinishEarlyContainer = blockJobDetailFinishEarlyContainer;
    this.missionDetailFinishEarlyCustomer = missionDetailFinishEarlyCustomer;
    this.missionDetailFinishEarlyLogo = missionDetailFinishEarlyLogo;
    this.missionDetailFinishEarlyState = missionDetailFinishEarlyState;
    this.missionDetailFinishEarlyTimeLeftText = missionDetailFinishEarlyTimeLeftText;
    this.missionDetailFinishEarlyTimeLeftValue = missionDetailFinishEarlyTimeLeftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockJobDetailOperationsFinishEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the panel is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockJobDetailOperationsFinishEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the inflater can still use parent's
    // layout params; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.block_job_detail_operations_finish_early, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockJobDetailOperationsFinishEarlyBinding bind(@NonNull View rootView) {
    // Last id tried, declared outside the labeled block so the throw after it can name the failing
    // view.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; lookups run in the
    // order written, so only the first absent view is reported.
    missingId: {
      ConstraintLayout blockJobDetailFinishEarlyContainer = (ConstraintLayout) rootView;

      id = R.id.mission_detail_finish_early_customer;
      EmojiAppCompatTextView missionDetailFinishEarlyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyCustomer == null) {
        break missingId;
      }

      id = R.id.mission_detail_finish_early_logo;
      CircleImageView missionDetailFinishEarlyLogo = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyLogo == null) {
        break missingId;
      }

      id = R.id.mission_detail_finish_early_state;
      EmojiAppCompatTextView missionDetailFinishEarlyState = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyState == null) {
        break missingId;
      }

      id = R.id.mission_detail_finish_early_time_left_text;
      EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyTimeLeftText == null) {
        break missingId;
      }

      id = R.id.mission_detail_finish_early_time_left_value;
      EmojiAppCompatTextView missionDetailFinishEarlyTimeLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyTimeLeftValue == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new BlockJobDetailOperationsFinishEarlyBinding((ConstraintLayout) rootView,
          blockJobDetailFinishEarlyContainer, missionDetailFinishEarlyCustomer,
          missionDetailFinishEarlyLogo, missionDetailFinishEarlyState,
          missionDetailFinishEarlyTimeLeftText, missionDetailFinishEarlyTimeLeftValue);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
