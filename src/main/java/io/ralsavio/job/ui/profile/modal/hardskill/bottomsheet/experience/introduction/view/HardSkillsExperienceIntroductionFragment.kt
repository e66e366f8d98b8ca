/*
 * Shows the introduction screen of the hard-skills experience flow without a presenter, so all its
 * behaviour sits in two click handlers. init records an analytics event, and onCreateView stores
 * the binding that onViewCreated then reads to wire the header close button and the
 * call-to-action. Close walks up to the hosting bottom sheet and asks it to close, while the
 * call-to-action moves the nav graph on to the experience type screen.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.introduction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHardSkillsExperienceIntroductionBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

private typealias BindingType = FragmentHardSkillsExperienceIntroductionBinding

@SuppressWarnings("TooManyFunctions")
class HardSkillsExperienceIntroductionFragment : BaseFragment<BasePresenter<BaseView>, BaseView>(
    "HardSkillsExperienceIntroductionFragment"
) {
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //region > BaseFragment Implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun init(state: Bundle?) {
        Timber.d("init")
        // The safe call skips the event when the application has no mixpanelManager.
        StudentApplication.instance.mixpanelManager?.eventProfessionalXPTransitionDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be stored here, before onViewCreated, because both init methods read
        // it; attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        setBinding(FragmentHardSkillsExperienceIntroductionBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initAddExperienceButton()
    }

    /**
     * Returning null leaves this screen with no presenter, so no view callbacks are ever driven
     * from outside it.
     */
    override fun initPresenter(): BasePresenter<BaseView>? = null
    //endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //region > main methods
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Init and customize header view.
     */
    private fun initHeader() {
        Timber.d("initHeader")
        // The cast to BindingType exposes this layout's views, and it throws if setBinding was
        // given a different binding.
        with(mBinding as BindingType) {
            hardSkillsExperienceIntroductionClose.setSafeOnClickListener {
                // Going two levels up skips the fragment hosting the nav graph. If either parent
                // is missing or is not the root bottom sheet, the safe cast yields null and the
                // click does nothing.
                val parentFragment = parentFragment?.parentFragment
                val parentBottomSheet = parentFragment as? RootHardSkillsBottomSheetFragment
                parentBottomSheet?.closeBottomSheet()
            }
        }
    }

    /**
     * Init add experience button.
     */
    private fun initAddExperienceButton() {
        Timber.d("initAddExperienceButton")
        with(mBinding as BindingType) {
            hardSkillsExperienceIntroductionCta.apply {
                // The label depends on gender through the parent activity, and gradient is off so
                // the army-green colour shows as a flat background.
                initProgressButtonView(
                    text = R.string.hard_skills_introduction_button_experience.getResourceWithGender(mParentActivity),
                    backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
                    shouldGradient = false
                )
                setSafeOnClickListener {
                    // The action takes no arguments, so nothing is passed on to the experience
                    // type screen.
                    findNavController().navigateSafely(
                        HardSkillsExperienceIntroductionFragmentDirections.actionHardSkillsExperienceIntroductionFragmentToHardSkillsExperienceTypeFragment()
                    )
                }
            }
        }
    }
    //endregion
}
