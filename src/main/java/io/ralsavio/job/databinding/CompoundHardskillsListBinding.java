/*
 * Binds the compound_hardskills_list layout, which holds seven HardSkillCompoundView sections and
 * a footer title. inflate places the layout inside the given parent and binds that parent, making
 * it the root. bind resolves all eight views by ID before the constructor runs, so a returned
 * instance always has every field set. Any absent ID throws instead.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillCompoundView;

public final class CompoundHardskillsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HardSkillCompoundView hardSkillsDegrees;

  @NonNull
  public final HardSkillCompoundView hardSkillsExperience;

  @NonNull
  public final EmojiAppCompatTextView hardSkillsFooterTitle;

  @NonNull
  public final HardSkillCompoundView hardSkillsLanguages;

  @NonNull
  public final HardSkillCompoundView hardSkillsMaterials;

  @NonNull
  public final HardSkillCompoundView hardSkillsSchool;

  @NonNull
  public final HardSkillCompoundView hardSkillsSoftware;

  @NonNull
  public final HardSkillCompoundView hardSkillsTransport;

  /**
   * Seven parameters share the HardSkillCompoundView type. The argument order in bind is the only
   * thing that ties each section to its field, and the compiler cannot catch a swap.
   */
  private CompoundHardskillsListBinding(@NonNull View rootView,
      @NonNull HardSkillCompoundView hardSkillsDegrees,
      @NonNull HardSkillCompoundView hardSkillsExperience,
      @NonNull EmojiAppCompatTextView hardSkillsFooterTitle,
      @NonNull HardSkillCompoundView hardSkillsLanguages,
      @NonNull HardSkillCompoundView hardSkillsMaterials,
      @NonNull HardSkillCompoundView hardSkillsSchool,
      @NonNull HardSkillCompoundView hardSkillsSoftware,
      @NonNull HardSkillCompoundView hardSkillsTransport) {
    this.rootView = rootView;
    this.hardSkillsDegrees = hardSkillsDegrees;
    this.hardSkillsExperience = hardSkillsExperience;
    this.hardSkillsFooterTitle = hardSkillsFooterTitle;
    this.hardSkillsLanguages = hardSkillsLanguages;
    this.hardSkillsMaterials = hardSkillsMaterials;
    this.hardSkillsSchool = hardSkillsSchool;
    this.hardSkillsSoftware = hardSkillsSoftware;
    this.hardSkillsTransport = hardSkillsTransport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundHardskillsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time; this explicit test makes a null parent fail with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added to parent rather than returned as a separate tree, and bind works on
    // parent.
    inflater.inflate(R.layout.compound_hardskills_list, parent);
    return bind(parent);
  }

  /**
   * Lookups follow the resource names in alphabetical order, not screen order. Because the search
   * stops at the first null, this order decides which ID an error names when several are absent.
   */
  @NonNull
  public static CompoundHardskillsListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.hard_skills_degrees;
      // If a view of another class is found under this ID, this assignment fails with a
      // ClassCastException rather than the missing-view exception.
      HardSkillCompoundView hardSkillsDegrees = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsDegrees == null) {
        break missingId;
      }

      id = R.id.hard_skills_experience;
      HardSkillCompoundView hardSkillsExperience = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsExperience == null) {
        break missingId;
      }

      id = R.id.hard_skills_footer_title;
      EmojiAppCompatTextView hardSkillsFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsFooterTitle == null) {
        break missingId;
      }

      id = R.id.hard_skills_languages;
      HardSkillCompoundView hardSkillsLanguages = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsLanguages == null) {
        break missingId;
      }

      id = R.id.hard_skills_materials;
      HardSkillCompoundView hardSkillsMaterials = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsMaterials == null) {
        break missingId;
      }

      id = R.id.hard_skills_school;
      HardSkillCompoundView hardSkillsSchool = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsSchool == null) {
        break missingId;
      }

      id = R.id.hard_skills_software;
      HardSkillCompoundView hardSkillsSoftware = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsSoftware == null) {
        break missingId;
      }

      id = R.id.hard_skills_transport;
      HardSkillCompoundView hardSkillsTransport = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsTransport == null) {
        break missingId;
      }

      return new CompoundHardskillsListBinding(rootView, hardSkillsDegrees, hardSkillsExperience,
          hardSkillsFooterTitle, hardSkillsLanguages, hardSkillsMaterials, hardSkillsSchool,
          hardSkillsSoftware, hardSkillsTransport);
    }
    // Example: if only hard_skills_school is absent, the first five lookups succeed, id still
    // holds R.id.hard_skills_school, and the message ends with "id/hard_skills_school".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
