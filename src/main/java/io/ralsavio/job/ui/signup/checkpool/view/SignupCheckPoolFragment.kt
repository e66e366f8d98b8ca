/*
 * Shows the verification step of signup: a screen the user cannot back out of, a gendered header
 * and a progress bar, then after a fixed wait it navigates to the pool result screen. It has no
 * presenter and sends no signup data itself; it reads the user already held in
 * StudentSession.currentUser. onViewCreated sets the order: the back handler, then the header,
 * then the timed animation and navigation. The animation and the wait are both given
 * MINIMUM_WAIT_CHECK_MS.
 */
package io.ralsavio.job.ui.signup.checkpool.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupCheckPoolBinding
import io.ralsavio.job.manager.KochavaManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.increaseSmoothProgressWithDecelerate
import io.ralsavio.job.utils.extension.initMax
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SignupCheckPoolFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("SignupCheckPoolFragment") {

    companion object {
        /**
         * Progress bar maximum. The target passed to the animation is 90 - 10 = 80, so the bar is
         * left short of its max.
         */
        private const val ANIMATION_END = 90
        private const val ANIMATION_END_OFFSET = 10
        /**
         * Minimum time the screen is shown, 6000 ms. It is used both as the coroutine delay and as
         * the value passed to the progress animation.
         */
        private const val MINIMUM_WAIT_CHECK_MS = 6000L
    }

    /**
     * Returning null means this screen has no presenter, so all of its work happens in the
     * fragment.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentSignupCheckPoolBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        mParentActivity.onBackPressed(enabled = true) {
            // Do not allow user to go back
        }
        initHeader()
        callSendSignupData()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentSignupCheckPoolBinding).signupCheckPoolHeader.apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(context = mParentActivity)
            signupHeaderProgress.text = R.string.signup_check_pool_header_steps_verification.getResourceWithGender(context = mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun callSendSignupData() {
        Timber.d("callSendSignupData")
        animateProgress()
        // lifecycleScope cancels this coroutine if the fragment's lifecycle is destroyed during
        // the delay, so no navigation is attempted afterwards.
        lifecycleScope.launch {
            delay(MINIMUM_WAIT_CHECK_MS)
            // If currentUser or its subStatus is null, nothing happens after the delay and the
            // screen stays with the bar partly filled.
            StudentSession.currentUser?.let{
                StudentSession.initProfilePicture(userResponse = it, forceUpdate = true)
                KochavaManager.signupHalfComplete(it, StudentSession.signupData.independent ?: false)
                it.subStatus?.let{ subStatus -> showNextScreen(subStatus = subStatus)}
            }
        }
    }

    private fun animateProgress() {
        Timber.d("animateProgress")
        (mBinding as FragmentSignupCheckPoolBinding).signupCheckPoolProgressBar.apply {
            initMax(ANIMATION_END)
            increaseSmoothProgressWithDecelerate(MINIMUM_WAIT_CHECK_MS, ANIMATION_END - ANIMATION_END_OFFSET)
        }

    }

    private fun showNextScreen(subStatus: String) {
        Timber.d("showNextScreen")
        // argForceShowPoolOpenScreen is left at its default of false.
        findNavController().navigateSafely(SignupCheckPoolFragmentDirections.actionSignupCheckPoolFragmentToSignupPoolResultFragment(argSubStatus = subStatus))
    }

}
