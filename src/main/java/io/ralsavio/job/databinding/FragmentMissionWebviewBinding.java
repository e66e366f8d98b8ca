/*
 * Gives typed references to the three children of the mission web-view fragment layout: a nested
 * header binding, a ProgressBar and a WebView. inflate inflates R.layout.fragment_mission_webview
 * and passes the root to bind, which looks each id up in order, wraps the header child in its own
 * binding, and either builds the binding or throws naming the first absent id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentMissionWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the mission_webview_header child, not the view itself.
   */
  @NonNull
  public final HeaderModalTealishBinding missionWebviewHeader;

  @NonNull
  public final ProgressBar missionWebviewProgress;

  @NonNull
  public final WebView missionWebviewWebview;

  private FragmentMissionWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderModalTealishBinding missionWebviewHeader,
      @NonNull ProgressBar missionWebviewProgress, @NonNull WebView missionWebviewWebview) {
    this.rootView = rootView;
    this.missionWebviewHeader = missionWebviewHeader;
    this.missionWebviewProgress = missionWebviewProgress;
    this.missionWebviewWebview = missionWebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mission_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.mission_webview_header;
      View missionWebviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (missionWebviewHeader == null) {
        break missingId;
      }
      // Bound before the progress bar and web view are looked up; only this wrapper is passed on
      // to the constructor.
      HeaderModalTealishBinding missionWebviewHeaderBinding = HeaderModalTealishBinding.bind(missionWebviewHeader);

      id = R.id.mission_webview_progress;
      ProgressBar missionWebviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (missionWebviewProgress == null) {
        break missingId;
      }

      id = R.id.mission_webview_webview;
      WebView missionWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (missionWebviewWebview == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups pass.
      return new FragmentMissionWebviewBinding((ConstraintLayout) rootView,
          missionWebviewHeaderBinding, missionWebviewProgress, missionWebviewWebview);
    }
    // For example, without the web view, id still holds R.id.mission_webview_webview and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
