/*
 * Hosts a multi-step feedback flow inside a bottom sheet dialog, using a child NavHostFragment
 * whose graph starts at a step chosen from the student feedback passed in the arguments. parseArgs
 * runs before super.onViewCreated and initFragment, so mStudentFeedback is already set when the
 * base class runs and when the start destination is picked. Child steps reach this root through
 * withRootBottomSheet to read or replace studentFeedback, go back, or close the sheet. The back
 * key pops the nested back stack first and dismisses the sheet only when nothing can be popped.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentRootFeedbackBottomSheetBinding
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.comment.view.BottomSheetFeedbackCommentFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.view.BottomSheetFeedbackFeelingFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.rating.view.BottomSheetFeedbackRatingFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import timber.log.Timber

/**
 * Root Feedback Bottom Sheet Fragment
 *
 */
class RootFeedbackBottomSheetFragment :
    BaseBottomSheetFragment<BaseBottomSheetView, BaseBottomSheetPresenter<BaseBottomSheetView>>(
        moduleName = "RootFeedbackBottomSheetFragment"
    ) {
    companion object {
        private const val ARGS_USER_JOB_DETAIL = "user_job_detail"
        private const val ARGS_STUDENT_FEEDBACK = "student_feedback"

        /**
         * @param userJobDetail
         * @return instance of RootFeedbackBottomSheetFragment
         */
        fun newInstance(userJobDetail: UserJobDetail, studentFeedback: StudentFeedback?) =
            RootFeedbackBottomSheetFragment().apply {
                // studentFeedback may be null; it is then read back as null and the flow starts at
                // the feeling step.
                arguments = Bundle().apply {
                    putParcelable(ARGS_USER_JOB_DETAIL, userJobDetail)
                    putParcelable(ARGS_STUDENT_FEEDBACK, studentFeedback)
                }
            }
    }

    /**
     * The host is looked up in childFragmentManager, so this lazy value must first be read only
     * after onCreateView has inflated the layout that contains it.
     */
    private val mNavHostFragment: NavHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.nav_host_root_bottom_sheet) as NavHostFragment
    }

    private val mNavController: NavController by lazy { mNavHostFragment.navController }
    /**
     * The graph is inflated once, and initFragment sets its start destination before handing it to
     * the controller.
     */
    private val mNavGraph: NavGraph by lazy { mNavController.navInflater.inflate(R.navigation.nav_graph_bottom_sheet_feedback) }
    private var mStudentFeedback: StudentFeedback? = null

    /**
     * Read lazily from the arguments on first access; the studentFeedback setter does not change
     * it.
     */
    internal val mUserJobDetail: UserJobDetail? by lazy {
        arguments?.getParcelable(ARGS_USER_JOB_DETAIL)
    }
    private lateinit var mDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // The style is applied before super.onCreate, so the dialog that is created later uses
        // this theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeComment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        binding = FragmentRootFeedbackBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onCreateView")
        parseArgs()
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }

    /**
     * Creates the dialog and intercepts the back key to navigate inside the bottom sheet.
     * @param savedInstanceState
     * @return created dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also { dialog ->
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, keyEvent: KeyEvent -> // Handle back button
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                // Only the key-up of back is acted on, so one press triggers a single
                // leaveBottomSheet call.
                leaveBottomSheet()
                // Prevents Dialog to further propagate the key event
                true
            } else false
        }
        mDialog = dialog
    }

    /**
     * Parse arguments
     */
    private fun parseArgs() {
        Timber.d("parseArgs")
        arguments?.let { mStudentFeedback = it.getParcelable(ARGS_STUDENT_FEEDBACK) }
    }

    /**
     * Init Fragment
     */
    private fun initFragment() {
        Timber.d("initFragment")
        val fragment = getFirstFragment()
        // The step is matched by class simple name; the instance from getFirstFragment is used
        // only for its type. For example, a score of 3 with shouldUpdateRating false starts at the
        // comment step.
        mNavGraph.setStartDestination(
            when (fragment::class.java.simpleName) {
                BottomSheetFeedbackRatingFragment::class.java.simpleName -> R.id.bottomSheetFeedbackRatingFragment
                BottomSheetFeedbackCommentFragment::class.java.simpleName -> R.id.bottomSheetFeedbackCommentFragment
                else -> R.id.bottomSheetFeedbackFeelingFragment
            }
        )
        // The start destination receives an empty Bundle, so it gets no arguments from here.
        mNavController.setGraph(mNavGraph, Bundle())
    }

    /**
     * @return Base Fragment
     */
    private fun getFirstFragment(): BaseFragment<*, *> {
        Timber.d("getFirstFragment")
        return mStudentFeedback.let { studentFeedback ->
            when {
                // Branches are checked in order: null feedback gives the feeling step; score 3
                // without a rating update gives the comment step; shouldUpdateRating true, even
                // with score 3, or a score of 0 gives the rating step; any other score, such as 5,
                // gives the feeling step.
                studentFeedback != null && studentFeedback.score == 3 && studentFeedback.shouldUpdateRating.not() -> BottomSheetFeedbackCommentFragment()
                (studentFeedback != null && studentFeedback.shouldUpdateRating) || (studentFeedback?.score == 0) -> BottomSheetFeedbackRatingFragment()
                else -> BottomSheetFeedbackFeelingFragment()
            }
        }
    }

    /**
     * Leave bottom sheet
     */
    fun goBack() {
        Timber.d("goBack")
        leaveBottomSheet()
    }

    /**
     * Close bottom sheet
     */
    fun closeBottomSheet() {
        Timber.d("closeBottomSheet")
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * The student feedback shared by the steps of the sheet
     */
    var studentFeedback: StudentFeedback?
        get() = mStudentFeedback
        set(value) {
            // The nav graph is already set by now, so a new value does not change the start step;
            // it only affects later getFirstFragment calls, such as initOffset with an empty name.
            mStudentFeedback = value
        }

    /**
     * @param fragmentTag
     * @return height/offset of bottom sheet
     */
    private fun getOffsetFragment(fragmentTag: String): Double =
        Timber.d("getOffsetFragment").run {
            // Maps a step's class name to that step's bottom sheet percentage constant; any
            // unknown name gives 0.9.
            when (fragmentTag) {
                BottomSheetFeedbackFeelingFragment::class.java.simpleName -> BottomSheetFeedbackFeelingFragment.PERCENTAGE_BOTTOM_SHEET_REQUIREMENTS_FEEDBACK_FEELING
                BottomSheetFeedbackRatingFragment::class.java.simpleName -> BottomSheetFeedbackRatingFragment.PERCENTAGE_BOTTOM_SHEET_REQUIREMENTS
                BottomSheetFeedbackCommentFragment::class.java.simpleName -> BottomSheetFeedbackCommentFragment.PERCENTAGE_BOTTOM_SHEET_FEEDBACK_COMMENT
                else -> 0.9
            }
        }

    /**
     * Leave bottom sheet
     */
    private fun leaveBottomSheet() {
        Timber.d("leaveBottomSheet")
        if (mNavHostFragment.isBackStackNotEmpty()) {
            // popBackStack returns false when nothing was popped, and in that case the whole sheet
            // is dismissed instead.
            if (mNavController.popBackStack().not()) {
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Init Offset
     * @return height/offset bottom sheet
     */
    override fun initOffset(fragmentName: String) = Timber.d("initOffset").run {
        // An empty name falls back to the step chosen from the current feedback; for example, null
        // feedback gives the feeling step's percentage.
        if (fragmentName.isNotEmpty()) {
            getOffsetFragment(fragmentName)
        } else {
            val fragment = getFirstFragment()
            getOffsetFragment(fragment::class.java.simpleName)
        }
    }

    /**
     * This root has no presenter of its own.
     */
    override fun initPresenter() = null

}

/**
 * Walks up two levels, from a step fragment to its NavHostFragment and then to that host's parent,
 * and calls action only if that grandparent is a RootFeedbackBottomSheetFragment. Otherwise
 * nothing happens.
 */
fun Fragment.withRootBottomSheet(action: (RootFeedbackBottomSheetFragment) -> Unit) {
    this.parentFragment?.let { parentFragment ->
        parentFragment.parentFragment?.let { parentFragment ->
            (parentFragment as? RootFeedbackBottomSheetFragment)?.let(action)
        }
    }
}
