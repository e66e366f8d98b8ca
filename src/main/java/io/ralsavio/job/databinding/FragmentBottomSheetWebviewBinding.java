/*
 * Binds the views of the fragment_bottom_sheet_webview layout to typed fields so callers need no
 * lookups by ID. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up five required child views in a fixed order, then either builds an instance holding them or
 * throws, naming the first ID it could not find. Every field is assigned once in the private
 * constructor, so bind is the only way to get an instance and the references never change
 * afterwards.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentBottomSheetWebviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and what getRoot returns. bind casts it to ConstraintLayout only
   * after all five lookups succeed, so a root of another type fails with ClassCastException rather
   * than the missing-ID message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetReportingIndicator;

  @NonNull
  public final ProgressBar bottomSheetReportingProgress;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportingSubtitle;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportingTitle;

  @NonNull
  public final WebView bottomSheetReportingWebview;

  private FragmentBottomSheetWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetReportingIndicator, @NonNull ProgressBar bottomSheetReportingProgress,
      @NonNull EmojiAppCompatTextView bottomSheetReportingSubtitle,
      @NonNull EmojiAppCompatTextView bottomSheetReportingTitle,
      @NonNull WebView bottomSheetReportingWebview) {
    this.rootView = rootView;
    this.bottomSheetReportingIndicator = bottomSheetReportingIndicator;
    this.bottomSheetReportingProgress = bottomSheetReportingProgress;
    this.bottomSheetReportingSubtitle = bottomSheetReportingSubtitle;
    this.bottomSheetReportingTitle = bottomSheetReportingTitle;
    this.bottomSheetReportingWebview = bottomSheetReportingWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML get no LayoutParams and the view
    // is attached to nothing, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent. The parent, when given, only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_webview, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetWebviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bottom_sheet_reporting_indicator;
      View bottomSheetReportingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportingIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_reporting_progress;
      ProgressBar bottomSheetReportingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportingProgress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_reporting_subtitle;
      EmojiAppCompatTextView bottomSheetReportingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportingSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_reporting_title;
      EmojiAppCompatTextView bottomSheetReportingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportingTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_reporting_webview;
      WebView bottomSheetReportingWebview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportingWebview == null) {
        break missingId;
      }

      return new FragmentBottomSheetWebviewBinding((ConstraintLayout) rootView,
          bottomSheetReportingIndicator, bottomSheetReportingProgress,
          bottomSheetReportingSubtitle, bottomSheetReportingTitle, bottomSheetReportingWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
