/*
 * Gives typed, non-null access to the progress_view layout: a FrameLayout root holding one
 * required ProgressBar. inflate builds the tree and hands it to bind, which casts the root and
 * looks up the bar by id. If the bar is absent, bind throws a NullPointerException with the
 * missing id's resource name.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ProgressBar progressViewProgressbar;

  private ProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressView, @NonNull ProgressBar progressViewProgressbar) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.progressViewProgressbar = progressViewProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by addView, so attachToParent
    // must be false when parent is null.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the bar exists.
      FrameLayout progressView = (FrameLayout) rootView;

      id = R.id.progress_view_progressbar;
      ProgressBar progressViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressViewProgressbar == null) {
        break missingId;
      }

      return new ProgressViewBinding((FrameLayout) rootView, progressView,
          progressViewProgressbar);
    }
    // Only the ProgressBar lookup can break, so id here is always R.id.progress_view_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
