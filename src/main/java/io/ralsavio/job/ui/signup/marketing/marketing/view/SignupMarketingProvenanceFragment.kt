/*
 * A signup step that lists marketing-provenance keys from remote config in a single-choice list.
 * Picking one does three things: it saves its label to the signup session, sends the signup data
 * through the parent activity's presenter, and moves on to the hard-skills step. A separate
 * container opens the sponsor-code screen instead. Each time the view is created, the stored
 * sponsor code is cleared and the header is filled. The adapter and SelectionTracker are built
 * only once. A stored provenance is re-selected before the observer is attached, so restoring it
 * does not navigate.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupMarketingProvenanceBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.signup.marketing.marketing.adapter.SignupMarketingProvenanceAdapter
import io.ralsavio.job.ui.signup.marketing.marketing.adapter.SignupMarketingProvenanceDetailsLookup
import io.ralsavio.job.ui.signup.marketing.marketing.adapter.SignupMarketingProvenanceKeyProvider
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class SignupMarketingProvenanceFragment :
    BaseFragment<BaseView, BasePresenter<BaseView>>(
        SignupMarketingProvenanceFragment::
            class
            .simpleName!!,
    ) {
    companion object {
        /**
         * The SelectionTracker uses this id to key its saved state. It must be unique among
         * trackers in the same host.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
    }

    /**
     * Kept across view recreation. While it is non-null, initAdapter does nothing on later calls.
     */
    private var mAdapter: SignupMarketingProvenanceAdapter? = null
    /**
     * Assigned only inside initAdapter. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTracker: SelectionTracker<String>

    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventMarketingOriginDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        // Inflates only when the base class holds no binding yet. Returning to this fragment
        // therefore reuses the same view tree, which still carries the adapter and tracker built
        // before.
        if (getBinding() == null) {
            val layout = FragmentSignupMarketingProvenanceBinding.inflate(inflater, container, false)
            setBinding(layout)
        }
        return getMBinding().root
    }

    // - MARK: Lifecycle

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The sponsor code is cleared and the session saved every time the view is created,
        // including on a return from the sponsor screen.
        StudentSession.signupData.apply {
            sponsorCode = null
        }.save()
        initHeader()
        initSponsorButton()
        initAdapter()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (getMBinding() as FragmentSignupMarketingProvenanceBinding).signupMarketingProvenanceHeader.apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.text =
                R.string.signup_header_steps_six.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        if (mAdapter == null) {
            (getMBinding() as FragmentSignupMarketingProvenanceBinding).signupMarketingProvenanceRv.apply {
                // The remote-config value is cast to List<String> without checking its elements.
                // Each string serves both as row key and as selection key.
                val list = StudentApplication.instance.remoteConfigManager.getSignupMarketProvenance() as List<String>
                mAdapter = SignupMarketingProvenanceAdapter(list)
                isNestedScrollingEnabled = false
                adapter = mAdapter
                addItemDecoration(
                    MarginTopBottomItemDecoration(
                        resources.getDimension(
                            R.dimen.item_decoration_default_margin,
                        ).toInt(),
                    ),
                )

                mAdapter?.let {
                    // The single-choice predicate means a new selection replaces the previous one.
                    // The tracker stores its keys as strings.
                    mTracker = SelectionTracker.Builder(
                        TRACKER_SELECTION_ID,
                        this,
                        SignupMarketingProvenanceKeyProvider(it),
                        SignupMarketingProvenanceDetailsLookup(this),
                        StorageStrategy.createStringStorage(),
                    ).withSelectionPredicate(
                        SelectionPredicates.createSelectSingleAnything(),
                    ).build()
                    // Restores the stored choice before the observer is added, so this select call
                    // does not trigger logging or navigation. Swapping these two lines would jump
                    // straight to the next step.
                    preSelectMarketingProvenance()
                    mTracker.addObserver(selectObserver)
                }
                // Set within onViewCreated, before the first layout pass, so the first bind
                // already sees the restored selection.
                mAdapter?.tracker = mTracker
            }
        }
    }

    private fun preSelectMarketingProvenance() {
        Timber.d("preSelectMarketingProvenance")
        // The session stores the display label, not the key, so the key is found by comparing
        // labels. Nothing is pre-selected when no entry's label equals the saved
        // value.
        StudentSession.signupData.marketingProvenance?.let {
            val item =
                (StudentApplication.instance.remoteConfigManager.getSignupMarketProvenance() as List<String>).firstOrNull { item ->
                    item.getLabelValue(mParentActivity) ==
                        it
                }
            if (item != null) mTracker.select(item)
        }
    }

    /**
     * Runs on every selection change. Tapping the already-selected row clears the selection, and
     * an empty selection is ignored. Selecting a row logs the first selected key and then
     * navigates with it.
     */
    private val selectObserver = object : SelectionTracker.SelectionObserver<String>() {
        override fun onSelectionChanged() {
            mTracker.apply {
                if (selection.isEmpty.not()) {
                    StudentApplication.instance.mixpanelManager?.eventMarketingReasonSubmitted(selection.first())
                    navigateToHardSkillScreen(selection.first())
                }
            }
        }
    }

    private fun navigateToHardSkillScreen(marketProvenance: String) {
        Timber.d("navigateToHardSkillScreen - $marketProvenance")
        StudentSession.signupData.apply {
            // Saves the display label rather than the key, which is why
            // preSelectMarketingProvenance has to match by label.
            this@apply.marketingProvenance = marketProvenance.getLabelValue(mParentActivity)
        }.save()

        ((mParentActivity as SignupActivity).getMPresenter() as SignupPresenter<BaseView>).sendSignupData()
        // Runs only after the label is saved and the presenter's sendSignupData call has returned.
        findNavController().navigateSafely(
            SignupMarketingProvenanceFragmentDirections
                .actionSignupMarketingProvenanceFragmentToSignupHardskillsFragment(),
        )
    }

    private fun initSponsorButton() {
        Timber.d("initSponsorButton")
        (getMBinding() as FragmentSignupMarketingProvenanceBinding).signupMarketingProvenanceSponsorContainer.apply {
            // Each accepted tap logs the referral-code event before opening the sponsor screen.
            setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventReferralCodeClicked()
                navigateToSponsorPage()
            }
        }
    }

    private fun navigateToSponsorPage() {
        Timber.d("navigateToSponsorPage")
        findNavController().navigateSafely(
            SignupMarketingProvenanceFragmentDirections
                .actionSignupMarketingProvenanceFragmentToSignupMarketingSponsorFragment(),
        )
    }
}
