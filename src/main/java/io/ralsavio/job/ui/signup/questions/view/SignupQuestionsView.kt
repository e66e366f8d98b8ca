/*
 * Callbacks a presenter can call on this screen: move to check-pool or show an error.
 */
package io.ralsavio.job.ui.signup.questions.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupQuestionsView : BaseView {

    fun navigateToCheckPoolScreen()

    fun showErrorMessage(error: Throwable)

}
