/*
 * Shows the experience types in a hard-skills bottom sheet step and moves to the next step when
 * the user picks one. On first view creation it wires the back button, builds the adapter and a
 * single-choice SelectionTracker, then asks the presenter for the types while clicks are blocked.
 * The presenter answers through showExperienceTypesList or showErrorMessage, and both unblock
 * clicks. A selection observer turns a non-empty selection into navigation that carries the type's
 * value string.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHardSkillsExperienceTypeBinding
import io.ralsavio.job.domain.entity.ExperienceType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter.HardSkillsExperienceTypeAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter.HardSkillsExperienceTypeLookup
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter.HardskillsExperienceTypeKeyProvider
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.presenter.HardSkillsExperienceTypePresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class HardSkillsExperienceTypeFragment :
    BaseFragment<HardSkillsExperienceTypeView, HardSkillsExperienceTypePresenter<HardSkillsExperienceTypeView>>("HardSkillsExperienceTypeFragment"),
    HardSkillsExperienceTypeView {

    private var mAdapter: HardSkillsExperienceTypeAdapter? = null
    /**
     * Also serves as the one-time setup flag, because onViewCreated skips setup once this is
     * initialized.
     */
    private lateinit var mTracker: SelectionTracker<ExperienceType>

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Logs an analytics event each time init runs; if the manager is null, nothing is sent.
        StudentApplication.instance.mixpanelManager?.eventProfessionalXPTypeDisplayed()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // Reuses an already inflated binding, so the existing list, adapter and selection survive
        // a return to this screen instead of being rebuilt.
        return if (binding != null) mBinding.root
        else {
            binding = FragmentHardSkillsExperienceTypeBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Setup runs once per fragment instance; repeating it on a reused view would add a second
        // item decoration and send another request.
        if (!this::mTracker.isInitialized) {
            initHeader()
            initAdapter()
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        val fragmentBinding = (mBinding as FragmentHardSkillsExperienceTypeBinding)

        // Goes two levels up the fragment tree; if that ancestor is not a
        // RootHardSkillsBottomSheetFragment, the safe cast yields null and the tap does nothing.
        fragmentBinding.hardSkillsExperienceTypeBack.setSafeOnClickListener {
            (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        val fragmentBinding = (mBinding as FragmentHardSkillsExperienceTypeBinding)
        val recyclerView = fragmentBinding.hardSkillsExperienceTypeList
        mAdapter = HardSkillsExperienceTypeAdapter()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mAdapter

        // The dimension is a float in pixels, and toInt truncates it, so 12.75 becomes 12.
        val spacingInPixel = recyclerView.resources.getDimension(R.dimen.item_decoration_default_margin)
        recyclerView.addItemDecoration(MarginTopBottomItemDecoration(spacingInPixel.toInt()))

        // Keys are ExperienceType Parcelables, so the selection can be saved in instance state;
        // the single-anything predicate keeps at most one item selected.
        mTracker = SelectionTracker.Builder(
            TRACKER_SELECTION_ID,
            recyclerView,
            HardskillsExperienceTypeKeyProvider(mAdapter!!),
            HardSkillsExperienceTypeLookup(recyclerView),
            StorageStrategy.createParcelableStorage(ExperienceType::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
            .apply {
                addObserver(object : SelectionTracker.SelectionObserver<ExperienceType>() {
                    override fun onSelectionChanged() {
                        // Clearing the selection also triggers this callback, so empty selections
                        // are ignored and only a new pick navigates.
                        if (!mTracker.selection.isEmpty)
                            showNextPage(mTracker.selection.first())
                    }
                })
            }
        mAdapter?.tracker = mTracker
        getExperienceTypes()
    }

    private fun getExperienceTypes() {
        Timber.d("getExperienceTypes")
        // Clicks stay blocked until the presenter answers through showExperienceTypesList or
        // showErrorMessage, and each of these unblocks them.
        blockClickOnView(true)
        (mPresenter as HardSkillsExperienceTypePresenter<BaseView>).getExperienceTypes()
    }

    private fun showNextPage(experienceType: ExperienceType?) {
        Timber.d("showNextPage - experienceType: $experienceType")

        // A null type or a null value means no navigation happens.
        experienceType?.value?.let {
            findNavController().navigateSafely(
                HardSkillsExperienceTypeFragmentDirections.actionHardSkillsExperienceTypeFragmentToHardSkillsExperienceTypeNameFragment(
                    it
                )
            )
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return HardSkillsExperienceTypePresenter<HardSkillsExperienceTypeView>() as BasePresenter<BaseView>
    }

    override fun showExperienceTypesList(experienceTypesList: List<ExperienceType>) {
        Timber.d("showExperienceTypesList")
        unblockClickOnView()

        mAdapter?.list = experienceTypesList

        (mBinding as FragmentHardSkillsExperienceTypeBinding).let {
            it.hardSkillsExperienceTypeList.isVisible = true
            it.hardSkillsExperienceTypeText.isVisible = true
        }
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.d("showErrorMessage")
        unblockClickOnView()

        // The retry action runs getExperienceTypes again, which blocks clicks before the new
        // request.
        showError(error) { getExperienceTypes() }
    }

    companion object {
        /**
         * Identifies this tracker's saved selection in the instance state bundle.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
    }
}
