/*
 * Builds the NavDirections for the two actions leaving the SIRET fill screen: one to the steps
 * summary and one to the hidden-SIRET screen. The class cannot be instantiated. Callers use the
 * companion factories, which expose the private action types only as NavDirections. Each action
 * pairs an R.id action with a fresh Bundle built on every read of arguments.
 */
package io.ralsavio.job.ui.onboarding.siret.fill.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class OnboardingSiretFillFragmentDirections private constructor() {
    private data class ActionOnboardingSiretFillFragmentToOnboardingStepsSummaryFragment(
        val argOnboardingSummaries: OnboardingSummaries? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSiretFillFragment_to_onboardingStepsSummaryFragment

        override val arguments: Bundle
          @SuppressLint("WrongConstant")
          get() {
            val result = Bundle()
            // The summary argument is nullable, so a null value is still stored under its key. If
            // the type supports neither mechanism, the Bundle is returned empty instead of
            // failing.
            if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
            }

            return result
          }
    }

    private data class ActionOnboardingSiretFillFragmentToOnboardingSiretHiddenFragment(
        val argAdministrative: ArgAdministrative
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSiretFillFragment_to_onboardingSiretHiddenFragment

        override val arguments: Bundle
          @SuppressLint("WrongConstant")
          get() {
            val result = Bundle()
            // ArgAdministrative is required, so this action throws UnsupportedOperationException
            // when the type is neither Parcelable nor Serializable. The summary action, by
            // contrast, just omits its argument.
            if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
            } else {
                throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
          }
    }

    companion object {
        /**
         * argOnboardingSummaries defaults to null, so the summary action can be created without
         * any summary data.
         */
        fun actionOnboardingSiretFillFragmentToOnboardingStepsSummaryFragment(
            argOnboardingSummaries: OnboardingSummaries? = null
        ): NavDirections = ActionOnboardingSiretFillFragmentToOnboardingStepsSummaryFragment(argOnboardingSummaries)

        fun actionOnboardingSiretFillFragmentToOnboardingSiretHiddenFragment(argAdministrative: ArgAdministrative):
                NavDirections = ActionOnboardingSiretFillFragmentToOnboardingSiretHiddenFragment(argAdministrative)
    }
}
