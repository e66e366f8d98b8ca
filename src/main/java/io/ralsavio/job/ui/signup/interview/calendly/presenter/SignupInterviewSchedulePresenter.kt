/*
 * Keeps the interview date read from URLs visited in the scheduling page, and tells the view to
 * show the summary with that date once a visited URL contains the confirmation or reschedule
 * marker held in remote config. Refusal sends the interactor request on the IO-to-main scheduler,
 * keeps its subscription in the composite disposable, and reports success or failure back to the
 * view. checkInterviewConfirmed only reads the stored mDate, so findInterviewDate must run first
 * for the same URL.
 */
package io.ralsavio.job.ui.signup.interview.calendly.presenter

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.interview.calendly.view.SignupInterviewScheduleView
import io.ralsavio.job.utils.extension.formatStringToLong
import timber.log.Timber

class SignupInterviewSchedulePresenter<V : SignupInterviewScheduleView> : BasePresenter<V>() {

    /**
     * Vars
     */
    private var mDate: Long = 0L

    /**
     * Methods
     */
    fun findInterviewDate(url: String) {
        Timber.d("findInterviewDate - url: $url")
        val regex = Regex(REGEX_INTERVIEW_DATE)
        val matchResult = regex.find(url)
        // No match, or a parsed value of 0, leaves the earlier date in place, so later pages
        // without a timestamp do not erase it.
        val date: Long = matchResult?.value?.formatStringToLong() ?: 0L
        if (date != 0L) {
            mDate = date
        }
    }

    fun checkInterviewConfirmed(urlInterview: String) {
        Timber.d("checkInterviewConfirmed - urlInterview: $urlInterview - date: $mDate")
        if (isUrlContainInterviewConfirmation(urlInterview) || isUrlContainRescheduleConfirmation(urlInterview)) {
            // mDate is still 0 here if no earlier URL held a timestamp.
            mView?.showScheduleSummaryScreen(mDate)
        }
    }

    /**
     * A missing config or marker gives false; the match ignores case.
     */
    private fun isUrlContainInterviewConfirmation(url: String) = StudentApplication.instance.remoteConfigManager.getCalendlyParameter()?.interviewConfirmation?.let {
        url.contains(it, true)
    } ?: false

    private fun isUrlContainRescheduleConfirmation(url: String) = StudentApplication.instance.remoteConfigManager.getCalendlyParameter()?.interviewReschedule?.let {
        url.contains(it, true)
    } ?: false

    fun refuseInterview() {
        Timber.d("refuseInterview")
        mCompositeDisposable.add(mInteractor.signupInteractor.refuseInterview()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { _ ->
                    Timber.d("refuseInterview - success")
                    mView?.closeActivity()
                },
                { throwable ->
                    Timber.e("refuseInterview - throwable:  ${throwable.message}")
                    mView?.displayRefuseInterviewError(throwable)
                }
            ))
    }

    /**
     * Companion
     */
    companion object {
        /**
         * Matches a timestamp of four-digit year, two-digit month, day, hour, minute and second,
         * then a + or - sign and an hh:mm offset; the whole match, not the groups, goes to
         * formatStringToLong.
         */
        const val REGEX_INTERVIEW_DATE = "(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(\\+|-)(\\d{2}):(\\d{2})"
    }
}
