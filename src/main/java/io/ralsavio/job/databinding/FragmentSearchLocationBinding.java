/*
 * Binds the location search layout, which holds an empty-state message, an included search header,
 * a help text and a stripes image. inflate builds the tree and hands it to bind. bind finds each
 * child by ID in order and throws NullPointerException naming the first missing one. The header is
 * not exposed as a raw view; bind wraps it in BlockHeaderSearchBinding, so callers reach its inner
 * views through that nested binding.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView searchLocationEmptyMessage;

  /**
   * This field is a nested binding, not a view. Its root is the view found under
   * search_location_header.
   */
  @NonNull
  public final BlockHeaderSearchBinding searchLocationHeader;

  @NonNull
  public final LinkUnderlineTextView searchLocationHelp;

  @NonNull
  public final StripesImageView searchLocationImage;

  private FragmentSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView searchLocationEmptyMessage,
      @NonNull BlockHeaderSearchBinding searchLocationHeader,
      @NonNull LinkUnderlineTextView searchLocationHelp,
      @NonNull StripesImageView searchLocationImage) {
    this.rootView = rootView;
    this.searchLocationEmptyMessage = searchLocationEmptyMessage;
    this.searchLocationHeader = searchLocationHeader;
    this.searchLocationHelp = searchLocationHelp;
    this.searchLocationImage = searchLocationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root, and attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast, and the header must be a layout that
   * BlockHeaderSearchBinding.bind accepts.
   */
  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.search_location_empty_message;
      EmojiAppCompatTextView searchLocationEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEmptyMessage == null) {
        break missingId;
      }

      id = R.id.search_location_header;
      // The header is looked up as a plain View, because only the nested binding needs a typed
      // root.
      View searchLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationHeader == null) {
        break missingId;
      }
      // The header is bound right away, before the help and image lookups, so whatever
      // BlockHeaderSearchBinding.bind does with this view happens even if a later lookup fails.
      BlockHeaderSearchBinding binding_searchLocationHeader = BlockHeaderSearchBinding.bind(searchLocationHeader);

      id = R.id.search_location_help;
      LinkUnderlineTextView searchLocationHelp = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationHelp == null) {
        break missingId;
      }

      id = R.id.search_location_image;
      StripesImageView searchLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationImage == null) {
        break missingId;
      }

      // The nested binding, not the raw header view, is what gets stored in the instance.
      return new FragmentSearchLocationBinding((ConstraintLayout) rootView,
          searchLocationEmptyMessage, binding_searchLocationHeader, searchLocationHelp,
          searchLocationImage);
    }
    // This line is reached only through a break, so the message always names one of this layout's
    // own four IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
