/*
 * Builds NavDirections for two exits from the SIRET question screen, one to the SIRET infos screen
 * and one to the SIRET fill screen. Both action classes and the outer constructor are private, so
 * callers obtain directions only through the companion's factory methods. Each result pairs an
 * actionId with an arguments Bundle that uses the same two keys
 * OnboardingSiretQuestionFragmentArgs reads. The two actions pack their arguments identically and
 * differ only in actionId.
 */
package io.ralsavio.job.ui.onboarding.siret.question.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class OnboardingSiretQuestionFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal arguments compare equal.
   */
  private data class ActionOnboardingSiretQuestionFragmentToOnboardingSiretInfosFragment(
    val argOnboardingSummaries: OnboardingSummaries? = null,
    val argFromOnboardingValidation: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onboardingSiretQuestionFragment_to_onboardingSiretInfosFragment

    /**
     * The getter builds a fresh Bundle on every read, so edits to a returned Bundle do not change
     * the action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-first choice as toBundle; a type implementing neither leaves
        // the key out.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putSerializable("arg_onboarding_summaries",
              this.argOnboardingSummaries as Serializable?)
        }
        result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return result
      }
  }

  private data class ActionOnboardingSiretQuestionFragmentToOnboardingSiretFillFragment(
    val argOnboardingSummaries: OnboardingSummaries? = null,
    val argFromOnboardingValidation: Boolean = false
  ) : NavDirections {
    /**
     * This id is the only difference from the infos action above.
     */
    override val actionId: Int =
        R.id.action_onboardingSiretQuestionFragment_to_onboardingSiretFillFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putSerializable("arg_onboarding_summaries",
              this.argOnboardingSummaries as Serializable?)
        }
        result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return result
      }
  }

  companion object {
    /**
     * With the defaults, a call with no arguments yields a Bundle holding null under the summaries
     * key and false under the flag. fromBundle reads both values back as null and false.
     */
    fun actionOnboardingSiretQuestionFragmentToOnboardingSiretInfosFragment(
      argOnboardingSummaries: OnboardingSummaries? = null,
      argFromOnboardingValidation: Boolean = false
    ): NavDirections =
        ActionOnboardingSiretQuestionFragmentToOnboardingSiretInfosFragment(argOnboardingSummaries,
        argFromOnboardingValidation)

    fun actionOnboardingSiretQuestionFragmentToOnboardingSiretFillFragment(
      argOnboardingSummaries: OnboardingSummaries? = null,
      argFromOnboardingValidation: Boolean = false
    ): NavDirections =
        ActionOnboardingSiretQuestionFragmentToOnboardingSiretFillFragment(argOnboardingSummaries,
        argFromOnboardingValidation)
  }
}
