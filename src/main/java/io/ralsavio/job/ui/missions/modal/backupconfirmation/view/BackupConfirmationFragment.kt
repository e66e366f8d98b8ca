/*
 * Shows a modal with three conditions, each paired with a toggle, and a confirm button that stays
 * disabled until all three toggles are checked. The condition texts come from the job detail
 * passed as a navigation argument, with its start and end times formatted as hours. Pressing the
 * enabled button blocks clicks, animates the button and asks the presenter to confirm for the
 * job's user-job id. The presenter answers through onConfirmedBackupTomorrowSuccess, which closes
 * the modal, or through showNetworkError, which unblocks clicks and shows the error.
 */
package io.ralsavio.job.ui.missions.modal.backupconfirmation.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentModalBackupConfirmationBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.bottomsheet.infos.view.BottomSheetInfosFragment
import io.ralsavio.job.ui.missions.modal.backupconfirmation.presenter.BackupConfirmationPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.formatToHour
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

class BackupConfirmationFragment : BaseFragment<BackupConfirmationView, BackupConfirmationPresenter<BackupConfirmationView>>("BackupConfirmationFragment"), BackupConfirmationView {

    companion object {
        /**
         * Relative size for the percentage part of the probability text, so that part is drawn at
         * 60% of the surrounding text size.
         */
        private const val SIZE_PERCENTAGE = 0.6f
    }

    private val args by navArgs<BackupConfirmationFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read only on first use, once the fragment is attached
     * and has them.
     */
    private val mArgUserJobDetail by lazy { args.argUserJobDetail }
    /**
     * One listener is shared by all three toggles. It ignores which toggle changed and to what
     * state, and re-checks all three each time.
     */
    private val toggleListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        shouldEnableConfirmButton()
    }

    // ----------------------------------
    // Life cycle
    // ----------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setBinding(FragmentModalBackupConfirmationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        ImageUtils.displayConstraintLayoutBackgroundResource(mParentActivity, (mBinding as FragmentModalBackupConfirmationBinding).modalBackupConfirmationContainer, R.drawable.bg_modal)
        initHeader()
        initView()
    }

    /**
     * Detaches the shared listener from the three toggles before the base class handles the view's
     * destruction.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView")
        destroyListenerToggleButton()
        super.onDestroyView()
    }

    // ----------------------------------
    // Methods
    // ----------------------------------
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentModalBackupConfirmationBinding).modalBackupConfirmationHeader.apply {
            modalHeaderClose.setOnClickListener {
                // The close button goes through the back dispatcher, so closing the modal runs the
                // same handling as a system back press.
                mParentActivity.onBackPressedDispatcher.onBackPressed()
            }

            modalHeaderTitle.text = R.string.backup_confirmation_up_title.getResourceWithGender(mParentActivity)
        }
    }

    private fun initView() {
        Timber.d("initView")

        (mBinding as FragmentModalBackupConfirmationBinding).run {
            // Builds the probability text as static text followed by a percentage part, and
            // shrinks only the percentage part.
            val backupSpan = SpannableStringBuilder().append(R.string.backup_confirmation_probability_static.getResourceWithGender(mParentActivity))
            val span = RelativeSizeSpan(SIZE_PERCENTAGE)
            // The start index is taken before the percentage text is appended. For example, with
            // 10 static characters and a 4-character percentage, the span covers indices 10 to 14.
            val indexPercentageBegin = backupSpan.length
            backupSpan.append(R.string.backup_confirmation_probability_percent.getResourceWithGender(mParentActivity))
            val indexPercentageEnd = backupSpan.length
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range takes the smaller
            // size, but text appended after its end does not.
            backupSpan.setSpan(span, indexPercentageBegin, indexPercentageEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            modalBackupConfirmationProbability.text = backupSpan

            modalBackupConfirmationProbabilityDescription.toMarkDown(R.string.backup_confirmation_description.getResourceWithGender(mParentActivity))
            // The first condition takes both the start and end hours. If either date is null, null
            // is passed as that format argument.
            modalBackupConfirmationConditions1.toMarkDown(R.string.backup_confirmation_condition_1.getResourceWithGender(mParentActivity, mArgUserJobDetail.dateBegin?.formatToHour(), mArgUserJobDetail.dateEnd?.formatToHour()))
            modalBackupConfirmationConditions2.toMarkDown(R.string.backup_confirmation_condition_2.getResourceWithGender(mParentActivity, mArgUserJobDetail.dateBegin?.formatToHour()))
            modalBackupConfirmationConditions3.toMarkDown(R.string.backup_confirmation_condition_3.getResourceWithGender(mParentActivity))

            // Listeners are attached first, then the button state is computed once by hand. No
            // change event has fired yet, so without this call the button would have no initial
            // state.
            initToggleButton()
            shouldEnableConfirmButton()
            modalBackupConfirmationConfirmButton.setOnClickListener { confirmBackup() }
            modalBackupConfirmationLinkButton.setOnClickListener {
                // Shown with childFragmentManager, so the info sheet belongs to this fragment and
                // not to the activity.
                val bottomSheet = BottomSheetInfosFragment.newInstance(BottomSheetInfosFragment.TYPE_LEAVE, mArgUserJobDetail)
                bottomSheet.show(childFragmentManager, "BottomSheetInfosFragment")
            }
        }
    }

    private fun initToggleButton() {
        Timber.d("initToggleButton")
        (mBinding as FragmentModalBackupConfirmationBinding).run {
            modalBackupConfirmationConditionsToggle1.setOnCheckedChangeListener(toggleListener)
            modalBackupConfirmationConditionsToggle2.setOnCheckedChangeListener(toggleListener)
            modalBackupConfirmationConditionsToggle3.setOnCheckedChangeListener(toggleListener)
        }
    }

    private fun destroyListenerToggleButton() {
        Timber.d("destroyListenerToggleButton")
        (mBinding as FragmentModalBackupConfirmationBinding).run {
            modalBackupConfirmationConditionsToggle1.setOnCheckedChangeListener(null)
            modalBackupConfirmationConditionsToggle2.setOnCheckedChangeListener(null)
            modalBackupConfirmationConditionsToggle3.setOnCheckedChangeListener(null)
        }
    }

    private fun shouldEnableConfirmButton() {
        Timber.d("shouldEnableConfirmButton")
        // Both branches use the same label and the same second argument; only the enabled or
        // disabled state differs.
        val binding = mBinding as FragmentModalBackupConfirmationBinding
        if (binding.modalBackupConfirmationConditionsToggle1.isChecked && binding.modalBackupConfirmationConditionsToggle2.isChecked && binding.modalBackupConfirmationConditionsToggle3.isChecked) {
            binding.modalBackupConfirmationConfirmButton.initProgressButtonView(ProgressButtonView.STATE_ENABLED, false, R.string.backup_confirmation_validation_button.getResourceWithGender(mParentActivity))
        } else {
            binding.modalBackupConfirmationConfirmButton.initProgressButtonView(ProgressButtonView.STATE_DISABLED, false, R.string.backup_confirmation_validation_button.getResourceWithGender(mParentActivity))
        }
    }

    private fun confirmBackup() {
        Timber.d("confirmBackup")
        // If the job detail has no userJobId, the tap does nothing: clicks are not blocked, the
        // button is not animated and no request is sent.
        mArgUserJobDetail.userJobId?.let {
            blockClickOnView(false)
            (mBinding as FragmentModalBackupConfirmationBinding).modalBackupConfirmationConfirmButton.animateProgress()
            (mPresenter as BackupConfirmationPresenter<*>).confirmBackupOkTomorrow(it)
        }
    }

    // ----------------------------------
    // Abstract
    // ----------------------------------
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast is unchecked because the base class requires BasePresenter<BaseView>, while the
        // presenter is typed on BackupConfirmationView.
        return BackupConfirmationPresenter<BackupConfirmationView>() as BasePresenter<BaseView>
    }

    /**
     * The returned job detail is not used. The method logs a Mixpanel event if a manager exists,
     * unblocks clicks and closes the modal.
     */
    override fun onConfirmedBackupTomorrowSuccess(userJobDetail: UserJobDetail) {
        Timber.d("onConfirmedBackupTomorrowSuccess")
        StudentApplication.instance.mixpanelManager?.eventConfirmationChecked()
        unblockClickOnView()
        mParentActivity.leaveFragmentModal()
    }

    override fun showNetworkError(error: Throwable) {
        Timber.d("showNetworkError")
        // Clicks are unblocked first, and the button animation started in confirmBackup is
        // cleared, before the error is displayed.
        unblockClickOnView()
        (mBinding as FragmentModalBackupConfirmationBinding).modalBackupConfirmationConfirmButton.clearAnimation()
        showError(error)
    }
}
