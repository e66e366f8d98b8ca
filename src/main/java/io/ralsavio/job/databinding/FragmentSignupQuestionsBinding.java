/*
 * Binds the fragment_signup_questions layout to a typed holder of seven child references and the
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up each id in
 * a fixed order. The header is wrapped in a nested BlockHeaderSignupBinding, and the list is
 * exposed as a RecyclerView. An absent id stops binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

public final class FragmentSignupQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupQuestionsConfirmationBgCta;

  @NonNull
  public final ProgressButtonView signupQuestionsConfirmationCta;

  @NonNull
  public final Guideline signupQuestionsGuidelineEnd;

  @NonNull
  public final Guideline signupQuestionsGuidelineStart;

  @NonNull
  public final BlockHeaderSignupBinding signupQuestionsHeader;

  /**
   * Only the widget is bound; no adapter or layout manager is set in this class, so the list shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView signupQuestionsRv;

  @NonNull
  public final EmojiAppCompatTextView signupQuestionsTitle;

  /**
   * Reached only through bind, after all seven references were found non-null.
   */
  private FragmentSignupQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupQuestionsConfirmationBgCta,
      @NonNull ProgressButtonView signupQuestionsConfirmationCta,
      @NonNull Guideline signupQuestionsGuidelineEnd,
      @NonNull Guideline signupQuestionsGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupQuestionsHeader,
      @NonNull RecyclerView signupQuestionsRv,
      @NonNull EmojiAppCompatTextView signupQuestionsTitle) {
    this.rootView = rootView;
    this.signupQuestionsConfirmationBgCta = signupQuestionsConfirmationBgCta;
    this.signupQuestionsConfirmationCta = signupQuestionsConfirmationCta;
    this.signupQuestionsGuidelineEnd = signupQuestionsGuidelineEnd;
    this.signupQuestionsGuidelineStart = signupQuestionsGuidelineStart;
    this.signupQuestionsHeader = signupQuestionsHeader;
    this.signupQuestionsRv = signupQuestionsRv;
    this.signupQuestionsTitle = signupQuestionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, while attach false keeps the
    // attaching in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_signup_questions, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here bypasses the constructor and lands on the throw, with id holding the lookup
    // that returned null.
    missingId: {
      id = R.id.signup_questions_confirmation_bg_cta;
      View signupQuestionsConfirmationBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsConfirmationBgCta == null) {
        break missingId;
      }

      id = R.id.signup_questions_confirmation_cta;
      ProgressButtonView signupQuestionsConfirmationCta = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsConfirmationCta == null) {
        break missingId;
      }

      id = R.id.signup_questions_guideline_end;
      Guideline signupQuestionsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_questions_guideline_start;
      Guideline signupQuestionsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.signup_questions_header;
      View signupQuestionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsHeader == null) {
        break missingId;
      }
      // The header binding is built before the list and title are looked up, so a failure inside
      // BlockHeaderSignupBinding.bind stops the method before those lookups.
      BlockHeaderSignupBinding binding_signupQuestionsHeader = BlockHeaderSignupBinding.bind(signupQuestionsHeader);

      id = R.id.signup_questions_rv;
      // The assignment implies a cast to RecyclerView; a view of another class under this id
      // throws a ClassCastException.
      RecyclerView signupQuestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsRv == null) {
        break missingId;
      }

      id = R.id.signup_questions_title;
      EmojiAppCompatTextView signupQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new FragmentSignupQuestionsBinding((ConstraintLayout) rootView,
          signupQuestionsConfirmationBgCta, signupQuestionsConfirmationCta,
          signupQuestionsGuidelineEnd, signupQuestionsGuidelineStart, binding_signupQuestionsHeader,
          signupQuestionsRv, signupQuestionsTitle);
    }
    // Turns the failed numeric id into its resource name, for example "...:id/signup_questions_rv"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
