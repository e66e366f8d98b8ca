/*
 * Shows the user's IBAN and a button that requests a bank transfer of the session balance. A tap
 * blocks clicks, animates the button and passes the current user id to the presenter. The
 * presenter then calls back either showConfirmationScreen or showErrorMessage. On success the
 * fragment navigates to the confirmation screen with the cached balance and publishes a
 * transactions refresh event on RxBus. The IBAN is reread on every onStart, so a change made in
 * PaymentInfoActivity appears on return.
 */
package io.ralsavio.job.ui.profile.balance.transfer.request.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentTransferRequestBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.balance.transfer.request.presenter.TransferRequestPresenter
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class TransferRequestFragment :
        BaseFragment<TransferRequestView, TransferRequestPresenter<TransferRequestView>>("TransferRequestFragment"), TransferRequestView {

    /**
     * Read once when the fragment object is created, so a later balance change in the session is
     * not the amount sent to the confirmation screen.
     */
    private var mCurrentBalance: Float? = StudentSession.getCurrentUser()?.balance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setBinding(FragmentTransferRequestBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        initIban()
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentTransferRequestBinding).transferRequestCta.initProgressButtonView(
                text = R.string.balance_transfer_request_check_button.getResourceWithGender(mParentActivity))

        (mBinding as FragmentTransferRequestBinding).transferRequestCta.setOnClickListener {
            // Without a logged-in user the tap does nothing: no click block, no animation, no
            // request.
            StudentSession.getCurrentUser()?.let {
                blockClickOnView(showProgressBar = false)
                (mBinding as FragmentTransferRequestBinding).transferRequestCta.animateProgress()
                (mPresenter as TransferRequestPresenter<*>).callBankTransferRequested(it.id)
            }
        }

        (mBinding as FragmentTransferRequestBinding).transferRequestIbanContainer.setOnClickListener {
            // After this screen closes, onStart runs again and initIban shows the new value.
            mParentActivity.startActivity(PaymentInfoActivity.newIntent(mParentActivity))
        }

        (mBinding as FragmentTransferRequestBinding).transferRequestArrowList.setOnClickListener {
            // Publishes a transfer-now flag of true on the app bus instead of navigating from
            // here.
            RxBus.publish(
                RxEvent.EventTransferNow(
                    true
                )
            )
        }
    }

    private fun initIban() {
        Timber.d("initIban")
        (mBinding as FragmentTransferRequestBinding).transferRequestIbanValue.text = StudentSession.getCurrentUser()?.iban
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast lets the base fragment hold the presenter as a BasePresenter of
        // BaseView.
        return TransferRequestPresenter<TransferRequestView>() as BasePresenter<BaseView>
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        (mBinding as FragmentTransferRequestBinding).transferRequestCta.clearAnimation()
        showError(error)
    }

    override fun showConfirmationScreen() {
        Timber.d("showConfirmationScreen")
        // With no cached balance no navigation happens, yet the refresh event below is still
        // published.
        mCurrentBalance?.let {
            (mParentActivity as BalanceActivity).mNavController.navigateSafely(
                    TransferRequestFragmentDirections.actionTransferRequestFragmentToTransferRequestConfirmationFragment(transferAmount = it)
            )
        }
        RxBus.publish(RxEvent.EventRefreshTransactions(""))
    }
}
