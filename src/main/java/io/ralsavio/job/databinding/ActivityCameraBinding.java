/*
 * Maps the activity_camera layout onto final fields, one per required view. The view under
 * camera_header is wrapped in its own HeaderModalTealishBinding rather than stored raw. Both
 * inflate overloads end in bind, which looks up twelve children in a fixed order, recording each
 * ID before its lookup, and throws NullPointerException naming the first one that is absent. The
 * root is cast to ConstraintLayout only in the constructor call, after every lookup has succeeded.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.overlay.OverlayCameraPreview;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmojiAppCompatButton cameraCaptureButton;

    @NonNull
    public final ProgressBar cameraCaptureProgressBar;

    @NonNull
    public final EmojiAppCompatTextView cameraCtaNext;

    @NonNull
    public final EmojiAppCompatTextView cameraDescription;

    /**
     * Holds a nested binding built in bind from the view with ID camera_header, not the view
     * itself.
     */
    @NonNull
    public final HeaderModalTealishBinding cameraHeader;

    @NonNull
    public final OverlayCameraPreview cameraOverlay;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final AppCompatImageView cameraResult;

    @NonNull
    public final Group cameraResultGroup;

    @NonNull
    public final AppCompatImageView cameraResultUndoButton;

    @NonNull
    public final EmojiAppCompatButton cameraResultValidButton;

    @NonNull
    public final ImageButton cameraSwitchButton;

    private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmojiAppCompatButton cameraCaptureButton,
            @NonNull ProgressBar cameraCaptureProgressBar,
            @NonNull EmojiAppCompatTextView cameraCtaNext,
            @NonNull EmojiAppCompatTextView cameraDescription,
            @NonNull HeaderModalTealishBinding cameraHeader,
            @NonNull OverlayCameraPreview cameraOverlay, @NonNull PreviewView cameraPreview,
            @NonNull AppCompatImageView cameraResult, @NonNull Group cameraResultGroup,
            @NonNull AppCompatImageView cameraResultUndoButton,
            @NonNull EmojiAppCompatButton cameraResultValidButton,
            @NonNull ImageButton cameraSwitchButton) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.cameraCaptureProgressBar = cameraCaptureProgressBar;
        this.cameraCtaNext = cameraCtaNext;
        this.cameraDescription = cameraDescription;
        this.cameraHeader = cameraHeader;
        this.cameraOverlay = cameraOverlay;
        this.cameraPreview = cameraPreview;
        this.cameraResult = cameraResult;
        this.cameraResultGroup = cameraResultGroup;
        this.cameraResultUndoButton = cameraResultUndoButton;
        this.cameraResultValidButton = cameraResultValidButton;
        this.cameraSwitchButton = cameraSwitchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must place getRoot()
        // in a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only shapes the layout params. With
        // attachToParent true, parent must be non-null or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that after a break it still names the lookup that
        // failed.
        int id;
        missingId: {
            // Lookups start straight away with no cast of the root, so any View gets this far; a
            // root of the wrong type fails only at the cast in the constructor call.
            id = R.id.camera_capture_button;
            EmojiAppCompatButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            id = R.id.camera_capture_progressBar;
            ProgressBar cameraCaptureProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureProgressBar == null) {
                break missingId;
            }

            id = R.id.camera_cta_next;
            EmojiAppCompatTextView cameraCtaNext = ViewBindings.findChildViewById(rootView, id);
            if (cameraCtaNext == null) {
                break missingId;
            }

            id = R.id.camera_description;
            EmojiAppCompatTextView cameraDescription = ViewBindings.findChildViewById(rootView, id);
            if (cameraDescription == null) {
                break missingId;
            }

            id = R.id.camera_header;
            // Fetched as plain View and handed as-is to HeaderModalTealishBinding.bind.
            View cameraHeader = ViewBindings.findChildViewById(rootView, id);
            if (cameraHeader == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the later lookups;
            // if one of those later lookups fails, this binding is dropped and the whole bind call
            // throws. An exception raised inside HeaderModalTealishBinding.bind propagates
            // unchanged and does not carry the missing-view message built below.
            HeaderModalTealishBinding binding_cameraHeader = HeaderModalTealishBinding.bind(cameraHeader);

            // If camera_overlay is absent, the five lookups before it succeed and the header
            // binding is built; then id is set to R.id.camera_overlay, the lookup returns null,
            // and the break skips to the throw with that ID.
            id = R.id.camera_overlay;
            OverlayCameraPreview cameraOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cameraOverlay == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.camera_result;
            AppCompatImageView cameraResult = ViewBindings.findChildViewById(rootView, id);
            if (cameraResult == null) {
                break missingId;
            }

            id = R.id.camera_result_group;
            Group cameraResultGroup = ViewBindings.findChildViewById(rootView, id);
            if (cameraResultGroup == null) {
                break missingId;
            }

            id = R.id.camera_result_undo_button;
            AppCompatImageView cameraResultUndoButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraResultUndoButton == null) {
                break missingId;
            }

            id = R.id.camera_result_valid_button;
            EmojiAppCompatButton cameraResultValidButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraResultValidButton == null) {
                break missingId;
            }

            id = R.id.camera_switch_button;
            ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitchButton == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, which happens
            // only once all twelve lookups have found their views.
            return new ActivityCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
                    cameraCaptureProgressBar, cameraCtaNext, cameraDescription,
                    binding_cameraHeader, cameraOverlay, cameraPreview, cameraResult,
                    cameraResultGroup, cameraResultUndoButton, cameraResultValidButton,
                    cameraSwitchButton);
        }
        // For example, a layout without camera_preview gives a message ending in
        // "io.ralsavio.job:id/camera_preview".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure type is NullPointerException, so code calling bind or inflate that wants to
        // survive a layout missing one of these IDs has to catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
