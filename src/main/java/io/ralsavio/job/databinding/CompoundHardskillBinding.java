/*
 * Gives typed access to the four child views of the compound_hardskill layout: a background view,
 * an add button, a RecyclerView and a title. inflate attaches the layout to the supplied parent
 * and binds that parent, so getRoot returns the caller's own ViewGroup. bind finds each child by
 * ID and throws if any of them is absent.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundHardskillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View compoundHardSkillAddBg;

  @NonNull
  public final EmojiAppCompatTextView compoundHardSkillAddButton;

  @NonNull
  public final RecyclerView compoundHardSkillRv;

  @NonNull
  public final EmojiAppCompatTextView compoundHardSkillTitle;

  private CompoundHardskillBinding(@NonNull View rootView, @NonNull View compoundHardSkillAddBg,
      @NonNull EmojiAppCompatTextView compoundHardSkillAddButton,
      @NonNull RecyclerView compoundHardSkillRv,
      @NonNull EmojiAppCompatTextView compoundHardSkillTitle) {
    this.rootView = rootView;
    this.compoundHardSkillAddBg = compoundHardSkillAddBg;
    this.compoundHardSkillAddButton = compoundHardSkillAddButton;
    this.compoundHardSkillRv = compoundHardSkillRv;
    this.compoundHardSkillTitle = compoundHardSkillTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundHardskillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflation, so a null parent fails with "parent" as the message and
    // nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, the returned view is not needed; bind then
    // searches under parent for the IDs.
    inflater.inflate(R.layout.compound_hardskill, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order add_bg, add_button, rv, title. If both add_bg and title are missing,
   * the exception names add_bg, because the search stops at the first failure.
   */
  @NonNull
  public static CompoundHardskillBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.compound_hard_skill_add_bg;
      View compoundHardSkillAddBg = ViewBindings.findChildViewById(rootView, id);
      if (compoundHardSkillAddBg == null) {
        break missingId;
      }

      id = R.id.compound_hard_skill_add_button;
      EmojiAppCompatTextView compoundHardSkillAddButton = ViewBindings.findChildViewById(rootView, id);
      if (compoundHardSkillAddButton == null) {
        break missingId;
      }

      id = R.id.compound_hard_skill_rv;
      RecyclerView compoundHardSkillRv = ViewBindings.findChildViewById(rootView, id);
      if (compoundHardSkillRv == null) {
        break missingId;
      }

      id = R.id.compound_hard_skill_title;
      EmojiAppCompatTextView compoundHardSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (compoundHardSkillTitle == null) {
        break missingId;
      }

      // Two of these parameters are EmojiAppCompatTextView, so swapping the button and the title
      // here would compile but bind the wrong views.
      return new CompoundHardskillBinding(rootView, compoundHardSkillAddBg,
          compoundHardSkillAddButton, compoundHardSkillRv, compoundHardSkillTitle);
    }
    // The ID left by the failed step is resolved to its resource name only here, on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
