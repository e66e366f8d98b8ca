/*
 * Collects the name of the employer, organisation or association tied to a hard-skill experience,
 * with texts and Next target chosen from the experience type string passed as a navigation
 * argument. init sends one analytics display event for that type. onViewCreated fills the texts,
 * wires the Next and close buttons, then focuses the input and attaches a text watcher. The
 * watcher sends every text change to the presenter's canActivateNextButton, and the view methods
 * activateNextButton and deactivateNextButton switch the Next button on or off. The watcher is
 * attached in onViewCreated and detached in onDestroyView, so each view lifecycle registers it
 * once.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentHardSkillsExperienceCustomerNameBinding
import io.ralsavio.job.domain.entity.ExperienceTypeValue
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.presenter.HardSkillsExperienceCustomerNamePresenter
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard

import timber.log.Timber

class HardSkillsExperienceCustomerNameFragment : BaseFragment<HardSkillsExperienceCustomerNameView, HardSkillsExperienceCustomerNamePresenter<HardSkillsExperienceCustomerNameView>>(TAG), HardSkillsExperienceCustomerNameView {

    private val args: HardSkillsExperienceCustomerNameFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use. The string is compared with
     * ExperienceTypeValue values, and any value that is neither student job nor internship takes
     * the association branch everywhere in this fragment.
     */
    private val mArgExperienceTypeValue: String by lazy { args.argExperienceType }

    /**
     * Only afterTextChanged does work; the other two callbacks just log.
     */
    private val mInputWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            // Runs on every edit, including deletions down to an empty field. Both arguments of
            // canActivateNextButton get the same current input text. The presenter is cast to the
            // BaseView-typed presenter that initPresenter returns.
            with(mBinding as FragmentHardSkillsExperienceCustomerNameBinding) {
                (mPresenter as HardSkillsExperienceCustomerNamePresenter<BaseView>).canActivateNextButton(hardSkillsExperienceCustomerNameInput.text.toString(), hardSkillsExperienceCustomerNameInput.text.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }
    }

    companion object {
        private const val TAG = "HardSkillsExperienceCustomerNameFragment"
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Uses the same three-way split as initView. The manager is reached with a safe call, so
        // no event is sent while mixpanelManager is null.
        when {
            mArgExperienceTypeValue == ExperienceTypeValue.STUDENT_JOB.value -> StudentApplication.instance.mixpanelManager?.eventProfessionalXPJobCompanyNameDisplayed()
            mArgExperienceTypeValue == ExperienceTypeValue.INTERNSHIP_OR_ALTERNATED_TRAINING.value -> StudentApplication.instance.mixpanelManager?.eventInternshipXPNameDisplayed()
            else -> StudentApplication.instance.mixpanelManager?.eventAssociationXPNameDisplayed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // When binding is already set, its existing root is returned instead of inflating a new
        // layout, so the input keeps its contents. Otherwise the layout is inflated without
        // attaching it to the container, which the fragment manager does itself.
        return if (binding != null) {
            mBinding.root
        } else {
            binding = FragmentHardSkillsExperienceCustomerNameBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // initView sets the Next listener for the experience type before the watcher is attached.
        // Setting texts and hints here therefore never reaches the presenter.
        initView()
        initHeader()

        addInputWatcher()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Detached before super.onDestroyView while the binding is still reachable. The binding
        // can be reused by onCreateView, so keeping the watcher would register it a second time on
        // the next onViewCreated and call the presenter twice per edit.
        removeInputWatcher()

        super.onDestroyView()
    }

    private fun initView() {
        Timber.d("initView")
        // Chooses the texts and the Next target; only student job goes to the field screen, and
        // both other types go to the duration screen.
        when {
            mArgExperienceTypeValue == ExperienceTypeValue.STUDENT_JOB.value -> {
                displayJobView()
            }
            mArgExperienceTypeValue == ExperienceTypeValue.INTERNSHIP_OR_ALTERNATED_TRAINING.value -> {
                displayInternshipView()
            }
            else -> {
                displayAssociationView()
            }
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentHardSkillsExperienceCustomerNameBinding).hardSkillsExperienceTypeCustomerHeaderClose.setSafeOnClickListener {
            (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
        }
    }

    private fun displayJobView() {
        Timber.d("displayJobView")
        with(mBinding as FragmentHardSkillsExperienceCustomerNameBinding) {
            // Each string is resolved through getResourceWithGender against the parent activity.
            hardSkillsExperienceCustomerNameHeader.text = R.string.hard_skills_experience_job_header_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameTitle.text = R.string.hard_skills_experience_job_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameInput.hint = R.string.hard_skills_experience_job_placeholder.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameText.text = R.string.hard_skills_experience_job_description.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameNext.setSafeOnClickListener {
                // The input text is read when the button is clicked, not when the view is built,
                // so the latest typed name is passed on. The fixed values true and 6 go to the
                // field screen together with the type and the name.
                findNavController().navigateSafely(HardSkillsExperienceCustomerNameFragmentDirections.actionHardSkillsExperienceCustomerNameFragmentToHardSkillsFieldFragment(true, 6, argExperienceType = mArgExperienceTypeValue, argCustomerName = hardSkillsExperienceCustomerNameInput.text.toString()))
            }
        }
    }

    private fun displayInternshipView() {
        Timber.d("displayInternshipView")
        with(mBinding as FragmentHardSkillsExperienceCustomerNameBinding) {
            hardSkillsExperienceCustomerNameHeader.text = R.string.hard_skills_experience_internship_header_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameTitle.text = R.string.hard_skills_experience_internship_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameInput.hint = R.string.hard_skills_experience_internship_placeholder.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameText.text = R.string.hard_skills_experience_internship_description.getResourceWithGender(mParentActivity)
        }

        // Internship and association share the same Next handling; only their texts differ.
        displayDurationScreen()
    }

    private fun displayAssociationView() {
        Timber.d("displayAssociationView")
        with(mBinding as FragmentHardSkillsExperienceCustomerNameBinding) {
            hardSkillsExperienceCustomerNameHeader.text = R.string.hard_skills_experience_association_header_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameTitle.text = R.string.hard_skills_experience_association_title.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameInput.hint = R.string.hard_skills_experience_association_placeholder.getResourceWithGender(mParentActivity)
            hardSkillsExperienceCustomerNameText.text = R.string.hard_skills_experience_association_description.getResourceWithGender(mParentActivity)
        }

        displayDurationScreen()
    }

    private fun displayDurationScreen() {
        Timber.d("displayDurationScreen")
        with(mBinding as FragmentHardSkillsExperienceCustomerNameBinding) {
            hardSkillsExperienceCustomerNameNext.setSafeOnClickListener {
                // Passes the raw experience type string and the input text as read at click time.
                findNavController().navigateSafely(HardSkillsExperienceCustomerNameFragmentDirections.actionHardSkillsExperienceCustomerNameFragmentToHardSkillsExperienceDurationFragment(mArgExperienceTypeValue, hardSkillsExperienceCustomerNameInput.text.toString()))
            }
        }
    }

    private fun addInputWatcher() {
        Timber.d("addInputWatcher")
        with((mBinding as FragmentHardSkillsExperienceCustomerNameBinding).hardSkillsExperienceCustomerNameInput) {
            // Focus is requested before the keyboard is shown so the keyboard targets this input.
            requestFocus()
            addTextChangedListener(mInputWatcher)
            mParentActivity.showSoftKeyboard(this)
        }
    }

    private fun removeInputWatcher() {
        Timber.d("removeInputWatcher")
        (mBinding as FragmentHardSkillsExperienceCustomerNameBinding).hardSkillsExperienceCustomerNameInput.removeTextChangedListener(mInputWatcher)
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast: the presenter is built for HardSkillsExperienceCustomerNameView but
        // returned as a BaseView presenter.
        return HardSkillsExperienceCustomerNamePresenter<HardSkillsExperienceCustomerNameView>() as BasePresenter<BaseView>
    }

    override fun activateNextButton() {
        Timber.d("activateNextButton")
        with((mBinding as FragmentHardSkillsExperienceCustomerNameBinding).hardSkillsExperienceCustomerNameNext) {
            // The guard runs the bounce only when the button goes from disabled to enabled, not
            // again on each keystroke that keeps it enabled.
            if (!isEnabled) {
                isSelected = true
                isEnabled = true
                animateBounce(mParentActivity)
            }
        }
    }

    override fun deactivateNextButton() {
        Timber.d("deactivateNextButton")
        with((mBinding as FragmentHardSkillsExperienceCustomerNameBinding).hardSkillsExperienceCustomerNameNext) {
            // Unlike activation, this runs on every call and has no animation; isSelected is
            // cleared together with isEnabled so both states stay in step.
            isSelected = false
            isEnabled = false
        }
    }
}
