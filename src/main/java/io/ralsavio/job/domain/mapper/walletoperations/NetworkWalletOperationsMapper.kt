/*
 * Turns one page of a wallet-operations network response into the domain WalletOperations. The
 * page number and the last page are read from the response's view links, and each item becomes a
 * WalletOperation.
 */
package io.ralsavio.job.domain.mapper.walletoperations

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkWalletOperations
import io.ralsavio.job.data.datasource.network.retrofit.model.extractPageNumber
import io.ralsavio.job.domain.entity.WalletOperations
import io.ralsavio.job.domain.entity.WalletOperations.WalletOperation
import io.ralsavio.job.domain.mapper.Mapper
import timber.log.Timber

class NetworkWalletOperationsMapper : Mapper<NetworkWalletOperations, WalletOperations> {

  override fun map(
    input: NetworkWalletOperations,
    vararg params: String
  ) = mapNetworkWalletOperationItems(input)


  /**
   * The parameter is nullable so that a missing response still yields a usable empty page instead
   * of failing.
   */
  private fun mapNetworkWalletOperationItems(networkWalletOperation: NetworkWalletOperations?): WalletOperations {
    Timber.d("mapNetworkWalletOperationItems")

    return with(networkWalletOperation) {

      // total (the last page) comes from hydraLast and page (this page) from addressId. Each falls
      // back to 1 when extractPageNumber yields null, so a null input gives total 1, page 1 and no
      // items.
      WalletOperations(
        total = this?.hydraView?.hydraLast.let { last ->
          extractPageNumber(last) ?: 1
        },
        page = this?.hydraView?.addressId.let { id ->
          extractPageNumber(id) ?: 1
        },
        walletOperations = this?.networkWalletOperations?.map {

          // The id is always 0 here because a network item has no row id. A missing networkUserJob
          // gives userJobId 0. The other fields are copied as they are.
          WalletOperation(
            id = 0L,
            userJobId = it.networkUserJob?.id ?: 0,
            operationId = it.operationId,
            title = it.title,
            description = it.description,
            date = it.date,
            amount = it.amount,
            amountColor = it.amountColor,
            logo = it.logo,
          )
        } ?: emptyList()
      )
    }
  }

}
