/*
 * Binds the compound_kpi layout's rating bar and its title and value text views into typed fields.
 * inflate attaches the layout to the given parent and binds that parent, so the parent is the
 * root. bind requires all three IDs and throws, naming the first one it does not find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import io.ralsavio.job.R;

public final class CompoundKpiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseRatingBar blockKpiRating;

  @NonNull
  public final EmojiAppCompatTextView blockKpiTitle;

  @NonNull
  public final EmojiAppCompatTextView blockKpiValue;

  private CompoundKpiBinding(@NonNull View rootView, @NonNull BaseRatingBar blockKpiRating,
      @NonNull EmojiAppCompatTextView blockKpiTitle,
      @NonNull EmojiAppCompatTextView blockKpiValue) {
    this.rootView = rootView;
    this.blockKpiRating = blockKpiRating;
    this.blockKpiTitle = blockKpiTitle;
    this.blockKpiValue = blockKpiValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundKpiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent's children, so the binding wraps parent rather than a newly created
    // root.
    inflater.inflate(R.layout.compound_kpi, parent);
    return bind(parent);
  }

  /**
   * Checks block_kpi_rating, then block_kpi_title, then block_kpi_value. If the rating is present
   * but the title is missing, the exception names block_kpi_title and the value is never looked
   * up.
   */
  @NonNull
  public static CompoundKpiBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in id.
    int id;
    missingId: {
      id = R.id.block_kpi_rating;
      BaseRatingBar blockKpiRating = ViewBindings.findChildViewById(rootView, id);
      if (blockKpiRating == null) {
        break missingId;
      }

      id = R.id.block_kpi_title;
      EmojiAppCompatTextView blockKpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockKpiTitle == null) {
        break missingId;
      }

      id = R.id.block_kpi_value;
      EmojiAppCompatTextView blockKpiValue = ViewBindings.findChildViewById(rootView, id);
      if (blockKpiValue == null) {
        break missingId;
      }

      return new CompoundKpiBinding(rootView, blockKpiRating, blockKpiTitle, blockKpiValue);
    }
    // Runs only after a failed lookup, using the ID from that step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
