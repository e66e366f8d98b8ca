/*
 * Adds to BaseView two calls that switch the screen's next button on or off.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.view

import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsExperienceCustomerNameView: BaseView {
    fun activateNextButton()
    fun deactivateNextButton()
}
