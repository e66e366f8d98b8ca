/*
 * Callbacks the hard skills presenter uses to show the full data, update one list by view type,
 * report errors and undo failed deletes.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.view

import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.ui.base.view.BaseView

interface HardSkillsView : BaseView {
  fun showData(hardSkills: HardSkills)
  fun updateData(viewType: Int, hardSkills: List<HardSkill>)
  fun navigateToOnboardingAddressScreen()
  fun showToolTip()
  fun showMessageError(error: Throwable)
  fun deleteFailed(viewType: Int)
}
