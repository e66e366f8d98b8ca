/*
 * Callbacks the question screen implements: network errors, next question, declining, bottom
 * sheet, switch.
 */
package io.ralsavio.job.ui.proposal.modal.question.view

import io.ralsavio.job.ui.base.view.BaseView

interface QuestionView : BaseView{
    fun showNetworkError(error : Throwable)
    fun showNextQuestion()
    fun declineJobOffer()
    fun showBottomSheet()
    fun putSwitchToOn()
}
