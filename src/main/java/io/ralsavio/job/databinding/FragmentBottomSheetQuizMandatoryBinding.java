/*
 * Binds the mandatory quiz bottom sheet layout to typed fields: two buttons, three text views, a
 * StripesImageView and a plain View, all under a ConstraintLayout root. Both inflate overloads
 * lead into bind, which looks up the seven views in a fixed order. It either returns a wrapper
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 * Callers keep the returned instance and reach the views through its fields, while getRoot gives
 * the top-level view.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

public final class FragmentBottomSheetQuizMandatoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatButton bottomSheetQuizMandatoryBriefing;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetQuizMandatoryDescriptionPrimary;

  @NonNull
  public final StripesImageView bottomSheetQuizMandatoryImageContainer;

  /**
   * Typed as a plain View, so the lookup accepts any view class at this id, and callers get only
   * View methods on it without a cast.
   */
  @NonNull
  public final View bottomSheetQuizMandatoryIndicator;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetQuizMandatorySubtitlePrimary;

  @NonNull
  public final EmojiAppCompatTextView bottomSheetQuizMandatoryTitle;

  @NonNull
  public final EmojiAppCompatButton bottomSheetQuizMandatoryValidateQuiz;

  private FragmentBottomSheetQuizMandatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatButton bottomSheetQuizMandatoryBriefing,
      @NonNull EmojiAppCompatTextView bottomSheetQuizMandatoryDescriptionPrimary,
      @NonNull StripesImageView bottomSheetQuizMandatoryImageContainer,
      @NonNull View bottomSheetQuizMandatoryIndicator,
      @NonNull EmojiAppCompatTextView bottomSheetQuizMandatorySubtitlePrimary,
      @NonNull EmojiAppCompatTextView bottomSheetQuizMandatoryTitle,
      @NonNull EmojiAppCompatButton bottomSheetQuizMandatoryValidateQuiz) {
    this.rootView = rootView;
    this.bottomSheetQuizMandatoryBriefing = bottomSheetQuizMandatoryBriefing;
    this.bottomSheetQuizMandatoryDescriptionPrimary = bottomSheetQuizMandatoryDescriptionPrimary;
    this.bottomSheetQuizMandatoryImageContainer = bottomSheetQuizMandatoryImageContainer;
    this.bottomSheetQuizMandatoryIndicator = bottomSheetQuizMandatoryIndicator;
    this.bottomSheetQuizMandatorySubtitlePrimary = bottomSheetQuizMandatorySubtitlePrimary;
    this.bottomSheetQuizMandatoryTitle = bottomSheetQuizMandatoryTitle;
    this.bottomSheetQuizMandatoryValidateQuiz = bottomSheetQuizMandatoryValidateQuiz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetQuizMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetQuizMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is inflated detached and added
    // with addView only when asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_quiz_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetQuizMandatoryBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below and skips the
    // constructor call. Because id is set before every lookup, it then holds the failed one. For
    // example, if briefing, description and image container are found but the indicator is not,
    // the exception names bottom_sheet_quiz_mandatory_indicator, and the last three ids are never
    // looked up.
    missingId: {
      id = R.id.bottom_sheet_quiz_mandatory_briefing;
      // The result type is inferred from the variable, so a view with this id but a different
      // class fails here with ClassCastException, not with the missing-view message.
      EmojiAppCompatButton bottomSheetQuizMandatoryBriefing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryBriefing == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_description_primary;
      EmojiAppCompatTextView bottomSheetQuizMandatoryDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryDescriptionPrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_image_container;
      StripesImageView bottomSheetQuizMandatoryImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryImageContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_indicator;
      View bottomSheetQuizMandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_subtitle_primary;
      EmojiAppCompatTextView bottomSheetQuizMandatorySubtitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatorySubtitlePrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_title;
      EmojiAppCompatTextView bottomSheetQuizMandatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_quiz_mandatory_validate_quiz;
      EmojiAppCompatButton bottomSheetQuizMandatoryValidateQuiz = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetQuizMandatoryValidateQuiz == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentBottomSheetQuizMandatoryBinding((ConstraintLayout) rootView,
          bottomSheetQuizMandatoryBriefing, bottomSheetQuizMandatoryDescriptionPrimary,
          bottomSheetQuizMandatoryImageContainer, bottomSheetQuizMandatoryIndicator,
          bottomSheetQuizMandatorySubtitlePrimary, bottomSheetQuizMandatoryTitle,
          bottomSheetQuizMandatoryValidateQuiz);
    }
    // getResourceName turns the numeric id held in id into a readable name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
