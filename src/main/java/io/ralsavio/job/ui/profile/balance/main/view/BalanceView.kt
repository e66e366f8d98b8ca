/*
 * These are the callbacks BalancePresenter uses to push user data, paged transactions, the
 * auto-transfer state, separate list and switch errors, the tooltip and the loading shimmer to the
 * screen.
 */
package io.ralsavio.job.ui.profile.balance.main.view

import androidx.paging.PagingData
import io.ralsavio.job.domain.entity.TransactionsPagination
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

interface BalanceView : BaseView {
	fun updateUser(user: User)
	fun updatePagingTransactions(pagingData: PagingData<TransactionsPagination>)
	fun changeAutoTransferState(automaticTransfer: Boolean)
	fun displayError(error: Throwable)
	fun displaySwitchError(error: Throwable)
	fun showToolTipAuto()
	fun showLoadingView()
}
