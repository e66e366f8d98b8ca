/*
 * Declares what a screen must implement to show the full and filtered hard-skill field lists, to
 * toggle the validation button, and to report network errors from loading and from validation.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsFieldView : BaseView {
    fun showFilterList(hardSkillsField : List<HardSkillField>)
    fun showData(hardSkillsField: List<HardSkillField>)
    fun deactivateValidationButton()
    fun activateValidationButton()
    fun showNetworkMessageErrorForGetData(error: Throwable)


    fun manageEndOfValidation()
    fun showNetworkMessageErrorForValidateData(error: Throwable)
}
