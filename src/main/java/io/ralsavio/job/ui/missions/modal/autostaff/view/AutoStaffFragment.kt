/*
 * Shows a modal that asks the user whether to accept or decline being staffed on a job, built from
 * a UserJobDetail read from the fragment arguments. Each button blocks clicks and hands the user
 * job id to the presenter. The presenter answers through one of the three AutoStaffView callbacks.
 * Every callback first unblocks clicks, then either opens mission detail, leaves the modal, or
 * shows the error.
 */
package io.ralsavio.job.ui.missions.modal.autostaff.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentModalAutoStaffBinding
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.autostaff.presenter.AutoStaffPresenter
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.navigateSafely
import timber.log.Timber

/**
 * This Fragment is displayed to offer to the user
 * to accept or not to be staffed on a job.
 * It can navigate to [MissionDetailFragment]
 */
class AutoStaffFragment
    : BaseFragment<AutoStaffView, AutoStaffPresenter<AutoStaffView>>("AutoStaffFragment"),
    AutoStaffView {
    /*   *********************************************************************************************
   *
   *          Local variables
   *
   *  *********************************************************************************************
   */
    /**
     * User Job Detail data to display certain data like the date and schedule
     */
    private val mUserJobDetail: UserJobDetail? by lazy {
        // Read once, on first access. It is null when there are no arguments or the key is absent,
        // so every later use goes through safe calls. The title then stays empty and the presenter
        // receives id 0.
        arguments?.getParcelable(ARG_USER_JOB_DETAIL)
    }

    /*  *********************************************************************************************
  *
  *    Override Methods of BaseFragment Class
  *
  * ************************************************************************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // setBinding stores the binding as the base class mBinding, which the later methods cast
        // back to FragmentModalAutoStaffBinding, so this must run before onViewCreated.
        setBinding(FragmentModalAutoStaffBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        // Base setup runs first, before the background, header and buttons are wired to
        // mParentActivity and mBinding.
        super.onViewCreated(view, savedInstanceState)
        ImageUtils.displayConstraintLayoutBackgroundResource(
            mParentActivity,
            (mBinding as FragmentModalAutoStaffBinding).autostaffConfirmationContainer,
            R.drawable.bg_modal
        )
        initHeader()
        initButtons()
    }

    /**
     * Method to initialize the header of the modal view.
     */
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentModalAutoStaffBinding).autostaffConfirmationHeader.apply {
            modalHeaderClose.setOnClickListener {
                // Closing goes through the activity's back dispatcher, so the close button does
                // the same as a system back press.
                mParentActivity.onBackPressedDispatcher.onBackPressed()
            }
            // The title is built only when dateBegin exists; dateEnd may still be null when passed
            // to buildDateAndSchedule. With no start date the title is set to null.
            modalHeaderTitle.text = mUserJobDetail?.dateBegin?.let { dateBegin ->
                with(DateUtils) { dateBegin.buildDateAndSchedule(mUserJobDetail?.dateEnd) }
            }
        }
    }

    /**
     * Method to initialize the buttons to confirm or not if the user is still available.
     */
    private fun initButtons() {
        Timber.d("initButtons")
        (mBinding as FragmentModalAutoStaffBinding).apply {
            autostaffConfirmationAvailable.setOnClickListener {
                // Clicks are blocked before the presenter call, so a second tap on either button
                // cannot start another request. The matching unblock is endOfRequest in each view
                // callback.
                launchRequest()
                (mPresenter as AutoStaffPresenter<AutoStaffView>).acceptToBeStaffed(mUserJobDetail?.userJobId ?: 0)
            }
            autostaffConfirmationDecline.setOnClickListener {
                // Declining follows the same block-then-call order, with 0 sent when the detail or
                // its id is missing.
                launchRequest()
                (mPresenter as AutoStaffPresenter<AutoStaffView>).declineToBeStaffed(mUserJobDetail?.userJobId ?: 0)
            }
        }
    }

    /*  *********************************************************************************************
  *
  *    Request state Methods
  *
  * ************************************************************************************************/
    private fun launchRequest() {
        Timber.d("launchRequest")
        blockClickOnView()
    }

    private fun endOfRequest() {
        Timber.d("endOfRequest")
        // Called only from the three view callbacks below, so clicks stay blocked until the
        // presenter reports an outcome.
        unblockClickOnView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is typed to AutoStaffView but returned as BasePresenter<BaseView>.
        // initButtons casts mPresenter back to AutoStaffPresenter before calling it.
        return AutoStaffPresenter<AutoStaffView>() as BasePresenter<BaseView>
    }

    /*  *********************************************************************************************
   *
   *    Override Methods of AutoStaffView Interface
   *
   * ************************************************************************************************/
    override fun displayUserJobDetailScreen(userJobDetail: UserJobDetail, error: String?) {
        Timber.d("displayUserJobDetailScreen")
        // Clicks are re-enabled before navigating, so they are usable again if the user comes back
        // to this screen.
        endOfRequest()
        // Passes the user job id, with 0 when it is null, an empty action and the presenter's
        // error. Job id and detail keep their defaults.
        findNavController().navigateSafely(
            AutoStaffFragmentDirections.actionAutoStaffFragmentToMissionDetailFragment(
                argUserJobId = userJobDetail.userJobId ?: 0,
                argAction = "",
                argErrorToDisplayInFirst = error
            )
        )
    }

    override fun showUserJobListScreen() {
        Timber.d("showUserJobListScreen")
        endOfRequest()
        // Leaving the modal is delegated to the parent activity.
        mParentActivity.leaveFragmentModal(true)
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        // Unblocking first lets the user retry after the error is shown.
        endOfRequest()
        showError(error)
    }

    companion object {
        /**
         * Simple argument key to retrieve the [UserJobDetail] data.
         */
        private const val ARG_USER_JOB_DETAIL = "arg_user_job_detail"
    }
}
