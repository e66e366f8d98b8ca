/*
 * Shows the current student's profile picture full screen inside a modal and adapts its buttons to
 * one of three entry paths: onboarding, onboarding validation, or the ordinary profile. Two lazily
 * read Boolean arguments choose the path. onViewCreated wires the close, like and next buttons
 * before loading the picture. No presenter is used, and the next button always moves on to the
 * brief picture screen, telling it which flow is active.
 */
package io.ralsavio.job.ui.profile.modal.picture.fullscreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentProfilePictureFullscreenBinding
import io.ralsavio.job.domain.entity.extension.picture
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class FullScreenProfilePictureFragment : BaseFragment<Any, Any>("FullScreenProfilePictureFragment") {

    /**
     * Read once on first access; a missing key and a missing arguments Bundle both yield false,
     * and the validation flag below follows the same rule.
     */
    private val mArgFromOnboarding: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding") ?: false
    }
    private val mArgFromOnboardingValidation: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding_validation") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentProfilePictureFullscreenBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initLikeButton()
        initNextButton()
        initView()
    }

    /**
     * No presenter is supplied for this screen.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentProfilePictureFullscreenBinding).profilePictureHeader.apply {
            modalHeaderTitle.visibility = View.GONE
            modalHeaderClose.setSafeOnClickListener {
                // The onboarding flag alone selects OnboardingActivity's own modal exit, so the
                // parent must be that activity whenever the flag is set; in every other case the
                // whole activity is left as a modal.
                if (mArgFromOnboarding) {
                    (mParentActivity as OnboardingActivity).leaveFragmentModal()
                } else {
                    mParentActivity.leaveActivityAsModal()
                }
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentProfilePictureFullscreenBinding).profilePictureStudentPicture.apply {
            // Size the picture from its own width minus the horizontal padding
            with(layoutParams as ConstraintLayout.LayoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // For example, a view 1080 px wide with 32 px padding on each side gets a width of
                // 1080 − 32 − 32 = 1016.
                width = this@apply.width - this@apply.paddingStart - this@apply.paddingEnd
                // Assigning layoutParams back to the view is what makes it apply the changed
                // height and width.
                layoutParams = this
            }

            // Get the url from the current user
            val pictureUrl: String? = StudentSession.currentUser?.picture
            // pictureUrl is null when no user is in session; the placeholder drawable is looked up
            // by the name stored in shared preferences as the default profile placeholder.
            ImageUtils.displayImageFromUrlWithPlaceHolder(pictureUrl, this@apply, mParentActivity.getDrawableIdWithName(
                SPSharedPrefManager.getDefaultProfilePlaceholder()))
        }
    }

    private fun initLikeButton() {
        Timber.d("initLikeButton")
        val binding = mBinding as FragmentProfilePictureFullscreenBinding
        // The like button is only shown outside the onboarding flows
        if (!mArgFromOnboarding && !mArgFromOnboardingValidation) {
            binding.profilePictureLikePicture.setSafeOnClickListener {
                // Liking only closes the modal activity; nothing else happens here.
                mParentActivity.leaveActivityAsModal()
            }
        } else {
            binding.profilePictureLikePicture.visibility = View.GONE
        }
    }

    private fun initNextButton() {
        Timber.d("initNextButton")

        (mBinding as FragmentProfilePictureFullscreenBinding).profilePictureNext.apply {
            // Either onboarding flag selects the onboarding label; both strings are resolved
            // through getResourceWithGender.
            text = when (mArgFromOnboarding || mArgFromOnboardingValidation) {
                true -> R.string.onboarding_picture_full_screen_main_button.getResourceWithGender(mParentActivity)
                false -> R.string.profile_picture_full_screen_main_button.getResourceWithGender(mParentActivity)
            }
            setSafeOnClickListener {
                navigateToBrief()
            }
        }
    }

    private fun navigateToBrief() {
        Timber.d("navigateToBrief")
        // From onboarding, the onboarding action is used and only arg_from_onboarding=true is
        // passed, so the validation flag is not forwarded; otherwise the validation flag is passed
        // on as it is, for example false when the screen was opened from the ordinary profile.
        if (mArgFromOnboarding) {
            findNavController().navigateSafely(R.id.action_onboardingFullscreenProfilePictureFragment_to_onboardingBriefProfilePictureFragment,
                bundleOf("arg_from_onboarding" to true)
            )
        } else {
            findNavController().navigateSafely(R.id.action_fullScreenProfilePictureFragment_to_briefProfilePictureFragment,
                bundleOf("arg_from_onboarding_validation" to mArgFromOnboardingValidation)
            )
        }
    }
}
