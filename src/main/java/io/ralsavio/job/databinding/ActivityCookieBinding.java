/*
 * Binds the activity_cookie layout to typed references for four ExpandableView sections, a tip
 * text and an included header. Its root ConstraintLayout doubles as cookieContainer, so only the
 * children need lookups. bind resolves each id in turn and wraps the header's view in its own
 * HeaderModalTealishBinding, so the header's inner views are reached through a nested holder. A
 * missing required view aborts with an exception naming its id.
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
import io.ralsavio.job.ui.widget.expandable.ExpandableView;

/**
 * Immutable holder; instances come only from inflate or bind, after every required view was found.
 */
public final class ActivityCookieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cookieContainer;

  @NonNull
  public final ExpandableView cookieEssentials;

  /**
   * A nested binding, not a view: the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderModalTealishBinding cookieHeader;

  @NonNull
  public final ExpandableView cookieNewsletter;

  @NonNull
  public final ExpandableView cookieSmsMail;

  @NonNull
  public final ExpandableView cookieStats;

  @NonNull
  public final EmojiAppCompatTextView cookieTip;

  /**
   * Private and check-free; it relies on bind having resolved every argument first.
   */
  private ActivityCookieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cookieContainer, @NonNull ExpandableView cookieEssentials,
      @NonNull HeaderModalTealishBinding cookieHeader, @NonNull ExpandableView cookieNewsletter,
      @NonNull ExpandableView cookieSmsMail, @NonNull ExpandableView cookieStats,
      @NonNull EmojiAppCompatTextView cookieTip) {
    this.rootView = rootView;
    this.cookieContainer = cookieContainer;
    this.cookieEssentials = cookieEssentials;
    this.cookieHeader = cookieHeader;
    this.cookieNewsletter = cookieNewsletter;
    this.cookieSmsMail = cookieSmsMail;
    this.cookieStats = cookieStats;
    this.cookieTip = cookieTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach off and then calling addView means attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookieBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was absent.
    int id;
    // Lookups run as essentials, header, newsletter, sms_mail, stats, tip; the first null breaks
    // out with id still set to that entry.
    missingId: {
      // The container is the root itself, so it needs no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cookieContainer = (ConstraintLayout) rootView;

      id = R.id.cookie_essentials;
      ExpandableView cookieEssentials = ViewBindings.findChildViewById(rootView, id);
      if (cookieEssentials == null) {
        break missingId;
      }

      id = R.id.cookie_header;
      View cookieHeader = ViewBindings.findChildViewById(rootView, id);
      if (cookieHeader == null) {
        break missingId;
      }
      // Reached only once the header view exists; its inner views are resolved by
      // HeaderModalTealishBinding.bind before the remaining lookups run.
      HeaderModalTealishBinding binding_cookieHeader = HeaderModalTealishBinding.bind(cookieHeader);

      id = R.id.cookie_newsletter;
      ExpandableView cookieNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (cookieNewsletter == null) {
        break missingId;
      }

      id = R.id.cookie_sms_mail;
      ExpandableView cookieSmsMail = ViewBindings.findChildViewById(rootView, id);
      if (cookieSmsMail == null) {
        break missingId;
      }

      id = R.id.cookie_stats;
      ExpandableView cookieStats = ViewBindings.findChildViewById(rootView, id);
      if (cookieStats == null) {
        break missingId;
      }

      id = R.id.cookie_tip;
      EmojiAppCompatTextView cookieTip = ViewBindings.findChildViewById(rootView, id);
      if (cookieTip == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and cookieContainer hold the same object.
      return new ActivityCookieBinding((ConstraintLayout) rootView, cookieContainer,
          cookieEssentials, binding_cookieHeader, cookieNewsletter, cookieSmsMail, cookieStats,
          cookieTip);
    }
    // Example: with every view present but cookie_tip, five lookups pass and the message names
    // cookie_tip's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
