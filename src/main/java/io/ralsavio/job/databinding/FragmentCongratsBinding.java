/*
 * Binds the short fragment_congrats layout, made of a button, a link text view and a title, to
 * typed fields: the inflate overloads inflate it, and bind resolves its children and throws rather
 * than return a binding with a missing view.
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

public final class FragmentCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton congratsCta;

  @NonNull
  public final LinkUnderlineTextView congratsLink;

  @NonNull
  public final EmojiAppCompatTextView congratsTitle;

  private FragmentCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton congratsCta, @NonNull LinkUnderlineTextView congratsLink,
      @NonNull EmojiAppCompatTextView congratsTitle) {
    this.rootView = rootView;
    this.congratsCta = congratsCta;
    this.congratsLink = congratsLink;
    this.congratsTitle = congratsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cta, then link, then title. A break at any step leaves id on that step's ID,
    // which the code after the block turns into a name, so if both link and title are absent only
    // congrats_link is named.
    missingId: {
      id = R.id.congrats_cta;
      EmojiAppCompatButton congratsCta = ViewBindings.findChildViewById(rootView, id);
      if (congratsCta == null) {
        break missingId;
      }

      id = R.id.congrats_link;
      LinkUnderlineTextView congratsLink = ViewBindings.findChildViewById(rootView, id);
      if (congratsLink == null) {
        break missingId;
      }

      id = R.id.congrats_title;
      EmojiAppCompatTextView congratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentCongratsBinding((ConstraintLayout) rootView, congratsCta, congratsLink,
          congratsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
