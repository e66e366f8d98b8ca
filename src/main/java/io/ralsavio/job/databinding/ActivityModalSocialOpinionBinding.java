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
import io.ralsavio.job.ui.widget.cta.CtaArrowAndAmountView;
import io.ralsavio.job.ui.widget.linktextview.LinkUnderlineTextView;

/**
 * A view binding class for the layout {@code activity_modal_social_opinion.xml}.
 *
 * <p>To create an instance of this class, use the {@link #inflate} method.
 */
public final class ActivityModalSocialOpinionBinding implements ViewBinding {
  /**
   * rootView and socialOpinionContainer end up as the same object; getRoot() and the container
   * field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout socialOpinionContainer;

  @NonNull
  public final LinkUnderlineTextView socialOpinionCta;

  @NonNull
  public final ModalHeaderBinding socialOpinionHeader;

  @NonNull
  public final CtaArrowAndAmountView socialOpinionNoButton;

  @NonNull
  public final EmojiAppCompatTextView socialOpinionText;

  @NonNull
  public final CtaArrowAndAmountView socialOpinionYesButton;

  /**
   * Parameter order mirrors the lookups in bind() and the field declarations.
   */
  private ActivityModalSocialOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout socialOpinionContainer,
      @NonNull LinkUnderlineTextView socialOpinionCta,
      @NonNull ModalHeaderBinding socialOpinionHeader,
      @NonNull CtaArrowAndAmountView socialOpinionNoButton,
      @NonNull EmojiAppCompatTextView socialOpinionText,
      @NonNull CtaArrowAndAmountView socialOpinionYesButton) {
    this.rootView = rootView;
    this.socialOpinionContainer = socialOpinionContainer;
    this.socialOpinionCta = socialOpinionCta;
    this.socialOpinionHeader = socialOpinionHeader;
    this.socialOpinionNoButton = socialOpinionNoButton;
    this.socialOpinionText = socialOpinionText;
    this.socialOpinionYesButton = socialOpinionYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource and returns the
   * {@link ActivityModalSocialOpinionBinding} root. Other views in the layout will be bound to fields.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return The newly creating {@link ActivityModalSocialOpinionBinding} instance.
   */
  @NonNull
  public static ActivityModalSocialOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a free-standing root with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource specified and adds the hierarchy to a
   * supplied view parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the hierarchy.
   * @param parent The view parent.
   * @param attachToParent {@code true} to attach the inflated hierarchy to the view parent;
   *     {@code false} to simply return the inflated view hierarchy.
   * @return The newly inflated {@link ActivityModalSocialOpinionBinding} instance.
   */
  @NonNull
  public static ActivityModalSocialOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root, not the parent.
    View view = inflater.inflate(R.layout.activity_modal_social_opinion, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated views in the specified layout resource to a {@link ActivityModalSocialOpinionBinding}.
   *
   * @param rootView The view root of the hierarchy.
   * @return The newly bound {@link ActivityModalSocialOpinionBinding} instance.
   */
  @NonNull
  public static ActivityModalSocialOpinionBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when every id is present.
    missingId: {
      // The root layout doubles as the container view.
      ConstraintLayout socialOpinionContainer = (ConstraintLayout) rootView;

      id = R.id.social_opinion_cta;
      LinkUnderlineTextView socialOpinionCta = ViewBindings.findChildViewById(rootView, id);
      if (socialOpinionCta == null) {
        break missingId;
      }

      id = R.id.social_opinion_header;
      // The header is an included layout, so it is found as a plain View and bound separately.
      View socialOpinionHeader = ViewBindings.findChildViewById(rootView, id);
      if (socialOpinionHeader == null) {
        break missingId;
      }
      // Any required view missing inside the header is reported by that binding class.
      ModalHeaderBinding binding_socialOpinionHeader = ModalHeaderBinding.bind(socialOpinionHeader);

      id = R.id.social_opinion_no_button;
      CtaArrowAndAmountView socialOpinionNoButton = ViewBindings.findChildViewById(rootView, id);
      if (socialOpinionNoButton == null) {
        break missingId;
      }

      id = R.id.social_opinion_text;
      EmojiAppCompatTextView socialOpinionText = ViewBindings.findChildViewById(rootView, id);
      if (socialOpinionText == null) {
        break missingId;
      }

      id = R.id.social_opinion_yes_button;
      CtaArrowAndAmountView socialOpinionYesButton = ViewBindings.findChildViewById(rootView, id);
      if (socialOpinionYesButton == null) {
        break missingId;
      }

      // The container argument is the same root passed as the first argument.
      return new ActivityModalSocialOpinionBinding((ConstraintLayout) rootView,
          socialOpinionContainer, socialOpinionCta, binding_socialOpinionHeader,
          socialOpinionNoButton, socialOpinionText, socialOpinionYesButton);
    }
    // Names the first view, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
