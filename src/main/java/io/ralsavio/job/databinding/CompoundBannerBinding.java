/*
 * Binds the help icon and title of the compound_banner layout after inflate merges that layout
 * into a supplied parent, which then serves as the root. bind requires both views, checks the help
 * icon first and the title second, and throws naming the first id it cannot find.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class CompoundBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView compoundBannerButtonHelp;

  @NonNull
  public final EmojiAppCompatTextView compoundBannerTitle;

  private CompoundBannerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView compoundBannerButtonHelp,
      @NonNull EmojiAppCompatTextView compoundBannerTitle) {
    this.rootView = rootView;
    this.compoundBannerButtonHelp = compoundBannerButtonHelp;
    this.compoundBannerTitle = compoundBannerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.compound_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CompoundBannerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // If the help icon is missing, the title is never searched for, so a layout lacking both
    // reports only compound_banner_button_help.
    missingId: {
      id = R.id.compound_banner_button_help;
      AppCompatImageView compoundBannerButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerButtonHelp == null) {
        break missingId;
      }

      id = R.id.compound_banner_title;
      EmojiAppCompatTextView compoundBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (compoundBannerTitle == null) {
        break missingId;
      }

      return new CompoundBannerBinding(rootView, compoundBannerButtonHelp, compoundBannerTitle);
    }
    // The name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
