/*
 * Builds the navigation requests that leave the hard-skill field screen for one of four
 * destinations: school search, attestation, upload or experience duration. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That class supplies a
 * fixed actionId and an arguments getter that packs its fields into a Bundle under string keys.
 * Object arguments are stored as Parcelable when their class implements it, otherwise as
 * Serializable. Whoever navigates reads both the action id and the Bundle from the returned
 * object.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import java.io.Serializable

/**
 * The private constructor leaves the class usable only through its companion factories.
 */
class HardSkillsFieldFragmentDirections private constructor() {
  public companion object {
    /**
     * Both arguments are required here. Type checks run only when arguments is read, so a type
     * that is neither Parcelable nor Serializable fails then, not at this call.
     */
    public fun actionHardSkillsFieldFragmentToHardSkillFieldSchoolSearchFragment(argHardskillUserSchool:
        HardSkillUserSchool, argHardskillField: HardSkillField): NavDirections =
        ActionHardSkillsFieldFragmentToHardSkillFieldSchoolSearchFragment(argHardskillUserSchool,
        argHardskillField)

    /**
     * All four arguments default to null, so a caller may pass any subset by name. This
     * destination reads the question under "args_from_question", with an s.
     */
    public fun actionHardSkillsFieldFragmentToHardSkillsAttestationFragment(argsFromQuestion:
        FromQuestion? = null, argsTitle: String? = null, argHardskillFieldData:
        HardSkillsFieldData? = null, argHardskillUserSchool: HardSkillUserSchool? = null):
        NavDirections =
        ActionHardSkillsFieldFragmentToHardSkillsAttestationFragment(argsFromQuestion, argsTitle,
        argHardskillFieldData, argHardskillUserSchool)

    /**
     * Unlike the attestation action, the question goes under the key "arg_from_question", without
     * the s.
     */
    public fun actionHardSkillsFieldFragmentToHardSkillsUploadFragment(argFromQuestion:
        FromQuestion? = null, argsTitle: String? = null, argHardskillFieldData:
        HardSkillsFieldData? = null): NavDirections =
        ActionHardSkillsFieldFragmentToHardSkillsUploadFragment(argFromQuestion, argsTitle,
        argHardskillFieldData)

    /**
     * The experience type defaults to "student_job" rather than null, so the destination always
     * receives a non-null type unless the caller passes something else.
     */
    public fun actionHardSkillsFieldFragmentToHardSkillsExperienceDurationFragment(argExperienceType:
        String = "student_job", argCustomerName: String? = null, categoryJob: String? = null): NavDirections =
        ActionHardSkillsFieldFragmentToHardSkillsExperienceDurationFragment(argExperienceType,
        argCustomerName, categoryJob)
  }

  private data class ActionHardSkillsFieldFragmentToHardSkillFieldSchoolSearchFragment(
    public val argHardskillUserSchool: HardSkillUserSchool,
    public val argHardskillField: HardSkillField,
  ) : NavDirections {
    /**
     * Each read builds a fresh Bundle, so changes to one returned Bundle do not show up in later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check tests the declared class, not the runtime instance. Parcelable is tested first,
      // so a class implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
        result.putParcelable("arg_hardskill_user_school", this.argHardskillUserSchool as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
        result.putSerializable("arg_hardskill_user_school", this.argHardskillUserSchool as
            Serializable)
      } else {
        // Reached only when the class implements neither interface. Because this path has no
        // optional fallback, the whole arguments read fails rather than leaving the key out.
        throw UnsupportedOperationException(HardSkillUserSchool::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(HardSkillField::class.java)) {
        result.putParcelable("arg_hardskill_field", this.argHardskillField as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HardSkillField::class.java)) {
        result.putSerializable("arg_hardskill_field", this.argHardskillField as Serializable)
      } else {
        throw UnsupportedOperationException(HardSkillField::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

    /**
     * actionId is declared in the body, not the constructor, so data-class equality and hashCode
     * depend only on the two arguments.
     */
    public override val actionId: Int =
        io.ralsavio.job.R.id.action_HardSkillsFieldFragment_to_hardSkillFieldSchoolSearchFragment
  }

  private data class ActionHardSkillsFieldFragmentToHardSkillsAttestationFragment(
    public val argsFromQuestion: FromQuestion? = null,
    public val argsTitle: String? = null,
    public val argHardskillFieldData: HardSkillsFieldData? = null,
    public val argHardskillUserSchool: HardSkillUserSchool? = null,
  ) : NavDirections {
    /**
     * A null field is still written, with the key mapped to null, because the nullable cast lets
     * null pass. If a type matched neither branch, its key would be left out without an error.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putParcelable("args_from_question", this.argsFromQuestion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putSerializable("args_from_question", this.argsFromQuestion as Serializable?)
      }

      // putString stores the key even when the title is null, so the destination finds the key
      // present with a null value.
      result.putString("args_title", this.argsTitle)
      if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
        result.putParcelable("arg_hardskill_field_data", this.argHardskillFieldData as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
        result.putSerializable("arg_hardskill_field_data", this.argHardskillFieldData as
            Serializable?)
      }

      // The same school key as the school-search action is reused, but here the value may be null.
      if (Parcelable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
        result.putParcelable("arg_hardskill_user_school", this.argHardskillUserSchool as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HardSkillUserSchool::class.java)) {
        result.putSerializable("arg_hardskill_user_school", this.argHardskillUserSchool as
            Serializable?)
      }

      return result
    }

    /**
     * Points this request at the attestation destination's navigation action.
     */
    public override val actionId: Int =
        io.ralsavio.job.R.id.action_HardSkillsFieldFragment_to_hardSkillsAttestationFragment
  }

  private data class ActionHardSkillsFieldFragmentToHardSkillsUploadFragment(
    public val argFromQuestion: FromQuestion? = null,
    public val argsTitle: String? = null,
    public val argHardskillFieldData: HardSkillsFieldData? = null,
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // A null question still produces the key, mapped to null, as in the attestation action.
      if (Parcelable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putParcelable("arg_from_question", this.argFromQuestion as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FromQuestion::class.java)) {
        result.putSerializable("arg_from_question", this.argFromQuestion as Serializable?)
      }

      result.putString("args_title", this.argsTitle)
      if (Parcelable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
        result.putParcelable("arg_hardskill_field_data", this.argHardskillFieldData as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HardSkillsFieldData::class.java)) {
        result.putSerializable("arg_hardskill_field_data", this.argHardskillFieldData as
            Serializable?)
      }

      return result
    }

    /**
     * Points this request at the upload destination's navigation action.
     */
    public override val actionId: Int =
        io.ralsavio.job.R.id.action_HardSkillsFieldFragment_to_hardSkillsUploadFragment
  }

  private data class ActionHardSkillsFieldFragmentToHardSkillsExperienceDurationFragment(
    public val argExperienceType: String = "student_job",
    public val argCustomerName: String? = null,
    public val categoryJob: String? = null,
  ) : NavDirections {
    /**
     * Only strings are involved, so no type checks are needed and every key is written, each one
     * even when its value is null.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_experience_type", this.argExperienceType)
      result.putString("arg_customer_name", this.argCustomerName)
      // This key has no "arg_" prefix. The destination must read exactly "categoryJob".
      result.putString("categoryJob", this.categoryJob)
      return result
    }

    public override val actionId: Int =
        io.ralsavio.job.R.id.action_hardSkillsFieldFragment_to_hardSkillsExperienceDurationFragment
  }
}
