/*
 * Binds the fragment_signup_interview_summary layout to typed fields: a background, a progress
 * button, two guidelines, a header block, an underlined link and two text views. Both inflate
 * overloads produce the view tree and delegate to bind. bind resolves eight ids in a fixed order
 * and nests a BlockHeaderSignupBinding for the header. It either returns a fully populated
 * instance or throws an exception naming the first id it could not find. getRoot exposes the
 * ConstraintLayout root that all the other fields live under.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentSignupInterviewSummaryBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. Its type comes from the cast in bind, so
   * the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupInterviewSummaryBgCta;

  @NonNull
  public final ProgressButtonView signupInterviewSummaryCta;

  /**
   * Both guidelines are required by bind like any other view, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline signupInterviewSummaryGuidelineEnd;

  @NonNull
  public final Guideline signupInterviewSummaryGuidelineStart;

  /**
   * This field holds a nested binding, built by passing the found header view to
   * BlockHeaderSignupBinding.bind, and not the header view itself.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupInterviewSummaryHeader;

  @NonNull
  public final LinkUnderlineTextView signupInterviewSummaryLink;

  @NonNull
  public final EmojiAppCompatTextView signupInterviewSummaryText;

  @NonNull
  public final EmojiAppCompatTextView signupInterviewSummaryTitle;

  private FragmentSignupInterviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupInterviewSummaryBgCta, @NonNull ProgressButtonView signupInterviewSummaryCta,
      @NonNull Guideline signupInterviewSummaryGuidelineEnd,
      @NonNull Guideline signupInterviewSummaryGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupInterviewSummaryHeader,
      @NonNull LinkUnderlineTextView signupInterviewSummaryLink,
      @NonNull EmojiAppCompatTextView signupInterviewSummaryText,
      @NonNull EmojiAppCompatTextView signupInterviewSummaryTitle) {
    this.rootView = rootView;
    this.signupInterviewSummaryBgCta = signupInterviewSummaryBgCta;
    this.signupInterviewSummaryCta = signupInterviewSummaryCta;
    this.signupInterviewSummaryGuidelineEnd = signupInterviewSummaryGuidelineEnd;
    this.signupInterviewSummaryGuidelineStart = signupInterviewSummaryGuidelineStart;
    this.signupInterviewSummaryHeader = signupInterviewSummaryHeader;
    this.signupInterviewSummaryLink = signupInterviewSummaryLink;
    this.signupInterviewSummaryText = signupInterviewSummaryText;
    this.signupInterviewSummaryTitle = signupInterviewSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupInterviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload calls the three-argument inflate with a null parent and no attachment, so the
    // root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupInterviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The inflater then returns the layout root itself, which is the view bind must
    // receive; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.fragment_signup_interview_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupInterviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.signup_interview_summary_bg_cta;
      View signupInterviewSummaryBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryBgCta == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_cta;
      ProgressButtonView signupInterviewSummaryCta = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryCta == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_guideline_end;
      Guideline signupInterviewSummaryGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_guideline_start;
      Guideline signupInterviewSummaryGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_header;
      View signupInterviewSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the header view is known to exist, so a missing header is
      // reported by its own id here.
      BlockHeaderSignupBinding binding_signupInterviewSummaryHeader = BlockHeaderSignupBinding.bind(signupInterviewSummaryHeader);

      id = R.id.signup_interview_summary_link;
      LinkUnderlineTextView signupInterviewSummaryLink = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryLink == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_text;
      EmojiAppCompatTextView signupInterviewSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryText == null) {
        break missingId;
      }

      id = R.id.signup_interview_summary_title;
      EmojiAppCompatTextView signupInterviewSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewSummaryTitle == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentSignupInterviewSummaryBinding((ConstraintLayout) rootView,
          signupInterviewSummaryBgCta, signupInterviewSummaryCta, signupInterviewSummaryGuidelineEnd,
          signupInterviewSummaryGuidelineStart, binding_signupInterviewSummaryHeader,
          signupInterviewSummaryLink, signupInterviewSummaryText, signupInterviewSummaryTitle);
    }
    // The failed id is turned into its package:type/entry resource name. For example, if the title
    // is the only missing view, the lookups before it succeed and the exception names
    // signup_interview_summary_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
