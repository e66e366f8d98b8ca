/*
 * Hosts the mission detail navigation graph in one activity and starts it at the mission detail
 * fragment with the job id, user job id and action taken from the launching intent. Callers build
 * that intent with newIntent. The lazy properties read its extras and resolve the nav host,
 * controller and graph on first use, which works only after init has set the content view. The
 * back handler calls leaveFragmentModal, which navigates from the billing summary to mission
 * detail, pops the back stack, or falls through to closeFragment, where the opening type extra and
 * the shown fragment choose a modal exit, a push exit or a plain finish.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.ralsavio.job.R
import io.ralsavio.job.databinding.ActivityMissionDetailBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.modal.autostaff.view.AutoStaffFragment
import io.ralsavio.job.ui.missions.modal.backupacceptation.view.BackupAcceptationFragment
import io.ralsavio.job.ui.missions.modal.billing.contest.view.MissionBillingContestFragment
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryFragment
import io.ralsavio.job.ui.missions.modal.billing.summary.view.MissionBillingSummaryFragmentDirections
import io.ralsavio.job.utils.extension.firstFragment
import io.ralsavio.job.utils.extension.isBackStackNotEmpty
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.leaveActivityAsPush
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.stopShimmer
import timber.log.Timber

class MissionDetailNavActivity : BaseActivity<BasePresenter<BaseView>, ActivityMissionDetailBinding>("MissionDetailNavActivity") {
  /**
   * The -1 fallback applies only when the intent or its extras are null, because getInt returns 0
   * for an extras bundle that lacks the key.
   */
  private val mExtraJobId: Int by lazy {
    intent?.extras?.getInt(INTENT_EXTRA_JOB_ID) ?: -1
  }
  /**
   * 0 is both the newIntent default and what getInt returns for a missing key, so the user job id
   * is 0 whenever none was supplied.
   */
  private val mExtraUserJobId: Int by lazy {
    intent?.extras?.getInt(INTENT_EXTRA_USER_JOB_ID) ?: 0
  }
  private val mExtraAction: String by lazy {
    intent?.extras?.getString(INTENT_EXTRA_ACTION) ?: ""
  }
  /**
   * Any value other than the modal and push constants, including this fallback and
   * DEFAULT_OPENING_CLOSING_TYPE, makes closeFragment end with a plain finish.
   */
  private val mExtraTypeOfOpeningClosing: String by lazy {
    intent?.extras?.getString(INTENT_EXTRA_TYPE_OF_OPENING_CLOSING)
      ?: NO_OPENING_DEFINED_TYPE
  }

  /**
   * The cast fails if this is read before setContentView has shown a layout containing
   * mission_detail_nav_host.
   */
  private val mNavHostFragment by lazy {
    supportFragmentManager.findFragmentById(R.id.mission_detail_nav_host) as NavHostFragment
  }
  private val mNavController by lazy {
    mNavHostFragment.navController
  }
  /**
   * The graph is inflated once, and initFragment overwrites its start destination before the graph
   * is set.
   */
  private val mNavGraph by lazy {
    mNavController.navInflater.inflate(R.navigation.nav_graph_mission_detail)
  }

  companion object {
    private const val INTENT_EXTRA_JOB_ID = "extra_job_id"
    private const val INTENT_EXTRA_USER_JOB_ID = "extra_user_job_id"
    private const val INTENT_EXTRA_ACTION = "extra_action"
    private const val INTENT_EXTRA_TYPE_OF_OPENING_CLOSING = "extra_type_of_opening_closing"
    /**
     * MissionDetailFragmentArgs uses the same key string for the user job detail argument.
     */
    const val ARG_USER_JOB_DETAIL = "arg_user_job_detail"
    const val PUSH_OPENING_CLOSING_TYPE = "push_opening_closing_type"
    const val NO_OPENING_DEFINED_TYPE = "no_opening_defined_type"
    const val MODAL_OPENING_CLOSING_TYPE = "modal_opening_closing_type"
    const val DEFAULT_OPENING_CLOSING_TYPE = "default_opening_closing_type"

    /**
     * All four extras are written every time, so the lazy readers find each key when the activity
     * is started through this intent.
     */
    fun newIntent(
      context: Context,
      jobId: Int = -1,
      userJobId: Int = 0,
      action: String = "",
      typeOfOpeningClosing: String = NO_OPENING_DEFINED_TYPE
    ) =
      Intent(context, MissionDetailNavActivity::class.java)
        .also {
          it.putExtra(INTENT_EXTRA_JOB_ID, jobId)
          it.putExtra(INTENT_EXTRA_USER_JOB_ID, userJobId)
          it.putExtra(INTENT_EXTRA_ACTION, action)
          it.putExtra(INTENT_EXTRA_TYPE_OF_OPENING_CLOSING, typeOfOpeningClosing)
        }
  }

  override fun init(state: Bundle?) {
    Timber.d("init")

    // The binding must be set and shown before initFragment, because mNavHostFragment looks up the
    // nav host in this layout.
    setBinding(ActivityMissionDetailBinding.inflate(layoutInflater))

    setContentView(getMBinding()?.root)

    onBackPressed(true) {
      leaveFragmentModal()
    }

    initFragment()
  }

  /**
   * we init fragment with the mission detail as start destination
   */
  private fun initFragment() {
    Timber.d("initFragment")
    // The start destination is set before setGraph, so the bundle passed to setGraph becomes the
    // mission detail fragment's start arguments.
    mNavGraph.setStartDestination(R.id.missionDetailFragment)
    mNavController.setGraph(mNavGraph, MissionDetailFragment.getBundle(mExtraJobId, mExtraUserJobId, mExtraAction))
  }

  fun stopShimmer() {
    Timber.d("stopShimmer")
    with(getMBinding() as ActivityMissionDetailBinding) {
      // post defers the work to the view's message queue. The nav host becomes visible only when
      // the stopShimmer extension returns true; otherwise its visibility stays as it was.
      missionDetailShimmerContainer.post {
        if (missionDetailShimmerContainer.stopShimmer(this@MissionDetailNavActivity)) {
          missionDetailNavHost.visibility = View.VISIBLE
        }
      }
    }
  }

  private fun closeFragment() {
    Timber.d("closeFragment")
    // The backup acceptation, auto staff and billing contest fragments always leave as a modal,
    // even when the activity was opened with the push type.
    if (mExtraTypeOfOpeningClosing == MODAL_OPENING_CLOSING_TYPE || mNavHostFragment.firstFragment() is BackupAcceptationFragment || mNavHostFragment.firstFragment() is AutoStaffFragment || mNavHostFragment.firstFragment() is MissionBillingContestFragment) {
      leaveActivityAsModal()
    } else if (mExtraTypeOfOpeningClosing == PUSH_OPENING_CLOSING_TYPE) {
      leaveActivityAsPush()
    } else {
      // Reached for the no-opening type, the default type and any other string.
      finish()
    }
  }

  override fun leaveFragmentModal(forceClose: Boolean) {
    Timber.d("leaveFragmentModal - forceClose: $forceClose")
    // From the billing summary the user is sent forward to mission detail with the activity's own
    // ids instead of a pop, so the activity stays open.
    if (mNavHostFragment.firstFragment() is MissionBillingSummaryFragment) {
      mNavController.navigateSafely(MissionBillingSummaryFragmentDirections.actionMissionBillingSummaryFragmentToMissionDetailFragment(
        argUserJobId = mExtraUserJobId,
        argJobId = mExtraJobId
      ))
    } else if (forceClose || !mNavHostFragment.isBackStackNotEmpty() || mNavHostFragment.firstFragment() is BackupAcceptationFragment || mNavHostFragment.firstFragment() is AutoStaffFragment || mNavHostFragment.firstFragment() is MissionBillingContestFragment || mNavHostFragment.firstFragment() is MissionDetailFragment || !mNavController.popBackStack()) {
      closeFragment()
    }
  }

  /**
   * This activity creates no presenter.
   */
  override fun initPresenter(): BasePresenter<BaseView>? = null
}
