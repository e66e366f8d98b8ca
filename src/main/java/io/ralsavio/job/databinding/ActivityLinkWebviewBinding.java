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

/**
 * A view binding class for the layout {@code activity_link_webview.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityLinkWebviewBinding implements ViewBinding {
  /**
   * Every field below is non-null and set once in the constructor, because bind() throws before
   * construction if any required view is absent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderModalTealishBinding linkWebviewHeader;

  @NonNull
  public final ProgressBar linkWebviewProgress;

  @NonNull
  public final WebView linkWebviewWebview;

  private ActivityLinkWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderModalTealishBinding linkWebviewHeader,
      @NonNull ProgressBar linkWebviewProgress, @NonNull WebView linkWebviewWebview) {
    this.rootView = rootView;
    this.linkWebviewHeader = linkWebviewHeader;
    this.linkWebviewProgress = linkWebviewProgress;
    this.linkWebviewWebview = linkWebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityLinkWebviewBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityLinkWebviewBinding} instance.
   */
  @NonNull
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent; the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource specified and adds the hierarchy to a
   * supplied view parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the hierarchy.
   * @param parent The view parent.
   * @param attachToParent {@code true} to attach the inflated hierarchy to the view parent;
   *     {@code false} to simply return the inflated view hierarchy.
   * @return The newly inflated {@link ActivityLinkWebviewBinding} instance.
   */
  @NonNull
  public static ActivityLinkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: with attach set to true the inflater would return the parent, not
    // the layout root that bind() needs.
    View view = inflater.inflate(R.layout.activity_link_webview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityLinkWebviewBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityLinkWebviewBinding} instance.
   */
  @NonNull
  public static ActivityLinkWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing view breaks out with id still holding its
    // id, so the message names exactly that view.
    missingId: {
      id = R.id.link_webview_header;
      View linkWebviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (linkWebviewHeader == null) {
        break missingId;
      }
      // The header is an included layout; its own binding class binds that layout's children from
      // the root found here.
      HeaderModalTealishBinding binding_linkWebviewHeader = HeaderModalTealishBinding.bind(linkWebviewHeader);

      id = R.id.link_webview_progress;
      ProgressBar linkWebviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (linkWebviewProgress == null) {
        break missingId;
      }

      id = R.id.link_webview_webview;
      WebView linkWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (linkWebviewWebview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityLinkWebviewBinding((ConstraintLayout) rootView, binding_linkWebviewHeader,
          linkWebviewProgress, linkWebviewWebview);
    }
    // Only reached through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
