/*
 * Holds typed references to the views of the expiration-date onboarding screen, so callers can
 * reach them without repeated lookups. Both inflate forms end in bind, and so does binding an
 * existing root. bind looks up each required view, wraps the shared signup header in its own
 * binding and builds the instance. A missing view stops binding with an exception that names the
 * view's id, so an instance exists only when every field was found.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentOnboardingExpirationDateBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind fills it by casting the given root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView onboardingExpirationDateBack;

  @NonNull
  public final DatePicker onboardingExpirationDateDatePicker;

  /**
   * A nested binding for the included signup header, built in bind from the header view instead of
   * kept as a plain view.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingExpirationDateHeader;

  @NonNull
  public final EmojiAppCompatTextView onboardingExpirationDateNext;

  @NonNull
  public final EmojiAppCompatTextView onboardingExpirationDateTitle;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every field keep its
   * non-null promise.
   */
  private FragmentOnboardingExpirationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView onboardingExpirationDateBack,
      @NonNull DatePicker onboardingExpirationDateDatePicker,
      @NonNull BlockHeaderSignupBinding onboardingExpirationDateHeader,
      @NonNull EmojiAppCompatTextView onboardingExpirationDateNext,
      @NonNull EmojiAppCompatTextView onboardingExpirationDateTitle) {
    this.rootView = rootView;
    this.onboardingExpirationDateBack = onboardingExpirationDateBack;
    this.onboardingExpirationDateDatePicker = onboardingExpirationDateDatePicker;
    this.onboardingExpirationDateHeader = onboardingExpirationDateHeader;
    this.onboardingExpirationDateNext = onboardingExpirationDateNext;
    this.onboardingExpirationDateTitle = onboardingExpirationDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentOnboardingExpirationDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingExpirationDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root below when asked. Passing the
    // parent still lets the inflater build layout params that fit it. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding_expiration_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingExpirationDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the first view not found. For
      // example, if the back view is present but the date picker is absent, the block exits at the
      // picker's check and the error names the picker.
      id = R.id.onboarding_expiration_date_back;
      EmojiAppCompatTextView onboardingExpirationDateBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExpirationDateBack == null) {
        break missingId;
      }

      id = R.id.onboarding_expiration_date_datePicker;
      DatePicker onboardingExpirationDateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExpirationDateDatePicker == null) {
        break missingId;
      }

      id = R.id.onboarding_expiration_date_header;
      View onboardingExpirationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExpirationDateHeader == null) {
        break missingId;
      }
      // The header is wrapped only after its view is found, and before the next and title lookups
      // run.
      BlockHeaderSignupBinding binding_onboardingExpirationDateHeader = BlockHeaderSignupBinding.bind(onboardingExpirationDateHeader);

      id = R.id.onboarding_expiration_date_next;
      EmojiAppCompatTextView onboardingExpirationDateNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExpirationDateNext == null) {
        break missingId;
      }

      id = R.id.onboarding_expiration_date_title;
      EmojiAppCompatTextView onboardingExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExpirationDateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // view was found.
      return new FragmentOnboardingExpirationDateBinding((ConstraintLayout) rootView,
          onboardingExpirationDateBack, onboardingExpirationDateDatePicker,
          binding_onboardingExpirationDateHeader, onboardingExpirationDateNext,
          onboardingExpirationDateTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
