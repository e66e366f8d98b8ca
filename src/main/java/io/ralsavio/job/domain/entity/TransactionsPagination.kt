/*
 * Models the rows of a paged transaction list: a header row, one row per wallet operation, and a
 * footer row.
 */
package io.ralsavio.job.domain.entity

sealed class TransactionsPagination {

    data object Header : TransactionsPagination()

    /**
     * This is a plain class, so two rows holding the same item are still not equal.
     */
    class Transaction(
        val item: WalletOperations.WalletOperation
    ) : TransactionsPagination()

    data object Footer : TransactionsPagination()
}
