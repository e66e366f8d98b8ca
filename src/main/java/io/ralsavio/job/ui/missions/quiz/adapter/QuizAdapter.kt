/*
 * Feeds a ViewPager2 with one page per quiz question, creating a QuizQuestionsFragment for the
 * question at each position; the list is fixed at construction, so the page count never changes.
 */
package io.ralsavio.job.ui.missions.quiz.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.ralsavio.job.domain.entity.QuizQuestion
import io.ralsavio.job.ui.missions.quiz.view.QuizQuestionsFragment

class QuizAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val quizQuestions: List<QuizQuestion>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return quizQuestions.size
    }

    override fun createFragment(position: Int): Fragment {
        return QuizQuestionsFragment.newInstance(quizQuestions[position])
    }
}
