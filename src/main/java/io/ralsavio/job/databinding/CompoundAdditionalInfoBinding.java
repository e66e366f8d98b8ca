/*
 * Binds the four required views of the compound_additional_info layout after inflate merges that
 * layout's children into a caller-supplied parent. inflate attaches the children and then passes
 * the same parent to bind, so the parent itself becomes the binding's root. bind looks up each
 * child by id once, stops at the first one that is absent and throws. Otherwise it keeps the views
 * in final fields for the caller.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.banner.BannerSignificantView;
import io.ralsavio.job.ui.widget.jobdetail.JobFeedback;

public final class CompoundAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JobFeedback additionalJobInfoBlockJobFeedback;

  @NonNull
  public final BannerSignificantView additionalJobInfoReporting;

  @NonNull
  public final RecyclerView additionalJobInfoRv;

  @NonNull
  public final EmojiAppCompatTextView additionalJobInfoTitle;

  private CompoundAdditionalInfoBinding(@NonNull View rootView,
      @NonNull JobFeedback additionalJobInfoBlockJobFeedback,
      @NonNull BannerSignificantView additionalJobInfoReporting,
      @NonNull RecyclerView additionalJobInfoRv,
      @NonNull EmojiAppCompatTextView additionalJobInfoTitle) {
    this.rootView = rootView;
    this.additionalJobInfoBlockJobFeedback = additionalJobInfoBlockJobFeedback;
    this.additionalJobInfoReporting = additionalJobInfoReporting;
    this.additionalJobInfoRv = additionalJobInfoRv;
    this.additionalJobInfoTitle = additionalJobInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a clear message
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why bind can
    // search parent right after.
    inflater.inflate(R.layout.compound_additional_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundAdditionalInfoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break leaves this labelled block and skips the return, so reaching the code after it
    // always means a lookup failed.
    missingId: {
      id = R.id.additional_job_info_block_job_feedback;
      JobFeedback additionalJobInfoBlockJobFeedback = ViewBindings.findChildViewById(rootView, id);
      if (additionalJobInfoBlockJobFeedback == null) {
        break missingId;
      }

      id = R.id.additional_job_info_reporting;
      BannerSignificantView additionalJobInfoReporting = ViewBindings.findChildViewById(rootView, id);
      if (additionalJobInfoReporting == null) {
        break missingId;
      }

      id = R.id.additional_job_info_rv;
      RecyclerView additionalJobInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (additionalJobInfoRv == null) {
        break missingId;
      }

      id = R.id.additional_job_info_title;
      EmojiAppCompatTextView additionalJobInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalJobInfoTitle == null) {
        break missingId;
      }

      return new CompoundAdditionalInfoBinding(rootView, additionalJobInfoBlockJobFeedback,
          additionalJobInfoReporting, additionalJobInfoRv, additionalJobInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
