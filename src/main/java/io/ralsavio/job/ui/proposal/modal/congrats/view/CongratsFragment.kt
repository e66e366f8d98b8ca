/*
 * Fills a modal screen from a Congrats navigation argument: a title worded for one or several
 * selected slots, a help link that opens a web page as a modal, and a button that closes the
 * modal. onCreateView stores the inflated binding through setBinding, and only after that does
 * onViewCreated call initView, which casts and fills that binding, so the views are never touched
 * before inflation. The argument is read lazily on its first use inside initView, and no presenter
 * is attached.
 */
package io.ralsavio.job.ui.proposal.modal.congrats.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentCongratsBinding
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.startActivityAsModal
import timber.log.Timber

class CongratsFragment : BaseFragment<Any, Any>(CongratsFragment::class.java.simpleName) {

    //region ATTRIBUTES
    private val args: CongratsFragmentArgs by navArgs()

    /**
     * Resolved on first access, which happens in initView once the fragment's arguments are
     * available.
     */
    private val mCongrats by lazy {
        args.congrats
    }
    //endregion

    //region LIFE CYCLE
    override fun init(state: Bundle?) {
        Timber.d("init")
        // The safe call skips the analytics event when the application has no mixpanelManager.
        StudentApplication.getInstance().mixpanelManager?.eventJobOfferCongratsDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentCongratsBinding.inflate(inflater, container, false))
        return (mBinding as FragmentCongratsBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    //endregion

    //region INITIALIZATION
    override fun initPresenter(): BasePresenter<BaseView>? {
        // Returning null leaves the fragment without a presenter, so all behaviour lives in
        // initView.
        return null
    }
    //endregion

    //region UI
    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentCongratsBinding).apply {
            // Both branches use the same plural resource and change only the quantity:
            // isMultipleSlotSelected true passes 2, which picks the form for several missions, and
            // false passes 1.
            congratsTitle.text = if (mCongrats.isMultipleSlotSelected) {
                resources.getQuantityString(R.plurals.job_offer_staffed_congrats_multiple, MULTIPLE_MISSIONS)
            } else {
                resources.getQuantityString(R.plurals.job_offer_staffed_congrats_multiple, SINGLE_MISSION)
            }
            congratsLink.apply {
                setOnClickListener {
                    mParentActivity.startActivityAsModal(
                        LinkWebviewActivity.newIntent(
                            mParentActivity,
                            shouldCloseAsModal = true,
                            link = RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomPrepareMission.toString()
                        )
                    )
                }
                // Visibility is only updated when a user is logged in
                StudentSession.currentUser?.let {
                    // The Int result of shouldDisplayView becomes the link's visibility directly,
                    // and with no user the visibility set in the layout stays.
                    visibility = it.shouldDisplayView()
                }
            }
            congratsCta.setOnClickListener {
                // Closing is handed to the parent activity's leaveFragmentModal.
                mParentActivity.leaveFragmentModal()
            }
        }
    }
    //endregion

    //region COMPANION
    companion object {
        /**
         * These counts are passed to getQuantityString only to pick a plural form and are never
         * shown as numbers.
         */
        private const val MULTIPLE_MISSIONS = 2
        private const val SINGLE_MISSION = 1
    }
    //endregion

}
