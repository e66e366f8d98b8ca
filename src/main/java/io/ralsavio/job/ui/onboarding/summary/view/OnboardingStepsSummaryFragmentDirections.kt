/*
 * Builds the navigation actions that leave the onboarding steps summary screen, each one pairing
 * an action id with a Bundle of arguments for its destination. Callers use the companion factory
 * functions, which return a private data class typed only as NavDirections. NavController.navigate
 * then reads actionId and arguments from that object. Each arguments getter builds a new Bundle on
 * every read and picks putParcelable or putSerializable for object arguments by checking at
 * runtime which interface the argument's class implements. The Bundle keys must match the argument
 * names the destination screens read back.
 */
package io.ralsavio.job.ui.onboarding.summary.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import java.io.Serializable

/**
 * The private constructor means no instance of this holder is ever made, so the companion
 * functions are the only way in.
 */
class OnboardingStepsSummaryFragmentDirections private constructor() {
  /**
   * argFromOnboarding has no default, so every caller must state it; being a data class, two
   * actions with the same flag compare equal.
   */
  private data class ActionOnboardingStepsSummaryFragmentToOnboardingFullscreenProfilePictureFragment(
    public val argFromOnboarding: Boolean,
  ) : NavDirections {
    /**
     * This id must name an action in the navigation graph whose source is the summary screen, or
     * navigate fails at runtime.
     */
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingFullscreenProfilePictureFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read, so changing a returned Bundle does not affect a
        // later read.
        val _bundle = Bundle()
        _bundle.putBoolean("arg_from_onboarding", this.argFromOnboarding)
        return _bundle
      }
  }

  private data class ActionOnboardingStepsSummaryFragmentToOnboardingSiretQuestionFragment(
    public val argOnboardingSummaries: OnboardingSummaries? = null,
    public val argFromOnboardingValidation: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingSiretQuestionFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val _bundle = Bundle()
        // The summaries type is checked against Parcelable first, then Serializable. A null
        // summaries value is still written, as a null entry under the key, because the casts are
        // to nullable types. If the class implements neither interface, this key is simply not
        // written and no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        // The flag is always written, so the destination sees false when the caller kept the
        // default.
        _bundle.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        return _bundle
      }
  }

  private data class ActionOnboardingStepsSummaryFragmentToOnboardingNationalityFragment(
    public val argOnboardingSummaries: OnboardingSummaries? = null,
    public val argFromOnboardingValidation: Boolean = false,
    public val argFromDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingNationalityFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val _bundle = Bundle()
        // Uses the same Parcelable-then-Serializable choice for the summaries as the SIRET action,
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        _bundle.putBoolean("arg_from_onboarding_validation", this.argFromOnboardingValidation)
        // Written even when false, so with all defaults the Bundle holds two false flags plus a
        // null summaries entry.
        _bundle.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return _bundle
      }
  }

  private data class ActionOnboardingStepsSummaryFragmentToOnboardingInsurancePresentationFragment(
    public val argOnboardingSummaryType: OnboardingSummaryType,
    public val argOnboardingSummaries: OnboardingSummaries? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingInsurancePresentationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val _bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        // The summary type is required and non-null, so its casts are non-nullable. If
        // OnboardingSummaryType is an enum, it takes the Serializable branch, because every Java
        // enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
          _bundle.putParcelable("arg_onboarding_summary_type",
              this.argOnboardingSummaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
          _bundle.putSerializable("arg_onboarding_summary_type",
              this.argOnboardingSummaryType as Serializable)
        } else {
          // This exception is raised only when arguments is read, not when the action object is
          // created by the factory.
          throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return _bundle
      }
  }

  private data class ActionOnboardingStepsSummaryFragmentToOnboardingSpContractPresentationFragment(
    public val argOnboardingSummaryType: OnboardingSummaryType,
    public val argOnboardingSummaries: OnboardingSummaries? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingSpContractPresentationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val _bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putParcelable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaries::class.java)) {
          _bundle.putSerializable("arg_onboarding_summaries", this.argOnboardingSummaries as
              Serializable?)
        }
        // Uses the same required-type handling as the insurance action, so the two destinations
        // receive identical keys.
        if (Parcelable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
          _bundle.putParcelable("arg_onboarding_summary_type",
              this.argOnboardingSummaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSummaryType::class.java)) {
          _bundle.putSerializable("arg_onboarding_summary_type",
              this.argOnboardingSummaryType as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingSummaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return _bundle
      }
  }

  /**
   * argAdministrative is required and has no default, unlike the summaries on the other actions.
   */
  private data class ActionOnboardingStepsSummaryFragmentToOnboardingUploadFragment(
    public val argAdministrative: ArgAdministrative,
    public val argFromDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingStepsSummaryFragment_to_onboardingUploadFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val _bundle = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is written as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          _bundle.putParcelable("arg_administrative", this.argAdministrative as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgAdministrative::class.java)) {
          _bundle.putSerializable("arg_administrative", this.argAdministrative as Serializable)
        } else {
          throw UnsupportedOperationException(ArgAdministrative::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The deeplink flag is written after the administrative argument. The order of keys in a
        // Bundle has no effect on lookup.
        _bundle.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return _bundle
      }
  }

  /**
   * Each factory returns NavDirections, so callers never see the private classes. Each factory's
   * defaults match the defaults of the class it creates.
   */
  public companion object {
    @SuppressWarnings("CheckResult")
    public
        fun actionOnboardingStepsSummaryFragmentToOnboardingFullscreenProfilePictureFragment(argFromOnboarding: Boolean): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingFullscreenProfilePictureFragment(argFromOnboarding)

    @SuppressWarnings("CheckResult")
    public
        /**
         * Calling this with no arguments gives a null summaries entry (when the type is Parcelable
         * or Serializable) and arg_from_onboarding_validation set to false.
         */
        fun actionOnboardingStepsSummaryFragmentToOnboardingSiretQuestionFragment(argOnboardingSummaries: OnboardingSummaries? = null, argFromOnboardingValidation: Boolean = false): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingSiretQuestionFragment(argOnboardingSummaries, argFromOnboardingValidation)

    @SuppressWarnings("CheckResult")
    public
        fun actionOnboardingStepsSummaryFragmentToOnboardingNationalityFragment(argOnboardingSummaries: OnboardingSummaries? = null, argFromOnboardingValidation: Boolean = false, argFromDeeplink: Boolean = false): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingNationalityFragment(argOnboardingSummaries, argFromOnboardingValidation, argFromDeeplink)

    @SuppressWarnings("CheckResult")
    public
        /**
         * The summary type comes first because it has no default. The nullable summaries can then
         * be left out, as in a call that passes only the type.
         */
        fun actionOnboardingStepsSummaryFragmentToOnboardingInsurancePresentationFragment(argOnboardingSummaryType: OnboardingSummaryType, argOnboardingSummaries: OnboardingSummaries? = null): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingInsurancePresentationFragment(argOnboardingSummaryType, argOnboardingSummaries)

    @SuppressWarnings("CheckResult")
    public
        /**
         * The parameters are in the same order as the insurance factory, so both can be called
         * with the same argument list.
         */
        fun actionOnboardingStepsSummaryFragmentToOnboardingSpContractPresentationFragment(argOnboardingSummaryType: OnboardingSummaryType, argOnboardingSummaries: OnboardingSummaries? = null): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingSpContractPresentationFragment(argOnboardingSummaryType, argOnboardingSummaries)

    @SuppressWarnings("CheckResult")
    public
        /**
         * A caller that leaves out argFromDeeplink gets false under arg_from_deeplink. Any failure
         * for an unsupported administrative type appears only when navigate reads the arguments.
         */
        fun actionOnboardingStepsSummaryFragmentToOnboardingUploadFragment(argAdministrative: ArgAdministrative, argFromDeeplink: Boolean = false): NavDirections = ActionOnboardingStepsSummaryFragmentToOnboardingUploadFragment(argAdministrative, argFromDeeplink)
  }
}
