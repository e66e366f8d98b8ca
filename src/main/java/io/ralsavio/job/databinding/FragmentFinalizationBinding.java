/*
 * Binds the fragment_finalization layout to typed fields, including a nested binding for an
 * included header. The inflate overloads inflate the layout, attach it only on request and pass
 * the root to bind. bind resolves ten required children in order; the header view is handed
 * straight to ModalHeaderBinding.bind, and that nested binding, not the view, is stored. Any
 * missing child ends the lookups and throws with that child's resource name.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentFinalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton finalizationCta;

  @NonNull
  public final EmojiAppCompatTextView finalizationFirstPart;

  /**
   * Holds the header's own binding rather than a View, so the header's inner views are reached
   * through this field's members.
   */
  @NonNull
  public final ModalHeaderBinding finalizationHeader;

  @NonNull
  public final EmojiAppCompatTextView finalizationSecondPart;

  @NonNull
  public final Barrier finalizationWorkBarrierBottom;

  @NonNull
  public final Barrier finalizationWorkBarrierTop;

  /**
   * Typed as a plain View because bind treats it only as a view with this ID and casts it to
   * nothing narrower.
   */
  @NonNull
  public final View finalizationWorkContainer;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group finalizationWorkGroup;

  @NonNull
  public final AppCompatImageView finalizationWorkImage;

  @NonNull
  public final EmojiAppCompatTextView finalizationWorkMessage;

  private FragmentFinalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton finalizationCta,
      @NonNull EmojiAppCompatTextView finalizationFirstPart,
      @NonNull ModalHeaderBinding finalizationHeader,
      @NonNull EmojiAppCompatTextView finalizationSecondPart,
      @NonNull Barrier finalizationWorkBarrierBottom, @NonNull Barrier finalizationWorkBarrierTop,
      @NonNull View finalizationWorkContainer, @NonNull Group finalizationWorkGroup,
      @NonNull AppCompatImageView finalizationWorkImage,
      @NonNull EmojiAppCompatTextView finalizationWorkMessage) {
    this.rootView = rootView;
    this.finalizationCta = finalizationCta;
    this.finalizationFirstPart = finalizationFirstPart;
    this.finalizationHeader = finalizationHeader;
    this.finalizationSecondPart = finalizationSecondPart;
    this.finalizationWorkBarrierBottom = finalizationWorkBarrierBottom;
    this.finalizationWorkBarrierTop = finalizationWorkBarrierTop;
    this.finalizationWorkContainer = finalizationWorkContainer;
    this.finalizationWorkGroup = finalizationWorkGroup;
    this.finalizationWorkImage = finalizationWorkImage;
    this.finalizationWorkMessage = finalizationWorkMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A true attachToParent then adds the root to parent, which must
    // be non-null for that call.
    View root = inflater.inflate(R.layout.fragment_finalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalizationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break out of this block, it identifies
    // the first view not found.
    missingId: {
      id = R.id.finalization_cta;
      EmojiAppCompatButton finalizationCta = ViewBindings.findChildViewById(rootView, id);
      if (finalizationCta == null) {
        break missingId;
      }

      id = R.id.finalization_first_part;
      EmojiAppCompatTextView finalizationFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (finalizationFirstPart == null) {
        break missingId;
      }

      id = R.id.finalization_header;
      // Found as a plain View, since only its presence is checked here before it is bound below.
      View finalizationHeader = ViewBindings.findChildViewById(rootView, id);
      if (finalizationHeader == null) {
        break missingId;
      }
      // Binding runs right after the header is found and before the remaining lookups, so it
      // happens even if a later view such as finalization_second_part turns out to be missing. If
      // it throws, that exception comes before any check of the remaining views.
      ModalHeaderBinding binding_finalizationHeader = ModalHeaderBinding.bind(finalizationHeader);

      id = R.id.finalization_second_part;
      EmojiAppCompatTextView finalizationSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (finalizationSecondPart == null) {
        break missingId;
      }

      id = R.id.finalization_work_barrier_bottom;
      Barrier finalizationWorkBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkBarrierBottom == null) {
        break missingId;
      }

      id = R.id.finalization_work_barrier_top;
      Barrier finalizationWorkBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkBarrierTop == null) {
        break missingId;
      }

      id = R.id.finalization_work_container;
      View finalizationWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkContainer == null) {
        break missingId;
      }

      id = R.id.finalization_work_group;
      Group finalizationWorkGroup = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkGroup == null) {
        break missingId;
      }

      id = R.id.finalization_work_image;
      AppCompatImageView finalizationWorkImage = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkImage == null) {
        break missingId;
      }

      id = R.id.finalization_work_message;
      EmojiAppCompatTextView finalizationWorkMessage = ViewBindings.findChildViewById(rootView, id);
      if (finalizationWorkMessage == null) {
        break missingId;
      }

      // The nested header binding is passed in place of the raw header view. The root must be a
      // ConstraintLayout or this cast throws.
      return new FragmentFinalizationBinding((ConstraintLayout) rootView, finalizationCta,
          finalizationFirstPart, binding_finalizationHeader, finalizationSecondPart,
          finalizationWorkBarrierBottom, finalizationWorkBarrierTop, finalizationWorkContainer,
          finalizationWorkGroup, finalizationWorkImage, finalizationWorkMessage);
    }
    // Only the first missing ID is named, for example io.ralsavio.job:id/finalization_work_image
    // when that view and finalization_work_message are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
