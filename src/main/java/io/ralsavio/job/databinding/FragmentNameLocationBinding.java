/*
 * Binds the name-location screen layout to typed fields. Either inflate overload creates the tree
 * and passes its root to bind, which looks up seven ids in a fixed order and aborts at the first
 * one not found. The header is wrapped in a nested BlockHeaderWhiteBinding, the other views are
 * stored as found, and the binding keeps no state beyond these references.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentNameLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView nameLocationAddress;

  @NonNull
  public final ProgressButtonView nameLocationButton;

  /**
   * The container here is a separate BlurView child found by id, not the root; the root itself is
   * still typed as ConstraintLayout.
   */
  @NonNull
  public final BlurView nameLocationContainer;

  /**
   * Nested binding for the header layout; its inner views are not fields of this class.
   */
  @NonNull
  public final BlockHeaderWhiteBinding nameLocationHeader;

  @NonNull
  public final LinkUnderlineTextView nameLocationHelp;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView nameLocationItems;

  @NonNull
  public final EmojiAppCompatTextView nameLocationTitle;

  private FragmentNameLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView nameLocationAddress,
      @NonNull ProgressButtonView nameLocationButton, @NonNull BlurView nameLocationContainer,
      @NonNull BlockHeaderWhiteBinding nameLocationHeader,
      @NonNull LinkUnderlineTextView nameLocationHelp, @NonNull RecyclerView nameLocationItems,
      @NonNull EmojiAppCompatTextView nameLocationTitle) {
    this.rootView = rootView;
    this.nameLocationAddress = nameLocationAddress;
    this.nameLocationButton = nameLocationButton;
    this.nameLocationContainer = nameLocationContainer;
    this.nameLocationHeader = nameLocationHeader;
    this.nameLocationHelp = nameLocationHelp;
    this.nameLocationItems = nameLocationItems;
    this.nameLocationTitle = nameLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root; the
    // explicit addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_name_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameLocationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id in id; with
      // both help and title missing, only name_location_help is reported.
      id = R.id.name_location_address;
      EmojiAppCompatTextView nameLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationAddress == null) {
        break missingId;
      }

      id = R.id.name_location_button;
      ProgressButtonView nameLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationButton == null) {
        break missingId;
      }

      id = R.id.name_location_container;
      // The container is searched for like any other child; a view with this id that is not a
      // BlurView throws ClassCastException on assignment instead of breaking out.
      BlurView nameLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationContainer == null) {
        break missingId;
      }

      id = R.id.name_location_header;
      View nameLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationHeader == null) {
        break missingId;
      }
      // Bound only after the header view was found; the nested bind resolves the header's own
      // children.
      BlockHeaderWhiteBinding binding_nameLocationHeader = BlockHeaderWhiteBinding.bind(nameLocationHeader);

      id = R.id.name_location_help;
      LinkUnderlineTextView nameLocationHelp = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationHelp == null) {
        break missingId;
      }

      id = R.id.name_location_items;
      RecyclerView nameLocationItems = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationItems == null) {
        break missingId;
      }

      id = R.id.name_location_title;
      EmojiAppCompatTextView nameLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameLocationTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNameLocationBinding((ConstraintLayout) rootView, nameLocationAddress,
          nameLocationButton, nameLocationContainer, binding_nameLocationHeader, nameLocationHelp,
          nameLocationItems, nameLocationTitle);
    }
    // Turns the numeric id into a readable resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
