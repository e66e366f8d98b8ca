/*
 * Exposes the wallet operation history as a paged Rx stream and forwards a bank transfer request.
 * A Pager reads DBWalletOperation rows from the database through a PagingSource, while the
 * TransactionRemoteMediator given to it fills that database. Each page is then mapped into
 * Transaction items, with a Header in front and a Footer after the last transaction. A successful
 * bank transfer passes the returned user on to updateUser.
 */
package io.ralsavio.job.domain.interactor

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava3.flowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.TransactionsPagination
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.remotemediator.TransactionRemoteMediator
import io.ralsavio.job.utils.rx.SchedulerProvider
import timber.log.Timber

class WalletOperationsInteractor(
    scheduleProvider: SchedulerProvider,
    val ralsaVioApi: RalsaVioApi,
) : BaseUserInteractor(ralsaVioApi) {

    /**
     * One mediator is built per interactor and handed to every Pager that
     * observePagingWalletOperations creates, so those streams share it.
     */
    private val transactionRemoteMediator = TransactionRemoteMediator(
        scheduleProvider,
        getWalletOperationsDataRepository(),
    )

    /**
     * Counts the operations stored in the local database through the repository's
     * geWalletOperationsCountFromDb.
     */
    fun getWalletOperationsCount() = getWalletOperationsDataRepository().geWalletOperationsCountFromDb()

    @OptIn(ExperimentalPagingApi::class)
    fun observePagingWalletOperations(): Flowable<PagingData<TransactionsPagination>> {
        Timber.d("getPagingWalletOperations")

        // The factory lambda gives the Pager a new PagingSource each time it needs one, as it does
        // after an invalidation.
        return Pager(
            config = PagingConfig(pageSize = NetworkConstant.DEFAULT_WALLET_OPERATION_PAGE_SIZE),
            remoteMediator = transactionRemoteMediator,
            pagingSourceFactory = { getPagingWalletOperationsFromDb() },
        )
            .flowable
            .map { pagingData ->
                val newPagingData = pagingData
                    .map<DBWalletOperation, TransactionsPagination> { dbWalletOperation ->
                        TransactionsPagination.Transaction(getWalletOperationsDataRepository().mapDBWalletOperation(dbWalletOperation))
                    }
                    .insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, TransactionsPagination.Header)
                // The header uses SOURCE_COMPLETE, so it shows once the local source has no
                // earlier page, without waiting for the mediator. The separator returns Footer
                // only between a Transaction and the end (after == null), and that end counts only
                // when fully complete. An empty list therefore shows only the Header, because the
                // item before the end is the Header, not a Transaction.
                newPagingData
                    .insertSeparators<TransactionsPagination, TransactionsPagination> { before, after ->
                        if (before is TransactionsPagination.Transaction && after == null) TransactionsPagination.Footer else null
                    }
            }
    }

    private fun getPagingWalletOperationsFromDb(): PagingSource<Int, DBWalletOperation> {
        Timber.d("getPagingWalletOperationsFromDb")

        return getWalletOperationsDataRepository().getPagingWalletOperationsFromDb()
    }

    /**
     * doOnSuccess runs before subscribers receive the User, so updateUser has already seen it by
     * then. On an error updateUser is skipped and the error passes downstream unchanged.
     */
    fun callBankTransferRequested(userId: Int): Single<User> {
        Timber.d("callBankTransferRequested")

        return getWalletOperationsDataRepository().bankTransferRequested(userId)
            .doOnSuccess {
                Timber.d("callBankTransferRequested - doOnSuccess")
                updateUser(it)
            }
    }
}
