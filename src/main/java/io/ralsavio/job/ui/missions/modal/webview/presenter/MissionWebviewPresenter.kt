/*
 * Marks a mission's extra form as filled once the user has submitted it. Completion is detected in
 * one of two ways: the page URL contains a fixed marker, or a JavaScript check run in the WebView
 * returns true. Either way, a "filled" status is sent through the user job interactor. On success
 * the view is told to navigate, and on failure it is told to show an error.
 */
package io.ralsavio.job.ui.missions.modal.webview.presenter

import android.webkit.WebView
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.webview.view.MissionWebviewView
import timber.log.Timber

class MissionWebviewPresenter<V : MissionWebviewView> : BasePresenter<V>() {

    /**
     * The script text comes from remote config and is read once, on first use by
     * checkGoogleFormAnswered.
     */
    private val googleFomAnswerValidation: String by lazy { StudentApplication.instance.remoteConfigManager.googleFomAnswerValidation }

    fun changeAdditionalJobInfoStatus(userJobId: Int, additionalJobInfoStatus: AdditionalJobInfoStatus, isTypeForm: Boolean = true) {
        Timber.d("changeAdditionalJobInfoStatus - id : $userJobId")
        // The request runs on the IO scheduler and delivers its result on the main thread. Its
        // subscription is kept in mCompositeDisposable along with the presenter's other work.
        val disposable: Disposable = mInteractor.userJobInteractor.changeAdditionalJobInfoStatus(userJobId, additionalJobInfoStatus)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                           Timber.d("changeAdditionalJobInfoStatus success")
                           mView?.navigateToMissionDetailFragment()
                       }, {
                           Timber.e("changeAdditionalJobInfoStatus doOnError ${it.message}")
                           // isTypeForm is passed back so the view knows which of the two checks
                           // to repeat.
                           mView?.showError(isTypeForm)
                       })
        mCompositeDisposable.add(disposable)
    }

    fun isTypeFormAnswered(url : String?) : Boolean {
        Timber.d("isTypeFormAnswered")
        // The match ignores case, so ".../Confirmation-Rapport-Danimation?x=1" gives true. A null
        // url yields null, and null == true gives false.
        return url?.contains(TYPE_FORM_ANSWERED_REPORTING, true) == true
    }

    fun checkGoogleFormAnswered(view: WebView, userJobId : Int, additionalJobInfoId : String) {
        Timber.d("checkGoogleFormAnswered")
        // WebView hands back the script's result JSON-encoded. A boolean true therefore arrives as
        // the plain string "true", while a string result would arrive with quotes and not match.
        view.evaluateJavascript(googleFomAnswerValidation) { answer ->
            if (answer == "true") {
                changeAdditionalJobInfoStatus(userJobId, AdditionalJobInfoStatus(additionalJobInfoId, "filled"), isTypeForm = false)
            }
        }
    }

    companion object {
        private const val TYPE_FORM_ANSWERED_REPORTING = "confirmation-rapport-danimation"
    }
}
