/*
 * Collects a sponsor code during signup. A text watcher passes every edit to the presenter, and
 * the presenter calls back activateNextButton or deactivateNextButton depending on the text
 * length. Confirming saves the code into StudentSession.signupData, asks the SignupActivity
 * presenter to send the signup data and then navigates to the hardskills step. The watcher is
 * attached in onViewCreated through initText and detached in onDestroyView, and every member
 * reaches the views by casting mBinding to this fragment's binding type.
 */
package io.ralsavio.job.ui.signup.marketing.sponsor.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupMarketingSponsorBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.signup.marketing.sponsor.presenter.SignupMarketingSponsorPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.showSoftKeyboard

import timber.log.Timber

/**
 * View that control fragment for Sponsor Code on Signup process
 */
class SignupMarketingSponsorFragment : BaseFragment<SignupMarketingSponsorView, SignupMarketingSponsorPresenter<SignupMarketingSponsorView>>("SignupMarketingSponsorFragment"), SignupMarketingSponsorView {
    /**
     * Only afterTextChanged acts. It reads the whole field from the binding instead of the
     * Editable argument, so the presenter always checks the current text. With a four-character
     * threshold, "AB12" enables the button and deleting back to "AB1" disables it.
     */
    private val mWatcher = object: TextWatcher  {
        override fun afterTextChanged(s: Editable) {
            Timber.d("afterTextChanged")
            (mPresenter as SignupMarketingSponsorPresenter<*>).canActivateNextButton((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorEdittext.text.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            Timber.v("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.v("onTextChanged")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding has to be stored through setBinding before root is read, because every later
        // method casts mBinding to FragmentSignupMarketingSponsorBinding.
        setBinding(FragmentSignupMarketingSponsorBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Entering this step sets marketingProvenance back to null and persists that at once, so
        // no provenance value stays in the saved signup data.
        StudentSession.signupData.apply {
            marketingProvenance = null
            save()
        }

        this.initHeader()
        this.initText()
        // This runs after the watcher is attached. The watcher only reacts to later edits, so the
        // button starts disabled and stays that way until the text reaches the presenter's length
        // threshold.
        this.initConfirmButton()
        this.iniBackButton()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorEdittext.removeTextChangedListener(mWatcher)
        super.onDestroyView()
    }

    /* ****************************************************** */
    /* PRIVATE METHODS */
    /* ****************************************************** */

    // View initialization
    /**
     * Initialize view which display header of signup
     * Title and step progress text
     */
    private fun initHeader() {
        Timber.d("initHeader")
        with ((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorHeader) {
            // Both header strings are resolved through getResourceWithGender against the parent
            // activity, so the wording follows the gender variant of each resource.
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.text = R.string.signup_header_steps_six.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Initialize EditText listener and show the keyboard
     */
    private fun initText() {
        Timber.d("initText")
        with ((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorEdittext) {
            addTextChangedListener(mWatcher)
            // The keyboard opens focused on this field as soon as the view is set up.
            mParentActivity.showSoftKeyboard(this)
        }
    }

    private fun initConfirmButton() {
        Timber.d("initConfirmButton")
        deactivateNextButton()
    }

    private fun iniBackButton() {
        Timber.d("iniBackButton")
        with ((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorBack) {
            setSafeOnClickListener() {
                // The keyboard is hidden before the modal is left, so it does not stay open over
                // the screen underneath.
                mParentActivity.hideSoftKeyboard((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorEdittext)
                mParentActivity.leaveFragmentModal()
            }
        }
    }

    /* ****************************************************** */
    /* INSTANCE INITIALIZATION */
    /* ****************************************************** */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is built with its specific view type and then cast unchecked to
        // BasePresenter<BaseView>, because the base class's initPresenter signature requires that
        // type.
        return SignupMarketingSponsorPresenter<SignupMarketingSponsorView>() as BasePresenter<BaseView>
    }

    /**
     * Adding listener to button to allow user pass input text
     * */
    override fun activateNextButton() {
        Timber.d("activateNextButton")
        val binding = mBinding as FragmentSignupMarketingSponsorBinding
        with (binding.signupMarketingSponsorConfirmButton) {
            initProgressButtonView(ProgressButtonView.STATE_ENABLED, false, R.string.signup_sponsor_validate_button.getResourceWithGender(mParentActivity))
        }

        // On each click, the handler sends an analytics event, hides the keyboard, saves the
        // sponsor code, calls sendSignupData and then navigates. The code is read from the field
        // at click time, not at the moment the button was enabled, and it is saved before
        // sendSignupData is called.
        binding.signupMarketingSponsorConfirmButton.setSafeOnClickListener() {
            // When mixpanelManager is null, no event is sent.
            StudentApplication.instance.mixpanelManager?.eventReferralCodeSubmitted()

            mParentActivity.hideSoftKeyboard(binding.signupMarketingSponsorEdittext)
            StudentSession.signupData.apply {
                sponsorCode = binding.signupMarketingSponsorEdittext.text.toString()
                save()
            }

            ((mParentActivity as SignupActivity).mPresenter as SignupPresenter<*>).apply {
                sendSignupData()
            }

            // This goes to the same hardskills destination that the provenance screen can also
            // reach, using navigateSafely on this fragment's NavController.
            findNavController().navigateSafely(SignupMarketingSponsorFragmentDirections.actionSignupMarketingSponsorFragmentToSignupHardskillsFragment())
        }
    }

    override fun deactivateNextButton() {
        Timber.d("deactivateNextButton")
        with ((mBinding as FragmentSignupMarketingSponsorBinding).signupMarketingSponsorConfirmButton) {
            // The button is rebuilt in the disabled state with the same label as in
            // activateNextButton, so only its state changes.
            initProgressButtonView(ProgressButtonView.STATE_DISABLED, false, R.string.signup_sponsor_validate_button.getResourceWithGender(mParentActivity))
        }
    }
}
