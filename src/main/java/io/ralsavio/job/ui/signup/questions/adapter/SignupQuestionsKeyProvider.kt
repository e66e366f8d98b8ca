/*
 * Maps list positions to selection keys and back for the selection tracker, where each key is the
 * question object in the adapter's currentList.
 */
package io.ralsavio.job.ui.signup.questions.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import io.ralsavio.job.domain.entity.SignupQuestions

class SignupQuestionsKeyProvider(
    private val adapter: SignupQuestionsAdapter
) : ItemKeyProvider<SignupQuestions.SignupQuestion>(ItemKeyProvider.SCOPE_CACHED) {
    override fun getKey(position: Int): SignupQuestions.SignupQuestion {
        return adapter.currentList[position]
    }

    override fun getPosition(key: SignupQuestions.SignupQuestion): Int {
        // Matches by equality, so a missing key gives -1 and equal questions resolve to the first
        // match.
        return adapter.currentList.indexOfFirst { it == key }
    }
}
