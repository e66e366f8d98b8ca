/*
 * Gives typed access to the button, link and three text views of the fragment_update_contract
 * layout. inflate creates the tree and, if asked, attaches it to a parent, then passes the root to
 * bind. bind checks the five ids in order and builds the binding only when all of them are found;
 * otherwise it throws with the name of the first one that is missing.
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
 * The binding only holds references; it sets no text and registers no listeners on the views.
 */
public final class FragmentUpdateContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton updateContractCta;

  /**
   * A LinkUnderlineTextView from the project's widget package, not an Emoji text view like its
   * siblings.
   */
  @NonNull
  public final LinkUnderlineTextView updateContractLink;

  @NonNull
  public final EmojiAppCompatTextView updateContractSubtitle;

  @NonNull
  public final EmojiAppCompatTextView updateContractText;

  @NonNull
  public final EmojiAppCompatTextView updateContractTitle;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentUpdateContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton updateContractCta,
      @NonNull LinkUnderlineTextView updateContractLink,
      @NonNull EmojiAppCompatTextView updateContractSubtitle,
      @NonNull EmojiAppCompatTextView updateContractText,
      @NonNull EmojiAppCompatTextView updateContractTitle) {
    this.rootView = rootView;
    this.updateContractCta = updateContractCta;
    this.updateContractLink = updateContractLink;
    this.updateContractSubtitle = updateContractSubtitle;
    this.updateContractText = updateContractText;
    this.updateContractTitle = updateContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching is done separately in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_update_contract, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both the link and the title are
      // missing, the link's id is named, because the second check breaks first.
      id = R.id.update_contract_cta;
      EmojiAppCompatButton updateContractCta = ViewBindings.findChildViewById(rootView, id);
      if (updateContractCta == null) {
        break missingId;
      }

      id = R.id.update_contract_link;
      LinkUnderlineTextView updateContractLink = ViewBindings.findChildViewById(rootView, id);
      if (updateContractLink == null) {
        break missingId;
      }

      id = R.id.update_contract_subtitle;
      EmojiAppCompatTextView updateContractSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updateContractSubtitle == null) {
        break missingId;
      }

      id = R.id.update_contract_text;
      EmojiAppCompatTextView updateContractText = ViewBindings.findChildViewById(rootView, id);
      if (updateContractText == null) {
        break missingId;
      }

      id = R.id.update_contract_title;
      EmojiAppCompatTextView updateContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateContractTitle == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentUpdateContractBinding((ConstraintLayout) rootView, updateContractCta,
          updateContractLink, updateContractSubtitle, updateContractText, updateContractTitle);
    }
    // id holds the id that failed. getResourceName gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
