/*
 * Wraps the alarm bottom-sheet layout in a holder of typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * in a fixed order and calls the private constructor only once all are found, so every public
 * field of a returned instance is non-null and set once. The transport time-travel child is not
 * kept as a plain view but wrapped in its own BlockTransportTimeTravelBinding. A missing view ends
 * binding with a NullPointerException that names its resource ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentBottomSheetAlarmBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers receive it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView bottomSheetAlarmCta;

  @NonNull
  public final AppCompatImageView bottomSheetAlarmImage;

  @NonNull
  public final View bottomSheetAlarmIndicator;

  @NonNull
  public final RangeSeekBar bottomSheetAlarmSlider;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetAlarmSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetAlarmTitle;

  /**
   * Holder for an included block, whose own views are resolved by
   * BlockTransportTimeTravelBinding.bind while this class is being bound.
   */
  @NonNull
  public final BlockTransportTimeTravelBinding bottomSheetAlarmTransportTimeTravel;

  private FragmentBottomSheetAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView bottomSheetAlarmCta,
      @NonNull AppCompatImageView bottomSheetAlarmImage, @NonNull View bottomSheetAlarmIndicator,
      @NonNull RangeSeekBar bottomSheetAlarmSlider,
      @NonNull EmojiAppCompatTextView bottomSheetAlarmSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetAlarmTitle,
      @NonNull BlockTransportTimeTravelBinding bottomSheetAlarmTransportTimeTravel) {
    this.rootView = rootView;
    this.bottomSheetAlarmCta = bottomSheetAlarmCta;
    this.bottomSheetAlarmImage = bottomSheetAlarmImage;
    this.bottomSheetAlarmIndicator = bottomSheetAlarmIndicator;
    this.bottomSheetAlarmSlider = bottomSheetAlarmSlider;
    this.bottomSheetAlarmSubtitle = bottomSheetAlarmSubtitle;
    this.bottomSheetAlarmTitle = bottomSheetAlarmTitle;
    this.bottomSheetAlarmTransportTimeTravel = bottomSheetAlarmTransportTimeTravel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and the
   * view is returned detached, exactly as inflate(inflater, null, false) does.
   */
  @NonNull
  public static FragmentBottomSheetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, because LayoutInflater would otherwise return the
   * parent rather than the layout root, and bind needs the root; the root is then added by hand.
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentBottomSheetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_bottom_sheet_alarm; a root of another
   * type passes the lookups but fails the cast in the constructor call with a ClassCastException.
   */
  @NonNull
  public static FragmentBottomSheetAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_alarm_cta;
      ProgressButtonView bottomSheetAlarmCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_image;
      AppCompatImageView bottomSheetAlarmImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_indicator;
      View bottomSheetAlarmIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_slider;
      RangeSeekBar bottomSheetAlarmSlider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmSlider == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_subtitle;
      EmojiAppCompatTextView bottomSheetAlarmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_title;
      EmojiAppCompatTextView bottomSheetAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_alarm_transport_time_travel;
      // Looked up as a plain View because it is the root of the included block; the bind call
      // below can throw its own NullPointerException if that block lacks one of its required
      // views.
      View bottomSheetAlarmTransportTimeTravel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAlarmTransportTimeTravel == null) {
        break missingId;
      }
      BlockTransportTimeTravelBinding binding_bottomSheetAlarmTransportTimeTravel = BlockTransportTimeTravelBinding.bind(bottomSheetAlarmTransportTimeTravel);

      // Reached only after all seven lookups have succeeded, so no argument here can be null.
      return new FragmentBottomSheetAlarmBinding((ConstraintLayout) rootView, bottomSheetAlarmCta,
          bottomSheetAlarmImage, bottomSheetAlarmIndicator, bottomSheetAlarmSlider,
          bottomSheetAlarmSubtitle, bottomSheetAlarmTitle, binding_bottomSheetAlarmTransportTimeTravel);
    }
    // Reached only through a break, so id still holds the lookup that failed: with the slider
    // absent, the first three lookups pass, id stays at R.id.bottom_sheet_alarm_slider, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
