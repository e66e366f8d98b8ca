/*
 * Shows a sworn-statement screen inside the hard skills bottom sheet, where the user ticks two
 * opt-in checkboxes before a validation button can be used. Navigation arguments fill the header
 * and texts, and the grandparent root bottom sheet's view type picks between study and degree
 * wording. Each checkbox change sends both checkbox states to the presenter, and enableButton and
 * disableButton are the view callbacks that set the button state. Tapping the button blocks
 * clicks, starts a progress animation and asks the presenter to validate the school entry. Both
 * showNextScreen and showNetworkMessageError first undo that blocking and animation.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentHardSkillsAttestationBinding
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.FromQuestion
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.attestation.presenter.HardSkillsAttestationPresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter.HardSkillsFieldData
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.formatToStringSp6
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.scrollDownWithDelay
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber
import java.util.Date

/**
 * Fragment acting as the attestation view; the presenter comes from initPresenter, and the binding
 * is set in onCreateView before any other method reads mBinding.
 */
class HardSkillsAttestationFragment :
    BaseFragment<HardSkillsAttestationView, HardSkillsAttestationPresenter<HardSkillsAttestationView>>(
        "HardSkillsAttestationFragment"
    ),
    HardSkillsAttestationView {

    companion object {
        /**
         * Key passed to setFragmentResult in the degree path; the bundle under it holds
         * "args_return_hardskill_field_data".
         */
        const val HARDSKILLSATTESTATION_REQUEST_KEY = "hardskillsattestation_request_key"
    }

    /** Other values  */
    private val mArgHardSkillUserSchool by lazy {
        // Each lazy argument is read once on first access; it is null when arguments are missing
        // or hold no value under that key.
        arguments?.getParcelable<HardSkillUserSchool>(
            "arg_hardskill_user_school"
        )
    }
    private val mArgHeaderTitle by lazy {
        arguments?.getString("args_title")
    }
    private val mArgHardSkillsFieldData by lazy {
        arguments?.getParcelable<HardSkillsFieldData>(
            "arg_hardskill_field_data"
        )
    }
    /**
     * When this is non-null, manageNextScreen goes on to the field screen instead of closing or
     * returning.
     */
    private val mArgFromQuestion by lazy {
        arguments?.getParcelable<FromQuestion>("arg_from_question")
    }

    // View type of the root bottom sheet, 0 when it can't be found
    private val mViewType: Int by lazy {
        (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.mRootViewType ?: 0
    }

    /*
* Methods
*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        // The binding must be set here, because every other method casts mBinding to this binding
        // type.
        setBinding(FragmentHardSkillsAttestationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.d("onViewCreated")
        // The init calls run after super so the base fragment is set up before the views are
        // filled and the listeners are attached.
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initText()
        initValidationButton()
        initCheckBox()
        (mBinding as FragmentHardSkillsAttestationBinding).bottomSheetHardSkillsFieldAttestationScroll.scrollDownWithDelay()
    }

    /**
     * Init hard skills field header
     */
    private fun initHeader() {
        Timber.d("initHeader")
        val binding = (mBinding as FragmentHardSkillsAttestationBinding)
        binding.bottomSheetHardSkillsFieldAttestationHeader.text = mArgHeaderTitle
        // Back is delegated to the root bottom sheet two fragment levels up; if that ancestor is
        // not a RootHardSkillsBottomSheetFragment, the click does nothing.
        binding.bottomSheetHardSkillsFieldAttestationBack.setOnClickListener {
            (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
        }
    }

    /**
     * Init text of attestation
     */
    private fun initText() {
        Timber.d("initText")
        val binding = (mBinding as FragmentHardSkillsAttestationBinding)
        // Full name joined with a space, passed as the argument of the first opt-in text.
        val firstName = StudentSession.currentUser?.firstName + " " + StudentSession.currentUser?.lastName
        val subtitleText: String
        val firstCheckBoxText: String
        // View type 0 (also the fallback when the root sheet is not found) uses school/study
        // wording; any other value uses degree wording.
        if (mViewType == 0) {
            subtitleText = R.string.hard_skills_sworn_statement_subtitle_school.getResourceWithGender(
                mParentActivity,
                mArgHeaderTitle.orEmpty()
            )
            firstCheckBoxText = R.string.hard_skills_sworn_statement_first_optin_study.getResourceWithGender(
                mParentActivity,
                firstName
            )
        } else {
            subtitleText = R.string.hard_skills_sworn_statement_subtitle_degrees.getResourceWithGender(
                mParentActivity,
                mArgHeaderTitle.orEmpty()
            )
            firstCheckBoxText = R.string.hard_skills_sworn_statement_first_optin_degree.getResourceWithGender(
                mParentActivity,
                firstName
            )
        }

        binding.bottomSheetHardSkillsFieldAttestationSubtitle.text = subtitleText
        binding.bottomSheetHardSkillsFieldAttestationFirstOptin.text = firstCheckBoxText
        binding.bottomSheetHardSkillsFieldAttestationSecondOptin.text =
            R.string.hard_skills_sworn_statement_second_optin.getResourceWithGender(
                mParentActivity
            )
        // The footer shows today's date, formatted when the view is created, not when the user
        // validates.
        binding.bottomSheetHardSkillsFieldAttestationFooter.text =
            R.string.hard_skills_sworn_statement_footer.getResourceWithGender(
                mParentActivity,
                Date().formatToStringSp6()
            )
    }

    /**
     * Init validation button
     */
    private fun initValidationButton() {
        Timber.d("initValidationButton")
        val binding = (mBinding as FragmentHardSkillsAttestationBinding)
        binding.bottomSheetHardSkillsFieldAttestationCta.apply {
            // The button starts disabled; only a checkbox change reaches the presenter, so it
            // stays disabled until the user toggles a box.
            disableButton()
            setOnClickListener {
                // Clicks stay blocked during the request; manageEndOfValidation lifts the block on
                // both success and error.
                blockClickOnView(false)
                animateProgress()
                (mPresenter as HardSkillsAttestationPresenter<BaseView>).validate(mArgHardSkillUserSchool)
            }
        }
    }

    /**
     * Init attestation checkbox
     */
    private fun initCheckBox() {
        Timber.d("initCheckBox")
        val binding = (mBinding as FragmentHardSkillsAttestationBinding)
        // Tapping the row background toggles the checkbox, which fires its change listener, so a
        // row tap and a direct tap both reach the presenter.
        binding.bottomSheetHardSkillsFieldAttestationFirstOptinBg.setOnClickListener {
            binding.bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked =
                !binding.bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked
        }
        // The changed box's state is passed first, so the argument order here is the reverse of
        // the second listener; the check only gives the same result both ways if it treats the two
        // flags alike.
        binding.bottomSheetHardSkillsFieldAttestationFirstOptinCheck.setOnCheckedChangeListener { _, isChecked ->
            (mPresenter as HardSkillsAttestationPresenter<BaseView>).checkAllConditionAccepted(
                isChecked,
                binding.bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked
            )
        }

        binding.bottomSheetHardSkillsFieldAttestationSecondOptinBg.setOnClickListener {
            binding.bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked =
                !binding.bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked
        }
        // Mirror of the first listener, with the second box's new state first and the first box's
        // current state second.
        binding.bottomSheetHardSkillsFieldAttestationSecondOptinCheck.setOnCheckedChangeListener { _, isChecked ->
            (mPresenter as HardSkillsAttestationPresenter<BaseView>).checkAllConditionAccepted(
                isChecked,
                binding.bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked
            )
        }
    }

    /*
      * Events
      */

    /**
     * Manage end of validation requests
     */
    private fun manageEndOfValidation() {
        // Shared by the success and error callbacks so the screen is always usable again after a
        // request ends.
        Timber.d("manageEndOfValidation")
        // Re-enable clicks on the view
        unblockClickOnView()
        // Stop the button loading animation
        (mBinding as FragmentHardSkillsAttestationBinding).bottomSheetHardSkillsFieldAttestationCta.clearAnimation()
    }

    /**
     * Manage next screen for attestation behavior
     */
    private fun manageNextScreen() {
        Timber.d("manageNextScreen")
        // Coming from a question: go on to the field screen with false, the current view type, the
        // question and two empty strings.
        if (mArgFromQuestion != null) {
            findNavController().navigateSafely(
                HardSkillsAttestationFragmentDirections.actionHardSkillsAttestationFragmentToHardSkillsFieldFragment(
                    false,
                    mViewType,
                    mArgFromQuestion,
                    "",
                    ""
                )
            )
        } else {
            // Study flow closes the whole root sheet and announces the update on RxBus; degree
            // flow hands the field data back through the fragment result and pops this screen.
            if (mViewType == 0) {
                // Close the root bottom sheet
                (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.closeBottomSheet()

                // Notify that the schools were updated
                RxBus.publish(RxEvent.EventHardSkillsDisplayUpdateMessage(R.string.hard_skills_schools_updated))
            } else {
                // Return the field data to the previous screen
                setFragmentResult(
                    HARDSKILLSATTESTATION_REQUEST_KEY,
                    bundleOf(
                        "args_return_hardskill_field_data" to mArgHardSkillsFieldData
                    )
                )
                // Close hard skills view page
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Get button text for base screen
     * @return String
     */
    private fun getButtonText(): String {
        // Button label follows the same view type rule as initText, so the label and the statement
        // wording always match.
        return if (mViewType == 0) {
            (R.string.hard_skills_sworn_statement_button_study.getResourceWithGender(
                mParentActivity
            ))
        } else {
            (R.string.hard_skills_sworn_statement_button_degree.getResourceWithGender(
                mParentActivity
            ))
        }
    }

    /**
     * Init presenter
     *
     * @return BasePresenter<BaseView>
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is created for HardSkillsAttestationView and cast to the base generic type
        // the base fragment expects.
        return HardSkillsAttestationPresenter<HardSkillsAttestationView>() as BasePresenter<BaseView>
    }

    /*
    * Implements HardSkillsAttestationView
    */

    /**
     * Show next screen
     */
    override fun showNextScreen() {
        // Clicks and the animation are restored before navigating, so the next screen does not
        // open while this one is still blocked.
        Timber.d("showNextScreen")
        // Manage end of validation
        manageEndOfValidation()

        // Manage next screen
        manageNextScreen()
    }

    /**
     * Show network message error
     *
     * @param error : Throwable
     */
    override fun showNetworkMessageError(error: Throwable) {
        Timber.d("showNetworkMessageError")
        // Manage end of validation
        manageEndOfValidation()

        // Error display is left to the base fragment; the user can tap the button again since
        // clicks were unblocked just above.
        showError(error)
    }

    /**
     * Enable button
     */
    override fun enableButton() {
        // Rebuilds the button with its label but no state argument, so it takes
        // initProgressButtonView's default state.
        Timber.d("enableButton")
        (mBinding as FragmentHardSkillsAttestationBinding).bottomSheetHardSkillsFieldAttestationCta.initProgressButtonView(
            text = getButtonText()
        )
    }

    /**
     * Disable button
     */
    override fun disableButton() {
        // Rebuilds the button in STATE_DISABLED with the same label, so switching state never
        // changes the text.
        Timber.d("disableButton")
        (mBinding as FragmentHardSkillsAttestationBinding).bottomSheetHardSkillsFieldAttestationCta.initProgressButtonView(
            state = ProgressButtonView.STATE_DISABLED,
            text = getButtonText()
        )
    }
}
