/*
 * Binds the load_state_footer layout, a FrameLayout root holding one required ProgressBar. inflate
 * creates the tree, and bind finds the progress bar by id. bind returns the binding only when the
 * progress bar exists; otherwise it throws a NullPointerException that names the id.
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

public final class LoadStateFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadStateProgressBar;

  private LoadStateFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadStateProgressBar) {
    this.rootView = rootView;
    this.loadStateProgressBar = loadStateProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // afterwards via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.load_state_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateFooterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.load_state_progressBar;
      ProgressBar loadStateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadStateProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, as the cast shows; any other root type throws
      // ClassCastException.
      return new LoadStateFooterBinding((FrameLayout) rootView, loadStateProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
