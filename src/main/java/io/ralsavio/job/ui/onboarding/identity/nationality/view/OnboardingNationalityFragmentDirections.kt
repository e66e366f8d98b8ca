/*
 * Builds the navigation action from the nationality screen to the paper-type screen, carrying a
 * required administrative argument, optional onboarding summaries and a deeplink flag. Callers get
 * it through the companion factory, which hides the private data class behind NavDirections. The
 * Bundle is rebuilt on every read of arguments.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import java.io.Serializable

class OnboardingNationalityFragmentDirections private constructor() {
  private data class ActionOnboardingNationalityFragmentToOnboardingPaperTypeFragment(
    public val argAdministrative: ArgAdministrative,
    public val argOnboardingSummaries: OnboardingSummaries? = null,
    public val argFromDeeplink: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingNationalityFragment_to_onboardingPaperTypeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The summaries are stored as Parcelable or Serializable, whichever their class is. A null
        // value is still written under the key. If the class is neither, the key is left out and
        // no error is raised.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          result.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        // Unlike the summaries, this argument is required. A class that is neither Parcelable nor
        // Serializable throws here on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          result.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          result.putSerializable("arg_administrative", this.argAdministrative as Serializable)
        } else {
          throw UnsupportedOperationException(ArgAdministrative::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class, so only the administrative argument has to be given.
     */
    public fun actionOnboardingNationalityFragmentToOnboardingPaperTypeFragment(
      argAdministrative: ArgAdministrative,
      argOnboardingSummaries: OnboardingSummaries? = null,
      argFromDeeplink: Boolean = false
    ): NavDirections =
        ActionOnboardingNationalityFragmentToOnboardingPaperTypeFragment(argAdministrative,
        argOnboardingSummaries, argFromDeeplink)
  }
}
