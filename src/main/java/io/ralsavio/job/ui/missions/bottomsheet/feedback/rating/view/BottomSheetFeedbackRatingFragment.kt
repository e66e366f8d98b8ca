/*
 * Shows the rating step of the feedback flow. When its view is created it reads the
 * StudentFeedback from the RootFeedbackBottomSheetFragment two levels up, lets the user change the
 * score, and passes the feedback to the presenter when the button is tapped. The presenter calls
 * back displayFeelingBottomSheet or displayCommentBottomSheet, which store the feedback and
 * navigate. On pause the local feedback is written back to the root so the next screen can read
 * it, and on resume the root adjusts the sheet height.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetFeedbackRatingBinding
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.RootFeedbackBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.presenter.BottomSheetFeedbackRatingPresenter
import io.ralsavio.job.utils.extension.navigateSafely
import timber.log.Timber
import io.ralsavio.job.ui.base.view.BaseView

/**
 * Handle UI logic for [BottomSheetFeedbackRatingFragment]
 *
 */
class BottomSheetFeedbackRatingFragment :
    BaseFragment<BottomSheetFeedbackRatingView, BottomSheetFeedbackRatingPresenter<BottomSheetFeedbackRatingView>>(
        "BottomSheetFeedbackRatingFragment"
    ), BottomSheetFeedbackRatingView {

    /**
     * Stays null when the grandparent is not a RootFeedbackBottomSheetFragment, and then rating
     * changes and button taps have no effect on any feedback.
     */
    private var mStudentFeedback: StudentFeedback? = null

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment [BottomSheetFeedbackRatingFragment].
     */
    companion object {

        const val PERCENTAGE_BOTTOM_SHEET_REQUIREMENTS: Double = 0.8

        fun newInstance() = BottomSheetFeedbackRatingFragment()
    }

    /**************************************************************************************************/
    // region OVERRIDE BASE FRAGMENT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // The binding must be set before mBinding.root is read on the next line.
        setBinding(FragmentBottomSheetFeedbackRatingBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        (
            (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment))?.let {
            mStudentFeedback = it.studentFeedback
        }

        // initView reads mStudentFeedback, so it has to run after the feedback is taken from the
        // root.
        initView()
    }

    /**
     * Each time this screen comes back to the front, it asks the root to resize the sheet and
     * passes this screen's name string.
     */
    override fun onResume() {
        super.onResume()

        (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment)
            ?.manageHeightOfBottomSheet("BottomSheetFeedbackRatingFragment")
    }

    /**
     * When mStudentFeedback is null the root's feedback is left untouched rather than cleared.
     */
    override fun onPause() {
        super.onPause()

        /* Store local feedback to parent fragment to be able to persist it on navigation next */
        (
            (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment))
            ?.let { fragment ->
                mStudentFeedback?.let { fragment.studentFeedback = it }
            }
    }

    // endregion

    /**************************************************************************************************/
    // region INIT

    private fun initView() {
        Timber.d("initView")
        val mBinding = mBinding as FragmentBottomSheetFeedbackRatingBinding
        // A missing score counts as 0; any score above 0 switches the button to its confirm style
        // straight away.
        manageRatingButton(mStudentFeedback?.score ?: 0)

        // Each rating change writes the new score into the feedback and enables the button again;
        // the stored score is passed in as a float for the initial display.
        mBinding.bottomSheetFeedbackRatingNotation.initView(true, (mStudentFeedback?.score ?: 0).toFloat(), {
            mStudentFeedback?.score = it
            manageRatingButton(it)
        })

        mBinding.bottomSheetFeedbackRatingCta.setOnClickListener {
            // mPresenter is held as BasePresenter<BaseView>, so it is cast back to the rating
            // presenter here.
            mStudentFeedback?.let { (mPresenter as BottomSheetFeedbackRatingPresenter<*>).clickOnRatingButton(it) }
        }
        // With score 0 the button starts unclickable until a rating arrives; manageRatingButton
        // only turns it on and never off.
        mBinding.bottomSheetFeedbackRatingCta.isClickable = (mStudentFeedback?.score ?: 0) > 0
    }

    private fun manageRatingButton(score: Int) {
        Timber.d("manageRatingButton - score : $score")
        if (score > 0) {
            val mBinding = mBinding as FragmentBottomSheetFeedbackRatingBinding
            mBinding.bottomSheetFeedbackRatingCta.run {
                style(R.style.CtaConfirmButton)
                isClickable = true
            }
        }
    }

    // endregion

    /**************************************************************************************************/
    // region MVP

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Generic type arguments are erased at runtime, so this cast succeeds.
        return BottomSheetFeedbackRatingPresenter<BottomSheetFeedbackRatingView>() as BasePresenter<BaseView>
    }

    // endregion

    /**************************************************************************************************/
    // region IMPL VIEW [BottomSheetFeedbackRatingView]

    override fun displayFeelingBottomSheet(studentFeedback: StudentFeedback) {
        Timber.d("displayFeelingBottomSheet")
        // Stored before navigating so that onPause, which runs as this screen leaves, copies this
        // feedback to the root.
        mStudentFeedback = studentFeedback
        findNavController().navigateSafely(
            BottomSheetFeedbackRatingFragmentDirections
                .actionBottomSheetFeedbackRatingFragmentToBottomSheetFeedbackFeelingFragment()
        )
    }

    override fun displayCommentBottomSheet(studentFeedback: StudentFeedback) {
        Timber.d("displayCommentBottomSheet")
        // Same as the feeling branch: stored first so onPause hands the feedback, with its emptied
        // feeling, to the root.
        mStudentFeedback = studentFeedback
        findNavController().navigateSafely(
            BottomSheetFeedbackRatingFragmentDirections
                .actionBottomSheetFeedbackRatingFragmentToBottomSheetFeedbackCommentFragment()
        )
    }

    // endregion
}
