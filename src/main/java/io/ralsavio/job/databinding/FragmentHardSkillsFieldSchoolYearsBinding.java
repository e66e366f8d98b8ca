/*
 * Binds the fragment_hard_skills_field_school_years layout, whose root must be a ConstraintLayout,
 * to typed fields for its ten child views. The inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id in order and builds the binding only if all ten are
 * present, otherwise it throws an exception naming the first missing id. Unlike the other
 * bindings, this one has no container field, so the root is reachable only through getRoot.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentHardSkillsFieldSchoolYearsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hardSkillsFieldYearsBack;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsCta;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsDescription;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsDot;

  /**
   * An editable field, typed as AppCompatEditText so callers can read and set its text directly.
   */
  @NonNull
  public final AppCompatEditText hardSkillsFieldYearsEnd;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsHeader;

  @NonNull
  public final View hardSkillsFieldYearsHeaderBg;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsHeaderEnd;

  /**
   * The second editable field, alongside hardSkillsFieldYearsEnd.
   */
  @NonNull
  public final AppCompatEditText hardSkillsFieldYearsStart;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFieldYearsStartTitle;

  /**
   * Private: only bind constructs it, after every one of the ten child lookups has returned
   * non-null.
   */
  private FragmentHardSkillsFieldSchoolYearsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hardSkillsFieldYearsBack,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsCta,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsDescription,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsDot,
      @NonNull AppCompatEditText hardSkillsFieldYearsEnd,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsHeader,
      @NonNull View hardSkillsFieldYearsHeaderBg,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsHeaderEnd,
      @NonNull AppCompatEditText hardSkillsFieldYearsStart,
      @NonNull EmojiAppCompatTextView hardSkillsFieldYearsStartTitle) {
    this.rootView = rootView;
    this.hardSkillsFieldYearsBack = hardSkillsFieldYearsBack;
    this.hardSkillsFieldYearsCta = hardSkillsFieldYearsCta;
    this.hardSkillsFieldYearsDescription = hardSkillsFieldYearsDescription;
    this.hardSkillsFieldYearsDot = hardSkillsFieldYearsDot;
    this.hardSkillsFieldYearsEnd = hardSkillsFieldYearsEnd;
    this.hardSkillsFieldYearsHeader = hardSkillsFieldYearsHeader;
    this.hardSkillsFieldYearsHeaderBg = hardSkillsFieldYearsHeaderBg;
    this.hardSkillsFieldYearsHeaderEnd = hardSkillsFieldYearsHeaderEnd;
    this.hardSkillsFieldYearsStart = hardSkillsFieldYearsStart;
    this.hardSkillsFieldYearsStartTitle = hardSkillsFieldYearsStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params in the XML have no container to be
   * applied to.
   */
  @NonNull
  public static FragmentHardSkillsFieldSchoolYearsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardSkillsFieldSchoolYearsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because attach is always false, the inflater returns
    // the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hard_skills_field_school_years, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardSkillsFieldSchoolYearsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before looking it up, so a break leaves id pointing at the first absent
      // view. For example, a missing hard_skills_field_years_dot stops here with that id, after
      // back, cta and description were found.
      id = R.id.hard_skills_field_years_back;
      // The result is cast to the declared type on assignment. A view of another class under this
      // id throws ClassCastException rather than breaking out.
      AppCompatImageView hardSkillsFieldYearsBack = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsBack == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_cta;
      EmojiAppCompatTextView hardSkillsFieldYearsCta = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsCta == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_description;
      EmojiAppCompatTextView hardSkillsFieldYearsDescription = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsDescription == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_dot;
      EmojiAppCompatTextView hardSkillsFieldYearsDot = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsDot == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_end;
      AppCompatEditText hardSkillsFieldYearsEnd = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsEnd == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_header;
      EmojiAppCompatTextView hardSkillsFieldYearsHeader = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsHeader == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_header_bg;
      View hardSkillsFieldYearsHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsHeaderBg == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_header_end;
      EmojiAppCompatTextView hardSkillsFieldYearsHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsHeaderEnd == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_start;
      AppCompatEditText hardSkillsFieldYearsStart = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsStart == null) {
        break missingId;
      }

      id = R.id.hard_skills_field_years_start_title;
      EmojiAppCompatTextView hardSkillsFieldYearsStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFieldYearsStartTitle == null) {
        break missingId;
      }

      // The only cast of the root to ConstraintLayout in this method, reached only after all ten
      // children are found. A root of another type fails here with ClassCastException.
      return new FragmentHardSkillsFieldSchoolYearsBinding((ConstraintLayout) rootView,
          hardSkillsFieldYearsBack, hardSkillsFieldYearsCta, hardSkillsFieldYearsDescription,
          hardSkillsFieldYearsDot, hardSkillsFieldYearsEnd, hardSkillsFieldYearsHeader,
          hardSkillsFieldYearsHeaderBg, hardSkillsFieldYearsHeaderEnd, hardSkillsFieldYearsStart,
          hardSkillsFieldYearsStartTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
