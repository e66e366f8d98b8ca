/*
 * Wraps address operations so that each network call also mirrors its result into the local
 * database. Reads come straight from the database stream. Add, validate and delete first go to the
 * network and update the local copy only inside doOnSuccess, so a failed request leaves the
 * database untouched. Nothing runs until the caller subscribes to the returned Flowable or Single.
 */
package io.ralsavio.job.domain.interactor

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.AddressItem
import okhttp3.ResponseBody
import timber.log.Timber

class AddressInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    /**
     * MARK:  - PUBLIC METHOD
     */

    /**
     * Observe an object of data
     */
    @SuppressLint("CheckResult")
    fun observeAllAddressesInLocal(): Flowable<List<AddressItem>> {
        Timber.d("observeAllAddressesInLocal")
        return addressRepository.observeAllAddressesInDb()
    }

    /**
     * Add new address
     */
    @SuppressLint("CheckResult")
    fun addNewAddress(address: AddressItem) : Single<AddressItem> {
        Timber.d("addNewAddress")
        // The item saved locally is the one the network call emits, not the address passed in.
        return addressRepository.addNewAddressInNetwork(address).doOnSuccess {addressItem ->
            Timber.d("addNewAddress - doOnSuccess")
            addressRepository.saveAddressInDb(addressItem)
        }
    }

    /**
     * Validate addresses
     */
    @SuppressLint("CheckResult")
    fun validateAddresses(address: List<AddressItem>) : Single<List<AddressItem>> {
        Timber.d("validateAddresses")
        return addressRepository.updateAddressesInNetwork(address).doOnSuccess {addresses ->
            Timber.d("validateAddresses - doOnSuccess")
            addressRepository.saveAddressesInDb(addresses)
        }
    }

    /**
     * Delete address
     */
    @SuppressLint("CheckResult")
    fun deleteAddress(addressItem: AddressItem) : Single<ResponseBody> {
        Timber.d("deleteAddress")
        // A null id is sent to the network as -1, while the local delete still receives the
        // original item.
        return addressRepository.deleteAddressInNetwork(addressItem.id ?: -1).doOnSuccess {
            Timber.d("deleteAddress - doOnSuccess")
            addressRepository.deleteAddressInDb(addressItem)
        }
    }
}
