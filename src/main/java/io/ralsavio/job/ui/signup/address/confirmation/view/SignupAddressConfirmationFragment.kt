/*
 * Shows the address from the session's signup data with a button that submits that data through
 * the presenter. The presenter then calls back into navigateToQuestionsScreen,
 * navigateToSignupCheckPoolScreen or showErrorMessage. onCreateView inflates and stores the
 * binding, and onViewCreated then fills the header, address and button. Those setup steps and
 * showErrorMessage cast mBinding to this screen's binding type, so they rely on setBinding having
 * run first. Analytics events fire when init runs and on every button tap.
 */
package io.ralsavio.job.ui.signup.address.confirmation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupAddressConfirmationBinding
import io.ralsavio.job.domain.entity.SignupQuestions
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.address.confirmation.presenter.SignupAddressConfirmationPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupAddressConfirmationFragment :
    BaseFragment<SignupAddressConfirmationView, SignupAddressConfirmationPresenter<SignupAddressConfirmationView>>(
        "SignupAddressConfirmationFragment"
    ),
    SignupAddressConfirmationView {
  override fun init(state: Bundle?) {
    Timber.d("init")
    // mixpanelManager is nullable; when it is null, the event is skipped.
    StudentApplication.instance.mixpanelManager?.eventPoolAlgorithmDisplayed()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    Timber.d("onCreateView")
    // The return inside also returns from onCreateView itself, handing back the root of the
    // binding that was just stored.
    FragmentSignupAddressConfirmationBinding.inflate(inflater, container, false).also {
      setBinding(it)
      return it.root
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.d("onViewCreated")
    // The base onViewCreated runs before the screen's own setup, so these steps run after it.
    super.onViewCreated(view, savedInstanceState)
    initHeader()
    initPlace()
    initButton()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    (mBinding as FragmentSignupAddressConfirmationBinding).signupAddressConfirmationHeader.apply {
      // The title text is resolved through getResourceWithGender with the parent activity, not
      // read straight from the resource.
      headerTitle.text =
          R.string.signup_address_confirmation_header_title.getResourceWithGender(
              mParentActivity
          )
      headerBack.setSafeOnClickListener {
        // The back arrow leaves the modal through the parent activity; it does not pop the
        // navigation controller.
        mParentActivity.leaveFragmentModal()
      }
    }
  }

  private fun initPlace() {
    Timber.d("initPlace")
    (mBinding as FragmentSignupAddressConfirmationBinding).signupAddressConfirmationAddress.text =
        StudentSession.getSignupData().address
  }

  private fun initButton() {
    Timber.d("initButton")
    (mBinding as FragmentSignupAddressConfirmationBinding).signupAddressConfirmationCta.apply {
      initProgressButtonView(
          text =
              R.string.signup_address_confirmation_button.getResourceWithGender(
                  mParentActivity
              )
      )
      // Each tap starts the progress animation, logs an event, and submits the signup data read
      // from the session at that moment.
      setOnClickListener {
        animateProgress()
        StudentApplication.instance.mixpanelManager?.eventSignupAddressSubmitted()
        (mPresenter as SignupAddressConfirmationPresenter<*>).sendSignupData(StudentSession.getSignupData())
      }
    }
  }

  /**
   * The base class expects BasePresenter<BaseView>, so the typed presenter is cast unchecked to
   * that type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun initPresenter(): BasePresenter<BaseView> {
    Timber.d("initPresenter")
    return SignupAddressConfirmationPresenter<SignupAddressConfirmationView>() as BasePresenter<BaseView>
  }

  /**
   * The questions object travels as a navigation argument built by the generated directions class.
   */
  override fun navigateToQuestionsScreen(signupQuestions: SignupQuestions) {
    Timber.d("navigateToQuestionsScreen")
    findNavController().navigateSafely(
        SignupAddressConfirmationFragmentDirections.actionSignupAddressConfirmationFragmentToSignupQuestionsFragment(
            argQuestions = signupQuestions
        )
    )
  }

  override fun navigateToSignupCheckPoolScreen() {
    Timber.d("navigateToSignupCheckPoolScreen")
    findNavController().navigateSafely(
        SignupAddressConfirmationFragmentDirections.actionSignupAddressConfirmationFragmentToSignupCheckPoolFragment()
    )
  }

  override fun showErrorMessage(throwable: Throwable) {
    Timber.d("showErrorMessage")
    (mBinding as FragmentSignupAddressConfirmationBinding).signupAddressConfirmationCta.clearAnimation()
    showError(throwable)
  }
}
