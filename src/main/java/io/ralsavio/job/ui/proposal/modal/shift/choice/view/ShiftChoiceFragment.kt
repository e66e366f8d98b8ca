/*
 * Shows a job offer's place and its list of shift choices, lets the user pick one shift, and hands
 * that pick to the parent ProposalFlowActivity. onViewCreated sets things up in order: the place
 * widget, then the list (only when the offer has shift choices), then the button. The list's
 * selection state lives in mTracker, which the adapter also holds. The button reads from it when
 * clicked. The presenter is used only to work out whether all choices share the same amount before
 * the adapter is built.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentShiftChoiceBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.ShiftAnswer
import io.ralsavio.job.domain.entity.ShiftChoices
import io.ralsavio.job.domain.entity.ShiftQuestion
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.proposal.modal.shift.choice.adapter.ShiftChoiceItemAdapter
import io.ralsavio.job.ui.proposal.modal.shift.choice.adapter.ShiftChoicesDetailsKeyProvider
import io.ralsavio.job.ui.proposal.modal.shift.choice.adapter.ShiftChoicesDetailsLookup
import io.ralsavio.job.ui.proposal.modal.shift.choice.presenter.ShiftChoicePresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlaceData
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 */
class ShiftChoiceFragment :
    BaseFragment<ShiftChoiceView, ShiftChoicePresenter<ShiftChoiceView>>(ShiftChoiceFragment::class.java.simpleName),
    ShiftChoiceView {

    companion object {
        /**
         * Selection id handed to SelectionTracker.Builder, which uses it to tell this tracker's
         * selection apart from any other tracker's.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
    }

    private val args: ShiftChoiceFragmentArgs by navArgs()
    /**
     * Resolved on first use, so the arguments are read only once the fragment has them;
     * ShiftChoiceFragmentArgs.fromBundle throws if job_offer is missing or null.
     */
    private val mJobOffer: JobOffer by lazy { args.jobOffer }

    /**
     * Stays null when the offer has no shift choices, because initRecycler never runs in that
     * case; the button's click then does nothing.
     */
    private var mTracker: SelectionTracker<ShiftChoices>? = null
    private var mShiftChoiceItemAdapter: ShiftChoiceItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // setBinding stores the binding in mBinding, which the other methods cast back to
        // FragmentShiftChoiceBinding.
        setBinding(FragmentShiftChoiceBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initJobDatePlace()
        // A null shiftDate or a null choices list skips the list entirely, so no adapter or
        // tracker is created.
        mJobOffer.shiftDate?.choices?.let { initRecycler(it) }
        initButton()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        (mParentActivity as ProposalFlowActivity).initHeader(2, null)
    }

    private fun initJobDatePlace() {
        Timber.d("initJobDatePlace")
        // Only the offer's coordinates and its shift place come from the offer; every other
        // argument is a fixed value.
        val jobDatePlaceData = JobDatePlaceData(
            false,
            true,
            false,
            true,
            false,
            null,
            null,
            0f,
            0,
            mJobOffer.coordinates,
            mJobOffer.shiftDate?.place
        )
        (mBinding as FragmentShiftChoiceBinding).shiftChoicePlace.initOrUpdateWithDetail(childFragmentManager, jobDatePlaceData)
    }


    private fun initRecycler(items: List<ShiftChoices>) {
        Timber.d("initRecycler")
        (mBinding as FragmentShiftChoiceBinding).shiftChoiceHours.apply {
            // Nested scrolling is off, so the list does not scroll on its own inside its scrolling
            // parent.
            setNestedScrollingEnabled(false)
            val verticalSpaceHeight =
                resources.getDimension(R.dimen.item_decoration_margin_10).toInt()
            addItemDecoration(MarginTopBottomItemDecoration(verticalSpaceHeight))
        }

        // The flag is computed once over the whole list and given to the adapter at construction.
        val sameAmount = (mPresenter as ShiftChoicePresenter<BaseView>).isSameAmount(items)
        mShiftChoiceItemAdapter = ShiftChoiceItemAdapter(sameAmount, items)
        (mBinding as FragmentShiftChoiceBinding).shiftChoiceHours.adapter = mShiftChoiceItemAdapter

        mShiftChoiceItemAdapter?.apply {

            // The ShiftChoices items themselves are the keys, stored as Parcelable so the
            // selection can be saved with the fragment's state. The single-select predicate means
            // choosing one shift clears any earlier choice.
            mTracker = SelectionTracker.Builder(
                TRACKER_SELECTION_ID,
                (mBinding as FragmentShiftChoiceBinding).shiftChoiceHours,
                ShiftChoicesDetailsKeyProvider(this),
                ShiftChoicesDetailsLookup((mBinding as FragmentShiftChoiceBinding).shiftChoiceHours),
                StorageStrategy.createParcelableStorage(ShiftChoices::class.java)
            ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
        }
        // The key provider needs the adapter, so the tracker can only be handed to the adapter
        // after it is built.
        mShiftChoiceItemAdapter?.mSelectionTracker = mTracker
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentShiftChoiceBinding).shiftChoiceCta.setSafeOnClickListener {
            // With single selection there is at most one item, and firstOrNull gives null when
            // nothing is picked, so the flow only continues once a shift is chosen. The job id
            // falls back to 0 when shiftDate is null.
            mTracker?.selection?.firstOrNull()?.let { selected ->
                (mParentActivity as ProposalFlowActivity).continueFlow(
                    ShiftQuestion(
                        true,
                        ShiftAnswer(mJobOffer.shiftDate?.jobId ?: 0, selected.begin, selected.end)
                    )
                )
            }
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast matches the BasePresenter<BaseView> type that the base class expects.
        return ShiftChoicePresenter<ShiftChoiceView>() as BasePresenter<BaseView>
    }

}
