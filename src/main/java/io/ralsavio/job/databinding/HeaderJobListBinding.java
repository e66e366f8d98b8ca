/*
 * Gives typed access to the single title view of the header_job_list layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind, which returns a binding or
 * throws if the title is not found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * getRoot returns a FrameLayout here, unlike the ConstraintLayout roots of the fragment bindings.
 */
public final class HeaderJobListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView jobListHeaderTitle;

  private HeaderJobListBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiAppCompatTextView jobListHeaderTitle) {
    this.rootView = rootView;
    this.jobListHeaderTitle = jobListHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.header_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJobListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This is the only lookup, so when the exception is built id can only be
      // job_list_header_title.
      id = R.id.job_list_header_title;
      EmojiAppCompatTextView jobListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobListHeaderTitle == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a FrameLayout.
      return new HeaderJobListBinding((FrameLayout) rootView, jobListHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
