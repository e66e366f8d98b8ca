/*
 * Reads a stored remote-key row back into WalletOperationRemoteKeys. Only the names change:
 * operationId becomes walletOperationId and prevKey becomes previousKey, and the values are copied
 * unchanged.
 */
package io.ralsavio.job.domain.mapper.walletoperations

import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey
import io.ralsavio.job.domain.entity.WalletOperationRemoteKeys
import io.ralsavio.job.domain.mapper.Mapper

class DBWalletOperationRemoteKeysDataMapper :
  Mapper<DBWalletOperationRemoteKey, WalletOperationRemoteKeys> {

  override fun map(
    input: DBWalletOperationRemoteKey,
    vararg params: String
  ) = WalletOperationRemoteKeys(
    walletOperationId = input.operationId,
    previousKey = input.prevKey,
    nextKey = input.nextKey
  )
}
