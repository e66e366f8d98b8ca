/*
 * Gives typed access to the four views of the compound_slidable_button layout: an arrow image, a
 * background text, a ConstraintLayout and a name text. inflate attaches the layout to a caller's
 * parent and binds that parent, which then serves as the root. bind looks the ids up in a fixed
 * order, stops at the first absent one and reports it by resource name. A completed binding holds
 * only final, non-null references.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class CompoundSlidableButtonBinding implements ViewBinding {
  /**
   * Not part of the layout file's views: it is the parent passed to inflate or the view passed to
   * bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView slidableButtonArrow;

  @NonNull
  public final EmojiAppCompatTextView slidableButtonBackgroundText;

  /**
   * Resolved by id like the text and image views, so any views nested inside it are not searched
   * for or stored here.
   */
  @NonNull
  public final ConstraintLayout slidableButtonCta;

  @NonNull
  public final EmojiAppCompatTextView slidableButtonName;

  /**
   * Private and called only once bind has found all four views, so callers never see a partly
   * filled binding.
   */
  private CompoundSlidableButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView slidableButtonArrow,
      @NonNull EmojiAppCompatTextView slidableButtonBackgroundText,
      @NonNull ConstraintLayout slidableButtonCta,
      @NonNull EmojiAppCompatTextView slidableButtonName) {
    this.rootView = rootView;
    this.slidableButtonArrow = slidableButtonArrow;
    this.slidableButtonBackgroundText = slidableButtonBackgroundText;
    this.slidableButtonCta = slidableButtonCta;
    this.slidableButtonName = slidableButtonName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundSlidableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not block null from Java callers, so this explicit check throws
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here rather than returned, so the binding has to be built
    // from parent.
    inflater.inflate(R.layout.compound_slidable_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundSlidableButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id unchanged.
    missingId: {
      id = R.id.slidable_button_arrow;
      AppCompatImageView slidableButtonArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidableButtonArrow == null) {
        break missingId;
      }

      id = R.id.slidable_button_background_text;
      EmojiAppCompatTextView slidableButtonBackgroundText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidableButtonBackgroundText == null) {
        break missingId;
      }

      id = R.id.slidable_button_cta;
      // The generic lookup is cast on assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException, not the missing-id exception.
      ConstraintLayout slidableButtonCta = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidableButtonCta == null) {
        break missingId;
      }

      id = R.id.slidable_button_name;
      EmojiAppCompatTextView slidableButtonName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidableButtonName == null) {
        break missingId;
      }

      return new CompoundSlidableButtonBinding(rootView, slidableButtonArrow,
          slidableButtonBackgroundText, slidableButtonCta, slidableButtonName);
    }
    // For example, with the arrow and background text found but slidable_button_cta absent, id
    // holds slidable_button_cta, and getResourceName turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
