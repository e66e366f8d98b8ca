/*
 * Binds the four views of fragment_signup_interview_schedule to typed fields: a background view,
 * an underlined link, a progress bar and a web view. Both inflate overloads build the tree and
 * hand it to bind. bind checks each id in turn and constructs the binding only when all four are
 * present; otherwise it throws with the name of the first id it could not find. This layout has no
 * nested binding.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentSignupInterviewScheduleBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot as a ConstraintLayout, matching the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupInterviewScheduleBgCta;

  @NonNull
  public final LinkUnderlineTextView signupInterviewScheduleLink;

  @NonNull
  public final ProgressBar signupInterviewScheduleProgress;

  @NonNull
  public final WebView signupInterviewScheduleWebview;

  private FragmentSignupInterviewScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupInterviewScheduleBgCta,
      @NonNull LinkUnderlineTextView signupInterviewScheduleLink,
      @NonNull ProgressBar signupInterviewScheduleProgress,
      @NonNull WebView signupInterviewScheduleWebview) {
    this.rootView = rootView;
    this.signupInterviewScheduleBgCta = signupInterviewScheduleBgCta;
    this.signupInterviewScheduleLink = signupInterviewScheduleLink;
    this.signupInterviewScheduleProgress = signupInterviewScheduleProgress;
    this.signupInterviewScheduleWebview = signupInterviewScheduleWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupInterviewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupInterviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below, so the
    // inflater returns the layout root for bind and not the parent.
    View root = inflater.inflate(R.layout.fragment_signup_interview_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupInterviewScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block jumps to the error path with id set to the id of the lookup that
    // failed.
    missingId: {
      id = R.id.signup_interview_schedule_bg_cta;
      View signupInterviewScheduleBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewScheduleBgCta == null) {
        break missingId;
      }

      id = R.id.signup_interview_schedule_link;
      LinkUnderlineTextView signupInterviewScheduleLink = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewScheduleLink == null) {
        break missingId;
      }

      id = R.id.signup_interview_schedule_progress;
      ProgressBar signupInterviewScheduleProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewScheduleProgress == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id resolved.
      id = R.id.signup_interview_schedule_webview;
      WebView signupInterviewScheduleWebview = ViewBindings.findChildViewById(rootView, id);
      if (signupInterviewScheduleWebview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentSignupInterviewScheduleBinding((ConstraintLayout) rootView,
          signupInterviewScheduleBgCta, signupInterviewScheduleLink,
          signupInterviewScheduleProgress, signupInterviewScheduleWebview);
    }
    // Lookups stop at the first failure. If the progress bar is missing, the message names
    // signup_interview_schedule_progress even when the web view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
