/*
 * Turns a stored DBWalletOperation row back into a domain WalletOperation, field for field. Its
 * counterpart, WalletOperationsDbMapper, does the reverse, so the two must list the same fields.
 */
package io.ralsavio.job.domain.mapper.walletoperations

import io.ralsavio.job.data.datasource.database.model.DBWalletOperation
import io.ralsavio.job.domain.entity.WalletOperations.WalletOperation
import io.ralsavio.job.domain.mapper.Mapper

class DBWalletOperationDataMapper :
  Mapper<DBWalletOperation, WalletOperation> {

  /**
   * The row id is carried over as it is, so a WalletOperation read from the database keeps the key
   * of its row.
   */
  override fun map(
    input: DBWalletOperation,
    vararg params: String
  ) = WalletOperation(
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
