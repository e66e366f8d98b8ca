/*
 * Shows the screen that asks the student to update their contract and records that it was
 * displayed through the analytics manager. Once the view exists, it wires two actions: a help link
 * that opens the contract help page in a modal webview, and a button that moves to the onboarding
 * contract screen. The button passes the flag true to the next screen. No presenter is attached,
 * so all of the logic lives in this fragment.
 */
package io.ralsavio.job.ui.profile.modal.siret.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentUpdateContractBinding
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class UpdateContractFragment : BaseFragment<FragmentUpdateContractBinding, BasePresenter<BaseView>>("UpdateContractFragment") {

    companion object {
        /**
         * Bundle key for the boolean flag; it equals the literal key that
         * UpdateContractFragmentDirections writes into its argument bundle.
         */
        const val ARG_FROM_SETTING = "arg_from_setting"
    }
    override fun init(state: Bundle?) {
        Timber.d("init")
        // The safe call skips the analytics event when no manager is present.
        StudentApplication.getInstance().mixpanelManager?.eventUpdateContractDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d( "onCreateView")
        // Inflates without attaching to the container, because the returned root is attached by
        // the fragment itself.
        setBinding(FragmentUpdateContractBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d( "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding set in onCreateView is ready to use.
        initView()
    }

    private fun initView() {
        Timber.d( "initView")
        (mBinding as FragmentUpdateContractBinding).apply {
            // Without a current user, the help link keeps its layout visibility and gets no click
            // handler, but the button below is still wired.
            StudentSession.getCurrentUser()?.let { studentUser ->
                updateContractLink.visibility = studentUser.shouldDisplayView()
                updateContractLink.setSafeOnClickListener {
                    // The help URL is read from remote config at click time, not when the view is
                    // built.
                    mParentActivity.startActivityAsModal(
                        LinkWebviewActivity.newIntent(
                            mParentActivity,
                            isHelpLink = true,
                            link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomContract.toString()
                        )
                    )
                }
            }
            // The button is wired whether or not a user is in session.
            updateContractCta.setOnClickListener {
                navigateToOnboardingSpContractFragment()
            }
        }
    }

    private fun navigateToOnboardingSpContractFragment() {
        Timber.d( "navigateToOnboardingSpContractFragment")
        // Passes true so the destination reads arg_from_setting as true.
        findNavController().navigateSafely(UpdateContractFragmentDirections.actionUpdateContractFragmentToOnboardingSpContractFragment(true))
    }

    /**
     * Returning null means this fragment runs without a presenter.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
