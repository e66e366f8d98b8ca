/*
 * Shows the waiting screen, built from a WaitingData received as a navigation argument. init
 * records a display event. onCreateView inflates the layout and hands the binding to the base
 * class. onViewCreated then calls initView, which reads that stored binding, so the binding has to
 * be set before initView runs. initView picks the title and help link from the types list, opens
 * the chosen remote help page as a modal, and lets the current user decide whether the link shows.
 * No presenter is created.
 */
package io.ralsavio.job.ui.proposal.modal.waiting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentWaitingBinding
import io.ralsavio.job.domain.entity.JobOfferType
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class WaitingFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("WaitingFragment") {

    private val args: WaitingFragmentArgs by navArgs()
    /**
     * Lazy, so the argument is read on first use in initView rather than when the fragment is
     * constructed.
     */
    private val waitingData: WaitingData by lazy { args.waitingData }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Mixpanel
        StudentApplication.instance.mixpanelManager?.eventJobOfferWaitingDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        return FragmentWaitingBinding.inflate(inflater, container, false).apply {
            setBinding(this)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Timber.d("initView")
        // The base class holds the binding stored in onCreateView. The cast assumes this layout's
        // binding, so any other binding type throws here.
        val binding = mBinding as FragmentWaitingBinding
        // Display help link
        if (waitingData.types.contains(JobOfferType.TYPE_POOL_CREATION.type)) {
            binding.waitingTitle.text = R.string.job_offer_waiting_thanks_pool.getResourceWithGender(mParentActivity)
            binding.waitingLink.setSafeOnClickListener {
                // Remote config is read at click time, so the link opened is the one configured
                // when the user taps.
                val help = RemoteConfigManager.helpIntercomForCurrentUser
                val modal = LinkWebviewActivity.newIntent(
                    mParentActivity, false, true, help.link?.helpIntercomPoolCreation.toString()
                )
                mParentActivity.startActivityAsModal(modal)
            }
            binding.waitingLink.text = R.string.job_offer_waiting_how_to_pool.getResourceWithGender(mParentActivity)
        } else {
            binding.waitingLink.setSafeOnClickListener {
                val help = RemoteConfigManager.helpIntercomForCurrentUser
                val modal = LinkWebviewActivity.newIntent(
                    mParentActivity, false, true, help.link?.helpIntercomPrepareMission.toString()
                )
                mParentActivity.startActivityAsModal(modal)
            }
        }
        // With no current user, the link keeps its visibility from the layout. Otherwise, the
        // value from shouldDisplayView sets it.
        StudentSession.currentUser?.shouldDisplayView()?.let { binding.waitingLink.visibility = it }
        // Listeners
        binding.waitingCta.setOnClickListener {
            // Quit fragment
            mParentActivity.leaveFragmentModal()
        }
    }

    /**
     * Null tells the base fragment this screen runs without a presenter.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
