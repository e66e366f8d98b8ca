/*
 * Gives typed access to the quiz layout: an image view, an included modal header, a KonfettiView,
 * an indicator view and a ViewPager2, all inside a root ConstraintLayout. Either inflate overload
 * builds the tree and passes its root to bind, which checks each child in a fixed order and wraps
 * the header in its own binding. The instance it returns has every field set. Otherwise bind
 * throws, naming the first absent view, so callers never see a partly bound screen.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.indicator.QuizIndicatorView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind gets it by casting, not by id.
   */
  @NonNull
  public final ConstraintLayout quizContainer;

  @NonNull
  public final AppCompatImageView quizEmoji;

  /**
   * Nested binding for the included header, reaching that header's own children.
   */
  @NonNull
  public final ModalHeaderBinding quizHeader;

  @NonNull
  public final KonfettiView quizKonfetti;

  @NonNull
  public final QuizIndicatorView quizQuizindicatorview;

  @NonNull
  public final ViewPager2 quizViewpager;

  /**
   * Private and called only by bind after every lookup succeeded, so no field is null.
   */
  private ActivityQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quizContainer, @NonNull AppCompatImageView quizEmoji,
      @NonNull ModalHeaderBinding quizHeader, @NonNull KonfettiView quizKonfetti,
      @NonNull QuizIndicatorView quizQuizindicatorview, @NonNull ViewPager2 quizViewpager) {
    this.rootView = rootView;
    this.quizContainer = quizContainer;
    this.quizEmoji = quizEmoji;
    this.quizHeader = quizHeader;
    this.quizKonfetti = quizKonfetti;
    this.quizQuizindicatorview = quizQuizindicatorview;
    this.quizViewpager = quizViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing view is reported.
      ConstraintLayout quizContainer = (ConstraintLayout) rootView;

      id = R.id.quiz_emoji;
      AppCompatImageView quizEmoji = ViewBindings.findChildViewById(rootView, id);
      if (quizEmoji == null) {
        break missingId;
      }

      id = R.id.quiz_header;
      View quizHeader = ViewBindings.findChildViewById(rootView, id);
      if (quizHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then bound by its own class; a failure there is
      // not caught in this method.
      ModalHeaderBinding binding_quizHeader = ModalHeaderBinding.bind(quizHeader);

      id = R.id.quiz_konfetti;
      KonfettiView quizKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (quizKonfetti == null) {
        break missingId;
      }

      id = R.id.quiz_quizindicatorview;
      // Each lookup's class is checked on assignment, so a view with this id but another type
      // throws ClassCastException rather than counting as missing.
      QuizIndicatorView quizQuizindicatorview = ViewBindings.findChildViewById(rootView, id);
      if (quizQuizindicatorview == null) {
        break missingId;
      }

      id = R.id.quiz_viewpager;
      ViewPager2 quizViewpager = ViewBindings.findChildViewById(rootView, id);
      if (quizViewpager == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order.
      return new ActivityQuizBinding((ConstraintLayout) rootView, quizContainer, quizEmoji,
          binding_quizHeader, quizKonfetti, quizQuizindicatorview, quizViewpager);
    }
    // Reached only through a break. For example, if the pager is absent, id still holds
    // R.id.quiz_viewpager, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
