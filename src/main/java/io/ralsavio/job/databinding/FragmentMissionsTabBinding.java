/*
 * Gives typed access to the views of the missions tab layout. inflate builds the layout and hands
 * its root to bind. bind looks up each required child by ID and either builds the binding or
 * throws an exception naming the first view it could not find. The resulting object keeps the root
 * and six child views in final fields, so callers read views directly instead of repeating
 * lookups. The one-argument inflate delegates to the three-argument one with a null parent and no
 * attachment.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * The constructor is private and bind null-checks every child before calling it, so every public
 * field of a returned instance is non-null.
 */
public final class FragmentMissionsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group missionsEmpty;

  @NonNull
  public final StripesImageView missionsEmptyImage;

  @NonNull
  public final EmojiAppCompatTextView missionsEmptyMessage;

  @NonNull
  public final LinkUnderlineTextView missionsEmptyRedirection;

  @NonNull
  public final RecyclerView missionsList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentMissionsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group missionsEmpty, @NonNull StripesImageView missionsEmptyImage,
      @NonNull EmojiAppCompatTextView missionsEmptyMessage,
      @NonNull LinkUnderlineTextView missionsEmptyRedirection,
      @NonNull RecyclerView missionsList, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.missionsEmpty = missionsEmpty;
    this.missionsEmptyImage = missionsEmptyImage;
    this.missionsEmptyMessage = missionsEmptyMessage;
    this.missionsEmptyRedirection = missionsEmptyRedirection;
    this.missionsList = missionsList;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_missions_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionsTabBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all six children were found.
    missingId: {
      id = R.id.missions_empty;
      Group missionsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (missionsEmpty == null) {
        break missingId;
      }

      id = R.id.missions_empty_image;
      StripesImageView missionsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (missionsEmptyImage == null) {
        break missingId;
      }

      id = R.id.missions_empty_message;
      EmojiAppCompatTextView missionsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (missionsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.missions_empty_redirection;
      LinkUnderlineTextView missionsEmptyRedirection = ViewBindings.findChildViewById(rootView, id);
      if (missionsEmptyRedirection == null) {
        break missingId;
      }

      id = R.id.missions_list;
      RecyclerView missionsList = ViewBindings.findChildViewById(rootView, id);
      if (missionsList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentMissionsTabBinding((ConstraintLayout) rootView, missionsEmpty,
          missionsEmptyImage, missionsEmptyMessage, missionsEmptyRedirection, missionsList,
          shimmerViewContainer);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form, for example
    // one ending in id/missions_list, so the message points at the exact layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
