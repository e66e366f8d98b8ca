/*
 * Binds the views of the fragment_onboarding_siret_question layout to typed fields. inflate passes
 * the inflated root to bind, which looks up nine required views by id in a fixed order and throws
 * a NullPointerException naming the first missing one. The header is wrapped in its own
 * BlockHeaderSignupBinding. Both the root and the container field are ConstraintLayouts, but they
 * are separate views: the root is what bind receives, and the container is a descendant found by
 * id.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

public final class FragmentOnboardingSiretQuestionBinding implements ViewBinding {
  /**
   * The layout root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, looked up by its own id; it is not the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout onboardingSiretQuestionContainer;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretQuestionCtaDef;

  @NonNull
  public final EmojiAppCompatButton onboardingSiretQuestionCtaNext;

  /**
   * Nested binding built from the view found under onboarding_siret_question_header, giving access
   * to the views of the included header.
   */
  @NonNull
  public final BlockHeaderSignupBinding onboardingSiretQuestionHeader;

  @NonNull
  public final LinkUnderlineTextView onboardingSiretQuestionLink;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretQuestionTextNo;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretQuestionTextYes;

  @NonNull
  public final EmojiAppCompatTextView onboardingSiretQuestionTitle;

  /**
   * Typed as SwitchCompat, so the view with this id must be a SwitchCompat or a subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final SwitchCompat onboardingSiretQuestionToggleButton;

  /**
   * Private; reached only from bind once every argument has passed its null check.
   */
  private FragmentOnboardingSiretQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingSiretQuestionContainer,
      @NonNull EmojiAppCompatButton onboardingSiretQuestionCtaDef,
      @NonNull EmojiAppCompatButton onboardingSiretQuestionCtaNext,
      @NonNull BlockHeaderSignupBinding onboardingSiretQuestionHeader,
      @NonNull LinkUnderlineTextView onboardingSiretQuestionLink,
      @NonNull EmojiAppCompatTextView onboardingSiretQuestionTextNo,
      @NonNull EmojiAppCompatTextView onboardingSiretQuestionTextYes,
      @NonNull EmojiAppCompatTextView onboardingSiretQuestionTitle,
      @NonNull SwitchCompat onboardingSiretQuestionToggleButton) {
    this.rootView = rootView;
    this.onboardingSiretQuestionContainer = onboardingSiretQuestionContainer;
    this.onboardingSiretQuestionCtaDef = onboardingSiretQuestionCtaDef;
    this.onboardingSiretQuestionCtaNext = onboardingSiretQuestionCtaNext;
    this.onboardingSiretQuestionHeader = onboardingSiretQuestionHeader;
    this.onboardingSiretQuestionLink = onboardingSiretQuestionLink;
    this.onboardingSiretQuestionTextNo = onboardingSiretQuestionTextNo;
    this.onboardingSiretQuestionTextYes = onboardingSiretQuestionTextYes;
    this.onboardingSiretQuestionTitle = onboardingSiretQuestionTitle;
    this.onboardingSiretQuestionToggleButton = onboardingSiretQuestionToggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSiretQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSiretQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // layout params and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_onboarding_siret_question, parent, false);
    // Requires a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSiretQuestionBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which is what the failure path reports.
    int id;
    // A labelled block gives all nine checks one shared exit; only the return inside it completes
    // normally.
    missingId: {
      id = R.id.onboarding_siret_question_container;
      ConstraintLayout onboardingSiretQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_cta_def;
      EmojiAppCompatButton onboardingSiretQuestionCtaDef = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionCtaDef == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_cta_next;
      EmojiAppCompatButton onboardingSiretQuestionCtaNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionCtaNext == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_header;
      // Found as a plain View and checked for null before being wrapped, so a missing header is
      // reported under this id.
      View onboardingSiretQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionHeader == null) {
        break missingId;
      }
      // The nested binding takes the place of the raw view in the constructor call below.
      BlockHeaderSignupBinding binding_onboardingSiretQuestionHeader = BlockHeaderSignupBinding.bind(onboardingSiretQuestionHeader);

      id = R.id.onboarding_siret_question_link;
      LinkUnderlineTextView onboardingSiretQuestionLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionLink == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_text_no;
      EmojiAppCompatTextView onboardingSiretQuestionTextNo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionTextNo == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_text_yes;
      EmojiAppCompatTextView onboardingSiretQuestionTextYes = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionTextYes == null) {
        break missingId;
      }

      // Order decides what is reported: if both the title and the toggle are absent, the title is
      // checked first, so the message names onboarding_siret_question_title.
      id = R.id.onboarding_siret_question_title;
      EmojiAppCompatTextView onboardingSiretQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_siret_question_toggle_button;
      SwitchCompat onboardingSiretQuestionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSiretQuestionToggleButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root class throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentOnboardingSiretQuestionBinding((ConstraintLayout) rootView,
          onboardingSiretQuestionContainer, onboardingSiretQuestionCtaDef,
          onboardingSiretQuestionCtaNext, binding_onboardingSiretQuestionHeader,
          onboardingSiretQuestionLink, onboardingSiretQuestionTextNo,
          onboardingSiretQuestionTextYes, onboardingSiretQuestionTitle,
          onboardingSiretQuestionToggleButton);
    }
    // getResourceName resolves the last id tried into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
