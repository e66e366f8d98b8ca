/*
 * Wraps the operations block of a job detail screen: it adopts a ConstraintLayout root, looks up
 * each required child view by id and exposes them as final fields. Both inflate overloads end in
 * bind, which is the only path that builds an instance, and the private constructor only stores
 * what bind found. One child is wrapped by BlockJobDetailOperationsFinishEarlyBinding, so binding
 * this block also binds and checks that nested block. If any child is absent, bind throws instead
 * of returning a partly filled object.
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

public final class BlockJobDetailOperationsBinding implements ViewBinding {
  /**
   * Layout root; bind casts the root once for this field and again for blockOperationsContainer,
   * so both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockOperationsContainer;

  @NonNull
  public final Barrier missionDetailConfirmationBarrier;

  @NonNull
  public final ProgressButtonView missionDetailConfirmationButton;

  @NonNull
  public final LinkUnderlineTextView missionDetailConfirmationSecondaryButton;

  @NonNull
  public final EmojiAppCompatTextView missionDetailConfirmationSecondaryText;

  /**
   * A nested wrapper rather than a raw view, so the finish-early panel's own children are
   * reachable through this field.
   */
  @NonNull
  public final BlockJobDetailOperationsFinishEarlyBinding missionDetailFinishEarlyContainer;

  private BlockJobDetailOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockOperationsContainer,
      @NonNull Barrier missionDetailConfirmationBarrier,
      @NonNull ProgressButtonView missionDetailConfirmationButton,
      @NonNull LinkUnderlineTextView missionDetailConfirmationSecondaryButton,
      @NonNull EmojiAppCompatTextView missionDetailConfirmationSecondaryText,
      @NonNull BlockJobDetailOperationsFinishEarlyBinding missionDetailFinishEarlyContainer) {
    this.rootView = rootView;
    this.blockOperationsContainer = blockOperationsContainer;
    this.missionDetailConfirmationBarrier = missionDetailConfirmationBarrier;
    this.missionDetailConfirmationButton = missionDetailConfirmationButton;
    this.missionDetailConfirmationSecondaryButton = missionDetailConfirmationSecondaryButton;
    this.missionDetailConfirmationSecondaryText = missionDetailConfirmationSecondaryText;
    this.missionDetailFinishEarlyContainer = missionDetailFinishEarlyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockJobDetailOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated views get no layout params from a parent and are not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockJobDetailOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.block_job_detail_operations, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockJobDetailOperationsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message uses it.
    int id;
    missingId: {
      // The root itself is the container; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs.
      ConstraintLayout blockOperationsContainer = (ConstraintLayout) rootView;

      id = R.id.mission_detail_confirmation_barrier;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // view carries the id.
      Barrier missionDetailConfirmationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailConfirmationBarrier == null) {
        break missingId;
      }

      id = R.id.mission_detail_confirmation_button;
      ProgressButtonView missionDetailConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailConfirmationButton == null) {
        break missingId;
      }

      id = R.id.mission_detail_confirmation_secondary_button;
      LinkUnderlineTextView missionDetailConfirmationSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailConfirmationSecondaryButton == null) {
        break missingId;
      }

      id = R.id.mission_detail_confirmation_secondary_text;
      EmojiAppCompatTextView missionDetailConfirmationSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailConfirmationSecondaryText == null) {
        break missingId;
      }

      // Found as a plain View, then handed to the nested binding, whose bind may throw for its own
      // absent children.
      id = R.id.mission_detail_finish_early_container;
      View missionDetailFinishEarlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionDetailFinishEarlyContainer == null) {
        break missingId;
      }
      BlockJobDetailOperationsFinishEarlyBinding binding_missionDetailFinishEarlyContainer = BlockJobDetailOperationsFinishEarlyBinding.bind(missionDetailFinishEarlyContainer);

      return new BlockJobDetailOperationsBinding((ConstraintLayout) rootView, blockOperationsContainer,
          missionDetailConfirmationBarrier, missionDetailConfirmationButton,
          missionDetailConfirmationSecondaryButton, missionDetailConfirmationSecondaryText,
          binding_missionDetailFinishEarlyContainer);
    }
    // Reached only through a break; e.g. if the secondary button is absent, id is still
    // mission_detail_confirmation_secondary_button and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
