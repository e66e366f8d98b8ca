/*
 * Lists the callbacks the presenter uses to send signup to the questions or pool check screen, or
 * to report a failure.
 */
package io.ralsavio.job.ui.signup.address.confirmation.view

import io.ralsavio.job.domain.entity.SignupQuestions
import io.ralsavio.job.ui.base.view.BaseView

interface SignupAddressConfirmationView : BaseView {
  fun navigateToQuestionsScreen(signupQuestions: SignupQuestions)

  fun navigateToSignupCheckPoolScreen()

  fun showErrorMessage(throwable: Throwable)
}
