/*
 * Serves a paged list of wallet operations. Pages are fetched from RalsaVioApi and mapped to
 * domain objects, then stored in Room together with one remote-key row per operation. The DAO's
 * PagingSource later reads those rows back. Both network calls map errors and retry through the
 * same extension chain. The user mappers are only forwarded to BaseUserRepository, and
 * deleteWalletOperationAndRemoteKey clears both tables together.
 */
package io.ralsavio.job.data.repository

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.dao.WalletOperationDao
import io.ralsavio.job.data.datasource.database.dao.WalletOperationRemoteKeyDao
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkWalletOperations
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.WalletOperationRemoteKeys
import io.ralsavio.job.domain.entity.WalletOperations
import io.ralsavio.job.domain.entity.WalletOperations.WalletOperation
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.WalletOperationsRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.mapNetworkErrors
import timber.log.Timber

class WalletOperationsDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val walletOperationDao: WalletOperationDao,
    private val walletOperationRemoteKeyDao: WalletOperationRemoteKeyDao,
    private val networkWalletOperationDataMapper: Mapper<NetworkWalletOperations, WalletOperations>,
    private val dbWalletOperationDataMapper: Mapper<DBWalletOperation, WalletOperation>,
    private val dbWalletOperationRemoteKeysDataMapper: Mapper<DBWalletOperationRemoteKey, WalletOperationRemoteKeys>,
    private val walletOperationsDbMapper: Mapper<WalletOperation, DBWalletOperation>,
    private val walletOperationsRemoteKeysDbMapper: Mapper<WalletOperationRemoteKeys, DBWalletOperationRemoteKey>,
    networkUserDataMapper: Mapper<NetworkUser, User>,
    dbUserDataMapper: Mapper<DBUser, User>,
    userDataDBMapper: Mapper<User, DBUser>,
    networkCustomerFeedbackDataMapper: Mapper<NetworkFeedbacks, CustomerFeedbacks>
) : BaseUserRepository(
    networkUserDataMapper, dbUserDataMapper, userDataDBMapper, networkCustomerFeedbackDataMapper
),
    WalletOperationsRepository {

    /**
     * Pages are numbered from 1, so the two negative values can never equal a real page number.
     */
    companion object{
        const val WALLET_OPERATION_STARTING_PAGE_INDEX = 1
        const val INVALID_PAGE = -1
        const val END_OF_PAGINATION_REACHED = -2
    }

    override fun geWalletOperationsCountFromDb(): Single<Int> {
        Timber.d("geWalletOperationsCountFromDb")
        return walletOperationDao.getCount()
    }

    override fun getWalletOperationsFromApi(page:Int): Single<WalletOperations> {
        Timber.d("getWalletOperationsFromApi")
        // The mapping runs inside the Single chain, so a mapper exception reaches subscribers as a
        // stream error. That error passes through mapNetworkErrors and defaultRetry just like a
        // failed request.
        return ralsaVioApi.getWalletOperations(page = page)
            .map {
                mapNetworkWalletOperations(it)
            }.mapNetworkErrors()
            .defaultRetry()
    }

    /**
     * The DAO returns the PagingSource directly, so Room rows reach the pager without going
     * through dbWalletOperationDataMapper.
     */
    override fun getPagingWalletOperationsFromDb(): PagingSource<Int, DBWalletOperation> {
        Timber.d("getWalletOperationsFromDb")
        return walletOperationDao.getPagingWalletOperations()
    }

    override fun getRemoteKeysByWalletOperationIdFromDb(
        walletOperationId: Long
    ): WalletOperationRemoteKeys? {
        Timber.d("getRemoteKeysByWalletOperationIdFromDb")
        // Returns null when no key row exists for the id; the safe call then skips the mapper.
        return walletOperationRemoteKeyDao
            .getRemoteKeysByWalletOperationId(walletOperationId)
            ?.mapDBWalletOperationRemoteKey()
    }

    /**
     * Just store current API call's data locally.
     */
    override fun saveWalletOperations(
        page: Int,
        walletOperations: WalletOperations
    ) {
        Timber.d("saveWalletOperations")
        // The first page has no previous key, and any other page points one back: for example,
        // page 3 gives prevKey 2.
        val prevKey = if (page == WALLET_OPERATION_STARTING_PAGE_INDEX) null else page - 1
        // The end check uses the page and total reported in the response, not the page argument.
        // For example, page 5 of total 5, or an empty list, gives null. Page 2 of 5 gives 3.
        val nextKey = if (walletOperations.walletOperations.isEmpty() ||
            walletOperations.page >= walletOperations.total
        ) {
            null
        } else {
            page + 1
        }
        // Every operation on the page gets the same previous and next pair, so looking up any one
        // operation's keys locates its whole page.
        val listOfWalletOperationsRemoteKeys = walletOperations.walletOperations.map {
            WalletOperationRemoteKeys(
                walletOperationId = it.operationId,
                previousKey = prevKey,
                nextKey = nextKey
            )
        }
        // Remote keys are written before the operations, once per operationId.
        walletOperationRemoteKeyDao
            .insertAll(listOfWalletOperationsRemoteKeys.map {
                it.mapWalletOperationRemoteKeyToDB()
            })

        // Indexing the key list by the operation's index works because both lists come from the
        // same walletOperations list in the same order.
        walletOperationDao.insertAll(walletOperations.walletOperations.mapIndexed { index, walletOperation ->
            val pageIndex = listOfWalletOperationsRemoteKeys[index].previousKey ?: 0
            // The local id is index + 1 + previousKey × page size. Page 1 gives ids 1, 2, 3 and so
            // on. For page 3 (previousKey 2), the first item gets 1 + 2 × page size. Ids only stay
            // contiguous across pages while every earlier page held exactly page size items.
            val id = index.plus(1).plus(pageIndex.times(NetworkConstant.DEFAULT_WALLET_OPERATION_PAGE_SIZE))
            Timber.d("saveWalletOperations id: " + id + " - prevKey: " + listOfWalletOperationsRemoteKeys[index].previousKey + "  - index: "  + index + " ")
            // This sets the id on the caller's domain object itself before mapping, so the passed
            // WalletOperations also carries the new ids afterward.
            walletOperation.id = id.toLong()
            walletOperation.mapWalletOperationToDB()
        })
        Timber.d("saveWalletOperations - end")
    }

    /**
     * Delete local wallet operations and their remote keys.
     */
    override fun deleteWalletOperationAndRemoteKey() {
        Timber.d("deleteWalletOperationAndRemoteKey")
        // Keys and operations are cleared together so that no key is left pointing at a deleted
        // operation.
        walletOperationRemoteKeyDao.deleteAll()
        walletOperationDao.deleteAll()
    }

    /**
     * Call API to request a bank transfer for the user.
     */
    override fun bankTransferRequested(userId: Int): Single<User> {
        Timber.d("bankTransferRequested")
            // Uses the same error-mapping and retry chain as getWalletOperationsFromApi, and the
            // response is mapped into a User.
            return ralsaVioApi.putBankTransferRequested(userId)
                .map {
                    mapNetworkUser(it)
                }.mapNetworkErrors()
                .defaultRetry()
    }

    /**
     * Map NetworkWalletOperations classes to WalletOperations.
     */
    private fun mapNetworkWalletOperations(networkWalletOperations: NetworkWalletOperations): WalletOperations {
        Timber.d("mapNetworkWalletOperations")
        return networkWalletOperationDataMapper.map(networkWalletOperations)
    }

    /**
     * Map WalletOperation class to DBWalletOperation.
     */
    private fun WalletOperation.mapWalletOperationToDB(): DBWalletOperation {
        Timber.d("mapWalletOperationToDB")
        return walletOperationsDbMapper.map(this)
    }

    /**
     * Map DBWalletOperation class to WalletOperation.
     */
    fun mapDBWalletOperation(dbWalletOperation: DBWalletOperation): WalletOperation {
        Timber.d("mapDBWalletOperation")
        return dbWalletOperationDataMapper.map(dbWalletOperation)
    }

    /**
     * Map DBWalletOperationRemoteKey class to WalletOperationRemoteKeys.
     */
    private fun DBWalletOperationRemoteKey.mapDBWalletOperationRemoteKey(): WalletOperationRemoteKeys {
        Timber.d("mapDBWalletOperationRemoteKey")
        return dbWalletOperationRemoteKeysDataMapper.map(this)
    }

    /**
     * Map WalletOperationRemoteKeys class to DBWalletOperationRemoteKey.
     */
    private fun WalletOperationRemoteKeys.mapWalletOperationRemoteKeyToDB(): DBWalletOperationRemoteKey {
        Timber.d("mapWalletOperationRemoteKeyToDB")
        return walletOperationsRemoteKeysDbMapper.map(this)
    }

}
