/*
 * Binds the activity_end_of_life layout to a LinkUnderlineTextView call to action, a body text and
 * an included header wrapped in ModalHeaderBinding. inflate builds the tree and always hands it to
 * bind, which resolves each id in turn and throws with the id's resource name when one is absent.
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

/**
 * Immutable holder with three bound children; the ConstraintLayout root is reachable only through
 * getRoot.
 */
public final class ActivityEndOfLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkUnderlineTextView endOfLifeCta;

  /**
   * A nested binding, so the header's inner views are reached through it rather than by fresh
   * lookups.
   */
  @NonNull
  public final ModalHeaderBinding endOfLifeHeader;

  @NonNull
  public final EmojiAppCompatTextView endOfLifeText;

  private ActivityEndOfLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkUnderlineTextView endOfLifeCta, @NonNull ModalHeaderBinding endOfLifeHeader,
      @NonNull EmojiAppCompatTextView endOfLifeText) {
    this.rootView = rootView;
    this.endOfLifeCta = endOfLifeCta;
    this.endOfLifeHeader = endOfLifeHeader;
    this.endOfLifeText = endOfLifeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndOfLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating with attach off, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityEndOfLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_end_of_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as cta, header, text; the first null leaves id pointing at that view and skips the
   * rest.
   */
  @NonNull
  public static ActivityEndOfLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end_of_life_cta;
      LinkUnderlineTextView endOfLifeCta = ViewBindings.findChildViewById(rootView, id);
      if (endOfLifeCta == null) {
        break missingId;
      }

      id = R.id.end_of_life_header;
      View endOfLifeHeader = ViewBindings.findChildViewById(rootView, id);
      if (endOfLifeHeader == null) {
        break missingId;
      }
      // Reached only once the header view exists; ModalHeaderBinding.bind resolves its inner views
      // before the text lookup runs.
      ModalHeaderBinding binding_endOfLifeHeader = ModalHeaderBinding.bind(endOfLifeHeader);

      id = R.id.end_of_life_text;
      EmojiAppCompatTextView endOfLifeText = ViewBindings.findChildViewById(rootView, id);
      if (endOfLifeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass; another root type
      // throws ClassCastException.
      return new ActivityEndOfLifeBinding((ConstraintLayout) rootView, endOfLifeCta,
          binding_endOfLifeHeader, endOfLifeText);
    }
    // Example: if only end_of_life_text is missing, the cta and header steps succeed and the
    // message names end_of_life_text's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
