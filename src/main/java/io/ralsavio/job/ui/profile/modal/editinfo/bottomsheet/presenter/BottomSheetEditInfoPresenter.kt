/*
 * Asks for a verification code to change the user's email or phone, then confirms the change with
 * that code, and reports each result to the bottom-sheet view. Both methods run their interactor
 * Single on the IO scheduler and deliver the result on the main thread. Each subscription goes
 * into the shared composite disposable, so it ends with the presenter. Every callback first
 * dismisses loading, so the view should show loading before it calls either method. Code entry
 * opens only when getCodeForUpdate succeeds, and confirmUpdate follows from there.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.presenter

import io.ralsavio.job.data.datasource.network.HttpStatus
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view.BottomSheetEditInfoView
import io.ralsavio.job.utils.extension.getErrorCode
import timber.log.Timber

class BottomSheetEditInfoPresenter<V : BottomSheetEditInfoView> : BaseBottomSheetPresenter<V>() {

    /**
     * name picks the field to change; only "email" and "phone" get their own conflict messages.
     */
    fun getCodeForUpdate(name: String, value: String) {
        Timber.d("getCodeForUpdate")
        mCompositeDisposable.add(
            mInteractor.userInteractor.getCodeForUpdate(name, value)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("getCodeForUpdate doOnNext")
                        mView?.dismissLoading()
                        mView?.goToSmsCodeView()
                    },
                    {
                        Timber.e("getCodeForUpdate doOnError ${it?.message}")
                        mView?.dismissLoading()

                        // A 409 conflict means the value is already taken. For example, 409 with
                        // name "phone" shows the phone message; any other status, or a conflict
                        // for another name, goes to displayError.
                        if (it.getErrorCode() == HttpStatus.SC_CONFLICT && name == "email") {
                            mView?.displayEmailAlreadyUsedErrorMessage()
                        } else if (it.getErrorCode() == HttpStatus.SC_CONFLICT && name == "phone") {
                            mView?.displayPhoneAlreadyUsedErrorMessage()
                        }
                        else {
                            mView?.displayError(it)
                        }
                    }
                )
        )
    }

    fun confirmUpdate(field: String, code: String) {
        Timber.d("confirmUpdate")
        mCompositeDisposable.add(
            mInteractor.userInteractor.confirmUpdate(field, code)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        Timber.d("confirmUpdate doOnNext")
                        mView?.dismissLoading()
                        mView?.hideView()
                    },
                    {
                        Timber.e("confirmUpdate doOnError ${it?.message}")
                        mView?.dismissLoading()
                        // Every failure is shown as a wrong code, whatever its cause.
                        mView?.displayWrongCode()
                    }
                )
        )
    }
}
