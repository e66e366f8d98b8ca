/*
 * Screen contract: open the summary for a date, close, or report a refusal error.
 */
package io.ralsavio.job.ui.signup.interview.calendly.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupInterviewScheduleView : BaseView {

    fun showScheduleSummaryScreen(date: Long)

    fun closeActivity()

    fun displayRefuseInterviewError(error: Throwable)
}
