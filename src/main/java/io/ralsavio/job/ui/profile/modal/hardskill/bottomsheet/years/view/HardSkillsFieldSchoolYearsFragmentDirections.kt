/*
 * Provides the only outgoing action from the school-years screen: navigation to the attestation
 * screen, carrying up to four optional arguments. A caller gets a NavDirections from the companion
 * factory. The factory pairs the action's fixed resource id with a Bundle that is rebuilt from the
 * stored values each time arguments is read. All four arguments default to null, so the factory
 * can be called with none of them.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.years.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; the class serves only as a namespace
 * for the companion factory.
 */
public class HardSkillsFieldSchoolYearsFragmentDirections private constructor() {
    /**
     * Kept private so callers see only the NavDirections interface; being a data class, two
     * actions built from equal arguments compare equal.
     */
    private data class ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment(
        public val argsFromQuestion: FromQuestion? = null,
        public val argsTitle: String? = null,
        public val argHardskillFieldData: HardSkillsFieldData? = null,
        public val argHardskillUserSchool: HardSkillUserSchool? = null,
    ) : NavDirections {
        /**
         * The id must match an action declared in the navigation graph resources, or navigating
         * with it fails at runtime.
         */
        public override val actionId: Int =
                R.id.action_hardSkillsFieldSchoolYearsFragment_to_hardSkillsAttestationFragment

        /**
         * Null values are still written under their keys, so the receiving screen sees every key
         * present, with some holding null. The question and title keys use the "args_" prefix,
         * while the other two use "arg_"; the receiver must read these exact strings.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    result.putParcelable("args_from_question",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argsFromQuestion
                            as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
                    result.putSerializable("args_from_question",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argsFromQuestion
                            as Serializable?)
                }
                result.putString("args_title",
                        this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argsTitle)
                // If HardSkillsFieldData is neither Parcelable nor Serializable, this key is
                // silently left out of the Bundle, with no exception.
                if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
                    result.putParcelable("arg_hardskill_field_data",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argHardskillFieldData
                            as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
                    result.putSerializable("arg_hardskill_field_data",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argHardskillFieldData
                            as Serializable?)
                }
                // The school object is written under the same key the school-years arguments use,
                // so the same value can be passed along under one name.
                if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    result.putParcelable("arg_hardskill_user_school",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argHardskillUserSchool
                            as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
                    result.putSerializable("arg_hardskill_user_school",
                            this@ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment.argHardskillUserSchool
                            as Serializable?)
                }
                return result
            }
    }

    public companion object {
        /**
         * Every parameter is optional, so
         * actionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment() with no
         * arguments yields an action whose Bundle maps all four keys to null, as long as both
         * custom types are Parcelable or Serializable.
         */
        public
                fun actionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment(argsFromQuestion:
                FromQuestion? = null, argsTitle: String? = null,
                argHardskillFieldData: HardSkillsFieldData? = null, argHardskillUserSchool:
        HardSkillUserSchool? = null): NavDirections =
                ActionHardSkillsFieldSchoolYearsFragmentToHardSkillsAttestationFragment(argsFromQuestion,
                argsTitle, argHardskillFieldData, argHardskillUserSchool)
    }
}
