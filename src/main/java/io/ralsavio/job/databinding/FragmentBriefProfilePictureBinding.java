/*
 * Binds the fragment_brief_profile_picture layout: a next text view, a TabLayout, a ViewPager2,
 * and an included header wrapped in its own HeaderModalTealishBinding. inflate delegates to bind,
 * which finds each view by ID in order. It builds the nested header binding as soon as the header
 * view is found, and throws naming the first absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ralsavio.job.R;

public final class FragmentBriefProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView briefProfilePictureCtaNext;

  @NonNull
  public final TabLayout briefProfilePictureDotsIndicator;

  /**
   * Holds the nested binding built from the header view rather than the view itself.
   */
  @NonNull
  public final HeaderModalTealishBinding briefProfilePictureHeader;

  @NonNull
  public final ViewPager2 briefProfilePictureViewPager;

  private FragmentBriefProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView briefProfilePictureCtaNext,
      @NonNull TabLayout briefProfilePictureDotsIndicator,
      @NonNull HeaderModalTealishBinding briefProfilePictureHeader,
      @NonNull ViewPager2 briefProfilePictureViewPager) {
    this.rootView = rootView;
    this.briefProfilePictureCtaNext = briefProfilePictureCtaNext;
    this.briefProfilePictureDotsIndicator = briefProfilePictureDotsIndicator;
    this.briefProfilePictureHeader = briefProfilePictureHeader;
    this.briefProfilePictureViewPager = briefProfilePictureViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBriefProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_brief_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBriefProfilePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brief_profile_picture_cta_next;
      EmojiAppCompatTextView briefProfilePictureCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureCtaNext == null) {
        break missingId;
      }

      id = R.id.brief_profile_picture_dots_indicator;
      TabLayout briefProfilePictureDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureDotsIndicator == null) {
        break missingId;
      }

      // Looked up as a plain View, then wrapped by the nested bind call next.
      id = R.id.brief_profile_picture_header;
      View briefProfilePictureHeader = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureHeader == null) {
        break missingId;
      }
      // Runs before the view pager is looked up, so anything HeaderModalTealishBinding.bind throws
      // propagates from here without the missing-ID message below, even if the view pager is
      // missing too.
      HeaderModalTealishBinding binding_briefProfilePictureHeader = HeaderModalTealishBinding.bind(briefProfilePictureHeader);

      id = R.id.brief_profile_picture_view_pager;
      ViewPager2 briefProfilePictureViewPager = ViewBindings.findChildViewById(rootView, id);
      if (briefProfilePictureViewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed.
      return new FragmentBriefProfilePictureBinding((ConstraintLayout) rootView,
          briefProfilePictureCtaNext, briefProfilePictureDotsIndicator, binding_briefProfilePictureHeader,
          briefProfilePictureViewPager);
    }
    // id still holds the ID of the lookup that broke out; if only the tab layout is missing, that
    // is brief_profile_picture_dots_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
