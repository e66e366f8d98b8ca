package io.ralsavio.job.domain.repositories

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.WalletOperationRemoteKeys
import io.ralsavio.job.domain.entity.WalletOperations

/**
 * getRemoteKeysByWalletOperationIdFromDb returns its value directly, unlike the Single-based reads
 * here.
 */
interface WalletOperationsRepository {
    //retrieve data from network
    fun getWalletOperationsFromApi(page: Int): Single<WalletOperations>

    //Paging 3
    fun getPagingWalletOperationsFromDb(): PagingSource<Int, DBWalletOperation>

    // get wallet count from db
    fun geWalletOperationsCountFromDb(): Single<Int>

    //save network data inside db
    fun saveWalletOperations(page: Int, walletOperations: WalletOperations)

    //send request for bank transfer
    fun bankTransferRequested(userId: Int): Single<User>

    //remote keys db action
    fun getRemoteKeysByWalletOperationIdFromDb(walletOperationId: Long): WalletOperationRemoteKeys?
    /**
     * Operations and remote keys are cleared in one call, so no remote key is left behind for a
     * deleted operation.
     */
    fun deleteWalletOperationAndRemoteKey()
}
