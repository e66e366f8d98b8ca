/*
 * Runs the balance screen. User data, the wallet operation count and paged transactions come from
 * interactors and StudentSession. Work runs on io and results arrive on the main thread through
 * mSchedulerProvider before they reach the attached view. Each subscription created is added to
 * mCompositeDisposable. The tooltip state persists in SPSharedPrefManager, so it holds across
 * launches.
 */
package io.ralsavio.job.ui.profile.balance.main.presenter

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.rxjava3.PagingRx
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.interactor.WalletOperationsInteractor
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.balance.main.view.BalanceView
import timber.log.Timber

class BalancePresenter<V : BalanceView>(private val lifecycleCoroutineScope: LifecycleCoroutineScope)
    : BasePresenter<V>(){

	companion object {
		/**
		 * Manual calls show the tooltip at most this many times in total.
		 */
		private const val MAX_TOOLTIP_SHOWN = 3
	}

	/**
	 * Lazy, so mInteractor and mSchedulerProvider are read on first use rather than at
	 * construction.
	 */
	private val mWalletOperationsInteractor: WalletOperationsInteractor by lazy {
		mInteractor.getWalletOperationsInteractor(mSchedulerProvider)
	}

	// Shows the tooltip until it has been seen MAX_TOOLTIP_SHOWN times; an automatic call deactivates it
	fun manageTooltip(isAuto: Boolean) {
		Timber.d("manageTooltip")

		val isDeactivated = SPSharedPrefManager.getBalanceTooltipDeactivated()
		var nbSeen = SPSharedPrefManager.getBalanceTooltipSeen()

		if (isDeactivated) {
			Timber.d("manageTooltip - deactivated")
		} else {
			if (isAuto) {
				SPSharedPrefManager.saveBalanceTooltipDeactivated()
			} else {
				// Trace with the limit of 3: stored counts 0 and 1 become 1 and 2, and the tooltip
				// is shown each time. At 2 it is shown a third time and deactivated instead of
				// counted.
				if (nbSeen == MAX_TOOLTIP_SHOWN - 1) {
					SPSharedPrefManager.saveBalanceTooltipDeactivated()
					mView?.showToolTipAuto()
				} else {
					SPSharedPrefManager.saveBalanceTooltipSeen(++nbSeen)
					mView?.showToolTipAuto()
				}
			}
		}
	}

	fun refreshUser() {
		Timber.d("refreshUser")

        // The fetched user is only logged here, and this call does not update the view.
        mCompositeDisposable.add(mInteractor.userInteractor
        .getUserFromNetwork()
        .compose(mSchedulerProvider.ioToMainSingleScheduler())
        .subscribe({
            Timber.d("getUserFromApi success")
        }) {
            Timber.e("getUserFromApi doOnError ${it.message}")
        }
		)
	}

	fun getCurrentUser() {
		Timber.d("getCurrentUser")

		// If the session stream is null, nothing subscribes and no disposable is added.
		StudentSession.observeCurrentUser()
            ?.observeOn(mSchedulerProvider.mainThreadScheduler)
			?.subscribe({
				Timber.d("getCurrentUser - success")
				mView?.updateUser(it)
			}) {
				Timber.e("getCurrentUser doOnError ${it.message}")
			}
			?.let { mCompositeDisposable.add(it) }
	}

	fun shouldShowShimmer() {
		Timber.d("shouldShowShimmer")

		mCompositeDisposable.add(mWalletOperationsInteractor
            .getWalletOperationsCount()
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                Timber.d("shouldShowShimmer success")
                // The shimmer appears only when the count is 0. Any other count leaves the view
                // unchanged.
                if (it == 0) {
                    mView?.showLoadingView()
                }
            }) {
                Timber.e("shouldShowShimmer doOnError ${it.message}")
            }
		)
	}

	fun getTransactions() {
		Timber.d("getTransactions")

        // cachedIn keeps the loaded pages in lifecycleCoroutineScope, so collectors share them
        // until that scope ends.
        mCompositeDisposable.add(PagingRx.cachedIn(mWalletOperationsInteractor.observePagingWalletOperations(), lifecycleCoroutineScope)
            .compose(mSchedulerProvider.ioToMainFlowableScheduler())
            .subscribe({ pagingTransactions ->
                Timber.d("getTransactions paging success")
                mView?.updatePagingTransactions(pagingTransactions)
            }) {
                Timber.e("getTransactions doOnError ${it.message}")
                mView?.displayError(it)
            }
		)
	}

	fun sentAutoTransfer(isAuto: Boolean) {
		Timber.d("sentAutoTransfer")

        mCompositeDisposable.add(mInteractor.userInteractor
			.sentAutoTransfer(isAuto)
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
			.subscribe({
                Timber.d("sentAutoTransfer doOnSuccess")
				// The view gets the flag the server returned, not the requested isAuto, so the
				// switch matches the saved state.
				mView?.changeAutoTransferState(it.automaticBankTransfer)
			}) {
                Timber.e("sentAutoTransfer doOnError ${it.message}")
				// Toggle failures use their own error path, separate from the transaction list's
				// displayError.
				mView?.displaySwitchError(it)
			}
		)
	}
}
