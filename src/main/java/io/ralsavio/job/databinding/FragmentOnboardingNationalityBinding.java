/*
 * Holds typed references to the nationality onboarding screen's views, whose root is a
 * SavingMotionLayout. Both inflate forms pass the root to bind, which checks eight child views in
 * a fixed order and then builds the instance, or throws naming the first missing id. Unlike the
 * other onboarding bindings, this one keeps the header as a plain ConstraintLayout field. It looks
 * up the close, progress and title views straight from the root as separate fields. The container
 * field is the root itself, not a child lookup.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.SavingMotionLayout;

public final class FragmentOnboardingNationalityBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; it is the same object as
   * onboardingNationalityContainer.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  /**
   * bind fills this by casting the root, not by a lookup, so no missing-view check applies to it.
   */
  @NonNull
  public final SavingMotionLayout onboardingNationalityContainer;

  @NonNull
  public final ConstraintLayout onboardingNationalityHeader;

  @NonNull
  public final Group onboardingNationalityResultGroup;

  @NonNull
  public final RecyclerView onboardingNationalityRv;

  @NonNull
  public final SearchView onboardingNationalitySearch;

  @NonNull
  public final EmojiAppCompatTextView onboardingNationalityTitle;

  /**
   * This and the two signupHeader fields after it come from plain lookups on the root, so callers
   * reach them without a nested binding.
   */
  @NonNull
  public final AppCompatImageView signupHeaderClose;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderProgress;

  @NonNull
  public final EmojiAppCompatTextView signupHeaderTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private FragmentOnboardingNationalityBinding(@NonNull SavingMotionLayout rootView,
      @NonNull SavingMotionLayout onboardingNationalityContainer,
      @NonNull ConstraintLayout onboardingNationalityHeader,
      @NonNull Group onboardingNationalityResultGroup, @NonNull RecyclerView onboardingNationalityRv,
      @NonNull SearchView onboardingNationalitySearch,
      @NonNull EmojiAppCompatTextView onboardingNationalityTitle,
      @NonNull AppCompatImageView signupHeaderClose,
      @NonNull EmojiAppCompatTextView signupHeaderProgress,
      @NonNull EmojiAppCompatTextView signupHeaderTitle) {
    this.rootView = rootView;
    this.onboardingNationalityContainer = onboardingNationalityContainer;
    this.onboardingNationalityHeader = onboardingNationalityHeader;
    this.onboardingNationalityResultGroup = onboardingNationalityResultGroup;
    this.onboardingNationalityRv = onboardingNationalityRv;
    this.onboardingNationalitySearch = onboardingNationalitySearch;
    this.onboardingNationalityTitle = onboardingNationalityTitle;
    this.signupHeaderClose = signupHeaderClose;
    this.signupHeaderProgress = signupHeaderProgress;
    this.signupHeaderTitle = signupHeaderTitle;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentOnboardingNationalityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNationalityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root by hand when asked; attachToParent
    // true needs a non-null parent. Passing the parent still lets the inflater size the layout
    // params to it.
    View root = inflater.inflate(R.layout.fragment_onboarding_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNationalityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-view message, and before id is set.
      SavingMotionLayout onboardingNationalityContainer = (SavingMotionLayout) rootView;

      // Each step sets id before its lookup, so on a break id names the first view not found. For
      // example, if the search view is absent, the block exits right after the recycler view
      // passes, with id holding the search view's id.
      id = R.id.onboarding_nationality_header;
      ConstraintLayout onboardingNationalityHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNationalityHeader == null) {
        break missingId;
      }

      id = R.id.onboarding_nationality_result_group;
      Group onboardingNationalityResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNationalityResultGroup == null) {
        break missingId;
      }

      id = R.id.onboarding_nationality_rv;
      RecyclerView onboardingNationalityRv = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNationalityRv == null) {
        break missingId;
      }

      id = R.id.onboarding_nationality_search;
      SearchView onboardingNationalitySearch = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNationalitySearch == null) {
        break missingId;
      }

      id = R.id.onboarding_nationality_title;
      EmojiAppCompatTextView onboardingNationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNationalityTitle == null) {
        break missingId;
      }

      // The header ids are checked last. A layout missing both the nationality title and the close
      // view reports the title.
      id = R.id.signup_header_close;
      AppCompatImageView signupHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderClose == null) {
        break missingId;
      }

      id = R.id.signup_header_progress;
      EmojiAppCompatTextView signupHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderProgress == null) {
        break missingId;
      }

      id = R.id.signup_header_title;
      EmojiAppCompatTextView signupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderTitle == null) {
        break missingId;
      }

      // The same cast root goes in twice, once as rootView and once as the container.
      return new FragmentOnboardingNationalityBinding((SavingMotionLayout) rootView,
          onboardingNationalityContainer, onboardingNationalityHeader,
          onboardingNationalityResultGroup, onboardingNationalityRv, onboardingNationalitySearch,
          onboardingNationalityTitle, signupHeaderClose, signupHeaderProgress, signupHeaderTitle);
    }
    // Reached only through a break; getResourceName converts the stored id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
