/*
 * Binds the fragment_signup_privacy layout to a typed holder of eight child references plus the
 * ConstraintLayout root. inflate builds the view tree and always finishes in bind, which finds
 * each child by id in a fixed order. The included header is turned into a nested
 * BlockHeaderSignupBinding as soon as it is found. The first id that cannot be found aborts
 * binding with a NullPointerException naming that id.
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
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentSignupPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonView startupPrivacyCta;

  @NonNull
  public final EmojiAppCompatTextView startupPrivacyDescriptionText;

  @NonNull
  public final EmojiAppCompatTextView startupPrivacyDescriptionTitle;

  /**
   * Nested binding for the included header; the header's subviews live behind this object rather
   * than as fields here.
   */
  @NonNull
  public final BlockHeaderSignupBinding startupPrivacyHeader;

  @NonNull
  public final StripesImageView startupPrivacyImage;

  @NonNull
  public final View startupPrivacyLineOne;

  @NonNull
  public final View startupPrivacyLineSecond;

  /**
   * Typed as LinkUnderlineTextView, so the view in the layout under this id must be that class or
   * a subclass.
   */
  @NonNull
  public final LinkUnderlineTextView startupPrivacyLink;

  /**
   * Only bind calls this, after every reference has been found non-null.
   */
  private FragmentSignupPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButtonView startupPrivacyCta,
      @NonNull EmojiAppCompatTextView startupPrivacyDescriptionText,
      @NonNull EmojiAppCompatTextView startupPrivacyDescriptionTitle,
      @NonNull BlockHeaderSignupBinding startupPrivacyHeader,
      @NonNull StripesImageView startupPrivacyImage, @NonNull View startupPrivacyLineOne,
      @NonNull View startupPrivacyLineSecond, @NonNull LinkUnderlineTextView startupPrivacyLink) {
    this.rootView = rootView;
    this.startupPrivacyCta = startupPrivacyCta;
    this.startupPrivacyDescriptionText = startupPrivacyDescriptionText;
    this.startupPrivacyDescriptionTitle = startupPrivacyDescriptionTitle;
    this.startupPrivacyHeader = startupPrivacyHeader;
    this.startupPrivacyImage = startupPrivacyImage;
    this.startupPrivacyLineOne = startupPrivacyLineOne;
    this.startupPrivacyLineSecond = startupPrivacyLineSecond;
    this.startupPrivacyLink = startupPrivacyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_signup_privacy, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On any break, control skips the return and reaches the throw with id holding the failed
    // lookup. If the header lookup fails, id is R.id.startup_privacy_header and the image, lines
    // and link are never looked up.
    missingId: {
      id = R.id.startup_privacy_cta;
      // The cast to ProgressButtonView is implied by the variable type; a view of another class
      // here throws a ClassCastException.
      ProgressButtonView startupPrivacyCta = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyCta == null) {
        break missingId;
      }

      id = R.id.startup_privacy_description_text;
      EmojiAppCompatTextView startupPrivacyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyDescriptionText == null) {
        break missingId;
      }

      id = R.id.startup_privacy_description_title;
      EmojiAppCompatTextView startupPrivacyDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.startup_privacy_header;
      View startupPrivacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyHeader == null) {
        break missingId;
      }
      // Wrapping happens here, fourth in order, so an exception from the header's own bind stops
      // this method before the image lookup.
      BlockHeaderSignupBinding binding_startupPrivacyHeader = BlockHeaderSignupBinding.bind(startupPrivacyHeader);

      id = R.id.startup_privacy_image;
      StripesImageView startupPrivacyImage = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyImage == null) {
        break missingId;
      }

      id = R.id.startup_privacy_line_one;
      View startupPrivacyLineOne = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyLineOne == null) {
        break missingId;
      }

      id = R.id.startup_privacy_line_second;
      View startupPrivacyLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyLineSecond == null) {
        break missingId;
      }

      id = R.id.startup_privacy_link;
      // Last required lookup; once it passes, the constructor is reached with all eight references
      // non-null.
      LinkUnderlineTextView startupPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (startupPrivacyLink == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout is reported only after
      // every id was found.
      return new FragmentSignupPrivacyBinding((ConstraintLayout) rootView, startupPrivacyCta,
          startupPrivacyDescriptionText, startupPrivacyDescriptionTitle, binding_startupPrivacyHeader,
          startupPrivacyImage, startupPrivacyLineOne, startupPrivacyLineSecond, startupPrivacyLink);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
