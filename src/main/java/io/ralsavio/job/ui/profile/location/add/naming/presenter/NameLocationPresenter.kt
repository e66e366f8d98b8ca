/*
 * Sends a new address to the address interactor on the io-to-main scheduler and reports the result
 * to the attached view. On success it closes the modal with the returned item. On failure it shows
 * an error.
 */
package io.ralsavio.job.ui.profile.location.add.naming.presenter

import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.location.add.naming.view.NameLocationView
import timber.log.Timber

class NameLocationPresenter<V: NameLocationView>:
    BasePresenter<V>() {

    fun addNewAddress(address: AddressItem) {
        Timber.d("addNewAddress")

        mCompositeDisposable.add(mInteractor.addressInteractor.addNewAddress(address)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("addNewAddress success")

                // If mView is null when the result arrives, the result is dropped.
                mView?.leaveModal(it)
            }, {
                Timber.e("addNewAddress doOnError ${it.message}")

                mView?.showErrorMessageAddressFailedToBeAdded(it)
            }))
    }
}
