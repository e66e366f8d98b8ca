/*
 * Copies a domain quiz turn count into its network model field for field, keeping quiz and
 * countLoop unchanged and ignoring any params.
 */
package io.ralsavio.job.domain.mapper.userjob

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuizTurnCount
import io.ralsavio.job.domain.entity.QuizTurnCount
import io.ralsavio.job.domain.mapper.Mapper

class QuizTurnCountToNetworkMapper : Mapper<QuizTurnCount, NetworkQuizTurnCount> {

    override fun map(input: QuizTurnCount, vararg params: String): NetworkQuizTurnCount {
        return NetworkQuizTurnCount(
            quiz = input.quiz,
            countLoop = input.countLoop,
        )
    }

}
