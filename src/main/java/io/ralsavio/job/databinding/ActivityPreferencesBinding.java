/*
 * Gives typed access to the views of the preferences layout: a header, several text views, two
 * long-press buttons, and a likes area made of a list, a shimmer layout, a separator and a
 * constraint group. Either inflate overload builds the tree and passes its root to bind, which
 * checks every required child in a fixed order and wraps the included header in a nested binding.
 * The result is one instance whose public fields stay fixed for its lifetime, with getRoot
 * returning the top ConstraintLayout. A missing child stops bind at the first gap and throws with
 * that child's resource name, so no binding with null fields is ever produced.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.longpressbutton.LongPressView;

public final class ActivityPreferencesBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not by id.
   */
  @NonNull
  public final ConstraintLayout cookieContainer;

  @NonNull
  public final AppCompatTextView preferencesDescription;

  /**
   * Nested binding for the included header, so the header's children are reached through this
   * field.
   */
  @NonNull
  public final HeaderModalTealishBinding preferencesHeader;

  @NonNull
  public final AppCompatTextView preferencesLabel;

  @NonNull
  public final RecyclerView preferencesLikeCustomers;

  @NonNull
  public final EmojiAppCompatTextView preferencesLikeDescription;

  /**
   * A ConstraintLayout helper found by id like any other view; through it, callers can change the
   * visibility of the views it references together.
   */
  @NonNull
  public final Group preferencesLikeGroup;

  /**
   * Typed only as View, so the lookup cannot fail on its class, only on its absence.
   */
  @NonNull
  public final View preferencesLikeSeparator;

  @NonNull
  public final ShimmerFrameLayout preferencesLikeShimmer;

  @NonNull
  public final AppCompatTextView preferencesMinimumAmount;

  @NonNull
  public final LongPressView preferencesMinusButton;

  @NonNull
  public final LongPressView preferencesPlusButton;

  @NonNull
  public final AppCompatTextView preferencesTitle;

  /**
   * Private and called only from bind once all lookups have passed, which is what keeps every
   * field non-null.
   */
  private ActivityPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cookieContainer,
      @NonNull AppCompatTextView preferencesDescription,
      @NonNull HeaderModalTealishBinding preferencesHeader,
      @NonNull AppCompatTextView preferencesLabel,
      @NonNull RecyclerView preferencesLikeCustomers,
      @NonNull EmojiAppCompatTextView preferencesLikeDescription,
      @NonNull Group preferencesLikeGroup, @NonNull View preferencesLikeSeparator,
      @NonNull ShimmerFrameLayout preferencesLikeShimmer,
      @NonNull AppCompatTextView preferencesMinimumAmount,
      @NonNull LongPressView preferencesMinusButton,
      @NonNull LongPressView preferencesPlusButton, @NonNull AppCompatTextView preferencesTitle) {
    this.rootView = rootView;
    this.cookieContainer = cookieContainer;
    this.preferencesDescription = preferencesDescription;
    this.preferencesHeader = preferencesHeader;
    this.preferencesLabel = preferencesLabel;
    this.preferencesLikeCustomers = preferencesLikeCustomers;
    this.preferencesLikeDescription = preferencesLikeDescription;
    this.preferencesLikeGroup = preferencesLikeGroup;
    this.preferencesLikeSeparator = preferencesLikeSeparator;
    this.preferencesLikeShimmer = preferencesLikeShimmer;
    this.preferencesMinimumAmount = preferencesMinimumAmount;
    this.preferencesMinusButton = preferencesMinusButton;
    this.preferencesPlusButton = preferencesPlusButton;
    this.preferencesTitle = preferencesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout cookieContainer = (ConstraintLayout) rootView;

      id = R.id.preferences_description;
      // The view's class is checked when it is assigned to this typed variable, so a child with
      // this id but another class throws ClassCastException rather than counting as missing.
      AppCompatTextView preferencesDescription = ViewBindings.findChildViewById(rootView, id);
      if (preferencesDescription == null) {
        break missingId;
      }

      id = R.id.preferences_header;
      View preferencesHeader = ViewBindings.findChildViewById(rootView, id);
      if (preferencesHeader == null) {
        break missingId;
      }
      // Found as a plain View and then handed to the header's own bind; an exception from there is
      // not caught in this method.
      HeaderModalTealishBinding binding_preferencesHeader = HeaderModalTealishBinding.bind(preferencesHeader);

      id = R.id.preferences_label;
      AppCompatTextView preferencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLabel == null) {
        break missingId;
      }

      id = R.id.preferences_like_customers;
      RecyclerView preferencesLikeCustomers = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLikeCustomers == null) {
        break missingId;
      }

      id = R.id.preferences_like_description;
      EmojiAppCompatTextView preferencesLikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLikeDescription == null) {
        break missingId;
      }

      id = R.id.preferences_like_group;
      Group preferencesLikeGroup = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLikeGroup == null) {
        break missingId;
      }

      id = R.id.preferences_like_separator;
      View preferencesLikeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLikeSeparator == null) {
        break missingId;
      }

      id = R.id.preferences_like_shimmer;
      ShimmerFrameLayout preferencesLikeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLikeShimmer == null) {
        break missingId;
      }

      id = R.id.preferences_minimum_amount;
      AppCompatTextView preferencesMinimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMinimumAmount == null) {
        break missingId;
      }

      id = R.id.preferences_minus_button;
      // The minus and plus buttons share a type and are told apart only by id, so swapping their
      // ids in the layout would still bind without error.
      LongPressView preferencesMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMinusButton == null) {
        break missingId;
      }

      id = R.id.preferences_plus_button;
      LongPressView preferencesPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesPlusButton == null) {
        break missingId;
      }

      id = R.id.preferences_title;
      AppCompatTextView preferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; two arguments of the same
      // type placed in the wrong slots would compile but wire the wrong views.
      return new ActivityPreferencesBinding((ConstraintLayout) rootView, cookieContainer,
          preferencesDescription, binding_preferencesHeader, preferencesLabel, preferencesLikeCustomers,
          preferencesLikeDescription, preferencesLikeGroup, preferencesLikeSeparator,
          preferencesLikeShimmer, preferencesMinimumAmount, preferencesMinusButton,
          preferencesPlusButton, preferencesTitle);
    }
    // Reached only through a break. For example, if the shimmer is absent, id still holds
    // R.id.preferences_like_shimmer, the later lookups never run, and the message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
