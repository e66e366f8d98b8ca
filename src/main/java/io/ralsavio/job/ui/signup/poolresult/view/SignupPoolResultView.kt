/*
 * Contract that the pool-result screen implements so that its presenter can report errors and
 * trigger navigation.
 */
package io.ralsavio.job.ui.signup.poolresult.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupPoolResultView : BaseView {
    fun showMessageError(error: Throwable)
    fun navigateToNoMorePlacesScreen()
    fun navigateToInterviewScreen(interviewLink: String)
}
