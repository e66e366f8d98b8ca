/*
 * Wraps the inflated sworn-statement signup layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * fragment_signup_sworn_statement and pass it to bind, which is where every id gets resolved; the
 * private constructor only stores what bind found. Bind checks the views one at a time and stops
 * at the first absent one, so an instance exists only when all eighteen child references and the
 * root were found. The header comes back as its own BlockHeaderSignupBinding rather than a raw
 * View.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentSignupSwornStatementBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException before any field
   * is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signupSwornStatementBgCta;

  @NonNull
  public final NestedScrollView signupSwornStatementContainer;

  @NonNull
  public final ProgressButtonView signupSwornStatementCta;

  @NonNull
  public final EmojiAppCompatTextView signupSwornStatementFirstOptin;

  @NonNull
  public final View signupSwornStatementFirstOptinBg;

  @NonNull
  public final CheckBox signupSwornStatementFirstOptinCheck;

  @NonNull
  public final EmojiAppCompatTextView signupSwornStatementFooter;

  @NonNull
  public final Guideline signupSwornStatementGuidelineEnd;

  @NonNull
  public final Guideline signupSwornStatementGuidelineStart;

  /**
   * Holds a nested binding, not the raw header view; bind builds it with
   * BlockHeaderSignupBinding.bind from the view found under signup_sworn_statement_header.
   */
  @NonNull
  public final BlockHeaderSignupBinding signupSwornStatementHeader;

  @NonNull
  public final StripesImageView signupSwornStatementImage;

  @NonNull
  public final EmojiAppCompatTextView signupSwornStatementSecondOptin;

  @NonNull
  public final View signupSwornStatementSecondOptinBg;

  @NonNull
  public final CheckBox signupSwornStatementSecondOptinCheck;

  @NonNull
  public final EmojiAppCompatTextView signupSwornStatementThirdOptin;

  @NonNull
  public final View signupSwornStatementThirdOptinBg;

  @NonNull
  public final CheckBox signupSwornStatementThirdOptinCheck;

  @NonNull
  public final EmojiAppCompatTextView signupSwornStatementTitle;

  private FragmentSignupSwornStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View signupSwornStatementBgCta, @NonNull NestedScrollView signupSwornStatementContainer,
      @NonNull ProgressButtonView signupSwornStatementCta,
      @NonNull EmojiAppCompatTextView signupSwornStatementFirstOptin, @NonNull View signupSwornStatementFirstOptinBg,
      @NonNull CheckBox signupSwornStatementFirstOptinCheck,
      @NonNull EmojiAppCompatTextView signupSwornStatementFooter, @NonNull Guideline signupSwornStatementGuidelineEnd,
      @NonNull Guideline signupSwornStatementGuidelineStart,
      @NonNull BlockHeaderSignupBinding signupSwornStatementHeader,
      @NonNull StripesImageView signupSwornStatementImage, @NonNull EmojiAppCompatTextView signupSwornStatementSecondOptin,
      @NonNull View signupSwornStatementSecondOptinBg, @NonNull CheckBox signupSwornStatementSecondOptinCheck,
      @NonNull EmojiAppCompatTextView signupSwornStatementThirdOptin,
      @NonNull View signupSwornStatementThirdOptinBg, @NonNull CheckBox signupSwornStatementThirdOptinCheck,
      @NonNull EmojiAppCompatTextView signupSwornStatementTitle) {
    this.rootView = rootView;
    this.signupSwornStatementBgCta = signupSwornStatementBgCta;
    this.signupSwornStatementContainer = signupSwornStatementContainer;
    this.signupSwornStatementCta = signupSwornStatementCta;
    this.signupSwornStatementFirstOptin = signupSwornStatementFirstOptin;
    this.signupSwornStatementFirstOptinBg = signupSwornStatementFirstOptinBg;
    this.signupSwornStatementFirstOptinCheck = signupSwornStatementFirstOptinCheck;
    this.signupSwornStatementFooter = signupSwornStatementFooter;
    this.signupSwornStatementGuidelineEnd = signupSwornStatementGuidelineEnd;
    this.signupSwornStatementGuidelineStart = signupSwornStatementGuidelineStart;
    this.signupSwornStatementHeader = signupSwornStatementHeader;
    this.signupSwornStatementImage = signupSwornStatementImage;
    this.signupSwornStatementSecondOptin = signupSwornStatementSecondOptin;
    this.signupSwornStatementSecondOptinBg = signupSwornStatementSecondOptinBg;
    this.signupSwornStatementSecondOptinCheck = signupSwornStatementSecondOptinCheck;
    this.signupSwornStatementThirdOptin = signupSwornStatementThirdOptin;
    this.signupSwornStatementThirdOptinBg = signupSwornStatementThirdOptinBg;
    this.signupSwornStatementThirdOptinCheck = signupSwornStatementThirdOptinCheck;
    this.signupSwornStatementTitle = signupSwornStatementTitle;
  }

  /**
   * Satisfies ViewBinding, so code holding only the interface can still attach or inspect the
   * tree; it returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentSignupSwornStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so the returned binding always wraps
   * the layout's own root, never parent. A non-null parent still lets the inflater derive layout
   * params from it. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentSignupSwornStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_sworn_statement, parent, false);
    // The root is added before bind runs, so if bind throws for an absent view, the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id in field order against descendants of rootView. The first lookup that returns
   * null breaks out of the labelled block with id still holding that view's id, and the method
   * throws rather than return a partial binding. For example, if the layout lacks
   * signup_sworn_statement_cta, the first two lookups succeed, id becomes
   * R.id.signup_sworn_statement_cta, and the exception message names that resource.
   */
  @NonNull
  public static FragmentSignupSwornStatementBinding bind(@NonNull View rootView) {
    // Declared outside the label so its last assigned value survives the break and identifies
    // which view was absent.
    int id;
    missingId: {
      id = R.id.signup_sworn_statement_bg_cta;
      View signupSwornStatementBgCta = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementBgCta == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_container;
      NestedScrollView signupSwornStatementContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementContainer == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_cta;
      ProgressButtonView signupSwornStatementCta = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementCta == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_first_optin;
      EmojiAppCompatTextView signupSwornStatementFirstOptin = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementFirstOptin == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_first_optin_bg;
      View signupSwornStatementFirstOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementFirstOptinBg == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_first_optin_check;
      CheckBox signupSwornStatementFirstOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementFirstOptinCheck == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_footer;
      EmojiAppCompatTextView signupSwornStatementFooter = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementFooter == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_guideline_end;
      Guideline signupSwornStatementGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_guideline_start;
      Guideline signupSwornStatementGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementGuidelineStart == null) {
        break missingId;
      }

      // Looked up as a plain View and only then wrapped, so this null check guards the nested bind
      // call; the lookups below it do not run if that call throws.
      id = R.id.signup_sworn_statement_header;
      View signupSwornStatementHeader = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementHeader == null) {
        break missingId;
      }
      BlockHeaderSignupBinding binding_signupSwornStatementHeader = BlockHeaderSignupBinding.bind(signupSwornStatementHeader);

      id = R.id.signup_sworn_statement_image;
      StripesImageView signupSwornStatementImage = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementImage == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_second_optin;
      EmojiAppCompatTextView signupSwornStatementSecondOptin = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementSecondOptin == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_second_optin_bg;
      View signupSwornStatementSecondOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementSecondOptinBg == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_second_optin_check;
      CheckBox signupSwornStatementSecondOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementSecondOptinCheck == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_third_optin;
      EmojiAppCompatTextView signupSwornStatementThirdOptin = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementThirdOptin == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_third_optin_bg;
      View signupSwornStatementThirdOptinBg = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementThirdOptinBg == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_third_optin_check;
      CheckBox signupSwornStatementThirdOptinCheck = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementThirdOptinCheck == null) {
        break missingId;
      }

      id = R.id.signup_sworn_statement_title;
      EmojiAppCompatTextView signupSwornStatementTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSwornStatementTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameter order exactly, because many parameters share a type (View, CheckBox,
      // EmojiAppCompatTextView) and a swap would still compile while wiring the wrong view to a
      // field.
      return new FragmentSignupSwornStatementBinding((ConstraintLayout) rootView,
          signupSwornStatementBgCta, signupSwornStatementContainer, signupSwornStatementCta,
          signupSwornStatementFirstOptin, signupSwornStatementFirstOptinBg,
          signupSwornStatementFirstOptinCheck, signupSwornStatementFooter,
          signupSwornStatementGuidelineEnd, signupSwornStatementGuidelineStart,
          binding_signupSwornStatementHeader, signupSwornStatementImage,
          signupSwornStatementSecondOptin, signupSwornStatementSecondOptinBg,
          signupSwornStatementSecondOptinCheck, signupSwornStatementThirdOptin,
          signupSwornStatementThirdOptinBg, signupSwornStatementThirdOptinCheck,
          signupSwornStatementTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
