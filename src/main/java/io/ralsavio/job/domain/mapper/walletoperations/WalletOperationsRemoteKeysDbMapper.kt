/*
 * Converts WalletOperationRemoteKeys into the stored DBWalletOperationRemoteKey row. It renames
 * walletOperationId to operationId and previousKey to prevKey, which is the reverse of
 * DBWalletOperationRemoteKeysDataMapper.
 */
package io.ralsavio.job.domain.mapper.walletoperations

import io.ralsavio.job.data.datasource.database.model.DBWalletOperationRemoteKey
import io.ralsavio.job.domain.entity.WalletOperationRemoteKeys
import io.ralsavio.job.domain.mapper.Mapper

class WalletOperationsRemoteKeysDbMapper :
  Mapper<WalletOperationRemoteKeys, DBWalletOperationRemoteKey> {

  override fun map(
    input: WalletOperationRemoteKeys,
    vararg params: String
  ) = DBWalletOperationRemoteKey(
    operationId = input.walletOperationId,
    prevKey = input.previousKey,
    nextKey = input.nextKey
  )
}
