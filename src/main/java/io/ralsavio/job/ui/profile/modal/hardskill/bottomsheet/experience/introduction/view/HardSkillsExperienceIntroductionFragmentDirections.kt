/*
 * Holds the navigation directions for the introduction screen. The private constructor leaves only
 * the companion's argument-free action, which leads to the experience type screen.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.introduction.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.ralsavio.job.R

class HardSkillsExperienceIntroductionFragmentDirections private constructor() {
  companion object {
    fun actionHardSkillsExperienceIntroductionFragmentToHardSkillsExperienceTypeFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_hardSkillsExperienceIntroductionFragment_to_hardSkillsExperienceTypeFragment)
  }
}
