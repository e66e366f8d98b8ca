/*
 * Builds the navigation action from this fragment to the upload fragment, carrying the required
 * argument. The companion factory returns a private NavDirections whose actionId is fixed. Its
 * arguments bundle is rebuilt on every read, storing the value under "arg_administrative" as
 * Parcelable or, failing that, Serializable.
 */
package io.ralsavio.job.ui.onboarding.siret.diffusible.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class OnboardingSiretHiddenFragmentDirections private constructor() {
    companion object {
        fun actionOnboardingSiretHiddenFragmentToOnboardingUploadFragment(argAdministrative: ArgAdministrative): NavDirections =
            ActionOnboardingSiretHiddenFragmentToOnboardingUploadFragment(argAdministrative)
    }

    private data class ActionOnboardingSiretHiddenFragmentToOnboardingUploadFragment(
        val argAdministrative: ArgAdministrative,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_onboardingSiretHiddenFragment_to_onboardingUploadFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is made on each access, so a caller that changes the returned
                // bundle does not affect later reads.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
                } else {
                    // Thrown only if ArgAdministrative is neither Parcelable nor Serializable, in
                    // which case it is thrown on every access.
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
