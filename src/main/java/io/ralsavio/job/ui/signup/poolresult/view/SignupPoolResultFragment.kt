/*
 * Shows the end-of-signup pool result as one of three screens, chosen from the sub-status and
 * force flag passed in the arguments. onViewCreated hides the header and then lets
 * manageScreenToDisplay fill the shared image, title, subtitle, body and call-to-action button.
 * The closed and limited buttons end signup by clearing stored step data and opening the
 * navigation activity. The open button blocks clicks and asks the presenter for pool data. The
 * presenter answers through navigateToInterviewScreen, navigateToNoMorePlacesScreen or
 * showMessageError, and each of these unblocks clicks first.
 */
package io.ralsavio.job.ui.signup.poolresult.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSignupPoolResultBinding
import io.ralsavio.job.domain.entity.UserPendingSubStatus
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.signup.poolresult.presenter.SignupPoolResultPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.extension.toMarkDown

import timber.log.Timber

class SignupPoolResultFragment :
  BaseFragment<SignupPoolResultView, SignupPoolResultPresenter<SignupPoolResultView>>(
    SignupPoolResultFragment::class.java.simpleName
  ),
  SignupPoolResultView {

  /**
   * Null when there are no arguments or no sub-status key, and then none of the status checks in
   * manageScreenToDisplay match.
   */
  private val mArgSubStatus: String? by lazy {
    arguments?.getString(ARG_SUB_STATUS)
  }
  /**
   * False when there are no arguments or the key is missing, because Bundle.getBoolean defaults to
   * false. It is only consulted once the status is neither closed nor limited.
   */
  private val mArgForceShowPoolOpenScreen: Boolean by lazy {
    arguments?.getBoolean(ARG_FORCE_SHOW_POOL_OPEN_SCREEN) ?: false
  }

  /**
   * The safe call skips the display event when the application has no mixpanel manager.
   */
  override fun init(state: Bundle?) {
    Timber.d("init")
    StudentApplication.getInstance().mixpanelManager?.eventPoolAlgorithmDisplayed()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    Timber.d("onCreateView")
    // The binding is kept by the base class and cast back to FragmentSignupPoolResultBinding by
    // every display method, so it must be set before onViewCreated runs.
    setBinding(FragmentSignupPoolResultBinding.inflate(inflater, container, false))
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    super.onViewCreated(view, savedInstanceState)
    mParentActivity.onBackPressed(true) {}
    // The header starts hidden and only displayPoolOpenScreen shows it again, so the closed
    // screen, the limited screen and the bad-status case stay without it.
    hideHeader()
    manageScreenToDisplay()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    with((mBinding as FragmentSignupPoolResultBinding).signupPoolHeader) {
      signupHeaderTitle.visibility = VISIBLE
      signupHeaderTitle.text = R.string.signup_interview_header_text.getResourceWithGender(mParentActivity)
      signupHeaderProgress.text = R.string.signup_interview_header_steps_one.getResourceWithGender(mParentActivity)
      signupHeaderProgress.visibility = VISIBLE
    }
  }

  private fun hideHeader() {
    Timber.d("hideHeader")
    with((mBinding as FragmentSignupPoolResultBinding).signupPoolHeader) {
      signupHeaderTitle.visibility = GONE
      signupHeaderProgress.visibility = GONE
    }
  }

  /**
   * Checks run in order: closed, then limited, then open-or-forced, so the force flag cannot
   * override a closed or limited status. Example: closed with force true shows the closed screen;
   * null with force true shows the open screen; null with force false shows nothing and reports a
   * warning.
   */
  private fun manageScreenToDisplay() {
    Timber.d("manageScreenToDisplay - substatus: $mArgSubStatus")
    if (mArgSubStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_CLOSE.subStatus) displayPoolCloseScreen()
    else if (mArgSubStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_LIMITED.subStatus) displayPoolLimitedScreen()
    else if (mArgSubStatus == UserPendingSubStatus.SIGNUP_PENDING_POOL_OPEN.subStatus || mArgForceShowPoolOpenScreen) displayPoolOpenScreen()
    else {
      // No content is set in this branch, so the layout keeps its inflated state with the header
      // hidden.
      Timber.e("manageScreenToDisplay bad status")
      Sentry.captureMessage("bad user status for pending screen", SentryLevel.WARNING)
    }
  }

  /**
   * Closed-pool screen: the subtitle is hidden, and the button leaves signup through
   * showNavigationActivity without calling the presenter.
   */
  private fun displayPoolCloseScreen() {
    Timber.d("displayPoolCloseScreen")
    StudentApplication.getInstance().mixpanelManager?.eventClosedPoolTransitionDisplayed()
    with((mBinding as FragmentSignupPoolResultBinding)) {
      signupPoolResultImage.setImage(R.drawable.img_check)

      signupPoolResultTitle.text = R.string.signup_pool_close_title.getResourceWithGender(mParentActivity)
      signupPoolResultSubtitle.visibility = GONE
      signupPoolResultDescriptionText.toMarkDown(R.string.signup_pool_close_body_text.getResourceWithGender(mParentActivity))

      with(signupPoolResultCta) {
        initProgressButtonView(
          text = R.string.signup_pool_close_button.getResourceWithGender(mParentActivity),
          backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
          shouldGradient = false
        )
        setSafeOnClickListener {
          showNavigationActivity()
        }
      }
    }
  }

  /**
   * Limited-pool screen: it differs from the closed screen only in image, texts and a visible
   * subtitle, and its button also leaves signup through showNavigationActivity.
   */
  private fun displayPoolLimitedScreen() {
    Timber.d("displayPoolLimitedScreen")
    StudentApplication.getInstance().mixpanelManager?.eventLimitedPoolTransitionDisplayed()
    with((mBinding as FragmentSignupPoolResultBinding)) {
      signupPoolResultImage.setImage(R.drawable.img_traffic_light)

      signupPoolResultTitle.text = R.string.signup_pool_limited_title.getResourceWithGender(mParentActivity)
      signupPoolResultSubtitle.visibility = VISIBLE
      signupPoolResultSubtitle.text = R.string.signup_pool_limited_subtitle.getResourceWithGender(mParentActivity)
      signupPoolResultDescriptionText.toMarkDown(R.string.signup_pool_limited_body_text.getResourceWithGender(mParentActivity))

      with(signupPoolResultCta) {
        initProgressButtonView(
          text = R.string.signup_pool_limited_button.getResourceWithGender(mParentActivity),
          backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
          shouldGradient = false
        )
        setSafeOnClickListener {
          showNavigationActivity()
        }
      }
    }
  }

  /**
   * Open-pool screen: the only one that shows the header and the only one whose button goes
   * through the presenter instead of leaving signup.
   */
  private fun displayPoolOpenScreen() {
    Timber.d("displayPoolOpenScreen")
    StudentApplication.getInstance().mixpanelManager?.eventOpenedPoolTransitionDisplayed()
    initHeader()
    with((mBinding as FragmentSignupPoolResultBinding)) {
      signupPoolResultImage.setImage(R.drawable.img_firework)

      signupPoolResultTitle.text = R.string.signup_pool_open_title.getResourceWithGender(mParentActivity)
      signupPoolResultSubtitle.visibility = VISIBLE
      signupPoolResultSubtitle.text = R.string.signup_pool_open_subtitle.getResourceWithGender(mParentActivity)
      signupPoolResultDescriptionText.toMarkDown(R.string.signup_pool_open_body_text.getResourceWithGender(mParentActivity))

      with(signupPoolResultCta) {
        initProgressButtonView(
          text = R.string.signup_pool_open_button.getResourceWithGender(mParentActivity),
          backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
          shouldGradient = false
        )
        setSafeOnClickListener {
          StudentApplication.getInstance().mixpanelManager?.eventOpenedPoolButtonClicked()
          // Clicks stay blocked until the presenter reaches navigateToInterviewScreen,
          // navigateToNoMorePlacesScreen or showMessageError, and each of these unblocks them
          // before acting.
          blockClickOnView(true)
          (mPresenter as SignupPoolResultPresenter<*>).getSignupPoolData()
        }
      }
    }
  }

  private fun showNavigationActivity() {
    Timber.d("showNavigationActivity")
    // Stored signup step data is cleared before the navigation activity starts; both the closed
    // and limited buttons end here.
    SPSharedPrefManager.removeSignupStepData()
    // apply runs on whatever startActivityWithFade returns, so finish is called right after the
    // start request, and this activity does not remain behind the new one.
    mParentActivity.startActivityWithFade(NavigationActivity.newIntent(mParentActivity)).apply {
      mParentActivity.finish()
    }
  }

  /**
   * Generics are erased at run time, so the returned object is still a SignupPoolResultPresenter,
   * and the open-screen click relies on that when it casts mPresenter back.
   */
  @Suppress("UNCHECKED_CAST")
  override fun initPresenter(): BasePresenter<BaseView> {
    Timber.d("initPresenter")
    return SignupPoolResultPresenter<SignupPoolResultView>() as BasePresenter<BaseView>
  }

  /**
   * Reached when the pool status is open; the link becomes the argument of the interview schedule
   * action.
   */
  override fun navigateToInterviewScreen(interviewLink: String) {
    Timber.d("navigateToInterviewScreen")
    unblockClickOnView()
    findNavController().navigateSafely(
      SignupPoolResultFragmentDirections.actionSignupPoolResultFragmentToSignupInterviewScheduleFragment(
        interviewLink
      )
    )
  }

  /**
   * Reached for every pool status other than open that the presenter receives.
   */
  override fun navigateToNoMorePlacesScreen() {
    Timber.d("navigateToNoMorePlacesScreen")
    unblockClickOnView()
    findNavController().navigateSafely(
      SignupPoolResultFragmentDirections.actionSignupPoolResultFragmentToSignupPoolOpenNoMoreSlotFragment()
    )
  }

  /**
   * Unblocks the button so the user can tap again after a failed request, then hands the error to
   * the base error display.
   */
  override fun showMessageError(error: Throwable) {
    Timber.e("showMessageError")
    unblockClickOnView()
    showError(error)
  }

  /**
   * Argument keys read lazily by the two fields at the top. The sub-status must be stored as a
   * String and the flag as a Boolean under these names.
   */
  companion object {
    const val ARG_FORCE_SHOW_POOL_OPEN_SCREEN = "arg_force_show_pool_open_screen"
    const val ARG_SUB_STATUS = "arg_sub_status"
  }
}
