package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.AddressDao
import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddresses
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.AddressRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * A Repository which manages address data.
 */
class AddressDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val addressDao: AddressDao,
    private val addressDataToNetworkMapper: Mapper<AddressItem, NetworkAddress>,
    private val addressesToNetworkMapper: Mapper<List<AddressItem>, List<NetworkAddress>>,
    private val networkAddressDataMapper: Mapper<NetworkAddress, AddressItem>,
    private val networkAddressesDataMapper: Mapper<NetworkAddresses, List<AddressItem>>,
    private val addressDataDBMapper: Mapper<AddressItem, DBUserAddress>,
    private val addressesDataDbMapper: Mapper<List<AddressItem>, List<DBUserAddress>>,
    private val dbAddressesDataMapper: Mapper<List<DBUserAddress>, List<AddressItem>>
) : AddressRepository {

  /**
   * Add a new address item in network.
   *
   * @param address The current [AddressItem] to add.
   */
  override fun addNewAddressInNetwork(address: AddressItem): Single<AddressItem> {
    Timber.d("addNewAddressInNetwork")
    // The argument is mapped before the request and the response is mapped back, so the returned
    // item is built from the server's reply, not from the argument. defaultRetry comes after
    // mapNetworkErrors, so it sees the mapped errors, not the raw ones.
    return ralsaVioApi.postNewAddress(mapAddressToNetwork(address = address))
        .map { mapNetworkAddress(it) }
        .mapNetworkErrors()
        .defaultRetry()
  }

  /**
   * Update addresses items in network.
   *
   * @param addresses The current [AddressItem] to update.
   */
  override fun updateAddressesInNetwork(addresses: List<AddressItem>): Single<List<AddressItem>> {
    Timber.d("updateAddressesInNetwork")
    // The whole list goes in one request, and the result is the list the server returns, which may
    // differ from the one sent.
    return ralsaVioApi.putAddresses(mapAddressesToNetwork(addresses = addresses))
        .map { mapNetworkAddresses(it) }
        .mapNetworkErrors()
        .defaultRetry()
  }

  /**
   * Delete an address item in network.
   *
   * @param addressId The id of current [AddressItem] to delete.
   */
  override fun deleteAddressInNetwork(addressId: Int): Single<ResponseBody> {
    Timber.d("deleteAddressInNetwork")
    // The raw response body is passed through unmapped; only errors go through mapNetworkErrors
    // before the retry.
    return ralsaVioApi.deleteAddress(addressId = addressId)
        .mapNetworkErrors()
        .defaultRetry()
  }

  /**
   * Observe all addresses in database.
   */
  override fun observeAllAddressesInDb(): Flowable<List<AddressItem>> {
    Timber.d("observeAllAddressesInDb")
    // Each emission from the DAO maps the whole list again, so every database change yields a
    // complete new list.
    return addressDao.observeAllAddresses()
        .map { mapDBUserAddresses(it) }
  }

  /**
   * Delete an address in database.
   *
   * @param address The current [AddressItem] to delete.
   */
  override fun deleteAddressInDb(address: AddressItem) {
    Timber.d("deleteAddressInDb")
    // The item is converted to its database form first; which row is removed depends on how the
    // DAO matches that form.
    addressDao.deleteAddress(mapAddressToDb(address = address))
  }

  /**
   * Save an address in database.
   *
   * @param address The current [AddressItem] to save.
   */
  override fun saveAddressInDb(address: AddressItem) {
    Timber.d("saveAddressInDb")
    // Goes through the DAO's insert-or-update method, so calling it for an address that is already
    // stored is expected.
    addressDao.insertOrUpdateAddress(mapAddressToDb(address))
  }

  /**
   * Save addresses in database.
   *
   * @param addresses The current [AddressItem]s to save.
   */
  override fun saveAddressesInDb(addresses: List<AddressItem>) {
    Timber.d("saveAddressesInDb")
    // The whole mapped list is handed to the DAO in a single call rather than saved item by item.
    addressDao.insertOrUpdateAllAddresses(mapAddressesToDb(addresses))
  }

  /**
   * Map a list of [AddressItem] to a list of [NetworkAddress].
   *
   * @param addresses The [AddressItem] to perform mapping.
   */
  private fun mapAddressesToNetwork(addresses: List<AddressItem>): List<NetworkAddress> {
    Timber.d("mapAddressesToNetwork")
    return addressesToNetworkMapper.map(addresses)
  }

  /**
   * Map a [AddressItem] to a [NetworkAddress].
   *
   * @param address The [AddressItem] to perform mapping.
   */
  private fun mapAddressToNetwork(address: AddressItem): NetworkAddress {
    Timber.d("mapAddressToNetwork")
    return addressDataToNetworkMapper.map(address)
  }

  /**
   * Map a [NetworkAddress] to a [AddressItem].
   *
   * @param networkAddress The [NetworkAddress] to perform mapping.
   */
  private fun mapNetworkAddress(networkAddress: NetworkAddress): AddressItem {
    Timber.d("mapNetworkAddress")
    return networkAddressDataMapper.map(networkAddress)
  }

  /**
   * Map a [NetworkAddresses] to a list of [AddressItem].
   *
   * @param networkAddresses The [NetworkAddresses] to perform mapping.
   */
  private fun mapNetworkAddresses(networkAddresses: NetworkAddresses): List<AddressItem> {
    Timber.d("mapNetworkAddresses")
    return networkAddressesDataMapper.map(networkAddresses)
  }

  /**
   * Map a [AddressItem] to an [DBUserAddress].
   *
   * @param address The [AddressItem] to perform mapping.
   */
  private fun mapAddressToDb(address: AddressItem): DBUserAddress {
    Timber.d("mapAddressToDb")
    return addressDataDBMapper.map(address)
  }

  /**
   * Map a list of [AddressItem] to a list of [DBUserAddress].
   *
   * @param addresses The [AddressItem] list to perform mapping.
   */
  private fun mapAddressesToDb(addresses: List<AddressItem>): List<DBUserAddress> {
    Timber.d("mapAddressesToDb")
    return addressesDataDbMapper.map(addresses)
  }

  /**
   * Map a list of [DBUserAddress] to a list of [AddressItem].
   *
   * @param dbUserAddress The [DBUserAddress] list to perform mapping.
   */
  private fun mapDBUserAddresses(dbUserAddress: List<DBUserAddress>): List<AddressItem> {
    Timber.d("mapDBUserAddresses")
    return dbAddressesDataMapper.map(dbUserAddress)
  }
}
