/*
 * Records a user's answers during a quiz, counts the full passes over the questions they complete,
 * and reports that count to the backend. manageIndicatorView runs once per answer: it keeps one
 * Boolean per question, appending on the first pass and overwriting by index later, and tells the
 * view whether the answer was good, bad, or ended the quiz. sendQuizTurnCountResult sends the
 * count and on success chains into getUserJobDetailUpdate, which closes the screen after a delay;
 * errors in either step go to the view.
 */
package io.ralsavio.job.ui.missions.quiz.presenter

import android.os.Handler
import android.os.Looper
import io.ralsavio.job.domain.entity.QuizResponse
import io.ralsavio.job.domain.entity.QuizTurnCount
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.quiz.view.QuizView
import timber.log.Timber

class QuizPresenter<V : QuizView> : BasePresenter<V>() {

    companion object {
        /**
         * Wait between a successful job detail fetch and closing the screen.
         */
        private const val DELAY_SAVE_USER_JOB_DETAIL_MS = 700L
    }

    private var countTurnAllQuestionAnswered: Int = 0
    /**
     * Indexed by question; its size equals the question count once the first pass is done.
     */
    private var responses = mutableListOf<Boolean>()

    fun sendQuizTurnCountResult(quizAddressId: String, userJobId: Int) {
        Timber.d("sendQuizTurnCountResult")
        this@QuizPresenter.mCompositeDisposable.add(
            this@QuizPresenter.mInteractor
                .getUserJobInteractor()
                .sendQuizTurnCount(
                    QuizTurnCount(
                        quizAddressId,
                        countTurnAllQuestionAnswered
                    )
                )
                .compose(this@QuizPresenter.mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ _ ->
                    Timber.d("sendQuizTurnCountResult success")
                    // The refresh runs only after the turn count was accepted.
                    getUserJobDetailUpdate(userJobId)
                }, { error ->
                    Timber.e("sendQuizTurnCountResult doOnError " + error.message)
                    mView?.showQuizTurnCountNetworkError(error)
                })
        )

    }

    fun getUserJobDetailUpdate(userJobId: Int) {
        Timber.d("getUserJobDetailUpdate")
        this@QuizPresenter.mCompositeDisposable.add(
            this@QuizPresenter.mInteractor
                .getUserJobInteractor()
                .getUserJobDetailFromNetwork(
                    userJobId,
                    "in_progress"
                )
                .compose(this@QuizPresenter.mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ userJobDetail ->
                    Timber.d("getUserJobDetailUpdate success")
                    // The fetched detail is not used; success alone triggers the delayed close,
                    // posted on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { mView?.closeActivity() },
                        DELAY_SAVE_USER_JOB_DETAIL_MS
                    )

                }, { error ->
                    Timber.e("getUserJobDetailUpdate doOnError " + error.message)
                    mView?.showGetUserJobDetailNetworkError(error)
                })
        )
    }

    fun manageIndicatorView(countQuestion: Int, indexQuestion: Int, quizResponse: QuizResponse) {
        Timber.d("manageIndicatorView - index: " + indexQuestion + " - response: " + quizResponse.correct + " ")

        // Read before this answer is stored, so it points at the last question that was still
        // wrong from earlier answers.
        val lastIndexBadQuestion = getLastIndexBadQuestion()

        if (isAllQuestionResponded(countQuestion)) {
            responses[indexQuestion] = quizResponse.correct
        } else {
            responses.add(quizResponse.correct)
        }
        // Example with 3 questions answered true, false, true: index 2 is last since 2 == 3 - 1,
        // so a turn is counted. Revisiting index 1 correctly gives lastIndexBadQuestion 1, which
        // matches, and all three are now true, so showEndOfQuiz fires and a second turn is added.
        val islastQuestionToAnswer = isLastQuestionToAnswer(
            countQuestion,
            lastIndexBadQuestion,
            indexQuestion
        )

        when {
            // Checked first, so fixing the final wrong question ends the quiz instead of reporting
            // a plain good answer.
            getCountGoodResponse() == countQuestion -> {
                addOneTurn()
                mView?.showEndOfQuiz(indexQuestion = indexQuestion)
            }

            quizResponse.correct && islastQuestionToAnswer -> {
                addOneTurn()
                mView?.responseIsGood(indexQuestion = indexQuestion)
            }

            quizResponse.correct -> {
                mView?.responseIsGood(indexQuestion = indexQuestion)
            }

            islastQuestionToAnswer -> {
                addOneTurn()
                mView?.responseIsBad(indexQuestion = indexQuestion)
            }

            else -> {
                mView?.responseIsBad(indexQuestion = indexQuestion)
            }
        }
    }

    private fun addOneTurn() {
        Timber.d("addOneTurn ")
        countTurnAllQuestionAnswered += 1
    }

    fun isAlreadyMakeOneTurn(): Boolean {
        return countTurnAllQuestionAnswered >= 1
    }

    private fun getCountGoodResponse(): Int {
        val responseCorrect = responses.filter { it }
        return responseCorrect.size
    }

    private fun getLastIndexBadQuestion(): Int {
        return responses.lastIndexOf(false)
    }

    private fun isAllQuestionResponded(countQuestion: Int): Boolean {
        return responses.size == countQuestion
    }

    private fun isLastQuestionToAnswer(
        countQuestion: Int,
        lastIndexBadQuestion: Int,
        indexQuestion: Int
    ): Boolean {
        // && binds tighter than ||, so the final index counts as last on every pass, while an
        // earlier index counts only once every slot is filled and it held the last false.
        return isAllQuestionResponded(countQuestion) && lastIndexBadQuestion == indexQuestion || countQuestion - 1 == indexQuestion
    }

}
