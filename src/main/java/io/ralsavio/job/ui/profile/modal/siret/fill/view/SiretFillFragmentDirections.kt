/*
 * Builds the navigation actions that leave the SIRET fill screen. One action carries no arguments.
 * The other wraps an ArgAdministrative and exposes it through a new Bundle under the
 * "arg_administrative" key each time its arguments are read.
 */
package io.ralsavio.job.ui.profile.modal.siret.fill.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.ArgAdministrative
import java.io.Serializable

class SiretFillFragmentDirections private constructor() {
  companion object {
    fun actionSiretFillFragmentToUpdateContractFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_siretFillFragment_to_updateContractFragment)

    fun actionSiretFillFragmentToOnboardingSiretHiddenFragment(argAdministrative: ArgAdministrative):
        NavDirections = ActionSiretFillFragmentToOnboardingSiretHiddenFragment(argAdministrative)
  }

  /**
   * As a data class, two instances are equal when their argAdministrative values are equal.
   */
  private data class ActionSiretFillFragmentToOnboardingSiretHiddenFragment(
    val argAdministrative: ArgAdministrative
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_siretFillFragment_to_onboardingSiretHiddenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, so every call takes the same branch. Parcelable wins
        // when a type implements both interfaces, and a type implementing neither makes every read
        // of arguments throw.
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
}
