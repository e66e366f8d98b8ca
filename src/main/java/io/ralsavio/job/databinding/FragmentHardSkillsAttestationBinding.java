/*
 * Holds typed references to the views of the fragment_hard_skills_attestation layout, so callers
 * reach them without their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each of the nineteen required children by id, casts the root to
 * ConstraintLayout and hands everything to the private constructor. All fields are final and set
 * once, so a binding stays tied to the tree it was built from, and a new tree needs a new binding.
 * A missing child makes bind throw instead of returning a partial binding.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Implementing ViewBinding lets generic code call getRoot on this object without knowing which
 * layout it wraps.
 */
public final class FragmentHardSkillsAttestationBinding implements ViewBinding {
    /**
     * Same object that was passed to bind or created by inflate; bind casts it to ConstraintLayout
     * before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null, because bind refuses to build the binding unless
     * each lookup succeeded.
     */
    @NonNull
    public final AppCompatImageView bottomSheetHardSkillsFieldAttestationBack;

    /**
     * Declared as plain View, so only base View methods are reachable through this field without a
     * cast.
     */
    @NonNull
    public final View bottomSheetHardSkillsFieldAttestationBgCta;

    /**
     * Typed as the app's ProgressButtonView and found under the cta id; a view with that id but
     * another class fails in bind.
     */
    @NonNull
    public final ProgressButtonView bottomSheetHardSkillsFieldAttestationCta;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationDisclaimer;

    /**
     * First of two opt-in groups; each group is a text view, a background view and a CheckBox that
     * share the first or second prefix.
     */
    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin;

    @NonNull
    public final View bottomSheetHardSkillsFieldAttestationFirstOptinBg;

    /**
     * Holds the same CheckBox instance for the binding's whole life, so listeners set on it stay
     * with this tree.
     */
    @NonNull
    public final CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFooter;

    /**
     * The two Guideline fields are ConstraintLayout helpers, looked up like the rest, so they must
     * be present too or bind fails.
     */
    @NonNull
    public final Guideline bottomSheetHardSkillsFieldAttestationGuidelineEnd;

    @NonNull
    public final Guideline bottomSheetHardSkillsFieldAttestationGuidelineStart;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationHeader;

    @NonNull
    public final View bottomSheetHardSkillsFieldAttestationHeaderBg;

    /**
     * bind finds this by id under rootView, so having it says nothing about which other fields sit
     * inside the scroll view.
     */
    @NonNull
    public final NestedScrollView bottomSheetHardSkillsFieldAttestationScroll;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin;

    @NonNull
    public final View bottomSheetHardSkillsFieldAttestationSecondOptinBg;

    /**
     * Second CheckBox, matched to the second opt-in text and background fields.
     */
    @NonNull
    public final CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck;

    @NonNull
    public final View bottomSheetHardSkillsFieldAttestationSeparator;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSubtitle;

    @NonNull
    public final EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores references and does no lookups.
     */
    private FragmentHardSkillsAttestationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bottomSheetHardSkillsFieldAttestationBack,
            @NonNull View bottomSheetHardSkillsFieldAttestationBgCta,
            @NonNull ProgressButtonView bottomSheetHardSkillsFieldAttestationCta,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationDisclaimer,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin,
            @NonNull View bottomSheetHardSkillsFieldAttestationFirstOptinBg,
            @NonNull CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFooter,
            @NonNull Guideline bottomSheetHardSkillsFieldAttestationGuidelineEnd,
            @NonNull Guideline bottomSheetHardSkillsFieldAttestationGuidelineStart,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationHeader,
            @NonNull View bottomSheetHardSkillsFieldAttestationHeaderBg,
            @NonNull NestedScrollView bottomSheetHardSkillsFieldAttestationScroll,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin,
            @NonNull View bottomSheetHardSkillsFieldAttestationSecondOptinBg,
            @NonNull CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck,
            @NonNull View bottomSheetHardSkillsFieldAttestationSeparator,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSubtitle,
            @NonNull EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationTitle) {
        this.rootView = rootView;
        this.bottomSheetHardSkillsFieldAttestationBack = bottomSheetHardSkillsFieldAttestationBack;
        this.bottomSheetHardSkillsFieldAttestationBgCta = bottomSheetHardSkillsFieldAttestationBgCta;
        this.bottomSheetHardSkillsFieldAttestationCta = bottomSheetHardSkillsFieldAttestationCta;
        this.bottomSheetHardSkillsFieldAttestationDisclaimer = bottomSheetHardSkillsFieldAttestationDisclaimer;
        this.bottomSheetHardSkillsFieldAttestationFirstOptin = bottomSheetHardSkillsFieldAttestationFirstOptin;
        this.bottomSheetHardSkillsFieldAttestationFirstOptinBg = bottomSheetHardSkillsFieldAttestationFirstOptinBg;
        this.bottomSheetHardSkillsFieldAttestationFirstOptinCheck = bottomSheetHardSkillsFieldAttestationFirstOptinCheck;
        this.bottomSheetHardSkillsFieldAttestationFooter = bottomSheetHardSkillsFieldAttestationFooter;
        this.bottomSheetHardSkillsFieldAttestationGuidelineEnd = bottomSheetHardSkillsFieldAttestationGuidelineEnd;
        this.bottomSheetHardSkillsFieldAttestationGuidelineStart = bottomSheetHardSkillsFieldAttestationGuidelineStart;
        this.bottomSheetHardSkillsFieldAttestationHeader = bottomSheetHardSkillsFieldAttestationHeader;
        this.bottomSheetHardSkillsFieldAttestationHeaderBg = bottomSheetHardSkillsFieldAttestationHeaderBg;
        this.bottomSheetHardSkillsFieldAttestationScroll = bottomSheetHardSkillsFieldAttestationScroll;
        this.bottomSheetHardSkillsFieldAttestationSecondOptin = bottomSheetHardSkillsFieldAttestationSecondOptin;
        this.bottomSheetHardSkillsFieldAttestationSecondOptinBg = bottomSheetHardSkillsFieldAttestationSecondOptinBg;
        this.bottomSheetHardSkillsFieldAttestationSecondOptinCheck = bottomSheetHardSkillsFieldAttestationSecondOptinCheck;
        this.bottomSheetHardSkillsFieldAttestationSeparator = bottomSheetHardSkillsFieldAttestationSeparator;
        this.bottomSheetHardSkillsFieldAttestationSubtitle = bottomSheetHardSkillsFieldAttestationSubtitle;
        this.bottomSheetHardSkillsFieldAttestationTitle = bottomSheetHardSkillsFieldAttestationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root on every call; this is the view to put in a hierarchy or return
        // as a fragment's view.
        return rootView;
    }

    @NonNull
    public static FragmentHardSkillsAttestationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no LayoutParams from a parent; use the
        // three-argument form when the parent's params matter.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach step calls addView on
     * it.
     */
    @NonNull
    public static FragmentHardSkillsAttestationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. With true, the inflater would return the parent
        // instead of the inflated layout, so attaching is done by hand below and root stays the
        // layout's own top view.
        View root = inflater.inflate(R.layout.fragment_hard_skills_attestation, parent, false);
        if (attachToParent) {
            // Runs before bind, so the view is already in the parent even if bind then throws for
            // a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the listed ids, not only one inflated here. The root must
     * be a ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static FragmentHardSkillsAttestationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error message.
        int id;
        // Ids are checked in a fixed order, and only the first failure is reported. For example,
        // if both footer and title are missing, footer is checked first and is the one named in
        // the error. Reaching the return means all nineteen were found.
        missingId: {
            id = R.id.bottom_sheet_hard_skills_field_attestation_back;
            // The typed local relies on an unchecked generic cast, so a view with this id but
            // another class throws ClassCastException here rather than giving null.
            AppCompatImageView bottomSheetHardSkillsFieldAttestationBack = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationBack == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_bg_cta;
            View bottomSheetHardSkillsFieldAttestationBgCta = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationBgCta == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_cta;
            // Same lookup rule as the others; the layout must declare this id with a
            // ProgressButtonView or a subclass.
            ProgressButtonView bottomSheetHardSkillsFieldAttestationCta = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationCta == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_disclaimer;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationDisclaimer == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFirstOptin = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationFirstOptin == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin_bg;
            View bottomSheetHardSkillsFieldAttestationFirstOptinBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationFirstOptinBg == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_first_optin_check;
            CheckBox bottomSheetHardSkillsFieldAttestationFirstOptinCheck = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationFirstOptinCheck == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_footer;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationFooter = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationFooter == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_guideline_end;
            // Guidelines are looked up by id like ordinary views, so removing one from the layout
            // breaks bind.
            Guideline bottomSheetHardSkillsFieldAttestationGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationGuidelineEnd == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_guideline_start;
            Guideline bottomSheetHardSkillsFieldAttestationGuidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationGuidelineStart == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_header;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationHeader == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_header_bg;
            View bottomSheetHardSkillsFieldAttestationHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationHeaderBg == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_scroll;
            NestedScrollView bottomSheetHardSkillsFieldAttestationScroll = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationScroll == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSecondOptin = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationSecondOptin == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin_bg;
            View bottomSheetHardSkillsFieldAttestationSecondOptinBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationSecondOptinBg == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_second_optin_check;
            CheckBox bottomSheetHardSkillsFieldAttestationSecondOptinCheck = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationSecondOptinCheck == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_separator;
            View bottomSheetHardSkillsFieldAttestationSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationSeparator == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_subtitle;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationSubtitle == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_hard_skills_field_attestation_title;
            EmojiAppCompatTextView bottomSheetHardSkillsFieldAttestationTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHardSkillsFieldAttestationTitle == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a missing child is
            // reported before a wrong root type.
            return new FragmentHardSkillsAttestationBinding((ConstraintLayout) rootView,
                    bottomSheetHardSkillsFieldAttestationBack, bottomSheetHardSkillsFieldAttestationBgCta,
                    bottomSheetHardSkillsFieldAttestationCta, bottomSheetHardSkillsFieldAttestationDisclaimer,
                    bottomSheetHardSkillsFieldAttestationFirstOptin, bottomSheetHardSkillsFieldAttestationFirstOptinBg,
                    bottomSheetHardSkillsFieldAttestationFirstOptinCheck, bottomSheetHardSkillsFieldAttestationFooter,
                    bottomSheetHardSkillsFieldAttestationGuidelineEnd, bottomSheetHardSkillsFieldAttestationGuidelineStart,
                    bottomSheetHardSkillsFieldAttestationHeader, bottomSheetHardSkillsFieldAttestationHeaderBg,
                    bottomSheetHardSkillsFieldAttestationScroll, bottomSheetHardSkillsFieldAttestationSecondOptin,
                    bottomSheetHardSkillsFieldAttestationSecondOptinBg, bottomSheetHardSkillsFieldAttestationSecondOptinCheck,
                    bottomSheetHardSkillsFieldAttestationSeparator, bottomSheetHardSkillsFieldAttestationSubtitle,
                    bottomSheetHardSkillsFieldAttestationTitle);
        }
        // getResourceName turns the numeric id into its full resource name of package, type and
        // entry, so the message names the view. It can itself throw Resources.NotFoundException if
        // the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception; bind never returns null or a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
