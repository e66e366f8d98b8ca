/*
 * Binds the proposal base layout, whose only view is the root FragmentContainerView serving as the
 * proposal nav host. inflate builds that root, adds it to a parent when asked, and passes it to
 * bind. bind casts it, so rootView and navHostProposal point to one object.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class ContentProposalBaseBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same reference as rootView; the container is the entire layout.
   */
  @NonNull
  public final FragmentContainerView navHostProposal;

  private ContentProposalBaseBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostProposal) {
    this.rootView = rootView;
    this.navHostProposal = navHostProposal;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProposalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProposalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_proposal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProposalBaseBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException at this cast.
    FragmentContainerView navHostProposal = (FragmentContainerView) rootView;

    return new ContentProposalBaseBinding((FragmentContainerView) rootView, navHostProposal);
  }
}
