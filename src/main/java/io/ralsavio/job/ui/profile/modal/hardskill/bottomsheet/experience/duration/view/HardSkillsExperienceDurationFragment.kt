/*
 * Lets the user pick one experience duration from a list and submits it together with the
 * experience type, customer name and job category passed in through navigation arguments. On first
 * view creation it builds the adapter and a single-choice selection tracker, then asks the
 * presenter for the durations. The presenter answers through the view callbacks, which fill the
 * list or show a retryable error. Choosing an item sends it at once, and success closes the
 * enclosing bottom sheet and broadcasts an update message. Clicks stay blocked from each request
 * until its callback unblocks them.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHardSkillsExperienceDurationBinding
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter.HardSkillsExperienceDurationAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter.HardSkillsExperienceDurationLookup
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter.HardskillsExperienceDurationKeyProvider
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.presenter.HardSkillsExperienceDurationPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class HardSkillsExperienceDurationFragment : BaseFragment<HardSkillsExperienceDurationView, HardSkillsExperienceDurationPresenter<HardSkillsExperienceDurationView>>("HardSkillsExperienceDurationFragment"),
    HardSkillsExperienceDurationView {

    /**
     * Stays null until the first initAdapter call, and onViewCreated uses that to build the list
     * only once per fragment instance.
     */
    private var mAdapter: HardSkillsExperienceDurationAdapter? = null
    /**
     * Assigned in initAdapter, so the send-error retry only works after the adapter has been
     * built.
     */
    private lateinit var mTracker: SelectionTracker<HardSkillField>

    private val args: HardSkillsExperienceDurationFragmentArgs by navArgs()
    /**
     * Lazily read from the navigation arguments on first use; it falls back to "student_job" when
     * the argument is absent.
     */
    private val mArgExperienceTypeValue: String by lazy { args.argExperienceType }
    private val mArgCustomerName: String? by lazy { args.argCustomerName }
    private val mArgCategoryJob: String? by lazy { args.categoryJob }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The display event fires only when the application has a manager set; otherwise the call
        // is skipped.
        StudentApplication.instance.mixpanelManager?.apply {
            eventProfessionalXPDurationDisplayed()
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast lets the typed presenter fit the base class's generic signature.
        return HardSkillsExperienceDurationPresenter<HardSkillsExperienceDurationView>() as BasePresenter<BaseView>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // Reuses the existing binding, so returning to this fragment shows the same inflated view
        // and the state it holds.
        return binding?.let { mBinding.root } ?: kotlin.run {
            binding = FragmentHardSkillsExperienceDurationBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        // Guards against running setup twice when the view is recreated on the kept binding, which
        // would add a second item decoration and fetch the list again.
        if (mAdapter == null) {
            initAdapter()
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentHardSkillsExperienceDurationBinding).hardSkillsExperienceDurationBack.setSafeOnClickListener { (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack() }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        val recyclerView = (mBinding as FragmentHardSkillsExperienceDurationBinding).hardSkillsExperienceDurationList
        mAdapter = HardSkillsExperienceDurationAdapter()
        recyclerView.apply {
            // Turns off the list's own nested scrolling, leaving scrolling to the enclosing sheet.
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }

        mAdapter?.apply {
            // The key provider reads keys from this adapter, and parcelable storage lets the
            // selected item survive state saving.
            mTracker = SelectionTracker.Builder(
                "tracker_selection_id",
                recyclerView,
                HardskillsExperienceDurationKeyProvider(this),
                HardSkillsExperienceDurationLookup(recyclerView),
                StorageStrategy.createParcelableStorage(HardSkillField::class.java)).withSelectionPredicate(
                SelectionPredicates.createSelectSingleAnything()).build()

            mTracker.addObserver(object : SelectionTracker.SelectionObserver<HardSkillField>() {
                override fun onSelectionChanged() {
                    // Clearing the selection sends nothing; only a non-empty selection submits its
                    // first and only item's value.
                    if(!mTracker.selection.isEmpty){
                        sendExperience(mTracker.selection.first().value)
                    }
                }
            })

            // The adapter gets the same tracker, so it can show which row is selected.
            mAdapter?.tracker = mTracker
        }

        val marginItemDecoration = recyclerView.resources.getDimension(R.dimen.item_decoration_default_margin).toInt()
        recyclerView.addItemDecoration(MarginTopBottomItemDecoration(marginItemDecoration))

        // Requests the durations only after the tracker exists, so rows that arrive can already be
        // bound with selection state.
        getExperienceDuration()
    }

    private fun getExperienceDuration() {
        Timber.d("getExperienceDuration")
        // Clicks are blocked until showExperienceDurationsList or showErrorMessageForGet unblocks
        // them.
        blockClickOnView(true)
        (mPresenter as HardSkillsExperienceDurationPresenter<BaseView>).getExperienceDuration()
    }

    private fun sendExperience(experienceDuration: String) {
        Timber.d("sendExperience")
        // Clicks stay blocked until closeView runs or showErrorMessageForSend unblocks them.
        blockClickOnView(true)
        (mPresenter as HardSkillsExperienceDurationPresenter<BaseView>).sendExperience(mArgCategoryJob, mArgExperienceTypeValue, experienceDuration, mArgCustomerName)
    }

    override fun showExperienceDurationsList(durations: List<HardSkillField>) {
        Timber.d("showExperienceDurationsList")
        unblockClickOnView()

        mAdapter?.list = durations
        (mBinding as FragmentHardSkillsExperienceDurationBinding).hardSkillsExperienceDurationContainer.visibility = View.VISIBLE
    }

    override fun showErrorMessageForGet(error: Throwable) {
        Timber.d("showErrorMessageForGet")
        unblockClickOnView()

        // The retry action repeats the whole fetch, blocking clicks again.
        showError(error) { getExperienceDuration() }
    }

    override fun closeView() {
        Timber.d("showErrorMessageForGet")
        (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.closeBottomSheet()
        RxBus.publish(RxEvent.EventHardSkillsDisplayUpdateMessage(R.string.hard_skills_experiences_updated))
    }

    override fun showErrorMessageForSend(error: Throwable) {
        Timber.d("showErrorMessageForSend")
        unblockClickOnView()

        // The retry resends whatever item the tracker currently holds as selected.
        showError(error) {
            val selectionList = mTracker.selection
            sendExperience(selectionList.first().value)
        }
    }

    companion object {
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
    }
}
