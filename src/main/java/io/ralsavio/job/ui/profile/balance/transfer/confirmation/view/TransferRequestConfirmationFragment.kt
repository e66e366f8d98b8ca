/*
 * Shows a confirmation screen after a transfer request, with the requested amount in its title,
 * and then closes itself. Once the view is created, a back press is set to stop the timer, a
 * five-second Timer is started whose task calls leaveFragmentModal on the UI thread, and the title
 * is filled in. Tapping the arrow closes the screen sooner. The Timer field is the shared state: a
 * back press, an arrow tap and onDestroyView each cancel it, so the delayed close cannot fire
 * after the user has already left.
 */
package io.ralsavio.job.ui.profile.balance.transfer.confirmation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentTransferRequestConfirmationBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.utils.CurrencyUtils
import io.ralsavio.job.utils.CurrencyUtils.addCurrencySymbol
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.onBackPressed
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class TransferRequestConfirmationFragment :
    BaseFragment<FragmentTransferRequestConfirmationBinding, BasePresenter<BaseView>?>(
        "TransferRequestConfirmationFragment"
    ) {

    companion object {
        /**
         * Delay in milliseconds, five seconds, before the screen closes by itself.
         */
        private const val SCREEN_DISPLAYED_DURATION_MS = 5000L
    }

    private val args: TransferRequestConfirmationFragmentArgs by navArgs()

    /**
     * Stays null until launchTimer runs; stopTimer uses a null-safe cancel, so it can run before
     * the timer exists.
     */
    private var screenDisplayedDurationTask: Timer? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentTransferRequestConfirmationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // A back press cancels the pending delayed close.
        mParentActivity.onBackPressed(true) { stopTimer() }
        (mParentActivity as BalanceActivity).burstKonfetti()
        launchTimer()
        initView()

        //region ======================================================================= MIXPANEL
        StudentApplication.instance.mixpanelManager?.eventBalanceBankTransferConfirmationDisplayed()
        //endregion
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
        // Cancelling here stops the timer task from calling leaveFragmentModal once this view is
        // gone.
        stopTimer()
    }

    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentTransferRequestConfirmationBinding
        // The Float amount from the navigation args is widened to Double, formatted by
        // CurrencyUtils, given a currency symbol, and then put into the title string chosen by
        // getResourceWithGender.
        binding.transferRequestConfirmationTitle.text =
            R.string.balance_transfer_request_confirmation_title.getResourceWithGender(
                mParentActivity,
                CurrencyUtils.formatCurrencyDoubleToString(
                    args.transferAmount.toDouble()
                ).addCurrencySymbol()
            )

        binding.transferRequestConfirmationArrowList.setOnClickListener {
            stopTimer()
            mParentActivity.leaveFragmentModal()
        }
    }

    private fun launchTimer() {
        Timber.d("launchTimer")
        screenDisplayedDurationTask = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's own background thread, so the close is
                    // posted to the UI thread.
                    mParentActivity.runOnUiThread {
                        mParentActivity.leaveFragmentModal()
                    }
                }
            }, SCREEN_DISPLAYED_DURATION_MS)
        }
    }

    private fun stopTimer() {
        Timber.d("stopTimer")
        screenDisplayedDurationTask?.cancel()
    }

    override fun initPresenter(): BasePresenter<BaseView>? {
        // Returning null means this screen has no presenter; it only shows content and keeps time.
        return null
    }
}
