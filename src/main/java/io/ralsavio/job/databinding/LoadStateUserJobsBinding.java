/*
 * Binds the load_state_user_jobs layout: its ConstraintLayout root, exposed again as
 * missionsFooter, plus three required children. These are a ProgressBar loader, a
 * LinkUnderlineTextView redirection link and a tip text view. inflate builds the tree from the
 * resource and hands it to bind, which casts the root, then looks up loader, redirection and tip
 * in that order. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that view's id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class LoadStateUserJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout missionsFooter;

  @NonNull
  public final ProgressBar missionsFooterLoader;

  @NonNull
  public final LinkUnderlineTextView missionsFooterRedirection;

  @NonNull
  public final EmojiAppCompatTextView missionsFooterTip;

  private LoadStateUserJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout missionsFooter, @NonNull ProgressBar missionsFooterLoader,
      @NonNull LinkUnderlineTextView missionsFooterRedirection,
      @NonNull EmojiAppCompatTextView missionsFooterTip) {
    this.rootView = rootView;
    this.missionsFooter = missionsFooter;
    this.missionsFooterLoader = missionsFooterLoader;
    this.missionsFooterRedirection = missionsFooterRedirection;
    this.missionsFooterTip = missionsFooterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateUserJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateUserJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_state_user_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateUserJobsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      // The root is the missionsFooter view, so it is cast rather than looked up and needs no id.
      // This runs before any id is set, so a failure here is a ClassCastException, not the
      // missing-view report.
      ConstraintLayout missionsFooter = (ConstraintLayout) rootView;

      // Three lookups follow in order. If, say, the redirection and tip are both absent, the
      // report names missions_footer_redirection.
      id = R.id.missions_footer_loader;
      ProgressBar missionsFooterLoader = ViewBindings.findChildViewById(rootView, id);
      if (missionsFooterLoader == null) {
        break missingId;
      }

      id = R.id.missions_footer_redirection;
      LinkUnderlineTextView missionsFooterRedirection = ViewBindings.findChildViewById(rootView, id);
      if (missionsFooterRedirection == null) {
        break missingId;
      }

      id = R.id.missions_footer_tip;
      EmojiAppCompatTextView missionsFooterTip = ViewBindings.findChildViewById(rootView, id);
      if (missionsFooterTip == null) {
        break missingId;
      }

      // missionsFooter and getRoot() end up holding the same view.
      return new LoadStateUserJobsBinding((ConstraintLayout) rootView, missionsFooter,
          missionsFooterLoader, missionsFooterRedirection, missionsFooterTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
