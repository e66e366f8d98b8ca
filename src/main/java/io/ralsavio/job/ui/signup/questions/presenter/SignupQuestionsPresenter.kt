/*
 * Sends the questions picked in the selection to the signup interactor and routes the result back
 * to the view. A returned User moves on to the check pool screen, and any error is passed to
 * showErrorMessage.
 */
package io.ralsavio.job.ui.signup.questions.presenter

import androidx.recyclerview.selection.Selection
import io.reactivex.rxjava3.functions.Consumer
import io.ralsavio.job.domain.entity.SignupQuestions
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.signup.questions.view.SignupQuestionsView
import timber.log.Timber

class SignupQuestionsPresenter<V : SignupQuestionsView> : BasePresenter<V>() {

    fun sendSignupQuestion(values: Selection<SignupQuestions.SignupQuestion>) {
        Timber.d("sendSignupQuestion")
        // Each selected key is reduced to its value before sending, and the request is composed
        // with the scheduler provider's io-to-main single transformer.
        mInteractor.signupInteractor
            .sendSignupQuestion(values.map { it.value })
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe(object : Consumer<User> {
                override fun accept(user: User) {
                    Timber.d("sendSignupQuestion - success")
                    mView?.navigateToCheckPoolScreen()
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    Timber.e("sendSignupQuestion - error: ${throwable.message}")
                    mView?.showErrorMessage(throwable)
                }
            }).let {
                // Kept in the composite disposable so disposing it stops a pending request; mView
                // is null-checked because the result may arrive after the view detaches.
                mCompositeDisposable.add(it)
            }
    }
}
