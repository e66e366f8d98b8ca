/*
 * Shows a yes/no question about a job offer's shift inside ProposalFlowActivity and passes the
 * answer back to that activity. The job offer is read lazily from the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated then fills the title, the place widget, the
 * switch and the button, in that order. Each of those steps casts mBinding to
 * FragmentShiftQuestionBinding. onResume sets the activity header, and the button sends a
 * ShiftQuestion holding the switch state to the activity's continueFlow.
 */
package io.ralsavio.job.ui.proposal.modal.shift.question.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentShiftQuestionBinding
import io.ralsavio.job.domain.entity.JobOffer
import io.ralsavio.job.domain.entity.ShiftQuestion
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.proposal.modal.main.view.ProposalFlowActivity
import io.ralsavio.job.ui.widget.jobdetail.JobDatePlaceData
import io.ralsavio.job.utils.extension.formatToHour2
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class ShiftQuestionFragment :
    BaseFragment<Any, Any>("ShiftQuestionFragment") {
    /**
     * Returning null means this screen has no presenter, and all its behaviour lives in the
     * fragment.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    companion object {
        const val ARG_JOB_OFFER = "arg_job_offer"
    }

    /**
     * The offer is read once, on first access, and is null when there are no arguments or no value
     * under ARG_JOB_OFFER. Every step that uses it copes with null.
     */
    private val jobOffer: JobOffer? by lazy {
        arguments?.getParcelable(ARG_JOB_OFFER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // The init steps in onViewCreated cast mBinding to this binding type, so they rely on this
        // inflation having run first.
        binding = FragmentShiftQuestionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        (mParentActivity as ProposalFlowActivity).initHeader(type = 1, data = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The title and place need only jobOffer, while the switch and button wire listeners onto
        // views of the inflated binding.
        initTitle()
        initJobDatePlace()
        initSwitch()
        initButton()
    }

    private fun initTitle() {
        Timber.d("initTitle")

        (mBinding as FragmentShiftQuestionBinding).shiftQuestionText.text =
            R.string.job_offer_shift_question_title.getResourceWithGender(
                mParentActivity,
                jobOffer?.dateBegin?.formatToHour2()
            )
    }

    private fun initJobDatePlace() {
        Timber.d("initJobDatePlace")

        // With no offer the place widget is left untouched. With an offer, dates and hours are
        // hidden and only the pins, coordinates and shift place are shown.
        jobOffer?.apply {
            JobDatePlaceData(
                isInProgress = false,
                hideDate = true,
                shouldDisplayHours = false,
                shouldDisplayPins = true,
                isMultiple = false,
                dateBegin = null,
                dateEnd = null,
                totalHours = 0,
                coordinates = coordinates,
                place = (shiftDate?.place)
            ).also {
                (mBinding as FragmentShiftQuestionBinding).shiftPlace.initOrUpdateWithDetail(childFragmentManager, it)
            }
        }
    }

    private fun initSwitch() {
        Timber.d("initSwitch")
        val binding = mBinding as FragmentShiftQuestionBinding
        // The listener fires only on a change, so the label colours set in the layout hold until
        // the first toggle. Checked highlights "yes" in black and greys "no" in silver; unchecked
        // does the reverse.
        binding.shiftSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.shiftSwitchNo.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver
                    )
                )
                binding.shiftSwitchYes.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.black
                    )
                )
            } else {
                binding.shiftSwitchYes.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.silver
                    )
                )
                binding.shiftSwitchNo.setTextColor(
                    ContextCompat.getColor(
                        mParentActivity,
                        R.color.black
                    )
                )
            }
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        val binding = mBinding as FragmentShiftQuestionBinding
        // The switch state is read when the button is clicked, so checked maps to
        // ShiftQuestion(true), the "yes" answer.
        binding.shiftCta.setSafeOnClickListener {
            (mParentActivity as ProposalFlowActivity).continueFlow(
                ShiftQuestion(
                    binding.shiftSwitchButton.isChecked
                )
            )
        }
    }
}
