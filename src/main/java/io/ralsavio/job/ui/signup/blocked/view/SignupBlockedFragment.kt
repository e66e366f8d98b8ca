/*
 * Shows the blocking screen at the end of signup, with two variants picked by the current user's
 * sub-status. A user declined as outside the EU gets the not-EU header, text and image, plus an
 * information link that calls the presenter. Any other user, including a null one, gets the
 * under-18 header, and the layout's default body is left in place. The presenter reports the
 * link's result back through subscribeSucceeded or showSnackbarSubScribeFailed, and both of these
 * restore the link. The logout button is shown in both variants.
 */
package io.ralsavio.job.ui.signup.blocked.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupBlockedBinding
import io.ralsavio.job.domain.entity.UserDeclinedSubStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.blocked.presenter.SignupBlockedPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.marginWithDimenRes
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupBlockedFragment :
    BaseFragment<SignupBlockedView, SignupBlockedPresenter<SignupBlockedView>>(
        "SignupBlockedFragment"
    ), SignupBlockedView {

  override fun init(savedInstanceState: Bundle?) {
    Timber.d("init")
    // The sub-status comparison is repeated in init, initHeader and initText, and each reads the
    // current user again. A null user compares unequal, so it falls to the age-blocking branch.
    if (StudentSession.getCurrentUser()?.subStatus ==
        UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus) {
      StudentApplication.getInstance().mixpanelManager?.eventSignupNationalityBlockingDisplayed()
    } else {
      StudentApplication.getInstance().mixpanelManager?.eventSignupAgeBlockingDisplayed()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Timber.d("onCreateView")
    setBinding(FragmentSignupBlockedBinding.inflate(inflater, container, false))
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    super.onViewCreated(view, savedInstanceState)
    // The empty lambda gives no action to run on back press.
    mParentActivity.onBackPressed(true) {}
    initHeader()
    initText()
    initDisconnectCta()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    (mBinding as FragmentSignupBlockedBinding).signupUnder18Header.signupHeaderTitle.text =
        if (StudentSession.getCurrentUser()?.subStatus ==
            UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus) {
          R.string.signup_not_eu_header.getResourceWithGender(mParentActivity)
      } else {
        R.string.signup_age_under18_header.getResourceWithGender(mParentActivity)
      }
  }

  private fun initText() {
    Timber.d("initText")
    (mBinding as FragmentSignupBlockedBinding).apply {
      if (StudentSession.getCurrentUser()?.subStatus ==
          UserDeclinedSubStatus.DECLINED_OUTSIDE_UE.subStatus) {
        // The not-EU image replaces the under-18 one in its place. INVISIBLE keeps the old image's
        // space reserved in the layout.
        signupUnder18Image.visibility = View.INVISIBLE
        signupUnder18UeImage.visibility = View.VISIBLE
        signupUnder18Title.text = R.string.signup_not_eu_title.getResourceWithGender(
            mParentActivity)
        signupUnder18Subtitle.visibility = View.GONE
        // The top margin comes from R.dimen.signup_blocked_description_top, because the subtitle
        // above the description is hidden with GONE.
        signupUnder18DescriptionText.marginWithDimenRes(top =
            R.dimen.signup_blocked_description_top)
        signupUnder18DescriptionText.text = R.string.signup_not_eu_description.
            getResourceWithGender(mParentActivity)
        signupUnder18InformationLink.visibility = View.VISIBLE
        signupUnder18InformationLink.setSafeOnClickListener {
          // The link is swapped for the progress bar while the request runs. finishSubscribe
          // reverses this swap on both success and failure.
          signupUnder18InformationLink.visibility = View.INVISIBLE
          signupUnder18InformationProgressBar.visibility = View.VISIBLE
          (mPresenter as SignupBlockedPresenter<*>).subscribeOutsideEuInformation()
        }
      }
    }
  }

  private fun initDisconnectCta() {
    Timber.d("initDisconnectCta")
    (mBinding as FragmentSignupBlockedBinding).signupUnder18Cta.apply {
      initProgressButtonView(text = R.string.signup_age_under18_erase_logout_button.
          getResourceWithGender(mParentActivity),
          backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
          shouldGradient = false)
      setSafeOnClickListener {
        // Clicks on the fragment are blocked before StudentSession.logout(true, mParentActivity)
        // is called.
        this@SignupBlockedFragment.blockClickOnView(true)
        StudentSession.logout(true, mParentActivity)
      }
    }
  }

  override fun initPresenter(): BasePresenter<BaseView> {
    Timber.d("initPresenter")
    // The presenter is created with SignupBlockedView as its type argument, then cast to
    // BasePresenter<BaseView> to match the base class signature.
    return SignupBlockedPresenter<SignupBlockedView>() as BasePresenter<BaseView>
  }

  override fun subscribeSucceeded() {
    Timber.d("subscribeSucceeded")
    getSnackMessageView()?.displayMessage(3,
        isInfinite = false,
        title = R.string.popup_got_it)
    finishSubscribe()
  }

  override fun showSnackbarSubScribeFailed(error: Throwable) {
    Timber.d("showSnackbarSubScribeFailed")
    // The link is restored before showError runs, so the screen is back in its idle state when the
    // error is shown.
    finishSubscribe()
    showError(error)
  }

  private fun finishSubscribe() {
    Timber.d("finishSubscribe")
    (mBinding as FragmentSignupBlockedBinding).apply {
      signupUnder18InformationLink.visibility = View.VISIBLE
      signupUnder18InformationProgressBar.visibility = View.GONE
    }
  }
}
