/*
 * Shows the user's saved addresses in a location-selection bottom sheet and passes validation and
 * deletion requests to the address interactor. getUserAddresses keeps a subscription to the local
 * address stream. It sorts each emission and remembers its size, so the next emission can tell the
 * view whether exactly one address disappeared. validateAddresses and deleteAddress run single
 * requests on the I/O scheduler and report back on the main thread. Every subscription goes into
 * the shared composite disposable, and view calls are skipped when no view is attached.
 */
package io.ralsavio.job.ui.profile.location.selection.presenter

import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.profile.location.selection.view.BottomSheetLocationSelectionView
import io.ralsavio.job.utils.extension.concatenate
import timber.log.Timber

class BottomSheetLocationSelectionPresenter<V : BottomSheetLocationSelectionView> :
    BaseBottomSheetPresenter<V>() {

    /**
     * Size of the previous emission; it starts at 0, so the first emission never counts as a
     * deletion.
     */
    private var addressItemsCount: Int = 0

    // Get User Addresses
    fun getUserAddresses() {
        Timber.d("getUserAddresses")
        val disposable = mInteractor.addressInteractor.observeAllAddressesInLocal()
            .compose(mSchedulerProvider.ioToMainFlowableScheduler())
            .subscribe({ data ->
                Timber.d("getUserAddresses doOnNext")

                // Exactly one fewer address than before means one was just deleted
                mView?.showUserAddresses(
                    sortAddresses(data),
                    (addressItemsCount - data.size == 1)
                )

                // Updated only after the view is notified, so the comparison above uses the old
                // size; for example, 5 then 4 addresses gives true, and 5 then 3 gives false.
                addressItemsCount = data.size
            }, { error ->

                Timber.e("getUserAddresses doOnError ${error.message}")

                mView?.showErrorMessageUserAddressesNotGet(error)
            })

        mCompositeDisposable.add(disposable)
    }


    // Validate Address
    fun validateAddresses(addresses: List<AddressItem>, fromDeleteAction: Boolean = false) {
        Timber.d("validateAddresses")

        // The selection made in the sheet becomes the active flag sent for validation.
        addresses.forEach { it.isActive = it.isSelected }

        val disposable = mInteractor.addressInteractor.validateAddresses(addresses)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("validateAddresses doOnNext")

                // After a deletion the sheet stays open and only the loading indicator is hidden.
                if (!fromDeleteAction) mView?.leaveBottomSheet()
                else mView?.dismissLoading()
            }, { error ->

                Timber.e("validateAddresses doOnError ${error.message}")

                mView?.dismissLoading()
                mView?.showValidateAddressesError(error)
            })

        mCompositeDisposable.add(disposable)
    }


    // Delete address
    fun deleteAddress(addressItem: AddressItem) {
        Timber.d("deleteAddress  - id: ${addressItem.id}")
        val disposable = mInteractor.addressInteractor.deleteAddress(addressItem)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("deleteAddress doOnNext")
                mView?.dismissLoading()
            }, { err ->
                Timber.e("deleteAddress doOnError ${err.message}")
                mView?.dismissLoading()
                mView?.showAddressToBeDeleted(err)
            })

        mCompositeDisposable.add(disposable)
    }


    private fun sortAddresses(addresses: List<AddressItem>): List<AddressItem> {
        Timber.d("sortAddresses")

        // The result order is home, holiday, family, secret, each sorted by city; addresses with
        // any other type are left out.
        val homes = addresses.filter { it.type == "home" }.sortedBy { it.city }
        val holidays = addresses.filter { it.type == "holiday" }.sortedBy { it.city }
        val familys = addresses.filter { it.type == "family" }.sortedBy { it.city }
        val secret = addresses.filter { it.type == "secret" }.sortedBy { it.city }

        return concatenate(homes, holidays, familys, secret)
    }


}
