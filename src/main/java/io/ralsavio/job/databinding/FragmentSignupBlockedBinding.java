/*
 * Maps the fragment_signup_blocked layout onto fifteen typed, final child references plus its
 * ConstraintLayout root. A caller inflates or hands over an existing root, and bind resolves every
 * required child before anything is constructed. Views from the app's own widget packages are
 * looked up by id exactly like framework widgets. The included header becomes a nested
 * BlockHeaderSignupBinding instead of a raw view. Once built, the object only hands out these
 * references and never changes them.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

/**
 * Every field is final and assigned once by the private constructor, and each is non-null once
 * bind returns.
 */
public final class FragmentSignupBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the two separator fields
   * are the same.
   */
  @NonNull
  public final View signupUnder18BgCta;

  @NonNull
  public final ProgressButtonView signupUnder18Cta;

  @NonNull
  public final EmojiAppCompatTextView signupUnder18DescriptionText;

  @NonNull
  public final Guideline signupUnder18GuidelineEnd;

  @NonNull
  public final Guideline signupUnder18GuidelineStart;

  /**
   * Stores the header's binding, built by BlockHeaderSignupBinding.bind, rather than the header
   * view itself.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupUnder18Header;

  @NonNull
  public final StripesImageView signupUnder18Image;

  @NonNull
  public final LinkUnderlineTextView signupUnder18InformationLink;

  @NonNull
  public final ProgressBar signupUnder18InformationProgressBar;

  /**
   * Lookups search below the root rather than only its direct children, so views nested inside
   * this scroll view are still resolved by bind.
   */
  @NonNull
  public final NestedScrollView signupUnder18ScrollView;

  @NonNull
  public final View signupUnder18SeparatorOne;

  @NonNull
  public final View signupUnder18SeparatorSecond;

  @NonNull
  public final EmojiAppCompatTextView signupUnder18Subtitle;

  @NonNull
  public final EmojiAppCompatTextView signupUnder18Title;

  @NonNull
  public final AppCompatImageView signupUnder18UeImage;

  /**
   * Stores each argument unchanged. Nothing here checks for null, so the non-null guarantee comes
   * entirely from bind's checks.
   */
  private FragmentSignupBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupUnder18BgCta, @NonNull ProgressButtonView signupUnder18Cta,
      @NonNull EmojiAppCompatTextView signupUnder18DescriptionText,
      @NonNull Guideline signupUnder18GuidelineEnd, @NonNull Guideline signupUnder18GuidelineStart,
      @NonNull BlockHeaderSignupBinding signupUnder18Header,
      @NonNull StripesImageView signupUnder18Image,
      @NonNull LinkUnderlineTextView signupUnder18InformationLink,
      @NonNull ProgressBar signupUnder18InformationProgressBar,
      @NonNull NestedScrollView signupUnder18ScrollView, @NonNull View signupUnder18SeparatorOne,
      @NonNull View signupUnder18SeparatorSecond,
      @NonNull EmojiAppCompatTextView signupUnder18Subtitle,
      @NonNull EmojiAppCompatTextView signupUnder18Title,
      @NonNull AppCompatImageView signupUnder18UeImage) {
    this.rootView = rootView;
    this.signupUnder18BgCta = signupUnder18BgCta;
    this.signupUnder18Cta = signupUnder18Cta;
    this.signupUnder18DescriptionText = signupUnder18DescriptionText;
    this.signupUnder18GuidelineEnd = signupUnder18GuidelineEnd;
    this.signupUnder18GuidelineStart = signupUnder18GuidelineStart;
    this.signupUnder18Header = signupUnder18Header;
    this.signupUnder18Image = signupUnder18Image;
    this.signupUnder18InformationLink = signupUnder18InformationLink;
    this.signupUnder18InformationProgressBar = signupUnder18InformationProgressBar;
    this.signupUnder18ScrollView = signupUnder18ScrollView;
    this.signupUnder18SeparatorOne = signupUnder18SeparatorOne;
    this.signupUnder18SeparatorSecond = signupUnder18SeparatorSecond;
    this.signupUnder18Subtitle = signupUnder18Subtitle;
    this.signupUnder18Title = signupUnder18Title;
    this.signupUnder18UeImage = signupUnder18UeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens separately below, so bind
    // sees the same root whether or not it is added.
    View root = inflater.inflate(R.layout.fragment_signup_blocked, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBlockedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Order matters only for failures: id keeps the last id tried, so the earliest missing view
      // in this sequence is the one reported.
      id = R.id.signup_under18_bg_cta;
      View signupUnder18BgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18BgCta == null) {
        break missingId;
      }

      id = R.id.signup_under18_cta;
      // findChildViewById is generic, so no explicit cast appears. A view with this id but of a
      // different class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      ProgressButtonView signupUnder18Cta = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18Cta == null) {
        break missingId;
      }

      id = R.id.signup_under18_description_text;
      EmojiAppCompatTextView signupUnder18DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18DescriptionText == null) {
        break missingId;
      }

      id = R.id.signup_under18_guideline_end;
      Guideline signupUnder18GuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18GuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_under18_guideline_start;
      Guideline signupUnder18GuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18GuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_under18_header;
      View signupUnder18Header = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18Header == null) {
        break missingId;
      }
      // Wraps the found header view. This runs after its null check, so a missing header is
      // reported under signup_under18_header.
      BlockHeaderSignupBinding binding_signupUnder18Header = BlockHeaderSignupBinding.bind(signupUnder18Header);

      id = R.id.signup_under18_image;
      StripesImageView signupUnder18Image = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18Image == null) {
        break missingId;
      }

      id = R.id.signup_under18_information_link;
      LinkUnderlineTextView signupUnder18InformationLink = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18InformationLink == null) {
        break missingId;
      }

      id = R.id.signup_under18_information_progressBar;
      ProgressBar signupUnder18InformationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18InformationProgressBar == null) {
        break missingId;
      }

      id = R.id.signup_under18_scrollView;
      NestedScrollView signupUnder18ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18ScrollView == null) {
        break missingId;
      }

      id = R.id.signup_under18_separator_one;
      View signupUnder18SeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18SeparatorOne == null) {
        break missingId;
      }

      id = R.id.signup_under18_separator_second;
      View signupUnder18SeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18SeparatorSecond == null) {
        break missingId;
      }

      id = R.id.signup_under18_subtitle;
      EmojiAppCompatTextView signupUnder18Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18Subtitle == null) {
        break missingId;
      }

      id = R.id.signup_under18_title;
      EmojiAppCompatTextView signupUnder18Title = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18Title == null) {
        break missingId;
      }

      id = R.id.signup_under18_ue_image;
      AppCompatImageView signupUnder18UeImage = ViewBindings.findChildViewById(rootView, id);
      if (signupUnder18UeImage == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children resolve; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSignupBlockedBinding((ConstraintLayout) rootView, signupUnder18BgCta,
          signupUnder18Cta, signupUnder18DescriptionText, signupUnder18GuidelineEnd,
          signupUnder18GuidelineStart, binding_signupUnder18Header, signupUnder18Image,
          signupUnder18InformationLink, signupUnder18InformationProgressBar, signupUnder18ScrollView,
          signupUnder18SeparatorOne, signupUnder18SeparatorSecond, signupUnder18Subtitle,
          signupUnder18Title, signupUnder18UeImage);
    }
    // Converts the failing numeric id into its readable package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException naming the view; no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
