/*
 * Builds the navigation request from the experience-type list to the experience-type name screen,
 * carrying the chosen type's value string. Callers get only the NavDirections interface from the
 * companion factory, and the private data class supplies the action id and a fresh Bundle.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.view

import android.os.Bundle

import androidx.navigation.NavDirections

import io.ralsavio.job.R

class HardSkillsExperienceTypeFragmentDirections private constructor() {
    private data class ActionHardSkillsExperienceTypeFragmentToHardSkillsExperienceTypeNameFragment(
       val argExperienceType: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_hardSkillsExperienceTypeFragment_to_hardSkillsExperienceTypeNameFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The destination must read the value under this same key.
            result.putString("arg_experience_type", this.argExperienceType)
            return result
        }}
    companion object {
        fun actionHardSkillsExperienceTypeFragmentToHardSkillsExperienceTypeNameFragment(argExperienceType: String):
            NavDirections = ActionHardSkillsExperienceTypeFragmentToHardSkillsExperienceTypeNameFragment(argExperienceType)}
}
