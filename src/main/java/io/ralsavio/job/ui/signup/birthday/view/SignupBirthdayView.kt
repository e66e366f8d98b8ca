/*
 * Callbacks the birthday signup screen implements for its navigation, under-age popup and error
 * display.
 */
package io.ralsavio.job.ui.signup.birthday.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupBirthdayView : BaseView {
  fun navigateToSignupBlockedFragment()
  fun showNextScreen()
  fun showPopupUnderAge(age: Int)
  fun showSendReasonErrorMessage(error: Throwable)
}
