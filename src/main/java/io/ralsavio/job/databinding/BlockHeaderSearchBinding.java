/*
 * Gives typed access to the views of the block_header_search layout. The static inflate methods
 * build the view tree and pass its root to bind, which can also be called on a tree that is
 * already inflated. bind finds the autocomplete fragment container and the cancel text view, then
 * wraps them with the ConstraintLayout root in a holder whose fields never change. If a required
 * child is absent, no binding is made and a NullPointerException names the first missing id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class BlockHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView searchHeaderAutocompleteFragment;

  @NonNull
  public final EmojiAppCompatTextView searchHeaderCancel;

  private BlockHeaderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView searchHeaderAutocompleteFragment,
      @NonNull EmojiAppCompatTextView searchHeaderCancel) {
    this.rootView = rootView;
    this.searchHeaderAutocompleteFragment = searchHeaderAutocompleteFragment;
    this.searchHeaderCancel = searchHeaderCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. The root is then attached by hand, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.block_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHeaderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_header_autocomplete_fragment;
      FragmentContainerView searchHeaderAutocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderAutocompleteFragment == null) {
        break missingId;
      }

      id = R.id.search_header_cancel;
      EmojiAppCompatTextView searchHeaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderCancel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new BlockHeaderSearchBinding((ConstraintLayout) rootView,
          searchHeaderAutocompleteFragment, searchHeaderCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
