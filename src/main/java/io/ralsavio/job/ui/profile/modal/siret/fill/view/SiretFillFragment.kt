/*
 * Screen where the user enters a SIRET and submits it through SiretFillPresenter. The confirm
 * button is enabled only after the edit view reports a valid value. A click sends the value, and
 * the result comes back through the SiretFillView callbacks: success, error, or one of two
 * navigations. A non-network error locks the input, shows a back link and an auto-draining
 * tooltip, and resetView undoes that. The tooltip is kept in mTooltipAuto so it can be dismissed
 * on confirm and when the view is destroyed.
 */
package io.ralsavio.job.ui.profile.modal.siret.fill.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSiretFillBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.NoNetworkException
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.ServerUnreachableException
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.modal.siret.fill.presenter.SiretFillPresenter
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import timber.log.Timber

class SiretFillFragment : BaseFragment<SiretFillView, SiretFillPresenter<SiretFillView>>("SiretFillFragment"), SiretFillView {

    /**
     * The last error tooltip shown. It lets showToolTipError skip a second balloon while one is
     * visible, and it is not cleared after dismissal.
     */
    private var mTooltipAuto: Balloon? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding is inflated without attaching, and every later method casts mBinding back to
        // FragmentSiretFillBinding, so those methods only work after this runs.
        setBinding(FragmentSiretFillBinding.inflate(inflater, container, false))
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Both init steps run after super.onViewCreated and depend on the binding set in
        // onCreateView.
        initHeader()
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // The tooltip is dismissed before the view is torn down because it was shown anchored to
        // the confirm button.
        hideTooltipAuto()
        super.onDestroyView()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        val binding = mBinding as FragmentSiretFillBinding
        binding.siretFillHeader.headerBack.visibility = View.VISIBLE
        binding.siretFillHeader.headerBack.setOnClickListener {
            // The keyboard is hidden using the SIRET field before the modal is left.
            mParentActivity.hideSoftKeyboard((mBinding as FragmentSiretFillBinding).siretFillEdit)
            mParentActivity.leaveFragmentModal()
        }
        binding.siretFillHeader.headerTitle.text = R.string.profile_settings_siret_uptitle.getResourceWithGender(mParentActivity)
    }

    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentSiretFillBinding
        binding.siretFillSubtitle.text = R.string.profile_settings_siret_subtitle.getResourceWithGender(mParentActivity)
        initEditText()
        initButtons()
    }

    private fun initButtons() {
        Timber.d("initButtons")
        val binding = mBinding as FragmentSiretFillBinding
        // The button starts in the invalid-SIRET state (1) until the edit view reports a valid
        // value.
        setButtonState(false)
        // A click does nothing unless the button is in an enabled state. Any visible tooltip is
        // dismissed before the request is sent.
        binding.siretFillConfirmButton.setOnClickListener { if (binding.siretFillConfirmButton.isStateEnabled) { mTooltipAuto?.dismiss(); sendSiretToServer() } }
        binding.siretFillHelp.setSafeOnClickListener {
            // Opens the help page as a modal web view, using the link from the remote config for
            // the current user.
            mParentActivity.startActivityAsModal(LinkWebviewActivity.newIntent(
                mParentActivity,
                false,
                true,
                RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomMicroSubscription.toString()))
        }
        // The back link is visible only after showErrorState. Tapping it makes the input editable
        // again.
        binding.siretFillNavigationBack.setOnClickListener { this.resetView() }
    }

    private fun initEditText() {
        Timber.d("initEditText")
        val binding = mBinding as FragmentSiretFillBinding
        // The edit view's validity callback drives the confirm button, so typing a valid SIRET
        // enables it and an invalid one disables it.
        binding.siretFillEdit.initView { siretValid -> setButtonState(siretValid) }
    }

    private fun setButtonState(state: Boolean) {
        Timber.d("setButtonState")
        val binding = mBinding as FragmentSiretFillBinding
        // Maps validity to a button state: true gives 0 and false gives 1, with the same label in
        // both cases.
        binding.siretFillConfirmButton.initProgressButtonView(if (state) 0 else 1, false, R.string.cta_validate_final_siret.getResourceWithGender(mParentActivity))
    }

    private fun showErrorState() {
        Timber.d("showErrorState")
        val binding = mBinding as FragmentSiretFillBinding
        // Error state swaps the label for the error title, shows the back link, hides help and
        // disables the input until resetView runs.
        binding.siretFillConfirmButton.initProgressButtonView(ProgressButtonView.STATE_ERROR, false, R.string.error_definitive_siret_not_valid_title.getResourceWithGender(mParentActivity))
        binding.siretFillNavigationBack.visibility = View.VISIBLE
        binding.siretFillHelp.visibility = View.GONE
        binding.siretFillEdit.disableView()
        showToolTipError()
    }

    private fun showToolTipError() {
        Timber.d("showToolTipError")
        // A new balloon is built only if none exists or the previous one is no longer showing, so
        // repeated errors do not stack tooltips.
        if (mTooltipAuto == null || !mTooltipAuto!!.isShowing) {
            val tooltipAuto = Tooltip.getTooltipOperationBalloon(mParentActivity, viewLifecycleOwner)
            val maxProgressBar = tooltipAuto.initMaxProgressBar()
            maxProgressBar.progressTintList = AppCompatResources.getColorStateList(mParentActivity, R.color.warmPink)
            // The progress bar starts at its maximum and is drained over 6000 ms once the balloon
            // has initialized.
            tooltipAuto.setOnBalloonInitializedListener { maxProgressBar.decreaseSmoothProgress(6000L, 100) }
            tooltipAuto.initCloseButton()
            tooltipAuto.setTitle(R.string.siret_definitive_error_tooltip_title.getResourceWithGender(mParentActivity))
            tooltipAuto.setDescriptionWithMarkDown(R.string.siret_definitive_error_tooltip_description.getResourceWithGender(mParentActivity))
            // The tooltip is placed above the confirm button and lifted by tooltip_offset_y pixels
            // through the negative y offset.
            tooltipAuto.showAlignTop((mBinding as FragmentSiretFillBinding).siretFillConfirmButton, 0, -mParentActivity.resources.getDimensionPixelOffset(R.dimen.tooltip_offset_y))
            mTooltipAuto = tooltipAuto
        }
    }

    private fun hideTooltipAuto() {
        Timber.d("hideTooltipAuto")
        if (mTooltipAuto != null) mTooltipAuto!!.dismiss()
    }

    private fun resetView() {
        Timber.d("resetView")
        val binding = mBinding as FragmentSiretFillBinding
        // Reverses the visibility and enabled changes made by showErrorState. The confirm button
        // itself is left untouched.
        binding.siretFillNavigationBack.visibility = View.GONE
        binding.siretFillHelp.visibility = View.VISIBLE
        binding.siretFillEdit.enableView()
    }

    internal fun sendSiretToServer() {
        Timber.d("sendSiretToServer")
        val binding = mBinding as FragmentSiretFillBinding
        // The progress animation and click blocking start before the request. Both success and
        // error undo them with clearAnimation and unblockClickOnView.
        binding.siretFillConfirmButton.animateProgress()
        blockClickOnView(false)
        (mPresenter as SiretFillPresenter<BaseView>).sendSiret(binding.siretFillEdit.getSiret())
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast matches the base class signature. sendSiretToServer casts the presenter back to
        // call sendSiret.
        return SiretFillPresenter<SiretFillView>() as BasePresenter<BaseView>
    }

    override fun onSiretRequestSuccess() {
        Timber.d("onSiretRequestSuccess")
        val binding = mBinding as FragmentSiretFillBinding
        // The analytics source is "interstitial" when SiretActivity was opened from a deeplink and
        // "profile" otherwise. This assumes the host activity is a SiretActivity.
        StudentApplication.instance.mixpanelManager?.eventSiretSubmitted(if ((mParentActivity as SiretActivity).isFromDeeplink()) "interstitial" else "profile")
        binding.siretFillConfirmButton.clearAnimation()
        unblockClickOnView()
        mParentActivity.hideSoftKeyboard(binding.siretFillEdit)
    }

    override fun onSiretRequestError(error: Throwable) {
        Timber.e("onSiretRequestError")
        StudentApplication.instance.mixpanelManager?.eventSiretSubmitFailed()
        (mBinding as FragmentSiretFillBinding).siretFillConfirmButton.clearAnimation()
        unblockClickOnView()
        // NoNetworkException and ServerUnreachableException show the network error. Any other
        // throwable is handled as a rejected SIRET through showErrorState.
        if (error is NoNetworkException || error is ServerUnreachableException) showNetworkError() else showErrorState()
    }

    override fun navigateToUpdateContract() {
        Timber.d("navigateToUpdateContract")
        // Leaves this screen for the contract update fragment, using navigateSafely.
        findNavController().navigateSafely(SiretFillFragmentDirections.actionSiretFillFragmentToUpdateContractFragment())
    }

    override fun navigateToHiddenFragment() {
        Timber.e("navigateToHiddenFragment")
        // Passes the SIRET currently in the field, tagged with the SIRET onboarding type, to the
        // hidden onboarding fragment.
        findNavController().navigateSafely(
            SiretFillFragmentDirections.actionSiretFillFragmentToOnboardingSiretHiddenFragment(
                ArgAdministrative(
                    true,
                    onboardingType = OnboardingSummaryType.SIRET.type,
                    siret = (mBinding as FragmentSiretFillBinding).siretFillEdit.getSiret()
                )
            )
        )
    }
}
