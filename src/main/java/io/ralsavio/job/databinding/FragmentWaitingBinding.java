/*
 * Gives typed access to the button, link and title of the fragment_waiting layout. inflate creates
 * the view tree and passes its root to bind. bind returns a binding only when all three ids are
 * found under that root, and otherwise throws naming the first one that is missing.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

/**
 * The only state is four final references into one view tree.
 */
public final class FragmentWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton waitingCta;

  @NonNull
  public final LinkUnderlineTextView waitingLink;

  @NonNull
  public final EmojiAppCompatTextView waitingTitle;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private FragmentWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton waitingCta, @NonNull LinkUnderlineTextView waitingLink,
      @NonNull EmojiAppCompatTextView waitingTitle) {
    this.rootView = rootView;
    this.waitingCta = waitingCta;
    this.waitingLink = waitingLink;
    this.waitingTitle = waitingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that the parent can give layout parameters without the inflater adding
    // the view. A true attachToParent with a null parent then fails in addView.
    View root = inflater.inflate(R.layout.fragment_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The checks run in order: cta, then link, then title. If the cta is missing, the exception
      // names waiting_cta even when the others are missing too.
      id = R.id.waiting_cta;
      EmojiAppCompatButton waitingCta = ViewBindings.findChildViewById(rootView, id);
      if (waitingCta == null) {
        break missingId;
      }

      id = R.id.waiting_link;
      LinkUnderlineTextView waitingLink = ViewBindings.findChildViewById(rootView, id);
      if (waitingLink == null) {
        break missingId;
      }

      id = R.id.waiting_title;
      EmojiAppCompatTextView waitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle == null) {
        break missingId;
      }

      return new FragmentWaitingBinding((ConstraintLayout) rootView, waitingCta, waitingLink,
          waitingTitle);
    }
    // Reached only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
