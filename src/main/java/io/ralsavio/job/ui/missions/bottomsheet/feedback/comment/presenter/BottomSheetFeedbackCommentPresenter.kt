/*
 * Sends the student's rating and comment for a job through the user job interactor and reacts to
 * the single result. On success it logs an analytics event, broadcasts the feedback on RxBus, then
 * tells the view to close the sheet. On failure it passes the error to the view.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.presenter

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.domain.entity.feelingToMixpanel
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.view.BottomSheetFeedbackCommentView
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class BottomSheetFeedbackCommentPresenter<V : BottomSheetFeedbackCommentView> internal constructor() :
    BasePresenter<V>() {

    fun sendFeedback(userJobDetail: UserJobDetail, studentFeedback: StudentFeedback){
        Timber.d("sendFeedback")

        // The subscription is kept in mCompositeDisposable. mInteractor must be set before this
        // call, or the !! throws.
        mCompositeDisposable.add(
            mInteractor!!.userJobInteractor
                .sendFeedback(userJobDetail, studentFeedback)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Timber.d("sendFeedback success")
                    eventMixpanel(it)
                    // The event carries the feedback object passed in, not the value the
                    // interactor emitted.
                    RxBus.publish(RxEvent.EventUpdateFeedback(studentFeedback))
                    mView?.closeBottomSheet()
                }, {
                    Timber.e("sendFeedback doOnError " + it.message)
                    mView?.showNetworkError(it)
                })
        )
    }
    private fun eventMixpanel(studentFeedback: StudentFeedback){
        Timber.d("eventMixpanel")
        // Nothing is logged when mixpanelManager is null. The last flag is untrimmed, so a
        // whitespace-only comment counts as given.
        StudentApplication.instance.mixpanelManager?.eventJobFeedbackGiven(studentFeedback.score, feelingToMixpanel(studentFeedback.feeling), studentFeedback.feedback.isNotEmpty())
    }
}
