/*
 * Checks that a withdrawal comment meets minimum word and character counts, and sends the
 * withdrawal request with the interactor on an io-to-main scheduler. The returned job detail or
 * the error goes back to the attached view. The subscription is added to mCompositeDisposable with
 * the presenter's other subscriptions.
 */
package io.ralsavio.job.ui.missions.bottomsheet.comment.presenter

import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.missions.bottomsheet.comment.view.BottomSheetCommentView
import io.ralsavio.job.utils.extension.countChar
import io.ralsavio.job.utils.extension.countWords
import timber.log.Timber

class BottomSheetCommentPresenter<V : BottomSheetCommentView> : BaseBottomSheetPresenter<V>() {

    companion object {
        const val MIN_CHAR = 5
        const val MIN_WORD = 2
    }

    /**
     * Both thresholds must be met, so passing only one of them still returns false.
     */
    fun isCharacterRuleRespected(text: String): Boolean {
        return text.countWords() >= MIN_WORD && text.countChar() >= MIN_CHAR
    }

    fun withdraw(userJobId: Int, message: String) {
        Timber.d("withdraw")
        val withdraw = mInteractor.operationInteractor.removeStudentOfTheMission(userJobId, message)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("withdraw success")
                mView?.withdrawOnSuccess(it)
            }, {
                Timber.e("withdraw doOnError ${it.message}")
                mView?.showErrorWithMessageForWithdrawFailed(it)
            })

        mCompositeDisposable.add(withdraw)
    }
}
