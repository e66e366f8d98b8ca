/*
 * Hosts a bottom-sheet dialog whose content is a nested navigation host for the hard-skill
 * screens. newInstance packs an optional FromQuestion and a view-type code into arguments. Once
 * the view exists, initFragment reads them lazily, chooses a start destination and its argument
 * bundle, and installs the graph on the child NavController. The dialog's back key and goBack both
 * go through leaveBottomSheet, which pops the nested back stack and dismisses the dialog only when
 * nothing is popped. withRootBottomSheet lets a fragment two levels down reach goBack or
 * closeBottomSheet.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentRootHardSkillsBottomSheetBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import timber.log.Timber

class RootHardSkillsBottomSheetFragment :
    BaseBottomSheetFragment<BaseBottomSheetView, BaseBottomSheetPresenter<BaseBottomSheetView>>("RootHardSkillsBottomSheetFragment") {

    companion object {

        /**
         * Argument keys read by the nested destinations; ARG_FROM_QUESTION also keys this
         * fragment's own arguments.
         */
        const val ARG_FROM_QUESTION = "arg_from_question"
        const val ARGS_TITLE = "args_title"

        const val ARG_HARDSKILL_FIELD_DATA = "arg_hardskill_field_data"
        const val ARG_HARDSKILL_USER_SCHOOL = "arg_hardskill_user_school"

        private const val ARGS_VIEW_TYPE = "args_view_type"

        /**
         * View-type codes passed on as arg_view_type; NO_VIEW stands in when the fragment has no
         * arguments at all.
         */
        const val NO_VIEW: Int = -1
        const val SCHOOL_VIEW: Int = 0
        const val DEGREE_VIEW: Int = 1
        const val LANGUAGE_VIEW: Int = 2
        const val SOFTWARE_VIEW: Int = 3
        const val TRANSPORT_VIEW: Int = 4
        const val MATERIAL_VIEW: Int = 5
        const val EXPERIENCE_VIEW: Int = 6

        /**
         * fromQuestion may be null; without a question the viewType alone chooses between the
         * experience introduction and the field screen.
         */
        fun newInstance(fromQuestion: FromQuestion? = null, viewType: Int): RootHardSkillsBottomSheetFragment =
            RootHardSkillsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FROM_QUESTION, fromQuestion)
                    putInt(ARGS_VIEW_TYPE, viewType)
                }
            }
    }

    /**
     * Nav destination data
     */
    private val mNavHostFragment: NavHostFragment by lazy {
        // Resolved lazily because the host exists only after onCreateView has inflated the layout;
        // the cast throws if no NavHostFragment carries that id.
        childFragmentManager.findFragmentById(
            R.id.nav_host_root_hard_skills_bottom_sheet
        ) as NavHostFragment
    }
    private val mNavController: NavController by lazy { mNavHostFragment.navController }
    /**
     * Inflated once, then changed by initFragment through setStartDestination before it is
     * installed.
     */
    private val mNavGraph: NavGraph by lazy { mNavController.navInflater.inflate(R.navigation.nav_graph_bottom_sheet_hard_skills) }

    /**
     * Dialog
     */
    private lateinit var mDialog: Dialog

    /**
     * Bundle vars data
     */
    private val mFromQuestion by lazy { arguments?.getParcelable<FromQuestion>(ARG_FROM_QUESTION) }
    /**
     * getInt returns 0 (SCHOOL_VIEW) when the bundle lacks the key, so NO_VIEW results only when
     * arguments is null.
     */
    val mRootViewType by lazy { arguments?.getInt(ARGS_VIEW_TYPE) ?: NO_VIEW }

    /***********************
     ********* Override
     ***********************/

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // setStyle has to come before the dialog is created, or the bottom-sheet theme does not
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        binding = FragmentRootHardSkillsBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onCreateView")
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }

    override fun initOffset(fragmentName: String): Double {
        Timber.d("initOffset")
        return -1.0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("onCreateDialog")
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                var handled = false
                // Reacting only to ACTION_UP gives one back step per press; the matching
                // ACTION_DOWN stays unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    leaveBottomSheet()
                    handled = true
                }
                handled
            }
            mDialog = this
        }
    }

    /***********************
     **** Private methods
     ***********************/

    /**
     * Nav
     */
    private fun initFragment() {
        Timber.d("initFragment")

        (mBinding as FragmentRootHardSkillsBottomSheetBinding).apply {

            applyRoundedCorner(navHostRootHardSkillsBottomSheet)

            // Branch order matters: validationType is checked first, so a sworn_statement question
            // opens the attestation screen even with DEGREE_VIEW, and EXPERIENCE_VIEW counts only
            // when there is no question.
            val navArgs = when {
                mFromQuestion?.validationType == "sworn_statement" -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsAttestationFragment)
                    bundleOf(
                        ARGS_TITLE to mFromQuestion?.title,
                        ARG_FROM_QUESTION to mFromQuestion
                    )
                }

                mFromQuestion?.validationType == "download_file" -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsUploadFragment)
                    bundleOf(
                        ARGS_TITLE to mFromQuestion?.title,
                        ARG_FROM_QUESTION to mFromQuestion
                    )
                }

                // For DEGREE_VIEW the question is not forwarded; only the view type reaches the
                // field screen.
                mFromQuestion != null && mRootViewType == DEGREE_VIEW -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsFieldFragment)
                    bundleOf("arg_view_type" to mRootViewType)
                }

                mFromQuestion != null -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsFieldFragment)
                    bundleOf(
                        "arg_view_type" to mRootViewType,
                        ARG_FROM_QUESTION to mFromQuestion
                    )
                }

                // Without a question, EXPERIENCE_VIEW starts at the introduction, and every other
                // code, NO_VIEW included, falls through to the field screen.
                mRootViewType == EXPERIENCE_VIEW -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsExperienceIntroductionFragment)
                    bundleOf("arg_view_type" to mRootViewType)
                }

                else -> {
                    mNavGraph.setStartDestination(R.id.hardSkillsFieldFragment)
                    bundleOf("arg_view_type" to mRootViewType)
                }
            }

            // navArgs become the start destination's arguments, so the start destination has to be
            // set before this call.
            mNavController.setGraph(mNavGraph, navArgs)
        }
    }

    /***********************
     ******** Listener
     ***********************/

    fun goBack() {
        Timber.d("goBack")
        leaveBottomSheet()
    }

    fun closeBottomSheet() {
        Timber.d("closeBottomSheet")
        // Allowing state loss lets the sheet close even after its state has been saved.
        dismissAllowingStateLoss()
    }

    private fun leaveBottomSheet() {
        Timber.d("leaveBottomSheet")

        with(mNavHostFragment) {
            // popBackStack runs only when the extension check passes; the dialog is dismissed when
            // that check fails or when popBackStack returns false.
            if (!isBackStackNotEmpty() || !mNavController.popBackStack()) {
                dismissAllowingStateLoss()
            }
        }
    }
}
