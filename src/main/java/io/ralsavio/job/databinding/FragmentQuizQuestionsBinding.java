/*
 * Binds the quiz questions layout, which holds a RecyclerView for answers, a title text and a
 * plain View. inflate creates the tree from the layout resource and passes it to bind. bind
 * requires all three children and a ConstraintLayout root before building the instance, and
 * otherwise throws NullPointerException naming the first missing ID.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralsavio.job.R;

public final class FragmentQuizQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quizAnswerRecyclerView;

  @NonNull
  public final EmojiAppCompatTextView quizTitle;

  /**
   * This field is bound as a plain View, so a view of any class under this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View quizViewDisableLayout;

  private FragmentQuizQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quizAnswerRecyclerView, @NonNull EmojiAppCompatTextView quizTitle,
      @NonNull View quizViewDisableLayout) {
    this.rootView = rootView;
    this.quizAnswerRecyclerView = quizAnswerRecyclerView;
    this.quizTitle = quizTitle;
    this.quizViewDisableLayout = quizViewDisableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent, because attach is passed as false.
    View root = inflater.inflate(R.layout.fragment_quiz_questions, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The three lookups run in the order recycler view, title, then plain view. The first null
    // ends the block, and the error names that ID.
    missingId: {
      id = R.id.quiz_answer_recycler_view;
      RecyclerView quizAnswerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizAnswerRecyclerView == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      EmojiAppCompatTextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.quiz_viewDisableLayout;
      View quizViewDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizViewDisableLayout == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The cast still requires a
      // ConstraintLayout root.
      return new FragmentQuizQuestionsBinding((ConstraintLayout) rootView, quizAnswerRecyclerView,
          quizTitle, quizViewDisableLayout);
    }
    // id is still set to the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
