/*
 * Shows the user's balance screen: an animated balance header, a paged transaction list, and a
 * bottom area for the IBAN, the automatic-transfer switch and a transfer-now button, all inside a
 * MotionLayout that can collapse the header to reveal a transfer navigation host. init wires the
 * binding, listeners, two RxBus subscriptions and the transition listener. onStart and
 * pull-to-refresh then ask the presenter for the user and transactions, and the presenter answers
 * through updateUser and updatePagingTransactions. The paging adapter is built lazily on the first
 * refresh, and its load-state listener drives the shimmer, empty view and bottom area. setBinding
 * must run before any of the ActivityBalanceBinding casts used everywhere else.
 */
package io.ralsavio.job.ui.profile.balance.main.view

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityBalanceBinding
import io.ralsavio.job.domain.entity.TransactionsPagination
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.missions.detail.view.MissionDetailNavActivity
import io.ralsavio.job.ui.profile.balance.main.adapter.TransactionPagingLoadStateAdapter
import io.ralsavio.job.ui.profile.balance.main.adapter.TransactionsPagingAdapter
import io.ralsavio.job.ui.profile.balance.main.presenter.BalancePresenter
import io.ralsavio.job.ui.profile.balance.transfer.confirmation.view.TransferRequestConfirmationFragment
import io.ralsavio.job.ui.profile.balance.transfer.request.view.TransferRequestFragment
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.animation.CurrencyAnimation
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.extension.getActiveFragment
import io.ralsavio.job.utils.extension.burst
import io.ralsavio.job.utils.extension.initMax
import io.ralsavio.job.utils.extension.initAndStartProgressBar
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.showShimmer
import io.ralsavio.job.utils.extension.stopShimmer
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import timber.log.Timber

/**
 * The activity is its own BalanceView, so the presenter calls back into the overrides under the
 * View section.
 */
class BalanceActivity : BaseActivity<BalanceView, BalancePresenter<BalanceView>>("BalanceActivity"), BalanceView {


    companion object {

        /**
         * These tooltip settings are passed to Tooltip.getTooltipOperationBalloon in
         * showToolTipAuto. The dismiss duration is also the duration of the tooltip's progress
         * bar, so the bar runs for as long as the balloon is shown.
         */
        private const val BALLOON_AUTO_TOOLTIP_MARGIN_RIGHT_DP = 20
        private const val BALLOON_AUTO_DISMISS_DURATION_MS = 8_000L
        private const val BALLOON_AUTO_ARROW_POSITION = 0.9f

        /**
         * This is the delay that showToolTipAuto waits on the main looper before it builds the
         * balloon.
         */
        private const val BALLOON_AUTO_SHOW_TOOLTIP_AFTER_MS = 800L

        // Intent Extras
        private const val INTENT_EXTRA_SHOULD_LEAVE_AS_MODAL = "extra_should_leave_as_modal"



        /**
         * The flag is read lazily through mShouldLeaveAsModal and decides, in closeActivity,
         * between a modal exit and a plain finish.
         */
        fun newIntent(
                context: Context,
                shouldLeaveAsModal: Boolean = false
        ): Intent {
            return Intent(context, BalanceActivity::class.java)
                    .putExtra(INTENT_EXTRA_SHOULD_LEAVE_AS_MODAL, shouldLeaveAsModal)
        }
    }

    // Rx Event
    private var mRefreshDisposable: Disposable? = null
    /**
     * Each subscription is created at most once, because the elvis in initDisposable and
     * initRxEventRefresh keeps an existing one. Both are disposed in onDestroy so that bus events
     * no longer reach this activity's views.
     */
    private var mTransferNowDisposable: Disposable? = null


    /**
     * This is lazy so that the lookup runs after setContentView. If it runs before that, the
     * fragment is not found, and the cast of null to the non-null NavHostFragment type throws.
     */
    private val mNavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.balance_transfer_nav_host) as NavHostFragment
    }

    /**
     * The transfer-event handler uses this controller to pop the transfer flow when the header is
     * dragged back up.
     */
    val mNavController: NavController by lazy {
        mNavHostFragment.navController
    }
    /**
     * A null value means the list has not been set up yet. refreshData and initPagingAdapter
     * branch on this, and onDestroy resets it.
     */
    private var mTransactionsPagingAdapter: TransactionsPagingAdapter? = null

    /**
     * This keeps the last balance shown, which manageHeaderBalance uses as the start value of its
     * count animation.
     */
    private val mCurrencyAnimation: CurrencyAnimation? = CurrencyAnimation()
    private var mTransitionListener: MotionLayout.TransitionListener? = null

    /**
     * This is true while the header is expanded. The transfer event handler updates it, and
     * leaveFragmentModal reads it to choose between closing the activity and collapsing the
     * transfer flow.
     */
    private var mTransitionExpanded: Boolean = true
    /**
     * This records that deactivateTransitionSwipe pinned the MotionLayout, so that
     * activateTransitionSwipe restores header_transition only once.
     */
    private var mTransitionSwipeDeactivate: Boolean = false
    /**
     * initBottom runs on many load-state changes, but this flag limits the presenter's tooltip
     * decision to one call per activity instance.
     */
    private var mTooltipAlreadyManage: Boolean = false
    /**
     * This holds the last automatic tooltip so that any list scroll can dismiss it.
     */
    private var mTooltipAuto: Balloon? = null

    /**
     * When the intent or the extra is absent, the value falls back to false, which means a plain
     * finish.
     */
    private val mShouldLeaveAsModal: Boolean by lazy {
        intent?.getBooleanExtra(INTENT_EXTRA_SHOULD_LEAVE_AS_MODAL, false) ?: false
    }

    /**
     * Content is set before anything casts mBinding. Back presses are sent to leaveFragmentModal.
     * Bus subscriptions and the transition listener are registered here. The data itself is loaded
     * in onStart, not here.
     */
    override fun init(savedInstanceState: Bundle?) {

        Timber.d("init")
        setBinding(ActivityBalanceBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)
        onBackPressed(true) { leaveFragmentModal() }
        initHeader()
        (mPresenter as BalancePresenter<BaseView>).shouldShowShimmer()
        initSwipeRefresh()
        initDisposable()
        initRxEventRefresh()
        initAutoContainer()
        manageTransitionListener()
    }

    /**
     * Data is refreshed every time the screen becomes visible, so coming back from the payment
     * info or mission detail screens shows the current balance and transactions.
     */
    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        // MP Event
        StudentApplication.instance.mixpanelManager?.eventBalanceHistoryDisplayed()
        refreshDataAndUser()
    }

    /**
     * Both bus subscriptions are disposed, the transition listener is detached and the adapter
     * reference is dropped. After this, later bus events or transition callbacks cannot touch the
     * destroyed views.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        mTransferNowDisposable?.apply {
            if(isDisposed.not()){
                mTransferNowDisposable?.dispose()
            }
        }
        mRefreshDisposable?.apply {
            if(isDisposed.not()){
                mRefreshDisposable?.dispose()
            }
        }
        mCurrencyAnimation?.onDestroy()
        (mBinding as? ActivityBalanceBinding)?.balanceContainer?.setTransitionListener(null)
        mTransactionsPagingAdapter = null
        super.onDestroy()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter receives the lifecycle coroutine scope, so its coroutines are cancelled
        // when this lifecycle is destroyed.
        return BalancePresenter<BalanceView>(lifecycle.coroutineScope) as BasePresenter<BaseView>
    }


    /**
     * Header
     */
    private fun initHeader() {
        Timber.d("initHeader")
        // After the click handlers are set, the presenter is asked for the current user, and its
        // answer arrives in updateUser.
        initHeaderOnClick()
        (mBinding as ActivityBalanceBinding).transactionsArrowBack.setOnClickListener {
            closeActivity()
        }
        (mPresenter as BalancePresenter<BaseView>).getCurrentUser()
    }

    /**
     * A tap on the header scrolls the list to the top and animates back to the expanded state. It
     * then restores header_transition, because the transfer flow may have left the
     * expanded-to-minimized pair active.
     */
    private fun initHeaderOnClick() {
        Timber.d("initHeaderOnClick")
        (mBinding as ActivityBalanceBinding).transactionsBalanceHeader.setOnClickListener {
            (mBinding as ActivityBalanceBinding).transactionsList.smoothScrollToPosition(0)
            (mBinding as ActivityBalanceBinding).balanceContainer.transitionToState(R.id.transaction_header_expanded)
            (mBinding as ActivityBalanceBinding).balanceContainer.setTransition(R.id.header_transition)
        }
    }

    /**
     * If the last balance shown equals the new one, the value is set without animation. Otherwise
     * the display starts from the last balance shown and counts up to the new one. For example,
     * with 12.5 last shown and 20 received, 12.5 is set and then animated to 20. A null balance
     * counts as 0.
     */
    private fun manageHeaderBalance(user: User) {
        Timber.d("manageHeaderBalance")
        if (mCurrencyAnimation?.getBalanceSeen() == user.balance) {
            mCurrencyAnimation?.initBalance((mBinding as ActivityBalanceBinding).transactionsBalance, user.balance ?: 0f)
        } else {
            mCurrencyAnimation?.getBalanceSeen()?.let {
                mCurrencyAnimation?.initBalance(
                        (mBinding as ActivityBalanceBinding).transactionsBalance,
                        it
                )
                mCurrencyAnimation?.animateBalance((mBinding as ActivityBalanceBinding).transactionsBalance, user.balance ?: 0f)
            }
        }
        (mBinding as ActivityBalanceBinding).transactionsBalanceHelp.setOnClickListener {
            // The help icon opens the help link from the remote configuration as a modal web view.
            startActivityAsModal(
                    LinkWebviewActivity.newIntent(
                            context = this,
                            isHelpLink = true,
                            link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomTransfer.toString()
                    )
            )
        }
        (mBinding as ActivityBalanceBinding).transactionsBalanceHelp.visibility = user.shouldDisplayView()
    }

    /**
     * SwipeRefresh
     */
    private fun initSwipeRefresh() {
        // A pull reloads the user and the transactions through the same path as onStart.
        // updatePagingTransactions clears the spinner.
        Timber.d("initSwipeRefresh")
        (mBinding as ActivityBalanceBinding).transactionsRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.tealish))
            setOnRefreshListener {
                refreshDataAndUser()
            }
        }
    }

    /**
     * Paging
     */
    private fun initPagingAdapter(transactionsPaging: PagingData<TransactionsPagination>?) {
        Timber.d("initPagingAdapter")
        mTransactionsPagingAdapter?.apply {
            transactionsPaging?.let {
                mTransactionsPagingAdapter?.submitData(lifecycle, it)
            }

        }
                ?: also {
                    (mBinding as ActivityBalanceBinding).transactionsList.apply {
                        // The width and height here are the list's own, read each time the outline
                        // is computed. Together with clipToOutline, this clips the rows to the
                        // list's bounds.
                        outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View?, outline: Outline?) {
                                outline?.setRect(0, 0, width, height)
                            }
                        }
                        clipToOutline = true
                        initScrollListener(this)
                        mTransactionsPagingAdapter =
                                TransactionsPagingAdapter { missionId ->
                                    navigateToMissionDetail(missionId)
                                }
                        // The footer shows the paging load state below the rows. The paging
                        // adapter's own first item stays at position 0, which showInvoiceLink
                        // relies on.
                        adapter = mTransactionsPagingAdapter?.withLoadStateFooter(
                                TransactionPagingLoadStateAdapter()
                        )
                        // This runs on every load-state change and keeps the shimmer, empty view,
                        // bottom area and error display in step with paging.
                        mTransactionsPagingAdapter?.addLoadStateListener { loadStates ->
                            Timber.d("initPagingAdapter - LoadStateListener $loadStates")
                            // A null mediator makes the third test false. In that case the shimmer
                            // is stopped only by the end-of-pagination branch below.
                            if (loadStates.refresh is LoadState.NotLoading && loadStates.source.refresh is LoadState.NotLoading && loadStates.mediator?.refresh is LoadState.NotLoading) {
                                stopShimmer()
                            }
                            // The empty layout is chosen when paging has ended with no items, or
                            // with only the header. For example, itemCount 1 with
                            // isOnlyHeaderInList true gives the empty view, the bottom area and a
                            // stopped shimmer.
                            if (loadStates.append is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                                if (mTransactionsPagingAdapter?.itemCount == 0) {
                                    showEmptyView()
                                    initBottom()
                                    stopShimmer()
                                } else if (mTransactionsPagingAdapter?.isOnlyHeaderInList() == true) {
                                    showEmptyView()
                                    initBottom()
                                    stopShimmer()
                                }
                            }
                            // This is called on every state change, and finishLoadList itself
                            // returns early until real rows exist and the shimmer has stopped.
                            finishLoadList()

                            // Only one error is reported. The source states are checked before the
                            // combined states, and refresh before append and prepend.
                            val error = loadStates.source.refresh as? LoadState.Error
                                    ?: loadStates.source.append as? LoadState.Error
                                    ?: loadStates.source.prepend as? LoadState.Error
                                    ?: loadStates.refresh as? LoadState.Error
                                    ?: loadStates.append as? LoadState.Error
                                    ?: loadStates.prepend as? LoadState.Error

                            Timber.d("initPagingAdapter - LoadStateListener error: ${error?.error}")
                            // The error's action in displayError calls refreshData without
                            // arguments, which retries the failed loads instead of reloading
                            // everything.
                            error?.let { displayError(it.error) }
                        }
                        // The decoration is added once, because this branch runs only while the
                        // adapter is still null.
                        addItemDecoration(
                                MarginTopBottomItemDecoration(
                                        (mBinding as ActivityBalanceBinding).transactionsList.resources.getDimension(
                                                R.dimen.item_decoration_default_margin
                                        )
                                                .toInt()
                                )
                        )
                        (mPresenter as BalancePresenter<BaseView>).getTransactions()
                    }
                }
    }

    /**
     * checkScrollingUp is local to this call and shared by the listener across scroll events.
     */
    private fun initScrollListener(recyclerView: RecyclerView) {
        Timber.d("initScrollListener")
        var checkScrollingUp = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll dismisses the automatic tooltip so that it does not float over moving
                // rows.
                hideTooltipAuto()
                val y =
                        if ((mBinding as ActivityBalanceBinding).transactionsList.childCount == 0) 0 else (mBinding as ActivityBalanceBinding).transactionsList.getChildAt(
                                0
                        ).top
                (mBinding as ActivityBalanceBinding).transactionsRefresh.isEnabled = y >= 0
                // On the first downward content scroll the header transition is disabled, so the
                // header does not collapse while the user reads the list. It is turned back on
                // only when scrolling up brings position 0 back as the first visible item. For
                // example, dy = 15 disables it, and a later dy = -10 at position 0 re-enables it.
                if (dy > 0) {
                    if (!checkScrollingUp) {
                        checkScrollingUp = true
                        val transition =
                                (mBinding as ActivityBalanceBinding).balanceContainer.getTransition(R.id.header_transition)
                        transition?.setEnabled(false)
                    }
                } else if (dy < 0 && checkScrollingUp) {
                    if (((mBinding as ActivityBalanceBinding).transactionsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                        checkScrollingUp = false
                        val transition =
                                (mBinding as ActivityBalanceBinding).balanceContainer.getTransition(R.id.header_transition)
                        transition?.setEnabled(true)
                    }
                }
            }
        })
    }

    /**
     * Transfer events drive the header. shouldDragUp expands it, restores header_transition once
     * the animation ends and pops the transfer screen. Otherwise the expanded-to-minimized pair is
     * made active and played to reveal the transfer host. mTransitionExpanded changes as soon as
     * the event is handled, not when the animation ends.
     */
    private fun initDisposable() {
        Timber.d("initDisposable")
        mTransferNowDisposable = mTransferNowDisposable
                ?: RxBus.listen(RxEvent.EventTransferNow::class.java).subscribe { eventTransfer ->
                    val motionLayout = (mBinding as ActivityBalanceBinding).balanceContainer

                    if (eventTransfer.shouldDragUp) {
                        motionLayout.transitionToState(R.id.transaction_header_expanded)
                        motionLayout.transitionToEnd {
                            motionLayout.setTransition(R.id.header_transition)
                            mNavController.popBackStack()
                        }
                        mTransitionExpanded = true
                    } else {
                        motionLayout.setTransition(
                                R.id.transaction_header_expanded,
                                R.id.balance_transactions_minimized
                        )
                        motionLayout.transitionToEnd()
                        mTransitionExpanded = false
                    }
                }


    }

    /**
     * A refresh event reloads the list from scratch, or builds it if it does not exist yet.
     */
    private fun initRxEventRefresh() {
        Timber.d("initRxEventRefresh")
        mRefreshDisposable = mRefreshDisposable ?: RxBus.listen(RxEvent.EventRefreshTransactions::class.java).subscribe {
                    refreshData(true)
                }
    }

    /**
     * Bottom
     */
    private fun initBottom() {
        // The layout depends on the session user. With no IBAN, only the fill-IBAN prompt is
        // shown. With an IBAN and no items, the IBAN card and the auto-transfer container are
        // shown. With an IBAN and items, the auto-transfer container and the transfer-now button
        // are shown. These values are read from StudentSession, not from the user passed to
        // updateUser.
        Timber.d("initBottom")
        val currentUser = StudentSession.getCurrentUser()
        val iban = currentUser?.iban
        val balance = currentUser?.balance
        if (iban.isNullOrEmpty()) {
            (mBinding as ActivityBalanceBinding).transactionsTransferFillIbanContainer.visibility = View.VISIBLE
            (mBinding as ActivityBalanceBinding).transactionsTransferFillIbanButton.apply {
                initProgressButtonView(
                    backgroundColor = ContextCompat.getColor(this@BalanceActivity, R.color.armyGreen),
                    text = R.string.balance_history_missing_iban_button.getResourceWithGender(this@BalanceActivity),
                    shouldGradient = false
                )
                setOnClickListener {
                    startActivity(PaymentInfoActivity.newIntent(this@BalanceActivity))
                }
            }
            (mBinding as ActivityBalanceBinding).transactionsTransferIbanContainer.visibility = View.GONE
            (mBinding as ActivityBalanceBinding).transactionsTransferAutoContainer.visibility = View.GONE
        } else {
            if (mTransactionsPagingAdapter?.itemCount == 0) {
                (mBinding as ActivityBalanceBinding).transactionsTransferFillIbanContainer.visibility = View.GONE
                (mBinding as ActivityBalanceBinding).transactionsTransferIbanContainer.visibility = View.VISIBLE
                (mBinding as ActivityBalanceBinding).transactionsTransferIbanContainer.setOnClickListener {
                    startActivity(PaymentInfoActivity.newIntent(this))
                }
                (mBinding as ActivityBalanceBinding).transactionsTransferIbanSubtitle.text = iban
                manageAutoContainer()
            } else {
                (mBinding as ActivityBalanceBinding).transactionsTransferFillIbanContainer.visibility = View.GONE
                (mBinding as ActivityBalanceBinding).transactionsTransferIbanContainer.visibility = View.GONE
                manageAutoContainer()
                var textButtonIconView: Int? = null
                var pro = 0
                // The elvis binds tighter than the comparison, so a null balance is treated as 0f.
                // A positive balance starts the transfer collapse through the bus. Zero or less
                // shows the no-money tooltip, and the button is given the alternate icon and state
                // values.
                if (balance ?: 0f > 0f) {
                    (mBinding as ActivityBalanceBinding).transactionsTransferNowCta.setOnClickListener {
                        RxBus.publish(RxEvent.EventTransferNow(shouldDragUp = false, shouldPopBackStack = false))
                    }
                } else {
                    textButtonIconView = 3
                    pro = 3
                    (mBinding as ActivityBalanceBinding).transactionsTransferNowCta.setOnClickListener {
                        showTooltipTransferNow()
                    }
                }
                (mBinding as ActivityBalanceBinding).transactionsTransferNowCta.initProgressButtonView(
                    icon = textButtonIconView,
                    text = R.string.balance_history_transfer_button.getResourceWithGender(this),
                    state = pro
                )
            }
        }
    }

    /**
     * While automatic transfer is on, the manual transfer button and its separator are hidden.
     */
    private fun manageTransferCtaVisibility() {
        Timber.d("manageTransferCtaVisibility")
        if ((mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.isChecked) {
            (mBinding as ActivityBalanceBinding).transactionsTransferNowCtaSeparator.visibility = View.GONE
            (mBinding as ActivityBalanceBinding).transactionsTransferNowCta.visibility = View.GONE
        } else {
            (mBinding as ActivityBalanceBinding).transactionsTransferNowCtaSeparator.visibility = View.VISIBLE
            (mBinding as ActivityBalanceBinding).transactionsTransferNowCta.visibility = View.VISIBLE
        }
    }

    private fun initAutoContainer() {
        Timber.d("initAutoContainer")
        // The initial switch state comes from the session user's automaticBankTransfer, where null
        // means off.
        manageAutoFeature(StudentSession.getCurrentUser()?.automaticBankTransfer ?: false)
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Timber.d("transactionsTransferAutoSwitch touch - isEnabled = false")
                (v as SwitchCompat).apply {
                    isEnabled = false
                    (mPresenter as BalancePresenter<BaseView>).sentAutoTransfer(!isChecked)
                    manageAutoFeature(!isChecked)
                }
            }
            false
        }
    }

    /**
     * The container is shown on every call, but the presenter's tooltip decision is requested only
     * on the first call, guarded by mTooltipAlreadyManage.
     */
    private fun manageAutoContainer() {
        Timber.d("manageAutoContainer")
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoContainer.visibility = View.VISIBLE
        if (mTooltipAlreadyManage.not()) {
            (mPresenter as BalancePresenter<BaseView>).manageTooltip(
                StudentSession.getCurrentUser()?.automaticBankTransfer ?: false
            )
            mTooltipAlreadyManage = true
        }
    }

    /**
     * The title turns army green when the feature is on and silver when it is off. The switch is
     * set to match, and the transfer button's visibility is updated so the three stay consistent.
     */
    private fun manageAutoFeature(autoTransfer: Boolean) {
        Timber.d("manageAutoFeature")
        val color =
            if (autoTransfer) ContextCompat.getColor(this, R.color.armyGreen) else ContextCompat.getColor(
                this,
                R.color.silver
            )
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoTitle.setTextColor(color)
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.setChecked(autoTransfer)
        manageTransferCtaVisibility()
    }

    private fun manageTransitionListener() {
        Timber.d("manageTransitionListener")
        (mBinding as ActivityBalanceBinding).balanceContainer.removeTransitionListener(mTransitionListener)
        mTransitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                Timber.d("onTransitionCompleted")
                // The analytics event fires only when the collapse has finished and the nav host
                // is showing the transfer request screen.
                if (motionLayout?.currentState == R.id.balance_transactions_minimized) {
                    val transferFragment =
                            supportFragmentManager.getActiveFragment(R.id.balance_transfer_nav_host)
                    if (transferFragment is TransferRequestFragment) {
                        // MP Event
                        StudentApplication.instance.mixpanelManager?.eventBalanceBankTransferCheckDisplayed()
                    }
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // NothingDoing
            }

            override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
            ) {
                // NothingDoing
            }

            override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
            ) {
                // NothingDoing
            }

        }
        (mBinding as ActivityBalanceBinding).balanceContainer.setTransitionListener(mTransitionListener)
    }

    /**
     * The user refresh updates the header through updateUser, and refreshData(true) reloads the
     * list or builds it.
     */
    private fun refreshDataAndUser() {
        Timber.d("refreshDataAndUser")
        (mPresenter as BalancePresenter<BaseView>).refreshUser()
        refreshData(true)
    }

    /**
     * With an adapter, true reloads from the first page and false re-runs only the loads that
     * failed. Without one, the list is built and transactions are requested, whatever the
     * argument.
     */
    private fun refreshData(shouldRefresh: Boolean = false) {
        Timber.d("refreshData")
        mTransactionsPagingAdapter?.apply {
            if (shouldRefresh) refresh()
            else retry()
        } ?: also {
            initPagingAdapter(null)
        }
    }

    /**
     * Shimmer
     */
    private fun startShimmer() {
        Timber.d("startShimmer")
        (mBinding as ActivityBalanceBinding).transactionsList.visibility = View.GONE
        (mBinding as ActivityBalanceBinding).transactionsTransferShimmer.showShimmer()
    }

    private fun stopShimmer() {
        Timber.d("stopShimmer")
        (mBinding as ActivityBalanceBinding).transactionsTransferShimmer.stopShimmer(this, true)
        (mBinding as ActivityBalanceBinding).transactionsList.visibility = View.VISIBLE
    }

    private fun finishLoadList() {
        Timber.d("finishLoadList")
        // The method returns early when the adapter is missing (the null result counts through !=
        // false), when only the header is listed, or while the shimmer still runs. For example,
        // with no adapter, null != false is true, so it returns.
        if (mTransactionsPagingAdapter?.isOnlyHeaderInList() != false || (mBinding as ActivityBalanceBinding).transactionsTransferShimmer.isShimmerStarted) return

        showInvoiceLink()
        initBottom()
        hideEmptyView()
    }

    /**
     * The empty view also pins the MotionLayout, so the header cannot be collapsed over an empty
     * list.
     */
    private fun showEmptyView() {
        Timber.d("showEmptyView")
        (mBinding as ActivityBalanceBinding).transactionsTransferEmptyImage.visibility = View.VISIBLE
        (mBinding as ActivityBalanceBinding).transactionsTransferEmptyMessage.visibility = View.VISIBLE
        deactivateTransitionSwipe()
    }

    private fun hideEmptyView() {
        Timber.d("hideEmptyView")
        (mBinding as ActivityBalanceBinding).transactionsTransferEmptyImage.visibility = View.GONE
        (mBinding as ActivityBalanceBinding).transactionsTransferEmptyMessage.visibility = View.GONE
        // This undoes the pin set by showEmptyView.
        activateTransitionSwipe()
    }

    /**
     * findViewHolderForAdapterPosition returns null when position 0 is not laid out, so nothing
     * happens if the header is off screen or not yet bound.
     */
    private fun showInvoiceLink() {
        Timber.d("showInvoiceLink")
        ((mBinding as ActivityBalanceBinding).transactionsList.findViewHolderForAdapterPosition(0) as? TransactionsPagingAdapter.HeaderViewHolder)?.showInvoiceLink()
    }

    /**
     * Tooltip
     */
    override fun showToolTipAuto() {
        Timber.d("showToolTipAuto")
        // After the delay, the balloon is built only once the switch has been laid out, because it
        // is anchored to the switch. The progress bar starts when the balloon is initialized and
        // uses the same duration as the auto-dismiss. The negative y offset lifts the balloon
        // above the switch.
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.let {
                if (it is ActivityBalanceBinding) {
                    it.transactionsTransferAutoSwitch?.doOnLayout {
                        val tooltip = Tooltip.getTooltipOperationBalloon(
                            this,
                            this,
                            BALLOON_AUTO_ARROW_POSITION,
                            BALLOON_AUTO_DISMISS_DURATION_MS,
                            BALLOON_AUTO_TOOLTIP_MARGIN_RIGHT_DP
                        )
                        val progressBar = tooltip.initMaxProgressBar()
                        tooltip.setOnBalloonInitializedListener {
                            progressBar.initAndStartProgressBar(
                                duration = BALLOON_AUTO_DISMISS_DURATION_MS
                            )
                        }
                        tooltip.initCloseButton()
                        tooltip.setTitle(
                            R.string.balance_discover_tooltip_title.getResourceWithGender(this)
                        )
                        tooltip.setDescriptionWithMarkDown(
                            R.string.balance_discover_tooltip_description.getResourceWithGender(this)
                        )
                        tooltip.showAlignTop(
                            (mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch,
                            yOff = -resources.getDimensionPixelOffset(R.dimen.tooltip_offset_y),
                        )
                        // The tooltip is stored so that scrolling can dismiss it.
                        mTooltipAuto = tooltip
                    }

                }
            }
        }, BALLOON_AUTO_SHOW_TOOLTIP_AFTER_MS)
    }

    private fun hideTooltipAuto() {
        Timber.d("hideTooltipAuto")
        // Nothing happens if no automatic tooltip has been shown yet.
        mTooltipAuto?.dismiss()
    }

    /**
     * This builds the no-money tooltip by hand from the balloon's content view: a progress bar
     * with max 100 tinted warm pink, a close button, a title and a markdown description. It is
     * anchored above the transfer button and shifted left and up. It is not stored, so scrolling
     * does not dismiss it.
     */
    private fun showTooltipTransferNow() {
        Timber.d("showTooltipTransferNow")
        val tooltip = Tooltip.getTooltipOperationBalloon(this, this)
        val layoutProgressBar =
            tooltip.getContentView()
                .findViewById<ProgressBar>(R.id.operation_tooltip_progressBar)
        layoutProgressBar.initMax(100)
        layoutProgressBar.progressTintList =
            AppCompatResources.getColorStateList(this, R.color.warmPink)
        tooltip.setOnBalloonInitializedListener {
            layoutProgressBar.initAndStartProgressBar()
        }
        tooltip.getContentView()
                .findViewById<AppCompatImageView>(R.id.operation_tooltip_close_button)
                .setOnClickListener { tooltip.dismiss() }
        tooltip.getContentView()
                .findViewById<EmojiAppCompatTextView>(R.id.operation_tooltip_title).text =
                R.string.balance_history_transfer_no_money_tooltip_title.getResourceWithGender(this)

        val description =
                R.string.balance_history_transfer_no_money_tooltip_description.getResourceWithGender(this)
        tooltip.getContentView()
                .findViewById<EmojiAppCompatTextView>(R.id.operation_tooltip_description)
                .toMarkDown(description)

        tooltip.showAlignTop(
                (mBinding as ActivityBalanceBinding).transactionsTransferNowCta,
                xOff = -(Tooltip.getProgressCtaXOffset(this)).toInt(),
                yOff = -resources.getDimensionPixelSize(R.dimen.tooltip_offset_y)
        )
    }


    /**
     * Common
     */
    private fun closeActivity() {
        Timber.d("closeActivity")
        // Activities opened as a modal leave through the modal exit; all others simply finish.
        if (mShouldLeaveAsModal) {
            leaveActivityAsModal()
        } else {
            finish()
        }
    }

    fun burstKonfetti() {
        // This plays the burst animation on the layout's confetti view.
        Timber.d("burstKonfetti")
        (mBinding as ActivityBalanceBinding).balanceKonfetti.burst()
    }

    /**
     * Fragment
     */
    private fun deactivateTransitionSwipe() {
        // Using the same state as start and end leaves the swipe nothing to animate, which locks
        // the header expanded.
        Timber.d("deactivateTransitionSwipe")
        (mBinding as ActivityBalanceBinding).balanceContainer.setTransition(
                R.id.transaction_header_expanded,
                R.id.transaction_header_expanded
        )
        mTransitionSwipeDeactivate = true
    }

    private fun activateTransitionSwipe() {
        Timber.d("activateTransitionSwipe")
        // The guard limits the restore to after a pin. Without it, each hideEmptyView would
        // replace whatever transition is active, including the transfer pair set in
        // initDisposable.
        if (mTransitionSwipeDeactivate) {
            (mBinding as ActivityBalanceBinding).balanceContainer.setTransition(R.id.header_transition)
            mTransitionSwipeDeactivate = false
        }
    }

    /**
     * Navigation
     */
    private fun navigateToMissionDetail(userJobId: Int) {
        Timber.d("navigateToMissionDetail")
        // The adapter's mission id is passed on as userJobId.
        startActivity(
                MissionDetailNavActivity.newIntent(this, userJobId = userJobId, typeOfOpeningClosing = "default_opening_closing_type")
        )
    }


    /**
     * View
     */
    override fun leaveFragmentModal(forceClose: Boolean) {
        Timber.d("leaveFragmentModal - forceClose: $forceClose")
        // Back closes the screen only when the header is expanded and the confirmation screen is
        // not active. In every other case it publishes a drag-up event, which expands the header
        // and pops the transfer flow. For example, after a transfer collapse, mTransitionExpanded
        // is false, so back expands the header instead of closing.
        if (mTransitionExpanded &&
                supportFragmentManager.getActiveFragment(R.id.balance_transfer_nav_host) !is TransferRequestConfirmationFragment
        ) {
            closeActivity()
        } else {
            RxBus.publish(RxEvent.EventTransferNow(shouldDragUp = true, shouldPopBackStack = true))
        }
    }

    override fun updateUser(user: User) {
        Timber.d("updateUser")
        manageHeaderBalance(user)
    }

    override fun updatePagingTransactions(pagingData: PagingData<TransactionsPagination>) {
        Timber.d("updatePagingTransactions")
        (mBinding as ActivityBalanceBinding).transactionsRefresh.isRefreshing = false
        initPagingAdapter(pagingData)
    }

    override fun displayError(error: Throwable) {
        Timber.e("displayError")
        // The retry action retries the failed loads and then hides the message.
        showError(error) {
            refreshData()
            hideSnackMessage()
        }
    }

    override fun showLoadingView() {
        Timber.d("showLoadingView")
        startShimmer()
    }

    override fun changeAutoTransferState(automaticTransfer: Boolean) {
        Timber.d("changeAutoTransferState - $automaticTransfer")
        // On success, the switch is set to the confirmed value and enabled again. A confirmation
        // message is shown only when automatic transfer was turned on.
        if (automaticTransfer) {
            // MP Event
            StudentApplication.instance.mixpanelManager?.eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOn()
            getSnackMessageView()?.displayMessage(
                    state = 3,
                    isInfinite = false,
                    title = R.string.balance_history_auto_transfer_confirmation
            )
        } else {
            // MP Event
            StudentApplication.instance.mixpanelManager?.eventBalanceBankTransferMonthlyTransferPreferenceSwitchedOff()
        }
        manageAutoFeature(automaticTransfer)
        Timber.d("transactionsTransferAutoSwitch - isEnabled = true")
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.isEnabled = true
    }

    override fun displaySwitchError(error: Throwable) {
        Timber.e("displaySwitchError")
        // This reverts the state shown at touch time. For example, if the user turned the switch
        // on and the call failed, the switch is checked, so this sets it back to off before
        // enabling it and showing the error.
        manageAutoFeature(!(mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.isChecked)
        Timber.d("transactionsTransferAutoSwitch - isEnabled = true")
        (mBinding as ActivityBalanceBinding).transactionsTransferAutoSwitch.isEnabled = true
        showError(error)
    }

}
