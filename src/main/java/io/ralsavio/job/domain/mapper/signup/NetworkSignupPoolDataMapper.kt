/*
 * Converts network signup pool data into the domain SignupPoolData, passing the interview link and
 * pool status through and rebuilding the question list.
 */
package io.ralsavio.job.domain.mapper.signup

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupPoolData
import io.ralsavio.job.domain.entity.SignupPoolData
import io.ralsavio.job.domain.entity.SignupQuestions
import io.ralsavio.job.domain.mapper.Mapper

class NetworkSignupPoolDataMapper :
    Mapper<NetworkSignupPoolData, SignupPoolData> {

    override fun map(input: NetworkSignupPoolData, vararg params: String): SignupPoolData {
        return SignupPoolData(
            interviewLink = input.interviewLink,
            statusPool = input.statusPool,
            questions = SignupQuestions(
                input.questions.olympicGame.map {
                    SignupQuestions.SignupQuestion(
                        question = it.question,
                        value = it.value
                    )
                }
            )
        )
    }
}
