package io.ralsavio.job.ui.missions.quiz.view

import io.ralsavio.job.ui.base.view.BaseView

/**
 * Callbacks for the quiz screen: network errors, the result of each answer with its question
 * score, and the final score count.
 */
interface QuizView : BaseView {
    /* FINISHED */
    /**
     * Show quiz turn count network error
     */
    fun showQuizTurnCountNetworkError(error: Throwable)

    /**
     * Show get user job information network error
     */
    fun showGetUserJobDetailNetworkError(error: Throwable)

    /**
     * Show end of quiz
     */
    fun showEndOfQuiz(indexQuestion: Int)
    /* INPROGRESS */
    /**
     * When selected response is right
     */
    fun responseIsGood(indexQuestion: Int)
    /**
     * When selected response is wrong
     */
    fun responseIsBad(indexQuestion: Int)

    /**
     * Close activity
     */
    fun closeActivity()
}
