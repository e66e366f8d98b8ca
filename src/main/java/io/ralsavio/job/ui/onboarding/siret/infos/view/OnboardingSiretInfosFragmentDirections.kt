/*
 * Builds the navigation action that leads from the SIRET infos screen to the SIRET fill screen.
 * Callers get it from the companion factory, which hides a private data class implementing
 * NavDirections. The navigation component reads the action id and the argument bundle from it. The
 * bundle is rebuilt each time it is read, and its keys must match the ones the destination reads
 * back.
 */
package io.ralsavio.job.ui.onboarding.siret.infos.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class OnboardingSiretInfosFragmentDirections private constructor() {

    private data class ActionOnboardingSiretInfosFragmentToOnboardingSiretFillFragment(
        val argOnboardingSummaries: OnboardingSummaries? = null,
        val argFromOnboardingValidation: Boolean = false
    ) : NavDirections {

        /**
         * Fixed action id from the navigation graph; the destination itself is resolved from this
         * id.
         */
        override val actionId: Int = R.id.action_onboardingSiretInfosFragment_to_onboardingSiretFillFragment

        /**
         * A getter, so every read returns a fresh Bundle built from the current property values.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The summaries are stored either as Parcelable or Serializable, depending on the entity type.
                if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
                    result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as Serializable?)
                }
                // The flag is always written, so the destination sees false rather than a missing
                // key when the default is used.
                result.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
                return result
            }
    }

    companion object {
        fun actionOnboardingSiretInfosFragmentToOnboardingSiretFillFragment(
            argOnboardingSummaries: OnboardingSummaries? = null,
            argFromOnboardingValidation: Boolean = false
        ): NavDirections =
            ActionOnboardingSiretInfosFragmentToOnboardingSiretFillFragment(argOnboardingSummaries, argFromOnboardingValidation)
    }
}
