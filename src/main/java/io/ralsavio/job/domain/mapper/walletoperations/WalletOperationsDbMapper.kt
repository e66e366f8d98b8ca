/*
 * Converts a domain WalletOperation into the DBWalletOperation row that is saved, field for field.
 * The id is passed through, so an entity built from the network keeps id 0.
 */
package io.ralsavio.job.domain.mapper.walletoperations

import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.domain.entity.WalletOperations.WalletOperation
import io.ralsavio.job.domain.mapper.Mapper

class WalletOperationsDbMapper :
  Mapper<WalletOperation, DBWalletOperation> {

  override fun map(input: WalletOperation, vararg params: String) = DBWalletOperation(
    id = input.id,
    userJobId = input.userJobId,
    operationId = input.operationId,
    title = input.title,
    description = input.description,
    date = input.date,
    amount = input.amount,
    amountColor = input.amountColor,
    logo = input.logo,
  )
}
