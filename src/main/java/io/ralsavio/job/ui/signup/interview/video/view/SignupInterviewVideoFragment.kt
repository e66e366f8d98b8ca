/*
 * Shows the signup interview-video step. It reads three videos from remote config, and tapping one
 * opens its link in a modal web view and ticks that video's checkbox. onViewCreated sets up the
 * header, the video rows and the next button, then starts a delayed scroll. After each tap the
 * three checkbox states go to the presenter, which decides whether to enable the button through
 * enableNextButton. The button either requests the interview schedule directly or first marks the
 * videos as seen, depending on a session flag. Both paths animate the button, and showMessageError
 * clears that animation when an error is shown.
 */
package io.ralsavio.job.ui.signup.interview.video.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupInterviewVideoBinding
import io.ralsavio.job.domain.entity.SignupInterviewVideo
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.signup.interview.video.presenter.SignupInterviewVideoPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.scrollDownWithDelay
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.getResourceByName
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class SignupInterviewVideoFragment : BaseFragment<SignupInterviewVideoView, SignupInterviewVideoPresenter<SignupInterviewVideoView>>("SignupInterviewVideoFragment"), SignupInterviewVideoView{

    override fun init(state: Bundle?) {
        Timber.d("init")

        // Analytics event for the screen; when the mixpanel manager is null the safe call skips it
        // and nothing is logged.
        StudentApplication.instance.mixpanelManager?.eventInterviewVideosDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be set here, before onViewCreated, because every helper below casts
        // mBinding to this binding type.
        setBinding(FragmentSignupInterviewVideoBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        mParentActivity.onBackPressed(true) {  }

        initHeader()
        initVideoLink()
        initNextButton()
        // Runs last so the delayed scroll happens after the header, rows and button have been
        // filled in.
        displayAllVideoButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            with(signupInterviewVideoHeader) {
                signupHeaderTitle.text = R.string.signup_interview_header_text.getResourceWithGender(requireContext())
                signupHeaderProgress.text = R.string.signup_interview_header_steps_four.getResourceWithGender(requireContext())
                signupHeaderProgress.visibility = View.VISIBLE
            }
        }
    }

    private fun initVideoLink() {
        Timber.d("initVideoLink")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            // Needs at least three entries: first() throws on an empty list, indices 1 and 2 throw
            // on a shorter one, and any extra entries are ignored.
            val videos = StudentApplication.instance.remoteConfigManager.getSignupInterviewVideo()
            bottomSheetHardSkillsFieldAttestationFirstOptin.text = videos.first().text.getResourceByName(requireContext())
            // The checkbox and its background row both open the same video, so a tap anywhere on
            // the row counts as watching it.
            bottomSheetHardSkillsFieldAttestationFirstOptinCheck.setSafeOnClickListener { clickVideo(videos, 0) }
            bottomSheetHardSkillsFieldAttestationFirstOptinBg.setSafeOnClickListener { clickVideo(videos, 0) }
            bottomSheetHardSkillsFieldAttestationSecondOptin.text = videos[1].text.getResourceByName(requireContext())
            bottomSheetHardSkillsFieldAttestationSecondOptinCheck.setSafeOnClickListener { clickVideo(videos, 1) }
            bottomSheetHardSkillsFieldAttestationSecondOptinBg.setSafeOnClickListener { clickVideo(videos, 1) }
            bottomSheetHardSkillsFieldAttestationThirdOptin.text = videos[2].text.getResourceByName(requireContext())
            bottomSheetHardSkillsFieldAttestationThirdOptinCheck.setSafeOnClickListener { clickVideo(videos, 2) }
            bottomSheetHardSkillsFieldAttestationThirdOptinBg.setSafeOnClickListener { clickVideo(videos, 2) }

            // Comparing with true treats a null flag as not seen, so the boxes stay unchecked
            // unless the session says the videos were seen.
            if(StudentSession.signupData.isInterviewVideosAlreadySeen == true) {
                bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked = true
                bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked = true
                bottomSheetHardSkillsFieldAttestationThirdOptinCheck.isChecked = true
            }
        }
    }

    /**
     * videos[index] is read before the when, so an index outside the list throws, while an index
     * above 2 inside the list opens the video without ticking any box.
     */
    private fun clickVideo(videos: List<SignupInterviewVideo>, index: Int) {
        Timber.d("clickVideo - index: $index")

        with(mBinding as FragmentSignupInterviewVideoBinding) {
            mParentActivity.startActivityAsModal(LinkWebviewActivity.newIntent(mParentActivity, false, false, videos[index].videoLink))

            when(index) {
                // The box is ticked as soon as the modal is launched, whether or not the video is
                // actually watched.
                0 -> bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked = true
                1 -> bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked = true
                2 -> bottomSheetHardSkillsFieldAttestationThirdOptinCheck.isChecked = true
            }
        }
        // Runs after the tick so the presenter gets the updated states; for example, after tapping
        // videos 0 and 1 it receives true, true, false.
        checkButton()
    }

    private fun initNextButton() {
        Timber.d("initNextButton")
        with((mBinding as FragmentSignupInterviewVideoBinding).signupInterviewVideoCta) {
            // The initial button state depends on whether the videos were already seen;
            // enableNextButton later rebuilds the button explicitly with STATE_ENABLED.
            val state = if(StudentSession.signupData.isInterviewVideosAlreadySeen == true) 0 else 1
            initProgressButtonView(state, false, R.string.signup_interview_video_button.getResourceWithGender(requireContext()))
            setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventVideoSeenClicked()
                // The flag is read at click time, not when the listener is set, so any change to
                // the session while the screen is open is taken into account.
                if(StudentSession.signupData.isInterviewVideosAlreadySeen == true)
                    getInterviewScheduled()
                else markVideoAsSeenThenGetInterviewScheduled()
            }
        }
    }

    private fun checkButton() {
        Timber.d("checkButton")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            (mPresenter as SignupInterviewVideoPresenter<*>).shouldEnableNextButton(bottomSheetHardSkillsFieldAttestationFirstOptinCheck.isChecked, bottomSheetHardSkillsFieldAttestationSecondOptinCheck.isChecked, bottomSheetHardSkillsFieldAttestationThirdOptinCheck.isChecked)
        }
    }

    private fun markVideoAsSeenThenGetInterviewScheduled() {
        Timber.d("markVideoAsSeenThenGetInterviewScheduled")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            // The progress animation starts before the presenter call; showMessageError clears it
            // if an error is reported.
            signupInterviewVideoCta.animateProgress()
            (mPresenter as SignupInterviewVideoPresenter<*>).markVideoAsSeen()
        }
    }

    private fun getInterviewScheduled() {
        Timber.d("getInterviewScheduled")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            signupInterviewVideoCta.animateProgress()
            (mPresenter as SignupInterviewVideoPresenter<*>).getInterviewScheduled()
        }
    }

    private fun displayAllVideoButton() {
        Timber.d("displayAllVideoButton")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            signupInterviewVideoContainer.scrollDownWithDelay()
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast is needed because the base class types its presenter as
        // BasePresenter<BaseView>; the helpers above cast mPresenter back to reach its own
        // methods.
        return SignupInterviewVideoPresenter<SignupInterviewVideoView>() as BasePresenter<BaseView>
    }

    override fun enableNextButton() {
        Timber.d("enableNextButton")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            // Rebuilds the button in the enabled state with the same gendered label used in
            // initNextButton.
            signupInterviewVideoCta.initProgressButtonView(ProgressButtonView.STATE_ENABLED, false, R.string.signup_interview_video_button.getResourceWithGender(requireContext()))
        }
    }

    override fun showStartNavigation() {
        Timber.d("showStartNavigation")
        mParentActivity.startActivityWithFade(NavigationActivity.newIntent(mParentActivity))
        // Finishing the parent takes the signup screens off the back stack, so pressing back in
        // navigation does not return here.
        mParentActivity.finish()
    }

    override fun showMessageError(error: Throwable) {
        Timber.d("showMessageError")
        with(mBinding as FragmentSignupInterviewVideoBinding) {
            signupInterviewVideoCta.clearAnimation()
            // The button animation is cleared first so that it does not keep running while the
            // error is shown.
            showError(error)
        }
    }
}
