/*
 * Shows the modal that asks the user to accept or decline being a backup for one user job, and
 * hands the choice to BackupAcceptationPresenter. The job detail comes from the fragment
 * arguments, under the same key that BackupAcceptationFragmentArgs writes. A button press blocks
 * clicks on the view and starts the request. The presenter then calls exactly one of
 * showUserJobDetailScreen, showUserJobListScreen or showErrorMessage. Each of those unblocks
 * clicks first, then navigates, closes the modal or shows the error.
 */
package io.ralsavio.job.ui.missions.modal.backupacceptation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentModalBackupAcceptationBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.backupacceptation.presenter.BackupAcceptationPresenter
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

class BackupAcceptationFragment : BaseFragment<BackupAcceptationView, BackupAcceptationPresenter<BackupAcceptationView>>(
    "BackupAcceptationFragment"
), BackupAcceptationView {

    /**
     * Read lazily on first use. If the argument is missing it stays null, which leaves the header
     * title null and sends 0 as the user job id on either button.
     */
    private val mUserJobDetail by lazy {
        arguments?.getParcelable<UserJobDetail>("arg_user_job_detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        val binding = FragmentModalBackupAcceptationBinding.inflate(inflater, container, false).also { setBinding(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // mBinding holds the binding stored by setBinding in onCreateView, so it is cast back to
        // the concrete binding type here.
        with(mBinding as FragmentModalBackupAcceptationBinding) {
            ImageUtils.displayConstraintLayoutBackgroundResource(
                mParentActivity,
                backupAcceptationContainer,
                R.drawable.bg_modal
            )
        }
        initHeader()
        initView()
        initButtons()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        with((mBinding as FragmentModalBackupAcceptationBinding).backupAcceptationHeader) {
            modalHeaderStatusExtend.visibility = View.VISIBLE
            modalHeaderClose.setOnClickListener { mParentActivity.leaveActivityAsModal() }
            // The title is built from the begin date and the end date, which may be null. With no
            // begin date, the title is set to null.
            modalHeaderTitle.text = mUserJobDetail?.dateBegin?.let {
                with(DateUtils) { it.buildDateAndSchedule(mUserJobDetail?.dateEnd) }
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        with(mBinding as FragmentModalBackupAcceptationBinding) {
            backupAcceptationDescriptionText.toMarkDown(
                R.string.backup_acceptation_description.getResourceWithGender(mParentActivity)
            )
        }
    }

    private fun initButtons() {
        Timber.d("initButtons")
        with(mBinding as FragmentModalBackupAcceptationBinding) {
            backupAcceptationAcceptButton.text =
                R.string.choice_ok_backup.getResourceWithGender(mParentActivity)
            // Clicks on the view are blocked before the request is sent. The block is lifted only
            // in endOfRequest, which each presenter callback below calls.
            backupAcceptationAcceptButton.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventBackupAccepted(false)
                launchRequest()
                (mPresenter as BackupAcceptationPresenter<BackupAcceptationView>).acceptToBeBackup(mUserJobDetail?.userJobId ?: 0)
            }
            backupAcceptationNegativeButton.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventBackupDeclined(false)
                launchRequest()
                (mPresenter as BackupAcceptationPresenter<BackupAcceptationView>).declineToBeBackup(mUserJobDetail?.userJobId ?: 0)
            }
        }
    }

    private fun launchRequest() {
        Timber.d("launchRequest")
        blockClickOnView()
    }

    private fun endOfRequest() {
        Timber.d("endOfRequest")
        unblockClickOnView()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast is needed because BaseFragment expects a BasePresenter<BaseView>,
        // while the concrete presenter is typed on BackupAcceptationView.
        return BackupAcceptationPresenter<BackupAcceptationView>() as BasePresenter<BaseView>
    }

    override fun showUserJobDetailScreen(userJobDetail: UserJobDetail) {
        Timber.d("showUserJobDetailScreen")
        endOfRequest()
        // Clicks are unblocked even when the returned detail has no userJobId. In that case no
        // navigation happens and the modal stays open.
        userJobDetail.userJobId?.let {
            findNavController().navigateSafely(
                BackupAcceptationFragmentDirections.actionBackupAcceptationFragmentToMissionDetailFragment(it)
            )
        }
    }

    override fun showUserJobListScreen() {
        Timber.d("showUserJobListScreen")
        endOfRequest()
        mParentActivity.leaveFragmentModal()
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        endOfRequest()
        showError(error)
    }
}
