/*
 * Declares address storage in two halves: local methods that stream or write AddressItem lists,
 * and network calls that each yield one RxJava Single result.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.AddressItem
import okhttp3.ResponseBody

interface AddressRepository {
    fun observeAllAddressesInDb() : Flowable<List<AddressItem>>
    /**
     * Returns nothing, so the caller gets no completion or error signal from this call itself.
     */
    fun saveAddressInDb(address: AddressItem)
    fun saveAddressesInDb(addresses: List<AddressItem>)
    fun deleteAddressInDb(address: AddressItem)

    fun addNewAddressInNetwork(address: AddressItem) : Single<AddressItem>
    fun deleteAddressInNetwork(addressId: Int) : Single<ResponseBody>
    fun updateAddressesInNetwork(addresses: List<AddressItem>) : Single<List<AddressItem>>
}
