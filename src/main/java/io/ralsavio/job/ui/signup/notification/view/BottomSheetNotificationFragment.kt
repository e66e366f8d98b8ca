/*
 * Shows a bottom sheet that asks the user whether to accept notifications. The message depends on
 * the caller passed to the factory and on the signed-in user's status. Yes records the answer only
 * when the system already allows notifications; otherwise it opens the notification settings and
 * leaves the sheet open. No records a refusal straight away. Recording an answer persists it,
 * publishes a bus event and closes the sheet.
 */
package io.ralsavio.job.ui.signup.notification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetNotificationBinding
import io.ralsavio.job.domain.entity.UserStatus
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.areNotificationsAuthorized
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.openNotificationsSettings
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent

import timber.log.Timber

class BottomSheetNotificationFragment : BaseBottomSheetFragment<BaseBottomSheetPresenter<BaseBottomSheetView>, BaseBottomSheetView>("BottomSheetNotificationFragment") {

    /**
     * Read once, on first access, from the bundle set in newInstance; null when there are no
     * arguments or the factory was given no caller.
     */
    private val mArgFromClass by lazy { arguments?.getString(ARG_FROM_CLASS) }

    /**
     * This sheet has no presenter: all logic lives in the fragment.
     */
    override fun initPresenter() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // setBinding must run before mBinding.root is read; mBinding has a general type, so later
        // uses cast it to this binding.
        setBinding(FragmentBottomSheetNotificationBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initTextView()
        initButtonView()
    }

    private fun initTextView() {
        Timber.d("initTextView")
        (mBinding as FragmentBottomSheetNotificationBinding).notificationText.text =
                when {
                    // Branch order matters: the caller check wins over user status, so a
                    // non-pending user opened from SignupInterviewScheduleFragment still gets the
                    // schedule text.
                    mArgFromClass == "SignupInterviewScheduleFragment" -> R.string.notification_signup_schedule_text.getResourceWithGender(mParentActivity)
                    // A missing user or null status fails this test and falls to the
                    // signup-process text, the same as PENDING.
                    StudentSession.getCurrentUser()?.status != null && StudentSession.getCurrentUser()?.status != UserStatus.PENDING.value -> R.string.onboarding_complete_notification_title.getResourceWithGender(mParentActivity)
                    else -> R.string.notification_signup_process_text.getResourceWithGender(mParentActivity)
                }
    }

    private fun initButtonView() {
        Timber.d("initButtonView")
        with(mBinding as FragmentBottomSheetNotificationBinding) {
            notificationYes.setSafeOnClickListener {
                val notificationManager = NotificationManagerCompat.from(mParentActivity.applicationContext)
                // If notifications are off, nothing is saved and the sheet stays open, so the user
                // must tap Yes again after returning from settings.
                if (notificationManager.areNotificationsAuthorized()) {
                    StudentApplication.instance.mixpanelManager?.eventNotificationsAccepted()
                    saveNotificationAnswer(true)
                } else
                    mParentActivity.applicationContext.openNotificationsSettings()
            }
            // Declining skips the system permission check entirely.
            notificationNo.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventNotificationsDeclined()
                saveNotificationAnswer(false)
            }
        }
    }

    private fun saveNotificationAnswer(answer: Boolean) {
        Timber.d("saveNotificationAnswer")
        SPSharedPrefManager.saveNotificationPreferences(answer)
        // The event carries a fixed tag, not the answer; subscribers read the saved preference to
        // learn the choice.
        RxBus.publish(RxEvent.EventHasChosenNotificationPreferences(EVENT_CHOOSE_NOTIFICATION_PREFS))
        // Allowing state loss lets the sheet close even if the host has already saved its instance
        // state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_FROM_CLASS = "arg_from_class"
        private const val EVENT_CHOOSE_NOTIFICATION_PREFS = "event_choose_notification_prefs"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(fromClass: String? = null) =
                BottomSheetNotificationFragment().apply {
                    // A null caller is still stored under the key, and getString then returns
                    // null.
                    arguments = bundleOf(ARG_FROM_CLASS to fromClass)
                }
    }
}
