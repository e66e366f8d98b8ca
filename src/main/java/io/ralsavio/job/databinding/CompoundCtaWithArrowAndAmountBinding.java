/*
 * Holds references to the icon, revenue text, role text and TableLayout of the
 * compound_cta_with_arrow_and_amount layout. inflate attaches the layout's views to a required
 * parent and then calls bind on that parent, so the parent becomes the binding's root. bind
 * resolves each child by ID beneath the root, in the order icon, revenue, role, tab. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundCtaWithArrowAndAmountBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent, so code reading getRoot gets
   * that parent, not a separate layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView compoundCtaWithArrowAndAmountIcon;

  @NonNull
  public final EmojiAppCompatTextView compoundCtaWithArrowAndAmountRevenue;

  @NonNull
  public final EmojiAppCompatTextView compoundCtaWithArrowAndAmountRole;

  @NonNull
  public final TableLayout compoundCtaWithArrowAndAmountTab;

  private CompoundCtaWithArrowAndAmountBinding(@NonNull View rootView,
      @NonNull AppCompatImageView compoundCtaWithArrowAndAmountIcon,
      @NonNull EmojiAppCompatTextView compoundCtaWithArrowAndAmountRevenue,
      @NonNull EmojiAppCompatTextView compoundCtaWithArrowAndAmountRole,
      @NonNull TableLayout compoundCtaWithArrowAndAmountTab) {
    this.rootView = rootView;
    this.compoundCtaWithArrowAndAmountIcon = compoundCtaWithArrowAndAmountIcon;
    this.compoundCtaWithArrowAndAmountRevenue = compoundCtaWithArrowAndAmountRevenue;
    this.compoundCtaWithArrowAndAmountRole = compoundCtaWithArrowAndAmountRole;
    this.compoundCtaWithArrowAndAmountTab = compoundCtaWithArrowAndAmountTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundCtaWithArrowAndAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout's views are attached to parent and parent
    // then becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate with a non-null root attaches the inflated views to that root, and its return value
    // is not needed because bind searches parent directly.
    inflater.inflate(R.layout.compound_cta_with_arrow_and_amount, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundCtaWithArrowAndAmountBinding bind(@NonNull View rootView) {
    // id holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // The first failed lookup exits this block with id set to that view's ID. For example, a
    // layout holding the icon and revenue views but no role view reports
    // compound_cta_with_arrow_and_amount_role and never checks the tab.
    missingId: {
      id = R.id.compound_cta_with_arrow_and_amount_icon;
      AppCompatImageView compoundCtaWithArrowAndAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (compoundCtaWithArrowAndAmountIcon == null) {
        break missingId;
      }

      id = R.id.compound_cta_with_arrow_and_amount_revenue;
      EmojiAppCompatTextView compoundCtaWithArrowAndAmountRevenue = ViewBindings.findChildViewById(rootView, id);
      if (compoundCtaWithArrowAndAmountRevenue == null) {
        break missingId;
      }

      id = R.id.compound_cta_with_arrow_and_amount_role;
      EmojiAppCompatTextView compoundCtaWithArrowAndAmountRole = ViewBindings.findChildViewById(rootView, id);
      if (compoundCtaWithArrowAndAmountRole == null) {
        break missingId;
      }

      // The tab is typed as TableLayout; the lookup is generic, so a view under this ID that is
      // not a TableLayout would fail at this assignment rather than inside findChildViewById.
      id = R.id.compound_cta_with_arrow_and_amount_tab;
      TableLayout compoundCtaWithArrowAndAmountTab = ViewBindings.findChildViewById(rootView, id);
      if (compoundCtaWithArrowAndAmountTab == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new CompoundCtaWithArrowAndAmountBinding(rootView, compoundCtaWithArrowAndAmountIcon,
          compoundCtaWithArrowAndAmountRevenue, compoundCtaWithArrowAndAmountRole,
          compoundCtaWithArrowAndAmountTab);
    }
    // Converts the stored integer ID to its resource name so the message identifies which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
