/*
 * Runs the signup step where the user picks one of three gender options, each stored as a
 * one-letter code ("m", "f" or "u") in the shared StudentSession.signupData. On view creation it
 * fills the header and title, highlights the option already saved in the session, and wires the
 * option and back listeners. A tap clears the old highlight, activates the tapped option, saves
 * the code, sends the signup data through the host activity's presenter and moves to the birthday
 * step. Because the old highlight is found from the saved code, clearing must happen before the
 * new code is written.
 */
package io.ralsavio.job.ui.signup.sex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupSexBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

/**
 * Both type arguments are Any, and the fragment keeps no presenter of its own.
 */
class SignupSexFragment : BaseFragment<Any, Any>("SignupSexFragment") {

    /* ****************************************************** */
    /* LifeCycle                                              */
    /* ****************************************************** */

    override fun initPresenter(): BasePresenter<BaseView>? {
        // Sending goes through the SignupActivity presenter in goToNextScreen, so this fragment
        // needs none.
        return null
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // With the safe call, no display event is tracked when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventSignupSexDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        // When onCreateView runs again on the same instance, the existing binding is reused, so
        // the view and its activated states are returned instead of a fresh inflation.
        return if (null != binding) {
            mBinding.root
        } else {
            binding = FragmentSignupSexBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        /** Back press leaves the modal */
        mParentActivity.onBackPressed(true) {
            mParentActivity.leaveFragmentModal()
        }
        // Order matters only in that every init method casts mBinding, which onCreateView has
        // already set by now.
        initHeader()
        initTitle()
        initSelectSexView()
        initBackView()
    }

    /* ****************************************************** */
    /* Private methods                                        */
    /* ****************************************************** */

    /**
     * First section with the header
     */
    private fun initHeader() {
        Timber.d("initHeader")

        with(mBinding as FragmentSignupSexBinding) {
            signupSexHeader.signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            // This is the third step of the signup header, and the progress label is shown here
            // explicitly.
            signupSexHeader.signupHeaderProgress.text = R.string.signup_header_steps_three.getResourceWithGender(mParentActivity)
            signupSexHeader.signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Title
     */
    private fun initTitle() {
        Timber.d("initTitle")
        with(mBinding as FragmentSignupSexBinding) {
            // The title is formatted with the first name already stored in the session signup
            // data.
            signupSexTitle.text = R.string.signup_sex_choice_title.getResourceWithGender(mParentActivity, StudentSession.signupData.firstname)
        }
    }

    /**
     * This view with the 3 sex is able to select the good sex
     */
    private fun initSelectSexView() {
        Timber.d("initSelectSexView")
        with(mBinding as FragmentSignupSexBinding) {

            /** Fill the view with the data */
            selectSavedData()

            /** Init the 3 callbacks */
            signupSexManContainer.setOnClickListener {
                // This clears the option matching the code still saved, before saveGenders
                // overwrites it. For example, with "f" saved, tapping Man clears Woman, activates
                // Man and then saves "m".
                unselectPrevious()
                signupSexManSelect.isActivated = true
                saveGenders("m")
                goToNextScreen()
            }

            signupSexWomanContainer.setOnClickListener {
                unselectPrevious()
                signupSexWomanSelect.isActivated = true
                saveGenders("f")
                goToNextScreen()
            }

            signupSexOtherContainer.setOnClickListener {
                unselectPrevious()
                signupSexOtherSelect.isActivated = true
                saveGenders("u")
                goToNextScreen()
            }
        }
    }

    /**
     * Select in the container the previous save gender
     */
    private fun selectSavedData() {
        Timber.d("selectSavedData")

        with(mBinding as FragmentSignupSexBinding) {

            val gender = StudentSession.signupData.gender

            // A null or unrecognised code matches no branch, so all three options stay unselected.
            when (gender) {
                "f" -> signupSexWomanSelect.isActivated = true
                "m" -> signupSexManSelect.isActivated = true
                "u" -> signupSexOtherSelect.isActivated = true
            }
        }
    }

    /**
     * Unselect the previously saved gender
     */
    private fun unselectPrevious() {
        Timber.d("unselectPrevious")
        with(mBinding as FragmentSignupSexBinding) {

            // The code is read before the new one is saved, so this is the option highlighted by
            // the last save or by selectSavedData.
            val gender = StudentSession.signupData.gender

            when (gender) {
                "f" -> signupSexWomanSelect.isActivated = false
                "m" -> signupSexManSelect.isActivated = false
                "u" -> signupSexOtherSelect.isActivated = false
            }
        }
    }

    /**
     * Send the signup data and go to the next screen
     */
    private fun goToNextScreen() {
        // The host must be a SignupActivity whose presenter is a SignupPresenter, or the casts
        // throw ClassCastException. Data is sent before navigating on each selection, so tapping
        // again after coming back sends the data again.
        Timber.d("goToNextScreen")

        /** Send the signup data */
        (mParentActivity as SignupActivity).mPresenter.apply {
            (this as SignupPresenter<BaseView>).sendSignupData()
        }

        /** Go to the next screen */
        findNavController().navigateSafely(SignupSexFragmentDirections.actionSignupSexFragmentToSignupBirthdayFragment())
    }

    /**
     * Go to the previous screen
     */
    private fun initBackView() {
        Timber.d("initBackView")
        with(mBinding as FragmentSignupSexBinding) {
            signupSexBack.setOnClickListener {
                // The on-screen back arrow does the same as the system back press registered in
                // onViewCreated.
                mParentActivity.leaveFragmentModal()
            }
        }
    }

    /**
     * Save the gender in local data
     *
     * @param genderSelected the selected gender
     */
    private fun saveGenders(genderSelected: String) {
        Timber.d("saveGenders - genderSelected: $genderSelected")
        StudentSession.signupData.run {
            // Writing the code here changes what unselectPrevious and selectSavedData will act on
            // next time, and save() then persists the updated signup data.
            gender = genderSelected
            save()
        }
    }
}
