/*
 * Builds the navigation action from the expiration-date screen to the upload screen, packing the
 * administrative argument and the deeplink flag into a Bundle under arg_administrative and
 * arg_from_deeplink. Callers get it only through the companion factory, which returns the private
 * action class as plain NavDirections.
 */
package io.ralsavio.job.ui.onboarding.identity.expiration.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import java.io.Serializable

public class OnboardingExpirationDateFragmentDirections private constructor() {
    private data class ActionOnboardingExpirationDateFragmentToOnboardingUploadFragment(
        public val argAdministrative: ArgAdministrative,
        public val argFromDeeplink: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int
                = R.id.action_onboardingExpirationDateFragment_to_onboardingUploadFragment



        /**
         * A new Bundle is built each time arguments is read; the onboarding summaries are not
         * among the values passed to the upload screen.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
                    result.putSerializable("arg_administrative",
                            this.argAdministrative as Serializable)
                } else {
                    // This throws only when arguments is read, not when the factory creates the
                    // action object.
                    throw UnsupportedOperationException(ArgAdministrative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
                return result
            }
    }

    public companion object {
        /**
         * argFromDeeplink defaults to false, the same value the args class falls back to when that
         * key is missing.
         */
        public fun actionOnboardingExpirationDateFragmentToOnboardingUploadFragment(
            argAdministrative: ArgAdministrative,
            argFromDeeplink: Boolean = false,
        ): NavDirections =
                ActionOnboardingExpirationDateFragmentToOnboardingUploadFragment(argAdministrative, argFromDeeplink)
    }
}
