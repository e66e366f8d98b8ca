/*
 * Collects the twelve views of the compound_rating_job layout into one object: three feeling text
 * views with three matching images, title and content texts, a total text, and two plain views.
 * inflate adds the layout to a caller's parent and binds that parent, so the parent becomes the
 * root. bind looks up every id in the order its fields are declared. It gives up at the first one
 * it cannot find and reports that id by resource name in a NullPointerException. Once built, the
 * binding keeps no state beyond these final references. Its methods can be called in any order
 * after construction.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.ralsavio.job.R;

public final class CompoundRatingJobBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; getRoot returns it as is, so it
   * is not the top view of the layout file itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobFeeling1;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobFeeling2;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobFeeling3;

  @NonNull
  public final AppCompatImageView ratingsJobFeelingImage1;

  @NonNull
  public final AppCompatImageView ratingsJobFeelingImage2;

  @NonNull
  public final AppCompatImageView ratingsJobFeelingImage3;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobFeelingTitle;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobStateXContent;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobStateXTitle;

  @NonNull
  public final EmojiAppCompatTextView ratingsJobTotal;

  @NonNull
  public final View ratingsJobView;

  @NonNull
  public final View ratingsJobView2;

  private CompoundRatingJobBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView ratingsJobFeeling1,
      @NonNull EmojiAppCompatTextView ratingsJobFeeling2,
      @NonNull EmojiAppCompatTextView ratingsJobFeeling3,
      @NonNull AppCompatImageView ratingsJobFeelingImage1,
      @NonNull AppCompatImageView ratingsJobFeelingImage2,
      @NonNull AppCompatImageView ratingsJobFeelingImage3,
      @NonNull EmojiAppCompatTextView ratingsJobFeelingTitle,
      @NonNull EmojiAppCompatTextView ratingsJobStateXContent,
      @NonNull EmojiAppCompatTextView ratingsJobStateXTitle,
      @NonNull EmojiAppCompatTextView ratingsJobTotal, @NonNull View ratingsJobView,
      @NonNull View ratingsJobView2) {
    this.rootView = rootView;
    this.ratingsJobFeeling1 = ratingsJobFeeling1;
    this.ratingsJobFeeling2 = ratingsJobFeeling2;
    this.ratingsJobFeeling3 = ratingsJobFeeling3;
    this.ratingsJobFeelingImage1 = ratingsJobFeelingImage1;
    this.ratingsJobFeelingImage2 = ratingsJobFeelingImage2;
    this.ratingsJobFeelingImage3 = ratingsJobFeelingImage3;
    this.ratingsJobFeelingTitle = ratingsJobFeelingTitle;
    this.ratingsJobStateXContent = ratingsJobStateXContent;
    this.ratingsJobStateXTitle = ratingsJobStateXTitle;
    this.ratingsJobTotal = ratingsJobTotal;
    this.ratingsJobView = ratingsJobView;
    this.ratingsJobView2 = ratingsJobView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundRatingJobBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is caught here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the twelve views become its descendants and
    // bind(parent) can find them. A second call on the same parent inflates a second copy.
    inflater.inflate(R.layout.compound_rating_job, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundRatingJobBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control falls to the error
    // code below with id still set to the failing resource.
    missingId: {
      // Lookups run top to bottom, and only the first missing id is ever reported; later views are
      // not checked once one is absent.
      id = R.id.ratings_job_feeling1;
      EmojiAppCompatTextView ratingsJobFeeling1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeeling1 == null) {
        break missingId;
      }

      id = R.id.ratings_job_feeling2;
      EmojiAppCompatTextView ratingsJobFeeling2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeeling2 == null) {
        break missingId;
      }

      id = R.id.ratings_job_feeling3;
      EmojiAppCompatTextView ratingsJobFeeling3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeeling3 == null) {
        break missingId;
      }

      // The generic lookup is cast to AppCompatImageView on assignment, so a view with this id but
      // of another class throws ClassCastException rather than the missing-id exception.
      id = R.id.ratings_job_feeling_image1;
      AppCompatImageView ratingsJobFeelingImage1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeelingImage1 == null) {
        break missingId;
      }

      id = R.id.ratings_job_feeling_image2;
      AppCompatImageView ratingsJobFeelingImage2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeelingImage2 == null) {
        break missingId;
      }

      id = R.id.ratings_job_feeling_image3;
      AppCompatImageView ratingsJobFeelingImage3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeelingImage3 == null) {
        break missingId;
      }

      id = R.id.ratings_job_feeling_title;
      EmojiAppCompatTextView ratingsJobFeelingTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobFeelingTitle == null) {
        break missingId;
      }

      id = R.id.ratings_job_state_x_content;
      EmojiAppCompatTextView ratingsJobStateXContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobStateXContent == null) {
        break missingId;
      }

      id = R.id.ratings_job_state_x_title;
      EmojiAppCompatTextView ratingsJobStateXTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobStateXTitle == null) {
        break missingId;
      }

      id = R.id.ratings_job_total;
      EmojiAppCompatTextView ratingsJobTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobTotal == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup accepts any class that carries the id.
      id = R.id.ratings_job_view;
      View ratingsJobView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobView == null) {
        break missingId;
      }

      id = R.id.ratings_job_view2;
      View ratingsJobView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingsJobView2 == null) {
        break missingId;
      }

      return new CompoundRatingJobBinding(rootView, ratingsJobFeeling1, ratingsJobFeeling2,
          ratingsJobFeeling3, ratingsJobFeelingImage1, ratingsJobFeelingImage2,
          ratingsJobFeelingImage3, ratingsJobFeelingTitle, ratingsJobStateXContent,
          ratingsJobStateXTitle, ratingsJobTotal, ratingsJobView, ratingsJobView2);
    }
    // For example, if ratings_job_feeling1 through ratings_job_total are all found but
    // ratings_job_view is not, id holds ratings_job_view. The message then carries its name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
