/*
 * Maps selection keys to adapter positions and back through QuizResponseAdapter; with
 * SCOPE_CACHED, lookups are made only for rows that are bound or cached.
 */
package io.ralsavio.job.ui.missions.quiz.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import io.ralsavio.job.domain.entity.QuizResponse

class QuizResponseKeyProvider(
    private val adapter: QuizResponseAdapter
) : ItemKeyProvider<QuizResponse>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): QuizResponse = adapter.getItem(position)

    override fun getPosition(key: QuizResponse): Int = adapter.getPosition(key)

}
