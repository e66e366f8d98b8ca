/*
 * Gives typed access to the report-hours billing bottom sheet: a ConstraintLayout root holding
 * text views, a close image button, a ProgressButtonView, a LinkUnderlineTextView, a RecyclerView,
 * a NestedScrollView and three plain views. Construction runs only through bind, which both
 * inflate overloads call after inflating the layout. bind checks thirteen ids one after another
 * and either returns a wrapper whose fields all hold found views or throws a NullPointerException
 * naming the first absent id. The wrapper keeps no other state, so it refers only to the view tree
 * it was bound to, and binding again creates a new wrapper.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;

/**
 * Each field is final and set once by the private constructor, so the references never change
 * after bind returns, and they all point into the same tree that getRoot returns.
 */
public final class FragmentBottomSheetReportHoursBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportHourBillingAdvertisement;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportHourBillingAmount;

  /**
   * The three fields typed as plain View (this one, the header background and the separator)
   * expose only View methods, and bind accepts any view class at those ids.
   */
  @NonNull
  public final View bottomSheetReportHourBillingBgCta;

  @NonNull
  public final AppCompatImageButton bottomSheetReportHourBillingClose;

  @NonNull
  public final ProgressButtonView bottomSheetReportHourBillingCta;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportHourBillingDate;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportHourBillingHeader;

  @NonNull
  public final View bottomSheetReportHourBillingHeaderBg;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetReportHourBillingLastDateDescription;

  @NonNull
  public final LinkUnderlineTextView bottomSheetReportHourBillingLink;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter on it, which stays with
   * the caller.
   */
  @NonNull
  public final RecyclerView bottomSheetReportHourBillingRv;

  @NonNull
  public final View bottomSheetReportHourBillingSeparator1;

  /**
   * Bound from the id hard_skills_container, the only id here without the
   * bottom_sheet_report_hour_billing prefix; it is checked last in bind.
   */
  @NonNull
  public final NestedScrollView hardSkillsContainer;

  /**
   * Takes the root plus thirteen views in the same order bind finds them; only bind calls it,
   * after every lookup has succeeded.
   */
  private FragmentBottomSheetReportHoursBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView bottomSheetReportHourBillingAdvertisement,
      @NonNull EmojiAppCompatTextView bottomSheetReportHourBillingAmount,
      @NonNull View bottomSheetReportHourBillingBgCta,
      @NonNull AppCompatImageButton bottomSheetReportHourBillingClose,
      @NonNull ProgressButtonView bottomSheetReportHourBillingCta,
      @NonNull EmojiAppCompatTextView bottomSheetReportHourBillingDate,
      @NonNull EmojiAppCompatTextView bottomSheetReportHourBillingHeader,
      @NonNull View bottomSheetReportHourBillingHeaderBg,
      @NonNull EmojiAppCompatTextView bottomSheetReportHourBillingLastDateDescription,
      @NonNull LinkUnderlineTextView bottomSheetReportHourBillingLink,
      @NonNull RecyclerView bottomSheetReportHourBillingRv,
      @NonNull View bottomSheetReportHourBillingSeparator1,
      @NonNull NestedScrollView hardSkillsContainer) {
    this.rootView = rootView;
    this.bottomSheetReportHourBillingAdvertisement = bottomSheetReportHourBillingAdvertisement;
    this.bottomSheetReportHourBillingAmount = bottomSheetReportHourBillingAmount;
    this.bottomSheetReportHourBillingBgCta = bottomSheetReportHourBillingBgCta;
    this.bottomSheetReportHourBillingClose = bottomSheetReportHourBillingClose;
    this.bottomSheetReportHourBillingCta = bottomSheetReportHourBillingCta;
    this.bottomSheetReportHourBillingDate = bottomSheetReportHourBillingDate;
    this.bottomSheetReportHourBillingHeader = bottomSheetReportHourBillingHeader;
    this.bottomSheetReportHourBillingHeaderBg = bottomSheetReportHourBillingHeaderBg;
    this.bottomSheetReportHourBillingLastDateDescription = bottomSheetReportHourBillingLastDateDescription;
    this.bottomSheetReportHourBillingLink = bottomSheetReportHourBillingLink;
    this.bottomSheetReportHourBillingRv = bottomSheetReportHourBillingRv;
    this.bottomSheetReportHourBillingSeparator1 = bottomSheetReportHourBillingSeparator1;
    this.hardSkillsContainer = hardSkillsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, held in the final field.
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetReportHoursBillingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the root is detached and carries no layout
    // params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetReportHoursBillingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent serves only to supply layout params.
    // Attaching happens below with addView, so a null parent together with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_report_hours_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails right after
    // inflation rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetReportHoursBillingBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup, so when a lookup returns null, break leaves id equal
    // to the absent view's id. Order therefore decides which id is reported. If both the date and
    // link views were absent, the message names bottom_sheet_report_hour_billing_date, since date
    // is checked sixth and link tenth, and no lookup after date runs.
    missingId: {
      id = R.id.bottom_sheet_report_hour_billing_advertisement;
      EmojiAppCompatTextView bottomSheetReportHourBillingAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingAdvertisement == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_amount;
      EmojiAppCompatTextView bottomSheetReportHourBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingAmount == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_bg_cta;
      View bottomSheetReportHourBillingBgCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingBgCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_close;
      AppCompatImageButton bottomSheetReportHourBillingClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_cta;
      // Custom view classes are matched against the declared local type, so a view of another
      // class at this id throws ClassCastException here instead of breaking out to the
      // missing-view message.
      ProgressButtonView bottomSheetReportHourBillingCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingCta == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_date;
      EmojiAppCompatTextView bottomSheetReportHourBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingDate == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_header;
      EmojiAppCompatTextView bottomSheetReportHourBillingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_header_bg;
      View bottomSheetReportHourBillingHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingHeaderBg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_last_date_description;
      EmojiAppCompatTextView bottomSheetReportHourBillingLastDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingLastDateDescription == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_link;
      LinkUnderlineTextView bottomSheetReportHourBillingLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_rv;
      RecyclerView bottomSheetReportHourBillingRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_report_hour_billing_separator1;
      View bottomSheetReportHourBillingSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetReportHourBillingSeparator1 == null) {
        break missingId;
      }

      id = R.id.hard_skills_container;
      NestedScrollView hardSkillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardSkillsContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups are non-null; casting rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBottomSheetReportHoursBillingBinding((ConstraintLayout) rootView,
          bottomSheetReportHourBillingAdvertisement, bottomSheetReportHourBillingAmount,
          bottomSheetReportHourBillingBgCta, bottomSheetReportHourBillingClose,
          bottomSheetReportHourBillingCta, bottomSheetReportHourBillingDate,
          bottomSheetReportHourBillingHeader, bottomSheetReportHourBillingHeaderBg,
          bottomSheetReportHourBillingLastDateDescription, bottomSheetReportHourBillingLink,
          bottomSheetReportHourBillingRv, bottomSheetReportHourBillingSeparator1,
          hardSkillsContainer);
    }
    // Resolves the stored numeric id to a readable name of the form package:id/entry, so the
    // message identifies the first absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
