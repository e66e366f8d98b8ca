/*
 * Binds the nine required child views of the fragment_hard_skills_experience_customer_name layout,
 * one of them a text input, to final typed fields. Both inflate overloads create the tree and pass
 * it to bind. bind looks each child up by id in a fixed order, then casts the root to
 * ConstraintLayout and calls the private constructor. If any child is missing, bind throws with
 * that child's resource name, so a binding object always has every field set.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

/**
 * Implementing ViewBinding gives generic callers getRoot without knowledge of this layout's
 * fields.
 */
public final class FragmentHardSkillsExperienceCustomerNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline hardSkillsExperienceCustomerNameGuidelineEnd;

    @NonNull
    public final Guideline hardSkillsExperienceCustomerNameGuidelineStart;

    @NonNull
    public final EmojiAppCompatTextView hardSkillsExperienceCustomerNameHeader;

    @NonNull
    public final View hardSkillsExperienceCustomerNameHeaderBg;

    /**
     * The one editable child; reading or validating its text is left to callers.
     */
    @NonNull
    public final AppCompatEditText hardSkillsExperienceCustomerNameInput;

    /**
     * Declared as a text view, not a button, so click handling goes through the plain View
     * listener API.
     */
    @NonNull
    public final EmojiAppCompatTextView hardSkillsExperienceCustomerNameNext;

    @NonNull
    public final EmojiAppCompatTextView hardSkillsExperienceCustomerNameText;

    @NonNull
    public final EmojiAppCompatTextView hardSkillsExperienceCustomerNameTitle;

    /**
     * Its id uses a type_customer prefix unlike the other fields, so the layout must keep exactly
     * that id or bind fails.
     */
    @NonNull
    public final AppCompatImageButton hardSkillsExperienceTypeCustomerHeaderClose;

    /**
     * Private, so only bind, after checking every lookup for null, can create an instance; it
     * stores references and nothing more.
     */
    private FragmentHardSkillsExperienceCustomerNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline hardSkillsExperienceCustomerNameGuidelineEnd,
            @NonNull Guideline hardSkillsExperienceCustomerNameGuidelineStart,
            @NonNull EmojiAppCompatTextView hardSkillsExperienceCustomerNameHeader,
            @NonNull View hardSkillsExperienceCustomerNameHeaderBg,
            @NonNull AppCompatEditText hardSkillsExperienceCustomerNameInput,
            @NonNull EmojiAppCompatTextView hardSkillsExperienceCustomerNameNext,
            @NonNull EmojiAppCompatTextView hardSkillsExperienceCustomerNameText,
            @NonNull EmojiAppCompatTextView hardSkillsExperienceCustomerNameTitle,
            @NonNull AppCompatImageButton hardSkillsExperienceTypeCustomerHeaderClose) {
        this.rootView = rootView;
        this.hardSkillsExperienceCustomerNameGuidelineEnd = hardSkillsExperienceCustomerNameGuidelineEnd;
        this.hardSkillsExperienceCustomerNameGuidelineStart = hardSkillsExperienceCustomerNameGuidelineStart;
        this.hardSkillsExperienceCustomerNameHeader = hardSkillsExperienceCustomerNameHeader;
        this.hardSkillsExperienceCustomerNameHeaderBg = hardSkillsExperienceCustomerNameHeaderBg;
        this.hardSkillsExperienceCustomerNameInput = hardSkillsExperienceCustomerNameInput;
        this.hardSkillsExperienceCustomerNameNext = hardSkillsExperienceCustomerNameNext;
        this.hardSkillsExperienceCustomerNameText = hardSkillsExperienceCustomerNameText;
        this.hardSkillsExperienceCustomerNameTitle = hardSkillsExperienceCustomerNameTitle;
        this.hardSkillsExperienceTypeCustomerHeaderClose = hardSkillsExperienceTypeCustomerHeaderClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same root object on every call, suitable to return as the fragment's view.
        return rootView;
    }

    @NonNull
    public static FragmentHardSkillsExperienceCustomerNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams from one; prefer the three-argument form when a
        // container is known.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the attach step calls addView on it.
     */
    @NonNull
    public static FragmentHardSkillsExperienceCustomerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent, so root is always the
        // layout's own top view.
        View root = inflater.inflate(R.layout.fragment_hard_skills_experience_customer_name, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the view stays in the parent even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains these ids; a root that is not a ConstraintLayout fails
     * at the final cast.
     */
    @NonNull
    public static FragmentHardSkillsExperienceCustomerNameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if header_bg and
        // input are both absent, header_bg comes first and is the one reported.
        missingId: {
            id = R.id.hard_skills_experience_customer_name_guideline_end;
            Guideline hardSkillsExperienceCustomerNameGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameGuidelineEnd == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_guideline_start;
            Guideline hardSkillsExperienceCustomerNameGuidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameGuidelineStart == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_header;
            EmojiAppCompatTextView hardSkillsExperienceCustomerNameHeader = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameHeader == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_header_bg;
            View hardSkillsExperienceCustomerNameHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameHeaderBg == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_input;
            // The unchecked generic cast means a view with this id that is not an
            // AppCompatEditText throws ClassCastException here.
            AppCompatEditText hardSkillsExperienceCustomerNameInput = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameInput == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_next;
            EmojiAppCompatTextView hardSkillsExperienceCustomerNameNext = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameNext == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_text;
            EmojiAppCompatTextView hardSkillsExperienceCustomerNameText = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameText == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_customer_name_title;
            EmojiAppCompatTextView hardSkillsExperienceCustomerNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceCustomerNameTitle == null) {
                break missingId;
            }

            id = R.id.hard_skills_experience_type_customer_header_close;
            AppCompatImageButton hardSkillsExperienceTypeCustomerHeaderClose = ViewBindings.findChildViewById(rootView, id);
            if (hardSkillsExperienceTypeCustomerHeaderClose == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new FragmentHardSkillsExperienceCustomerNameBinding((ConstraintLayout) rootView,
                    hardSkillsExperienceCustomerNameGuidelineEnd, hardSkillsExperienceCustomerNameGuidelineStart,
                    hardSkillsExperienceCustomerNameHeader, hardSkillsExperienceCustomerNameHeaderBg,
                    hardSkillsExperienceCustomerNameInput, hardSkillsExperienceCustomerNameNext,
                    hardSkillsExperienceCustomerNameText, hardSkillsExperienceCustomerNameTitle,
                    hardSkillsExperienceTypeCustomerHeaderClose);
        }
        // Converts the numeric id of the first missing view into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for any missing child, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
