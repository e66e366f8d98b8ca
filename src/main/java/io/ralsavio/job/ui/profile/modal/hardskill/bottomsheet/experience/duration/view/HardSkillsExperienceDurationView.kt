/*
 * View contract for the duration step: display a list of HardSkillField durations, report get and
 * send errors through separate callbacks, and close the view.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.view

import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsExperienceDurationView : BaseView {
    fun showExperienceDurationsList(durations: List<HardSkillField>)
    fun showErrorMessageForGet(error: Throwable)
    fun showErrorMessageForSend(error: Throwable)
    fun closeView()
}
