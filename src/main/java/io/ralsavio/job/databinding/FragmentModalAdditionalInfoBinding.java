/*
 * Binds the additional-info modal layout, whose root is a MotionLayout, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind resolves the header, a browser button, a
 * requirements list, a background image, a web view and its progress bar. The header is found as a
 * plain View and then handed to HeaderModalTealishBinding.bind, so the field exposes that nested
 * binding rather than the view. The motion field is the root itself, so getRoot and
 * modalAdditionalMotion return the same object. A missing child stops binding with an exception
 * naming its ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.newtedwebview.NestedScrollWebView;

public final class FragmentModalAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Holds the nested binding object, not the header view; the header view is reached through that
   * object.
   */
  @NonNull
  public final HeaderModalTealishBinding modalAdditionalHeader;

  @NonNull
  public final ImageButton modalAdditionalInfoOpenBrowser;

  @NonNull
  public final RecyclerView modalAdditionalInfoRequirementsRecycler;

  @NonNull
  public final AppCompatImageView modalAdditionalInfoVideoBgImage;

  @NonNull
  public final NestedScrollWebView modalAdditionalInfoWebview;

  @NonNull
  public final ProgressBar modalAdditionalInfoWebviewProgress;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final MotionLayout modalAdditionalMotion;

  private FragmentModalAdditionalInfoBinding(@NonNull MotionLayout rootView,
      @NonNull HeaderModalTealishBinding modalAdditionalHeader,
      @NonNull ImageButton modalAdditionalInfoOpenBrowser,
      @NonNull RecyclerView modalAdditionalInfoRequirementsRecycler,
      @NonNull AppCompatImageView modalAdditionalInfoVideoBgImage,
      @NonNull NestedScrollWebView modalAdditionalInfoWebview,
      @NonNull ProgressBar modalAdditionalInfoWebviewProgress,
      @NonNull MotionLayout modalAdditionalMotion) {
    this.rootView = rootView;
    this.modalAdditionalHeader = modalAdditionalHeader;
    this.modalAdditionalInfoOpenBrowser = modalAdditionalInfoOpenBrowser;
    this.modalAdditionalInfoRequirementsRecycler = modalAdditionalInfoRequirementsRecycler;
    this.modalAdditionalInfoVideoBgImage = modalAdditionalInfoVideoBgImage;
    this.modalAdditionalInfoWebview = modalAdditionalInfoWebview;
    this.modalAdditionalInfoWebviewProgress = modalAdditionalInfoWebviewProgress;
    this.modalAdditionalMotion = modalAdditionalMotion;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater size the view from the
    // parent's layout params without adding it.
    View root = inflater.inflate(R.layout.fragment_modal_additional_info, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalAdditionalInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a break jumps to the error path it names the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.modal_additional_header;
      // Typed only as View because it is passed straight on to the nested binding rather than
      // stored.
      View modalAdditionalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalHeader == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives a found
      // view; any exception it throws is not caught here.
      HeaderModalTealishBinding binding_modalAdditionalHeader = HeaderModalTealishBinding.bind(modalAdditionalHeader);

      id = R.id.modal_additional_info_open_browser;
      ImageButton modalAdditionalInfoOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalInfoOpenBrowser == null) {
        break missingId;
      }

      id = R.id.modal_additional_info_requirements_recycler;
      RecyclerView modalAdditionalInfoRequirementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalInfoRequirementsRecycler == null) {
        break missingId;
      }

      id = R.id.modal_additional_info_video_bg_image;
      AppCompatImageView modalAdditionalInfoVideoBgImage = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalInfoVideoBgImage == null) {
        break missingId;
      }

      id = R.id.modal_additional_info_webview;
      NestedScrollWebView modalAdditionalInfoWebview = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalInfoWebview == null) {
        break missingId;
      }

      id = R.id.modal_additional_info_webview_progress;
      ProgressBar modalAdditionalInfoWebviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (modalAdditionalInfoWebviewProgress == null) {
        break missingId;
      }

      // Taken by cast from the root itself, with no lookup or null check; a root that is not a
      // MotionLayout throws ClassCastException.
      MotionLayout modalAdditionalMotion = (MotionLayout) rootView;

      return new FragmentModalAdditionalInfoBinding((MotionLayout) rootView,
          binding_modalAdditionalHeader, modalAdditionalInfoOpenBrowser,
          modalAdditionalInfoRequirementsRecycler, modalAdditionalInfoVideoBgImage,
          modalAdditionalInfoWebview, modalAdditionalInfoWebviewProgress, modalAdditionalMotion);
    }
    // Reached only through a break, so id is the first missing view in lookup order, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
