/*
 * Callbacks the presenter uses to give the screen the loaded experience types or a loading error.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.view

import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsExperienceTypeView : BaseView {
    fun showErrorMessage(error: Throwable)
    fun showExperienceTypesList(experienceTypesList: List<ExperienceType>)
}
