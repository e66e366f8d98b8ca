/*
 * Binds an inflated fragment_mission_billing_contest layout, giving typed access to five required
 * views: two ProgressButtonView buttons under separate ids, an image, a text view and a header
 * wrapped as a ModalHeaderBinding. inflate creates the tree and calls bind, which checks each id
 * in order and returns an instance only when all are present; otherwise it throws and names the
 * first id it could not find.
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

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentMissionBillingContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView missionBillingContestCta;

  /**
   * A nested ModalHeaderBinding rather than a View, built in bind from the header's root.
   */
  @NonNull
  public final ModalHeaderBinding missionBillingContestHeader;

  @NonNull
  public final StripesImageView missionBillingContestImage;

  @NonNull
  public final EmojiAppCompatTextView missionBillingContestText;

  @NonNull
  public final ProgressButtonView missionBillingContestValidateCta;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private FragmentMissionBillingContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView missionBillingContestCta,
      @NonNull ModalHeaderBinding missionBillingContestHeader,
      @NonNull StripesImageView missionBillingContestImage,
      @NonNull EmojiAppCompatTextView missionBillingContestText,
      @NonNull ProgressButtonView missionBillingContestValidateCta) {
    this.rootView = rootView;
    this.missionBillingContestCta = missionBillingContestCta;
    this.missionBillingContestHeader = missionBillingContestHeader;
    this.missionBillingContestImage = missionBillingContestImage;
    this.missionBillingContestText = missionBillingContestText;
    this.missionBillingContestValidateCta = missionBillingContestValidateCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionBillingContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionBillingContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; attaching is done by
    // hand when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mission_billing_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionBillingContestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; the lookups
    // run in the order shown and stop there.
    missingId: {
      id = R.id.mission_billing_contest_cta;
      ProgressButtonView missionBillingContestCta = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingContestCta == null) {
        break missingId;
      }

      id = R.id.mission_billing_contest_header;
      View missionBillingContestHeader = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingContestHeader == null) {
        break missingId;
      }
      // Bound only after the header's root has been found.
      ModalHeaderBinding binding_missionBillingContestHeader = ModalHeaderBinding.bind(missionBillingContestHeader);

      id = R.id.mission_billing_contest_image;
      StripesImageView missionBillingContestImage = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingContestImage == null) {
        break missingId;
      }

      id = R.id.mission_billing_contest_text;
      EmojiAppCompatTextView missionBillingContestText = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingContestText == null) {
        break missingId;
      }

      id = R.id.mission_billing_contest_validate_cta;
      ProgressButtonView missionBillingContestValidateCta = ViewBindings.findChildViewById(rootView, id);
      if (missionBillingContestValidateCta == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMissionBillingContestBinding((ConstraintLayout) rootView,
          missionBillingContestCta, binding_missionBillingContestHeader, missionBillingContestImage,
          missionBillingContestText, missionBillingContestValidateCta);
    }
    // For example, if the validate button is the only view missing, id is
    // R.id.mission_billing_contest_validate_cta and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
