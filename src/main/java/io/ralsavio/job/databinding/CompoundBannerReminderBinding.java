/*
 * Binds the five views of the compound_banner_reminder layout, which inflate merges into a
 * caller-supplied parent that then serves as the root. inflate only attaches the children; the
 * lookups happen in bind, which can also be called directly on a view that already holds these
 * children. Each id is required, and the search stops at the first absent one and throws with its
 * resource name. Only when all five are found is the binding built.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundBannerReminderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View jobDetailReminderBannerBg;

  @NonNull
  public final EmojiAppCompatTextView jobDetailReminderBannerButton;

  @NonNull
  public final EmojiAppCompatTextView jobDetailReminderBannerDescription;

  @NonNull
  public final AppCompatImageView jobDetailReminderBannerImage;

  @NonNull
  public final EmojiAppCompatTextView jobDetailReminderBannerTitle;

  private CompoundBannerReminderBinding(@NonNull View rootView,
      @NonNull View jobDetailReminderBannerBg,
      @NonNull EmojiAppCompatTextView jobDetailReminderBannerButton,
      @NonNull EmojiAppCompatTextView jobDetailReminderBannerDescription,
      @NonNull AppCompatImageView jobDetailReminderBannerImage,
      @NonNull EmojiAppCompatTextView jobDetailReminderBannerTitle) {
    this.rootView = rootView;
    this.jobDetailReminderBannerBg = jobDetailReminderBannerBg;
    this.jobDetailReminderBannerButton = jobDetailReminderBannerButton;
    this.jobDetailReminderBannerDescription = jobDetailReminderBannerDescription;
    this.jobDetailReminderBannerImage = jobDetailReminderBannerImage;
    this.jobDetailReminderBannerTitle = jobDetailReminderBannerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBannerReminderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation alone does not prevent it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children land inside parent, so the same parent is what bind searches next.
    inflater.inflate(R.layout.compound_banner_reminder, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBannerReminderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Order is bg, button, description, image, title; for example, a missing image leaves id at
    // job_detail_reminder_banner_image even if the title is missing too, because the title lookup
    // never runs.
    missingId: {
      id = R.id.job_detail_reminder_banner_bg;
      View jobDetailReminderBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBannerBg == null) {
        break missingId;
      }

      id = R.id.job_detail_reminder_banner_button;
      EmojiAppCompatTextView jobDetailReminderBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBannerButton == null) {
        break missingId;
      }

      id = R.id.job_detail_reminder_banner_description;
      EmojiAppCompatTextView jobDetailReminderBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBannerDescription == null) {
        break missingId;
      }

      id = R.id.job_detail_reminder_banner_image;
      AppCompatImageView jobDetailReminderBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBannerImage == null) {
        break missingId;
      }

      id = R.id.job_detail_reminder_banner_title;
      EmojiAppCompatTextView jobDetailReminderBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailReminderBannerTitle == null) {
        break missingId;
      }

      return new CompoundBannerReminderBinding(rootView, jobDetailReminderBannerBg,
          jobDetailReminderBannerButton, jobDetailReminderBannerDescription,
          jobDetailReminderBannerImage, jobDetailReminderBannerTitle);
    }
    // Reached only through a break above, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
