/*
 * Builds the navigation actions that leave the address confirmation screen. The check-pool action
 * carries only its action id. The questions action also packs its SignupQuestions into a Bundle
 * under "arg_questions". The private constructor means callers use only the companion factories.
 */
package io.ralsavio.job.ui.signup.address.confirmation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.SignupQuestions
import java.io.Serializable

class SignupAddressConfirmationFragmentDirections private constructor() {
  private data class ActionSignupAddressConfirmationFragmentToSignupQuestionsFragment(
      val argQuestions: SignupQuestions
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_signupAddressConfirmationFragment_to_signupQuestionsFragment

    /**
     * The Bundle is rebuilt each time arguments is read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable. If it implements neither, the exception is thrown when arguments is read, not
      // when the action is created.
      if (Parcelable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
        result.putParcelable("arg_questions", this.argQuestions as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
        result.putSerializable("arg_questions", this.argQuestions as Serializable)
      } else {
        throw UnsupportedOperationException(
            "${SignupQuestions::class.java.name} must implement Parcelable or Serializable or must be an Enum."
        )
      }
      return result
    }
  }

  companion object {
    fun actionSignupAddressConfirmationFragmentToSignupCheckPoolFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupAddressConfirmationFragment_to_signupCheckPoolFragment)

    fun actionSignupAddressConfirmationFragmentToSignupQuestionsFragment(argQuestions:
        SignupQuestions): NavDirections =
        ActionSignupAddressConfirmationFragmentToSignupQuestionsFragment(argQuestions)
  }
}
