/*
 * Fills the local wallet-operation table for Paging from the API. For each load it works out a
 * page number from the remote keys stored per operation, fetches that page through the repository
 * and saves it in the database. loadSingle first resolves the page on the IO scheduler. Sentinel
 * pages are then answered without a request, and any other page is fetched and inserted. Failures
 * at any stage are returned as MediatorResult.Error, so the Single never fails.
 */
package io.ralsavio.job.domain.remotemediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.data.repository.WalletOperationsDataRepository
import io.ralsavio.job.domain.entity.WalletOperationRemoteKeys
import io.ralsavio.job.domain.entity.WalletOperations
import io.ralsavio.job.utils.rx.SchedulerProvider
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class TransactionRemoteMediator(
  private val mSchedulerProvider: SchedulerProvider,
  private val walletOperationsDataRepository: WalletOperationsDataRepository,

  ) : RxRemoteMediator<Int, DBWalletOperation>() {


  override fun loadSingle(
    loadType: LoadType,
    state: PagingState<Int, DBWalletOperation>
  ): Single<MediatorResult> {

    Timber.d("loadSingle")

    return Single.just(loadType)
      .subscribeOn(mSchedulerProvider.getIOThreadScheduler())
      .map {
        Timber.d("loadSingle - LoadType: $loadType ")

        when (it) {

          LoadType.REFRESH -> {

            val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)

            Timber.d("loadSingle - remoteKeys: $remoteKeys ")

            // The refresh reloads the page that holds the item nearest the anchor: a nextKey of 4
            // gives page 3. With no anchor or no stored key, it starts from
            // WALLET_OPERATION_STARTING_PAGE_INDEX.
            remoteKeys?.nextKey?.minus(1) ?: WalletOperationsDataRepository.WALLET_OPERATION_STARTING_PAGE_INDEX
          }

          // A prepend asks for the previousKey of the first loaded item, and getPage turns missing
          // values into sentinels.
          LoadType.PREPEND -> {

            val remoteKeys = getRemoteKeyForFirstItemWithState(state)
            val prevKey = remoteKeys?.previousKey

            Timber.d("loadSingle - remoteKeys: $remoteKeys ")

            getPage(prevKey, remoteKeys)
          }

          // An append asks for the nextKey of the last loaded item.
          LoadType.APPEND -> {

            val remoteKeys = getRemoteKeyForLastItemWithState(state)
            val nextKey = remoteKeys?.nextKey

            Timber.d("loadSingle - remoteKeys: $remoteKeys ")

            getPage(nextKey, remoteKeys)
          }
        }
      }
      .flatMap { page ->

        Timber.d("loadSingle - page: $page ")

        // The sentinels are checked before any request is made. END_OF_PAGINATION_REACHED reports
        // that the end was reached. INVALID_PAGE reports success without ending pagination.
        when {

          page == WalletOperationsDataRepository.END_OF_PAGINATION_REACHED -> {
            Single.just<MediatorResult>(MediatorResult.Success(true))
          }

          page == WalletOperationsDataRepository.INVALID_PAGE -> {
            Single.just<MediatorResult>(MediatorResult.Success(false))
          }

          else -> {
            // The page is fetched, then saved, and the endOfPage of the returned page decides
            // endOfPaginationReached. An API or insert failure becomes Error.
            walletOperationsDataRepository.getWalletOperationsFromApi(page)
              .map { insertToDb(page, loadType, it) }
              .map<MediatorResult> { walletOperations ->
                Timber.d("loadSingle - is end Page: ${walletOperations.endOfPage} ")
                MediatorResult.Success(endOfPaginationReached = walletOperations.endOfPage)
              }
              .onErrorReturn { error ->
                Timber.d("loadSingle - api error: $error ")
                MediatorResult.Error(error)
              }
          }
        }
      }.onErrorReturn { error ->
        Timber.d("loadSingle - error $error")
        // This catches failures from resolving the page, such as a failed remote-key lookup in the
        // map step.
        MediatorResult.Error(error)
      }
  }

  /**
   * This runs after the fetch, inside the Rx chain. It returns its input unchanged so the next
   * step can read endOfPage.
   */
  fun insertToDb(
    page: Int,
    loadType: LoadType,
    walletOperations: WalletOperations
  ): WalletOperations {

    Timber.d("insertToDb")

    // The clearing and the save run in one database transaction, so a refresh does not keep the
    // old rows next to a partly written new page.
    StudentApplication.instance.appDatabase.runInTransaction {

      // Only a refresh clears the stored operations and remote keys, so the new first page
      // replaces the data. An append or prepend adds to what is already stored.
      if (loadType == LoadType.REFRESH) {
        walletOperationsDataRepository.deleteWalletOperationAndRemoteKey()
      }

      walletOperationsDataRepository.saveWalletOperations(page, walletOperations)
    }

    Timber.d("insertToDb - end")

    return walletOperations
  }

  /**
   * This returns null when Paging has no anchorPosition yet or finds no item near it. The refresh
   * then falls back to the starting page.
   */
  private fun getRemoteKeyClosestToCurrentPosition(
    state: PagingState<Int, DBWalletOperation>
  ): WalletOperationRemoteKeys? {

    Timber.d("getRemoteKeyClosestToCurrentPosition")
    // Get the item closest to the anchor position
    return state.anchorPosition?.let { position ->
      state.closestItemToPosition(position)?.operationId?.let { repoId ->
        walletOperationsDataRepository.getRemoteKeysByWalletOperationIdFromDb(repoId)
      }
    }
  }

  /**
   * Empty pages are skipped, so a trailing empty page does not hide the last loaded item's keys.
   * It returns null when nothing has been loaded.
   */
  private fun getRemoteKeyForLastItemWithState(state: PagingState<Int, DBWalletOperation>): WalletOperationRemoteKeys? {

    Timber.d("getRemoteKeyForLastItemWithState")

    return state.pages
      .lastOrNull { it.data.isNotEmpty() }
      ?.data?.lastOrNull()
      ?.let { walletOperation ->
        walletOperationsDataRepository.getRemoteKeysByWalletOperationIdFromDb(walletOperation.operationId)
      }
  }

  /**
   * Get the first remote key inserted which had the data
   */
  private fun getRemoteKeyForFirstItemWithState(state: PagingState<Int, DBWalletOperation>): WalletOperationRemoteKeys? {

    Timber.d("getRemoteKeyForFirstItemWithState")

    return state.pages
      .firstOrNull { it.data.isNotEmpty() }
      ?.data?.firstOrNull()
      ?.let { walletOperation ->
        walletOperationsDataRepository.getRemoteKeysByWalletOperationIdFromDb(walletOperation.operationId)
      }
  }

  /**
   * A non-null key is returned as the page, so 5 gives 5. With no keys stored yet, as before the
   * first load, the result is INVALID_PAGE, and loadSingle answers Success(false) without a
   * request.
   */
  private fun getPage(
    key: Int?,
    walletOperationRemoteKeys: WalletOperationRemoteKeys?
  ) = when {
    key == null && walletOperationRemoteKeys == null -> WalletOperationsDataRepository.INVALID_PAGE // Case 1 : no remote keys stored yet
    key == null -> WalletOperationsDataRepository.END_OF_PAGINATION_REACHED // Case 2 : There are no more data to get (end of pagination)
    else -> key
  }
}
