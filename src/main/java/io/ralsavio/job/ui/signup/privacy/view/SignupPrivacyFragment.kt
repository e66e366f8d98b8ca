/*
 * Shows the privacy consent step of signup, and it runs without a presenter. On init it sets the
 * tracking and newsletter flags in the shared signup data, saves them and logs an analytics event.
 * When the view is created, it sets the header text and the button text through
 * getResourceWithGender. The accept button moves on to the sworn statement step. The link logs a
 * click event and opens CookieActivity.
 */
package io.ralsavio.job.ui.signup.privacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupPrivacyBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.cookies.view.CookieActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupPrivacyFragment : BaseFragment<Any, Any>("SignupPrivacyFragment") {

  override fun init(state: Bundle?) {
    Timber.d("init")
    // Both flags are set to true and saved before the user taps anything on this screen.
    StudentSession.signupData.apply {
      trackingEnabled = true
      newsletterSubscribed = true
      save()
    }
    // mixpanelManager may be null, and the safe call then skips the event.
    StudentApplication.instance.mixpanelManager?.eventCookiesDisplayed()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    Timber.d("onCreateView")
    // setBinding has to run before mBinding.root is read on the next line.
    setBinding(FragmentSignupPrivacyBinding.inflate(inflater, container, false))
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    // The super call runs first, and then the header and view setup read mBinding, which they cast
    // to this screen's binding type.
    super.onViewCreated(view, savedInstanceState)
    initHeader()
    initView()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    (mBinding as FragmentSignupPrivacyBinding).apply {
      startupPrivacyHeader.signupHeaderTitle.apply {
        text = R.string.signup_privacy_uptitle.getResourceWithGender(mParentActivity)
        setTextColor(ContextCompat.getColor(mParentActivity, R.color.armyGreen))
      }
    }
  }

  private fun initView() {
    Timber.d("initView")
    (mBinding as FragmentSignupPrivacyBinding).apply {
      startupPrivacyCta.initProgressButtonView(
          text = R.string.onboarding_privacy_accept.getResourceWithGender(mParentActivity)
      )
      // Accepting only navigates forward and makes no further change to the signup data.
      startupPrivacyCta.setSafeOnClickListener { navigateToSwornStatementFragment() }
      startupPrivacyLink.setSafeOnClickListener {
        StudentApplication.instance.mixpanelManager?.eventCookiesClicked()
        mParentActivity.startActivity(CookieActivity.newIntent(mParentActivity, false))
      }
    }
  }

  // Navigation
  private fun navigateToSwornStatementFragment() {
    Timber.d("navigateToSwornStatementFragment")
    findNavController().navigateSafely(SignupPrivacyFragmentDirections.actionSignupPrivacyFragmentToSignupSwornStatementFragment())
  }

  /**
   * Returning null leaves this fragment without a presenter, which is why its type parameters are
   * Any.
   */
  override fun initPresenter(): BasePresenter<BaseView>? {
    return null
  }
}
