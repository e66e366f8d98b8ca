/*
 * Runs the signup step that collects first and last names, keeping its next button in line with
 * the presenter and storing the names on submit. One watcher on both inputs sends the pair to the
 * presenter after each edit, and the presenter calls back activateNextButton or
 * deactivateNextButton. The watcher is attached before the inputs are prefilled from the session's
 * signup data and detached in onDestroyView. Pressing next saves the trimmed names, has the
 * activity's presenter send the signup data, then moves to the sex step.
 */
package io.ralsavio.job.ui.signup.name.view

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
import io.ralsavio.job.databinding.FragmentSignupNameBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.signup.name.presenter.SignupNamePresenter
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class SignupNameFragment :
    BaseFragment<SignupNameView, SignupNamePresenter<SignupNameView>>("SignupNameFragment"),
    SignupNameView {

    /**
     * Both inputs share this watcher, and only afterTextChanged does any work, so every edit
     * checks both fields together.
     */
    private val mInputWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            Timber.d("afterTextChanged")
            val binding = mBinding as FragmentSignupNameBinding
            val firstname = binding.signupNameFirstnameInput.text.toString()
            val lastname = binding.signupNameLastnameInput.text.toString()

            (mPresenter as SignupNamePresenter<*>).canActivateNextButton(
                firstname = firstname,
                name = lastname
            )
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("beforeTextChanged")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("onTextChanged")
        }

    }

    override fun init(state: Bundle?) {
        Timber.d("init")

        // Logs the screen display through the analytics manager; the safe call skips this when
        // mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventSignupNameDisplayed()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        // The base class must hold this binding before mBinding is read here and in the later
        // casts to FragmentSignupNameBinding.
        setBinding(FragmentSignupNameBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated - signupData : ${StudentSession.signupData}")
        // Passes an empty handler to the activity's onBackPressed extension, so this step adds no
        // back action of its own.
        mParentActivity.onBackPressed(true) { /* Do Nothing. */
        }


        // Only when a firebase manager exists, it decides whether to show a notification sheet,
        // using the presenter's disposables and this fragment's child fragment manager.
        StudentApplication.instance.firebaseManager?.let {
            it.shouldShowNotificationBottom(
                compositeDisposable = (mPresenter as SignupNamePresenter<*>).mCompositeDisposable,
                fragmentManager = childFragmentManager
            )
        }

        initHeader()
        initEditText()
        initNextButton()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Detaches the watcher before super.onDestroyView runs, so later text changes on these
        // inputs no longer reach the presenter.
        removeEditTextListener()
        super.onDestroyView()
    }

    private fun initHeader() {
        Timber.d("initHeader")

        // Sets the title and progress text through getResourceWithGender, then makes the progress
        // label visible.
        with((mBinding as FragmentSignupNameBinding).signupNameHeader) {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(
                mParentActivity
            )
            signupHeaderProgress.text = R.string.signup_header_steps_two.getResourceWithGender(
                mParentActivity
            )
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun initEditText() {
        Timber.d("initEditText")
        with((mBinding as FragmentSignupNameBinding)) {
            // The listeners go on before the setText calls below, so the prefill fires
            // afterTextChanged and the button starts in the state that matches the stored names.
            signupNameFirstnameInput.addTextChangedListener(mInputWatcher)
            signupNameLastnameInput.addTextChangedListener(mInputWatcher)

            with(StudentSession.signupData) {
                // Prefill name & surname fields if they exist
                signupNameFirstnameInput.setText(firstname)
                signupNameLastnameInput.setText(lastname)
            }
        }
    }

    private fun removeEditTextListener() {
        Timber.d("removeEditTextListener")

        with((mBinding as FragmentSignupNameBinding)) {
            signupNameFirstnameInput.removeTextChangedListener(mInputWatcher)
            signupNameLastnameInput.removeTextChangedListener(mInputWatcher)
        }
    }

    private fun initNextButton() {
        Timber.d("initNextButton")
        with(mBinding as FragmentSignupNameBinding) {
            signupNameNavigationNext.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager
                    ?.eventSignupNameButtonSubmitted()
                mParentActivity.hideSoftKeyboard(signupNameLastnameInput)

                // trimEnd drops only trailing whitespace, so " Ann " is stored as " Ann".
                val lastname: String = signupNameLastnameInput.text?.trimEnd().toString()
                val firstname: String = signupNameFirstnameInput.text?.trimEnd().toString()

                // Writes both names into the session's signup data and persists it with save
                // before the current user is updated.
                with(StudentSession.signupData) {
                    this.lastname = lastname
                    this.firstname = firstname
                    this.save()
                }

                // Save name & surname in current user object.
                StudentSession.currentUser?.firstName = firstname
                StudentSession.currentUser?.lastName = lastname
                Timber.d("initNextButton - ${StudentSession.currentUser?.lastName}")

                ((mParentActivity as SignupActivity).mPresenter as SignupPresenter<*>).sendSignupData()

                findNavController().navigateSafely(
                    SignupNameFragmentDirections.actionSignupNameFragmentToSignupSexFragment()

                )
            }
        }

    }

    /* BEGIN BaseFragment abstract methods. */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Creates a new presenter and casts it to the base type the fragment expects; the
        // unchecked cast is suppressed above.
        return SignupNamePresenter<SignupNameView>() as BasePresenter<BaseView>
    }
    /* END BaseFragment abstract methods. */

    /* BEGIN SignupNameView methods. */
    override fun activateNextButton() {
        Timber.d("activateNextButton")

        val btn_next = (mBinding as FragmentSignupNameBinding).signupNameNavigationNext
        // Selects, enables and bounces the button only when it goes from disabled to enabled, so
        // further edits with valid names don't replay the animation.
        if (!btn_next.isEnabled) {
            btn_next.isSelected = true
            btn_next.isEnabled = true
            btn_next.animateBounce(mParentActivity)
        }
    }

    override fun deactivateNextButton() {
        Timber.d("deactivateNextButton")

        val btn_next = (mBinding as FragmentSignupNameBinding).signupNameNavigationNext
        // Clears both flags every time; calling it again on a disabled button changes nothing.
        btn_next.isSelected = false
        btn_next.isEnabled = false
    }
    /* END SignupNameView methods. */
}
