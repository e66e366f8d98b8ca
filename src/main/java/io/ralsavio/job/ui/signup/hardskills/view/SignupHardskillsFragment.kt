/*
 * Runs the hard-skills step of the signup flow. The fragment inflates its layout and binds a
 * second list binding onto the same root. It hands that binding, the presenter and the child
 * fragment manager to a lazily built HardSkillsCommon helper, which draws and updates the skill
 * lists. The presenter reaches the screen through the HardSkillsView overrides below. Most of
 * those forward to the helper. The tooltip, errors and navigation are handled here.
 */
package io.ralsavio.job.ui.signup.hardskills.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundHardskillsListBinding
import io.ralsavio.job.databinding.FragmentSignupHardskillsBinding
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.main.presenter.HardSkillsPresenter
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsCommon
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsView
import io.ralsavio.job.utils.extension.decreaseSmoothProgress
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.tooltip.Tooltip
import io.ralsavio.job.utils.tooltip.initCloseButton
import io.ralsavio.job.utils.tooltip.initMaxProgressBar
import io.ralsavio.job.utils.tooltip.setDescriptionWithMarkDown
import io.ralsavio.job.utils.tooltip.setTitle
import timber.log.Timber

class SignupHardskillsFragment :
    BaseFragment<HardSkillsView, HardSkillsPresenter<HardSkillsView>>("SignupHardskillsFragment"),
    HardSkillsView {

    /**
     * Unlike the base binding, this one is cleared only in onDestroy, not in onDestroyView.
     */
    private var compoundHardskillsListBinding: CompoundHardskillsListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, and mHardSkillsCommon reads it when
     * first built.
     */
    private val mCompoundHardskillsListBinding get() = compoundHardskillsListBinding!!
    /**
     * Holds the last tooltip shown, so a second one is not stacked on it and it can be dismissed
     * when the view goes away.
     */
    private var mTooltipAuto: Balloon? = null

    @Suppress("UNCHECKED_CAST")
    private val mHardSkillsCommon by lazy {
        HardSkillsCommon(
            getSnackMessageView(),
            mCompoundHardskillsListBinding,
            mPresenter as HardSkillsPresenter<HardSkillsView>,
            childFragmentManager
        ) }

    override fun init(state: Bundle?) {
        Timber.d("init")

        // The safe call skips the analytics event when no mixpanel manager is set.
        StudentApplication.instance.mixpanelManager?.eventSignupHardskillsDisplayed()
    }

    // Overriden methods
    // --------------------------------------------------------------

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // When a binding already exists, the same root is returned, so the list binding and the
        // cached helper still point at live views.
        if (binding != null) return mBinding.root

        binding = FragmentSignupHardskillsBinding.inflate(inflater, container, false)
        // Binds the list compound onto the fragment's own root, so both bindings share one view
        // tree.
        compoundHardskillsListBinding = CompoundHardskillsListBinding.bind(mBinding.root)

        return mBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        // The helper is set up before the presenter is asked for data, because its callbacks go
        // through this helper.
        mHardSkillsCommon.initHardSkillsDisplayUpdateMessage()
        (mPresenter as HardSkillsPresenter<BaseView>).getHardSkills()
        initWarningMessage()
        initNextButton()
    }

    override
    fun onDestroyView() {
        Timber.d("onDestroyView")

        hideTooltipAuto()

        super.onDestroyView()
    }

    override
    fun onDestroy() {
        Timber.d("onDestroy")

        // Guarded because reading mHardSkillsCommon for the first time with a null binding would
        // hit the !! and throw.
        if (compoundHardskillsListBinding != null)
            mHardSkillsCommon.destroy()

        // Cleared only after the helper is destroyed, since the helper was built with this
        // binding.
        compoundHardskillsListBinding = null
        super.onDestroy()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        with ((mBinding as FragmentSignupHardskillsBinding).signupHardskillsHeader) {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.text = R.string.signup_header_steps_seven.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    // Private methods
    ////////////////////////////////////////////////////////////////

    /**
     * Initialize warning message
     */
    private fun initWarningMessage() {
        Timber.d("initWarningMessage")
        with (mCompoundHardskillsListBinding) {
            hardSkillsFooterTitle.text = R.string.signup_hard_skills_warning_message.getResourceWithGender(mParentActivity)
        }
    }

    /**
     * Initialize next button
     */
    @Suppress("UNCHECKED_CAST")
    private fun initNextButton() {
        Timber.d("initNextButton")
        with ((mBinding as FragmentSignupHardskillsBinding).signupHardskillsCta) {
            initProgressButtonView(
                text = R.string.hard_skills_next_button.getResourceWithGender(mParentActivity)
            )
            // Each tap only asks the presenter to check the minimum fill, and the presenter
            // decides the outcome.
            setSafeOnClickListener {
                (mPresenter as HardSkillsPresenter<BaseView>).checkMinimumHardSkillFill()
            }
        }
    }

    private fun hideTooltipAuto() {
        Timber.d("hideTooltipAuto")

        // Does nothing when no tooltip was ever shown.
        mTooltipAuto?.dismiss()
    }

    override
    fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")

        @Suppress("UNCHECKED_CAST")
        return HardSkillsPresenter<HardSkillsView>() as BasePresenter<BaseView>
    }

    override
    fun showData(hardSkills: HardSkills) {
        Timber.d("showData")
        mHardSkillsCommon.initHardSkillsView(hardSkills)
    }

    override
    fun updateData(viewType: Int, hardSkills: List<HardSkill>) {
        Timber.d("updateData - viewType: $viewType")
        mHardSkillsCommon.updateHardSkills(viewType, hardSkills)
    }

    override fun showMessageError(error: Throwable) {
        Timber.e("showMessageError")
        super.showError(error)
    }

    override fun deleteFailed(viewType: Int) {
        Timber.e("deleteFailed - viewType: $viewType")
        // The helper first undoes the failed delete for that list type, and then the generic
        // network error is shown.
        mHardSkillsCommon.manageDeleteFailed(viewType)
        super.showNetworkError()
    }

    override fun showToolTip() {
        Timber.d("showToolTip")
        // A null tooltip counts as not showing, so a new balloon is built only when none is
        // visible.
        if (mTooltipAuto?.isShowing != true) {
            with(Tooltip.getTooltipOperationBalloon(mParentActivity, viewLifecycleOwner)) {
                val progress = this.initMaxProgressBar()
                @Suppress("DEPRECATION")
                progress.progressTintList =
                    AppCompatResources.getColorStateList(
                        mParentActivity,
                        R.color.warmPink
                    )
                setOnBalloonInitializedListener {
                    // The progress animation starts only once the balloon is initialized, not when
                    // it is built.
                    progress.decreaseSmoothProgress(6000L, 100)
                }
                this.initCloseButton()
                this.setTitle(
                    R.string.hard_skills_required_tooltip_title.getResourceWithGender(mParentActivity)
                )
                this.setDescriptionWithMarkDown(
                    R.string.hard_skills_required_tooltip_description.getResourceWithGender(mParentActivity)
                )
                val view = (mBinding as FragmentSignupHardskillsBinding).signupHardskillsCta
                // Anchors the balloon above the next button, shifted vertically by the negated
                // tooltip offset dimension.
                showAlignTop(
                    view,
                    yOff = -mParentActivity.resources.getDimensionPixelOffset(R.dimen.tooltip_offset_y)
                )
                // Stored after showing, so the next call sees it as showing and onDestroyView can
                // dismiss it.
                mTooltipAuto = this
            }
        }
    }

    /*
     * ---
     * Navigation
     * ---
     */

    override
    fun navigateToOnboardingAddressScreen() {
        Timber.d("navigateToOnboardingAddressScreen")
        // Uses the navigateSafely extension rather than calling navigate directly.
        findNavController().navigateSafely(
            SignupHardskillsFragmentDirections.actionSignupHardskillsFragmentToSignupAddressFragment()
        )
    }
}
