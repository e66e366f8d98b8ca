/*
 * Binds the six views of the compound_banner_significant layout, including two Guideline views,
 * once inflate has merged the layout into a caller-supplied parent. That parent becomes the root
 * returned by getRoot, and bind searches under it for each id in a fixed order. A missing id stops
 * the search and is reported by its resource name in a NullPointerException. When all six are
 * present, they are kept in final fields for the caller.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundBannerSignificantBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate or to the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView compoundBannerSignificantButton;

  @NonNull
  public final EmojiAppCompatTextView compoundBannerSignificantDescription;

  /**
   * Guideline is a ConstraintLayout helper view; it must still be present with this id, or bind
   * fails as it would for any other view.
   */
  @NonNull
  public final Guideline compoundBannerSignificantGuidelineEnd;

  @NonNull
  public final Guideline compoundBannerSignificantGuidelineStart;

  @NonNull
  public final AppCompatImageView compoundBannerSignificantImage;

  @NonNull
  public final EmojiAppCompatTextView compoundBannerSignificantTitle;

  private CompoundBannerSignificantBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView compoundBannerSignificantButton,
      @NonNull EmojiAppCompatTextView compoundBannerSignificantDescription,
      @NonNull Guideline compoundBannerSignificantGuidelineEnd,
      @NonNull Guideline compoundBannerSignificantGuidelineStart,
      @NonNull AppCompatImageView compoundBannerSignificantImage,
      @NonNull EmojiAppCompatTextView compoundBannerSignificantTitle) {
    this.rootView = rootView;
    this.compoundBannerSignificantButton = compoundBannerSignificantButton;
    this.compoundBannerSignificantDescription = compoundBannerSignificantDescription;
    this.compoundBannerSignificantGuidelineEnd = compoundBannerSignificantGuidelineEnd;
    this.compoundBannerSignificantGuidelineStart = compoundBannerSignificantGuidelineStart;
    this.compoundBannerSignificantImage = compoundBannerSignificantImage;
    this.compoundBannerSignificantTitle = compoundBannerSignificantTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBannerSignificantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since @NonNull is only an annotation and does not reject null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind find the children under parent immediately afterwards.
    inflater.inflate(R.layout.compound_banner_significant, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBannerSignificantBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Six lookups in a fixed order: button, description, guideline end, guideline start, image,
    // title; the first null one breaks out with id still set to it.
    missingId: {
      id = R.id.compound_banner_significant_button;
      EmojiAppCompatTextView compoundBannerSignificantButton = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantButton == null) {
        break missingId;
      }

      id = R.id.compound_banner_significant_description;
      EmojiAppCompatTextView compoundBannerSignificantDescription = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantDescription == null) {
        break missingId;
      }

      // The end guideline is checked before the start one, so if both are missing the message
      // names compound_banner_significant_guideline_end.
      id = R.id.compound_banner_significant_guideline_end;
      Guideline compoundBannerSignificantGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.compound_banner_significant_guideline_start;
      Guideline compoundBannerSignificantGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantGuidelineStart == null) {
        break missingId;
      }

      id = R.id.compound_banner_significant_image;
      AppCompatImageView compoundBannerSignificantImage = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantImage == null) {
        break missingId;
      }

      id = R.id.compound_banner_significant_title;
      EmojiAppCompatTextView compoundBannerSignificantTitle = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerSignificantTitle == null) {
        break missingId;
      }

      return new CompoundBannerSignificantBinding(rootView, compoundBannerSignificantButton,
          compoundBannerSignificantDescription, compoundBannerSignificantGuidelineEnd,
          compoundBannerSignificantGuidelineStart, compoundBannerSignificantImage,
          compoundBannerSignificantTitle);
    }
    // Only a break gets here, because the block above ends in a return; the id is turned into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
