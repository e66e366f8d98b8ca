/*
 * Binds the item_school_result layout to fields for its city and name text views. inflate builds
 * the tree and delegates to bind, which requires both children and otherwise throws with the
 * missing one's resource name. The root is kept only for getRoot.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class ItemSchoolResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemSchoolResultCity;

  @NonNull
  public final EmojiAppCompatTextView itemSchoolResultName;

  private ItemSchoolResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemSchoolResultCity,
      @NonNull EmojiAppCompatTextView itemSchoolResultName) {
    this.rootView = rootView;
    this.itemSchoolResultCity = itemSchoolResultCity;
    this.itemSchoolResultName = itemSchoolResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the view is added at most once, by addView below; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_school_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // City is checked before name, so when both are absent only the city id is reported.
      id = R.id.item_school_result_city;
      EmojiAppCompatTextView itemSchoolResultCity = ViewBindings.findChildViewById(rootView, id);
      if (itemSchoolResultCity == null) {
        break missingId;
      }

      id = R.id.item_school_result_name;
      EmojiAppCompatTextView itemSchoolResultName = ViewBindings.findChildViewById(rootView, id);
      if (itemSchoolResultName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // but has both children fails here with ClassCastException.
      return new ItemSchoolResultBinding((ConstraintLayout) rootView, itemSchoolResultCity,
          itemSchoolResultName);
    }
    // getResourceName gives the full package, type and entry name of the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
