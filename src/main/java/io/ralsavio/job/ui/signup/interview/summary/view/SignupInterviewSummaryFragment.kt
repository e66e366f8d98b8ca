/*
 * Shows the confirmation after an interview is booked, using the start time in epoch milliseconds
 * from the navigation arguments. The header, a title with the formatted day and hour, and a
 * markdown body are filled in order once the view exists. One action adds a calendar event that
 * starts at that time and ends a fixed number of minutes later. The other moves on to the video
 * step. No presenter is used, so all the logic stays here, and the binding set in onCreateView
 * must exist before onViewCreated runs the init helpers.
 */
package io.ralsavio.job.ui.signup.interview.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupInterviewSummaryBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.DateUtils
import io.ralsavio.job.utils.extension.launchAgendaAction
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.formatDayDateMonth
import io.ralsavio.job.utils.extension.formatToStringHour2
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.toMarkDown
import org.joda.time.DateTime
import timber.log.Timber

class SignupInterviewSummaryFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("SignupInterviewSummaryFragment") {

    companion object {
        /**
         * Event length in minutes; the calendar end time is the start time with this many minutes
         * added.
         */
        const val CALENDLY_INTERVIEW_DURATION_MIN = 15
    }

    /**
     * Arg to get date interview
     */
    private val args: SignupInterviewSummaryFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than when the fragment is
     * built; the value is passed both to DateTime(long) and as the event start.
     */
    private val mArgDateInterview: Long by lazy { args.dateInterview }

    /**
     * Fragment initialization.
     * @see BaseFragment.init
     */
    override fun init(state: Bundle?) {
        Timber.d("init")

        // The safe call skips the tracking event when the manager is null.
        StudentApplication.getInstance().mixpanelManager?.eventInterviewConfirmationDisplayed()
        // Hands an empty callback to the parent activity's back-press hook.
        mParentActivity.onBackPressed(true) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // Inflates the layout for this fragment
        setBinding(FragmentSignupInterviewSummaryBinding.inflate(inflater, container, false))
        // Returns the root of the binding just stored by setBinding; swapping these two lines
        // would read mBinding before it is set.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // All three helpers cast mBinding to this screen's binding type, so they rely on
        // onCreateView having inflated it first.
        initHeader()
        initTitle()
        initView()
    }

    /**
     * Init header view.
     */
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentSignupInterviewSummaryBinding).signupInterviewSummaryHeader.apply {
            // Header text
            signupHeaderTitle.text =
                R.string.signup_interview_header_text.getResourceWithGender(mParentActivity)
            // Header progress text
            signupHeaderProgress.text =
                R.string.signup_interview_header_steps_third.getResourceWithGender(
                    mParentActivity
                )
            // The progress label is made visible explicitly here; otherwise it keeps the
            // visibility its layout gives it.
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Init title text view.
     */
    private fun initTitle() {
        Timber.d("initTitle")
        // DateTime(long) reads the value as epoch milliseconds in the default time zone, so the
        // day and hour shown follow the device's zone.
        val dateTime = DateTime(mArgDateInterview)
        (mBinding as FragmentSignupInterviewSummaryBinding).signupInterviewSummaryTitle.text =
            R.string.signup_interview_summary_title.getResourceWithGender(
                mParentActivity,
                dateTime.formatDayDateMonth(),
                dateTime.formatToStringHour2()
            )
    }

    /**
     * Init view.
     */
    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentSignupInterviewSummaryBinding).apply {
            // Markdown body text view
            signupInterviewSummaryText.toMarkDown(
                R.string.signup_interview_summary_body.getResourceWithGender(
                    mParentActivity
                )
            )
            // Add interview in calendar link text view
            signupInterviewSummaryLink.setSafeOnClickListener { addInterviewInCalendar() }
            // CTA button view
            signupInterviewSummaryCta.initProgressButtonView(
                text = R.string.signup_interview_summary_button.getResourceWithGender(
                    mParentActivity
                ),
                backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen),
                shouldGradient = false
            )
            signupInterviewSummaryCta.setSafeOnClickListener {
                // Moves on to the video step without passing any arguments.
                findNavController().navigateSafely(SignupInterviewSummaryFragmentDirections.actionSignupInterviewSummaryFragmentToSignupInterviewVideoFragment())
            }
        }
    }

    /**
     * Start intent action to add interview in calendar.
     */
    private fun addInterviewInCalendar() {
        Timber.d("addInterviewInCalendar")
        // Runs only while a context is attached; when it is detached, nothing happens and no error
        // is shown.
        context?.apply {
            // Calls showUnknownError only when the launch reports false. The title takes the
            // session user's first and last names, which are passed as null when no user is set.
            if (!launchAgendaAction(
                    title = R.string.signup_interview_calendar_title.getResourceWithGender(
                        mParentActivity,
                        StudentSession.currentUser?.firstName,
                        StudentSession.currentUser?.lastName
                    ),
                    eventLocation = R.string.signup_interview_calendar_location.getResourceWithGender(
                        mParentActivity
                    ),
                    dateBegin = mArgDateInterview,
                    dateEnd = with(DateUtils) { mArgDateInterview.addMinute(
                        CALENDLY_INTERVIEW_DURATION_MIN
                    ) }
                )
            ) showUnknownError()
        }
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null
}
