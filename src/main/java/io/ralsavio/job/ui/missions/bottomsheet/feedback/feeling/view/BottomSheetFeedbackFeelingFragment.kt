/*
 * Shows one step of a feedback bottom sheet where the student picks at most one feeling out of six
 * tiles, with either a positive or a negative set of icons and labels. In onViewCreated the
 * fragment reads a shared StudentFeedback from its grandparent RootFeedbackBottomSheetFragment and
 * then builds the tiles. Each tap changes that feedback locally and, when a tile ends up selected,
 * hands it to the presenter. The presenter also decides which tile set is shown and whether the
 * saved feeling is preselected. onPause writes the feedback back to the root, and
 * displayCommentScreen moves on to the comment step.
 */
package io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetFeedbackFeelingBinding
import io.ralsavio.job.domain.entity.StudentFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.bottomsheet.feedback.RootFeedbackBottomSheetFragment
import io.ralsavio.job.ui.missions.bottomsheet.feedback.feeling.presenter.BottomSheetFeedbackFeelingPresenter
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

/**
 * Implements BottomSheetFeedbackFeelingView so the presenter can call back into
 * displayCommentScreen.
 */
class BottomSheetFeedbackFeelingFragment :
    BaseFragment<BottomSheetFeedbackFeelingView, BottomSheetFeedbackFeelingPresenter<BottomSheetFeedbackFeelingView>>("BottomSheetFeedbackCommentFragment"),
    BottomSheetFeedbackFeelingView {

    companion object {
        /**
         * Expressed as a fraction, so 0.80 means eighty percent rather than the value 80.
         */
        const val PERCENTAGE_BOTTOM_SHEET_REQUIREMENTS_FEEDBACK_FEELING = 0.80
    }

    /**
     * Stays null until onViewCreated finds a RootFeedbackBottomSheetFragment two levels up. While
     * it is null, initView uses a score of 0 and a null feeling, taps store nothing, and the
     * presenter receives null.
     */
    private var mStudentFeedback: StudentFeedback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // The binding must be registered before getMBinding() is read here, and later methods cast
        // it back to FragmentBottomSheetFeedbackFeelingBinding.
        setBinding(
            FragmentBottomSheetFeedbackFeelingBinding.inflate(
                inflater, container, false
            )
        )
        return getMBinding().root
    }

    /**
     * The feedback must be read before initView runs, because both the choice of tile set and the
     * preselection depend on its score and feeling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Get StudentFeedback from Parent Bottom Sheet & Init Views
        (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment)?.let {
            mStudentFeedback = it.studentFeedback
        }
        // Init Views
        initView()
    }

    override fun onResume() {
        // Runs on every resume, including a return from a later step, so the root can size the
        // sheet for this step using the class's simple name as the key.
        super.onResume()
        (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment)?.manageHeightOfBottomSheet(BottomSheetFeedbackFeelingFragment::class.java.simpleName)
    }

    override fun onPause() {
        Timber.d("onPause")
        super.onPause()
        // Save Modification Into Parent Bottom Sheet
        (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment)?.let {
            mStudentFeedback?.let { feedback ->
                it.studentFeedback = feedback
            }
        }
    }

    //-- INIT VIEWS ------------------------

    private fun initView() {
        Timber.d("initView")
        // A missing feedback or score falls back to 0, so a null feedback becomes
        // isAGoodFeeling(0). The answer picks which of the two label and icon sets fills the same
        // six tiles.
        val isAGoodFeeling = (getMPresenter() as BottomSheetFeedbackFeelingPresenter).isAGoodFeeling(
            mStudentFeedback?.score ?: 0
        )
        // Good Feeling Screen
        if (isAGoodFeeling) {
            // The same score and the stored feeling decide whether the saved feeling is shown as
            // already selected, so the choice survives a back-and-forth between steps.
            initGoodFeeling(
                (getMPresenter() as BottomSheetFeedbackFeelingPresenter).shouldDisplayOldFeeling(
                    mStudentFeedback?.score ?: 0,
                    mStudentFeedback?.feeling
                )
            )
        }
        // Bad Feeling Screen
        else {
            initBadFeeling(
                (getMPresenter() as BottomSheetFeedbackFeelingPresenter).shouldDisplayOldFeeling(
                    mStudentFeedback?.score ?: 0,
                    mStudentFeedback?.feeling
                )
            )
        }
        // Both buttons are wired after the tile set is chosen, and they behave the same in the
        // positive and negative screens.
        val binding = getMBinding() as FragmentBottomSheetFeedbackFeelingBinding
        // CTA
        binding.feelingCtaBack.setSafeOnClickListener {
            // Back
            (parentFragment?.parentFragment as? RootFeedbackBottomSheetFragment)?.goBack()
        }
        // The current feedback goes to the presenter's ignore handler even when no feeling is
        // chosen or it was cleared.
        binding.feelingCtaNext.setSafeOnClickListener {
            // Skip for Now => Next Step (Comments)
            (getMPresenter() as BottomSheetFeedbackFeelingPresenter).clickOnIgnoreButton(
                mStudentFeedback
            )
        }
    }

    /**
     * Fills the six tiles with the positive keys. The key string in each flag must match the key
     * passed to clickOnFeelingButton, or a saved choice will never be preselected.
     */
    private fun initGoodFeeling(shouldDisplayOldFeeling: Boolean) {
        Timber.d("initGoodFeeling")
        val binding = getMBinding() as FragmentBottomSheetFeedbackFeelingBinding
        // Header
        binding.bottomSheetFeedbackTitle.text =
            R.string.job_ending_feedback_feeling_positive_subtitle.getResourceWithGender(mParentActivity)
        binding.bottomSheetFeedbackDescription.text =
            R.string.job_ending_feedback_feeling_positive_title.getResourceWithGender(mParentActivity)
        // Feelings
        val displayInteresting = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_interesting"
        val displayFormative = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_formative"
        val displayAtmosphere = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_atmosphere"
        val displayBenevolence = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_benevolence"
        val shouldDisplayNetwork = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_network"
        val shouldDisplayTeam = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "positive_team"
        // Feeling 1
        binding.feelingImage1.initView(
            R.drawable.img_bulb,
            R.string.job_ending_feedback_feeling_positive_interesting,
            displayInteresting
        ) {
            // Update State
            binding.feelingImage2.unSelect()
            // Tapping a tile gives its new selected state as it. The other five tiles are
            // unselected first so that at most one stays selected, and then the key and state go
            // to clickOnFeelingButton. Every tile handler below repeats this pattern with its own
            // index left out.
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_interesting", it)
        }
        // Feeling 2
        binding.feelingImage2.initView(
            R.drawable.img_notes,
            R.string.job_ending_feedback_feeling_positive_formative,
            displayFormative
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            // Same exclusive selection as the first tile, with this tile's own index skipped.
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_formative", it)
        }
        // Feeling 3
        binding.feelingImage3.initView(
            R.drawable.img_mdr,
            R.string.job_ending_feedback_feeling_positive_atmosphere,
            displayAtmosphere
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_atmosphere", it)
        }
        // Feeling 4
        binding.feelingImage4.initView(
            R.drawable.img_green1,
            R.string.job_ending_feedback_feeling_positive_benevolence,
            displayBenevolence
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_benevolence", it)
        }
        // Feeling 5
        binding.feelingImage5.initView(
            R.drawable.img_network,
            R.string.job_ending_feedback_feeling_positive_network,
            shouldDisplayNetwork
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_network", it)
        }
        // Feeling 6
        binding.feelingImage6.initView(
            R.drawable.img_heartheart,
            R.string.job_ending_feedback_feeling_positive_team,
            shouldDisplayTeam
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("positive_team", it)
        }
    }

    /**
     * Mirrors initGoodFeeling on the same six tiles, with the negative keys, drawables and header
     * strings.
     */
    private fun initBadFeeling(shouldDisplayOldFeeling: Boolean) {
        Timber.d("initBadFeeling")
        val binding = getMBinding() as FragmentBottomSheetFeedbackFeelingBinding
        // Header
        binding.bottomSheetFeedbackTitle.text =
            R.string.job_ending_feedback_feeling_negative_title.getResourceWithGender(mParentActivity)
        binding.bottomSheetFeedbackDescription.text =
            R.string.job_ending_feedback_feeling_negative_subtitle.getResourceWithGender(mParentActivity)
        // Feelings
        val displayBoring = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_boring"
        // Same matching rule as the positive flags, so a stored positive key leaves all six
        // negative tiles unselected.
        val displayDifficult = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_difficult"
        val displayAtmosphere = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_atmosphere"
        val displayRespect = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_respect"
        val displayDiscrimination = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_discrimination"
        val displayOther = shouldDisplayOldFeeling && mStudentFeedback?.feeling == "negative_other"
        // Feeling 1
        binding.feelingImage1.initView(
            R.drawable.img_zzz,
            R.string.job_ending_feedback_feeling_negative_boring,
            displayBoring
        ) {
            // Update State
            binding.feelingImage2.unSelect()
            // Same exclusive-selection pattern, forwarding "negative_boring" with the tile's new
            // state.
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_boring", it)
        }
        // Feeling 2
        binding.feelingImage2.initView(
            R.drawable.img_fml,
            R.string.job_ending_feedback_feeling_negative_difficult,
            displayDifficult
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_difficult", it)
        }
        // Feeling 3
        binding.feelingImage3.initView(
            R.drawable.img_boom,
            R.string.job_ending_feedback_feeling_negative_atmosphere,
            displayAtmosphere
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_atmosphere", it)
        }
        // Feeling 4
        binding.feelingImage4.initView(
            R.drawable.img_green_leaf,
            R.string.job_ending_feedback_feeling_negative_respect,
            displayRespect
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage5.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_respect", it)
        }
        // Feeling 5
        binding.feelingImage5.initView(
            R.drawable.img_woot,
            R.string.job_ending_feedback_feeling_negative_discrimination,
            displayDiscrimination
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage6.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_discrimination", it)
        }
        // Feeling 6
        binding.feelingImage6.initView(
            R.drawable.img_search,
            R.string.job_ending_feedback_feeling_negative_other,
            displayOther
        ) {
            // Update State
            binding.feelingImage1.unSelect()
            binding.feelingImage2.unSelect()
            binding.feelingImage3.unSelect()
            binding.feelingImage4.unSelect()
            binding.feelingImage5.unSelect()
            // Update Student Feedback
            clickOnFeelingButton("negative_other", it)
        }
    }

    // -- LISTENERS ET TOOLS -------------------------------------------

    internal fun clickOnFeelingButton(feeling: String, buttonSelected: Boolean) {
        // The key is written first in every case. A tap that selects a tile keeps it and notifies
        // the presenter. A tap that unselects it overwrites the key with an empty string, and the
        // presenter is not called. For example, tapping an already selected "negative_boring" tile
        // gives buttonSelected false, so the feeling is cleared and nothing is forwarded. With a
        // null feedback both writes do nothing, but a selection still calls the presenter with
        // null.
        Timber.d("clickOnFeelingButton")
        mStudentFeedback?.feeling = feeling
        if (buttonSelected) {
            (getMPresenter() as BottomSheetFeedbackFeelingPresenter).clickOnFeelingButton(
                mStudentFeedback
            )
        }
        // The User has unselected the button => Clear the Feeling
        else mStudentFeedback?.feeling = ""
    }

    // -- NAVIGATION ---------------------------------------------------

    override fun initPresenter(): BasePresenter<BaseView> {
        // The presenter is created with its concrete view type and then cast to the base generic
        // type the base class expects. Every getMPresenter() call in this class casts it back to
        // BottomSheetFeedbackFeelingPresenter.
        Timber.d("initPresenter")
        return BottomSheetFeedbackFeelingPresenter<BottomSheetFeedbackFeelingView>() as BasePresenter<BaseView>
    }

    /**
     * The studentFeedback argument is not used, and the navigation action carries no arguments.
     */
    override fun displayCommentScreen(studentFeedback: StudentFeedback) {
        Timber.d("displayCommentScreen")
        // The next destination has no data passed to it directly; the feedback reaches the root
        // only through onPause, which runs as this fragment leaves the screen.
        findNavController().navigateSafely(BottomSheetFeedbackFeelingFragmentDirections.actionBottomSheetFeedbackFeelingFragmentToBottomSheetFeedbackCommentFragment())
    }
}
