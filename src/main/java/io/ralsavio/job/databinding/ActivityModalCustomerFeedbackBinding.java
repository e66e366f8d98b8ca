/*
 * Ties the views of the customer feedback layout to typed fields, so callers never look them up by
 * id themselves. The two-argument inflate builds the view tree, adds it to the parent if asked,
 * and hands it to bind. bind resolves each required id beneath the root and stops at the first one
 * that is absent. The header is found as a plain view and wrapped in its own
 * HeaderModalTealishBinding. An instance holds only final references captured at bind time and
 * never looks anything up again.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.willy.ratingbar.BaseRatingBar;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * A view binding class for the layout {@code activity_modal_customer_feedback.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityModalCustomerFeedbackBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind; a root of any other type fails
   * with a ClassCastException at that cast, after every id has already been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call shows
   * or hides that whole set of views together.
   */
  @NonNull
  public final Group customerFeedbackEmpty;

  @NonNull
  public final EmojiAppCompatTextView customerFeedbackEmptyDescription;

  @NonNull
  public final LinkUnderlineTextView customerFeedbackEmptyLink;

  @NonNull
  public final StripesImageView customerFeedbackEmptyStripe;

  @NonNull
  public final Group customerFeedbackFill;

  @NonNull
  public final NestedScrollView customerFeedbackFillContainer;

  @NonNull
  public final EmojiAppCompatTextView customerFeedbackFillInformationText;

  @NonNull
  public final LinkUnderlineTextView customerFeedbackFillLink;

  @NonNull
  public final RecyclerView customerFeedbackFillRecyclerView;

  @NonNull
  public final EmojiAppCompatTextView customerFeedbackFillUpdateText;

  /**
   * A nested binding rather than a View; callers reach the header's inner views through its
   * fields, and its root is the view found under customer_feedback_header.
   */
  @NonNull
  public final HeaderModalTealishBinding customerFeedbackHeader;

  @NonNull
  public final BaseRatingBar customerFeedbackKpiRating;

  @NonNull
  public final EmojiAppCompatTextView customerFeedbackKpiValue;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View customerFeedbackRateBg;

  @NonNull
  public final ShimmerFrameLayout customerFeedbackShimmer;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityModalCustomerFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group customerFeedbackEmpty,
      @NonNull EmojiAppCompatTextView customerFeedbackEmptyDescription,
      @NonNull LinkUnderlineTextView customerFeedbackEmptyLink,
      @NonNull StripesImageView customerFeedbackEmptyStripe, @NonNull Group customerFeedbackFill,
      @NonNull NestedScrollView customerFeedbackFillContainer,
      @NonNull EmojiAppCompatTextView customerFeedbackFillInformationText,
      @NonNull LinkUnderlineTextView customerFeedbackFillLink,
      @NonNull RecyclerView customerFeedbackFillRecyclerView,
      @NonNull EmojiAppCompatTextView customerFeedbackFillUpdateText,
      @NonNull HeaderModalTealishBinding customerFeedbackHeader,
      @NonNull BaseRatingBar customerFeedbackKpiRating,
      @NonNull EmojiAppCompatTextView customerFeedbackKpiValue, @NonNull View customerFeedbackRateBg,
      @NonNull ShimmerFrameLayout customerFeedbackShimmer) {
    this.rootView = rootView;
    this.customerFeedbackEmpty = customerFeedbackEmpty;
    this.customerFeedbackEmptyDescription = customerFeedbackEmptyDescription;
    this.customerFeedbackEmptyLink = customerFeedbackEmptyLink;
    this.customerFeedbackEmptyStripe = customerFeedbackEmptyStripe;
    this.customerFeedbackFill = customerFeedbackFill;
    this.customerFeedbackFillContainer = customerFeedbackFillContainer;
    this.customerFeedbackFillInformationText = customerFeedbackFillInformationText;
    this.customerFeedbackFillLink = customerFeedbackFillLink;
    this.customerFeedbackFillRecyclerView = customerFeedbackFillRecyclerView;
    this.customerFeedbackFillUpdateText = customerFeedbackFillUpdateText;
    this.customerFeedbackHeader = customerFeedbackHeader;
    this.customerFeedbackKpiRating = customerFeedbackKpiRating;
    this.customerFeedbackKpiValue = customerFeedbackKpiValue;
    this.customerFeedbackRateBg = customerFeedbackRateBg;
    this.customerFeedbackShimmer = customerFeedbackShimmer;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers get the concrete layout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityModalCustomerFeedbackBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityModalCustomerFeedbackBinding} instance.
   */
  @NonNull
  public static ActivityModalCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource specified and adds the hierarchy to a
   * supplied view parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the hierarchy.
   * @param parent The view parent.
   * @param attachToParent {@code true} to attach the inflated hierarchy to the view parent;
   *     {@code false} to simply return the inflated view hierarchy.
   * @return The newly inflated {@link ActivityModalCustomerFeedbackBinding} instance.
   */
  @NonNull
  public static ActivityModalCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so the root view comes back
    // directly rather than the parent; a non-null parent is still passed so the root's layout
    // parameters are generated for that parent's type.
    View view = inflater.inflate(R.layout.activity_modal_customer_feedback, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException, so a parent is required whenever this flag is true.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // new tree is already in the parent.
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityModalCustomerFeedbackBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityModalCustomerFeedbackBinding} instance.
   */
  @NonNull
  public static ActivityModalCustomerFeedbackBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Every break jumps straight to the throw after this block; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.customer_feedback_empty;
      // The generic lookup casts to the declared type, so a view of another type under this id
      // fails with a ClassCastException rather than a null.
      Group customerFeedbackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackEmpty == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first null wins: if both
      // customer_feedback_fill_link and customer_feedback_kpi_value are absent, only fill_link is
      // reported.
      id = R.id.customer_feedback_empty_description;
      EmojiAppCompatTextView customerFeedbackEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackEmptyDescription == null) {
        break missingId;
      }

      id = R.id.customer_feedback_empty_link;
      LinkUnderlineTextView customerFeedbackEmptyLink = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackEmptyLink == null) {
        break missingId;
      }

      id = R.id.customer_feedback_empty_stripe;
      StripesImageView customerFeedbackEmptyStripe = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackEmptyStripe == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill;
      Group customerFeedbackFill = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFill == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill_container;
      NestedScrollView customerFeedbackFillContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFillContainer == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill_information_text;
      EmojiAppCompatTextView customerFeedbackFillInformationText = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFillInformationText == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill_link;
      LinkUnderlineTextView customerFeedbackFillLink = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFillLink == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill_recycler_view;
      RecyclerView customerFeedbackFillRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFillRecyclerView == null) {
        break missingId;
      }

      id = R.id.customer_feedback_fill_update_text;
      EmojiAppCompatTextView customerFeedbackFillUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackFillUpdateText == null) {
        break missingId;
      }

      id = R.id.customer_feedback_header;
      View customerFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackHeader == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the header and may throw for one of them
      // before the ids after this point are checked.
      HeaderModalTealishBinding binding_customerFeedbackHeader = HeaderModalTealishBinding.bind(customerFeedbackHeader);

      id = R.id.customer_feedback_kpi_rating;
      BaseRatingBar customerFeedbackKpiRating = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackKpiRating == null) {
        break missingId;
      }

      id = R.id.customer_feedback_kpi_value;
      EmojiAppCompatTextView customerFeedbackKpiValue = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackKpiValue == null) {
        break missingId;
      }

      id = R.id.customer_feedback_rate_bg;
      View customerFeedbackRateBg = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackRateBg == null) {
        break missingId;
      }

      id = R.id.customer_feedback_shimmer;
      ShimmerFrameLayout customerFeedbackShimmer = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackShimmer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; four EmojiAppCompatTextView, two
      // Group and two LinkUnderlineTextView arguments share types, so swapping two of the same
      // type still compiles but binds the wrong views.
      return new ActivityModalCustomerFeedbackBinding((ConstraintLayout) rootView,
          customerFeedbackEmpty, customerFeedbackEmptyDescription, customerFeedbackEmptyLink,
          customerFeedbackEmptyStripe, customerFeedbackFill, customerFeedbackFillContainer,
          customerFeedbackFillInformationText, customerFeedbackFillLink,
          customerFeedbackFillRecyclerView, customerFeedbackFillUpdateText,
          binding_customerFeedbackHeader, customerFeedbackKpiRating, customerFeedbackKpiValue,
          customerFeedbackRateBg, customerFeedbackShimmer);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing shimmer view is
    // reported under a name ending in id/customer_feedback_shimmer rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
