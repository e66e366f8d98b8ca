/*
 * Binds the five views of the compound_progress_button layout to typed fields: two plain
 * background views, an image, a ConstraintLayout Guideline and an emoji-capable text view. inflate
 * attaches the layout to the given parent and then calls bind on that parent, so the binding's
 * root is the caller's view. bind resolves the ids one after another and stops at the first one it
 * cannot find. That id's resource name goes into the exception message. A successful bind yields
 * an instance whose public fields are all non-null and final, and no other state is kept.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class CompoundProgressButtonBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was passed to bind; it is not created
   * here, and getRoot hands back this same reference.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View progressButtonBackground;

  @NonNull
  public final View progressButtonBackgroundBorder;

  @NonNull
  public final AppCompatImageView progressButtonDrawable;

  /**
   * A Guideline only positions other views in a ConstraintLayout; it is held here like the others
   * and must be present, or bind fails.
   */
  @NonNull
  public final Guideline progressButtonGuideline10;

  @NonNull
  public final EmojiAppCompatTextView progressButtonText;

  private CompoundProgressButtonBinding(@NonNull View rootView,
      @NonNull View progressButtonBackground, @NonNull View progressButtonBackgroundBorder,
      @NonNull AppCompatImageView progressButtonDrawable,
      @NonNull Guideline progressButtonGuideline10,
      @NonNull EmojiAppCompatTextView progressButtonText) {
    this.rootView = rootView;
    this.progressButtonBackground = progressButtonBackground;
    this.progressButtonBackgroundBorder = progressButtonBackgroundBorder;
    this.progressButtonDrawable = progressButtonDrawable;
    this.progressButtonGuideline10 = progressButtonGuideline10;
    this.progressButtonText = progressButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly with the message "parent", because the @NonNull annotation is
    // not enforced for Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent instead of returning a detached view, so bind must search parent for the
    // new children.
    inflater.inflate(R.layout.compound_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundProgressButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress_button_background;
      View progressButtonBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButtonBackground == null) {
        break missingId;
      }

      id = R.id.progress_button_background_border;
      View progressButtonBackgroundBorder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButtonBackgroundBorder == null) {
        break missingId;
      }

      id = R.id.progress_button_drawable;
      // The lookup is generic, so if a view with this id exists but is not an AppCompatImageView,
      // the assignment throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView progressButtonDrawable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButtonDrawable == null) {
        break missingId;
      }

      id = R.id.progress_button_guideline_10;
      Guideline progressButtonGuideline10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButtonGuideline10 == null) {
        break missingId;
      }

      id = R.id.progress_button_text;
      EmojiAppCompatTextView progressButtonText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressButtonText == null) {
        break missingId;
      }

      return new CompoundProgressButtonBinding(rootView, progressButtonBackground,
          progressButtonBackgroundBorder, progressButtonDrawable, progressButtonGuideline10,
          progressButtonText);
    }
    // id still holds the failed lookup, so with background and border found but
    // progress_button_drawable absent, the message names progress_button_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
