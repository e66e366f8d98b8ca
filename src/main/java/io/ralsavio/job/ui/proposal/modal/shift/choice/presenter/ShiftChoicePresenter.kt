/*
 * Holds presenter logic for the shift choice view, currently a check of whether all choices pay
 * the same amount.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.presenter

import io.ralsavio.job.domain.entity.ShiftChoices
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.proposal.modal.shift.choice.view.ShiftChoiceView

class ShiftChoicePresenter<V : ShiftChoiceView> : BasePresenter<V>() {
    fun isSameAmount(choices: List<ShiftChoices>): Boolean {
        // Lists with zero or one choice return false; for example, amounts 10, 10, 10 give true,
        // while 10, 12 give false.
        if (choices.size <= 1) return false
        val initAmountValue = choices.first().amount
        return choices.all { it.amount == initAmountValue }
    }
}
