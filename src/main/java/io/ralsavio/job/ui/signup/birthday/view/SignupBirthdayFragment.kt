/*
 * Shows the signup birthday step with a date picker and hands the age check to
 * SignupBirthdayPresenter. The picker starts from a previously saved birthday or from today moved
 * back AGE_LIMIT years, and the next button is activated once a date exists. Passing the check
 * saves the birthday, sends signup data through the activity's presenter and navigates on. Failing
 * it also saves and sends, then shows a confirmation dialog whose confirm button reports the
 * exclusion and, through presenter callbacks, leads to the blocked screen or an error.
 */
package io.ralsavio.job.ui.signup.birthday.view

import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentSignupBirthdayBinding
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.birthday.presenter.SignupBirthdayPresenter
import io.ralsavio.job.ui.signup.main.presenter.SignupPresenter
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.animateBounce
import io.ralsavio.job.utils.extension.centerButtons
import io.ralsavio.job.utils.extension.centerMessage
import io.ralsavio.job.utils.extension.formatStringToDateTimeWithBirthdayPattern
import io.ralsavio.job.utils.extension.formatToString3
import io.ralsavio.job.utils.extension.getDateFromDatePicker
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.vibrate
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Calendar

class SignupBirthdayFragment :
    BaseFragment<SignupBirthdayView, SignupBirthdayPresenter<SignupBirthdayView>>("SignupBirthdayFragment"),
    SignupBirthdayView {

    /**
     * Cleared when onCreateView finds an existing binding, so onViewCreated skips setup and the
     * retained views keep the date and listeners they already have.
     */
    private var mShouldInit: Boolean = true

    override fun init(state: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventSignupAgeDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        return when (binding == null) {
            true -> {
                binding = FragmentSignupBirthdayBinding.inflate(inflater, container, false)
                mBinding.root
            }
            else -> {
                mShouldInit = false
                mBinding.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        if (!mShouldInit) return

        initHeader()
        initDatePickerView()
        initBackView()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentSignupBirthdayBinding).signupBirthdayHeader.apply {
            signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(mParentActivity)
            signupHeaderProgress.text = R.string.signup_header_steps_four.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
        }
    }

    private fun initDatePickerView() {
        Timber.d("initDatePickerView")
        // Filled from the saved birthday or from today's date below, then passed to the picker;
        // month uses the picker's zero-based scale.
        var year = 0
        var month = 0
        var day = 0

        (mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.apply {
            if (StudentSession.signupData.birthday != null) {
                val birthDate: DateTime? = StudentSession.signupData.birthday?.formatStringToDateTimeWithBirthdayPattern()
                birthDate?.apply {
                    year = this.year
                    // DatePicker months are zero-based, Joda months start at 1
                    month = this.monthOfYear - 1
                    day = this.dayOfMonth
                }
                // A birthday already exists, so the next button can be active before the user
                // touches the picker.
                initNextButton()
            } else {
                val today = Calendar.getInstance()
                // Starts the picker on today's day and month, AGE_LIMIT (18) years earlier.
                year = today.get(Calendar.YEAR) - SignupBirthdayPresenter.AGE_LIMIT
                month = today.get(Calendar.MONTH)
                day = today.get(Calendar.DAY_OF_MONTH)
            }
            // Each date change gives haptic feedback and activates the next button; initNextButton
            // ignores repeat calls.
            init(year, month, day) { _, _, _, _ ->
                context?.vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_8)
                initNextButton()
            }

            // Blocks picking any date after the current moment.
            maxDate = Calendar.getInstance().timeInMillis
        }
    }

    private fun initNextButton() {
        Timber.d("initNextButton")
        (mBinding as FragmentSignupBirthdayBinding).signupBirthdayNext.apply {
            // isSelected marks that the button was already activated, so the bounce plays and the
            // click listener is set only once, however often the date changes.
            if (!this.isSelected) {
                this.isSelected = true
                isEnabled = true
                this.animateBounce(mParentActivity)
                // The picker's month is zero-based, so it is raised by 1 before checkAge; for
                // example, month index 0 reaches the presenter as 1.
                setSafeOnClickListener {
                    StudentApplication.instance.mixpanelManager?.eventSignupAgeSubmitted()
                    (mPresenter as SignupBirthdayPresenter<*>).checkAge(
                        day = (mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.dayOfMonth,
                        month = (mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.month + 1,
                        year = (mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.year
                    )
                }
            }
        }
    }

    private fun initBackView() {
        Timber.d("initBackView")
        (mBinding as FragmentSignupBirthdayBinding).signupBirthdayBack.setOnClickListener { mParentActivity.onBackPressedDispatcher.onBackPressed() }
    }

    private fun saveBirthday() {
        Timber.d("saveBirthday")
        // Stores the date as year-month-day with a 1-based month and no zero padding, so picker
        // month index 2 and day 5 end in -3-5.
        StudentSession.signupData.apply {
            birthday =
                "${(mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.year}-${(mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.month + 1}-${(mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.dayOfMonth}"
        }.save()
    }

    private fun showProgressBar() {
        Timber.d("showProgressBar")
        // Clicks stay blocked while the exclusion reason is being sent; hideProgressBar releases
        // them on error.
        blockClickOnView(true)
    }

    private fun hideProgressBar() {
        Timber.d("hideProgressBar")
        unblockClickOnView()
    }

    /**
     * The presenter is created with the concrete view type and cast to the base type BaseFragment
     * expects; the cast is unchecked because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return SignupBirthdayPresenter<SignupBirthdayView>() as BasePresenter<BaseView>
    }

    override fun showPopupUnderAge(age: Int) {
        Timber.d("showPopupUnderAge - age: $age")
        StudentApplication.instance.mixpanelManager?.eventSignupWrongAgeBannerDisplayed()
        // The birthday is saved and signup data sent even for an under-age answer, before the user
        // confirms anything in the dialog.
        saveBirthday()
        ((mParentActivity as SignupActivity).mPresenter as SignupPresenter<*>).sendSignupData()

        val builder = AlertDialog.Builder(mParentActivity)
        (mBinding as FragmentSignupBirthdayBinding).signupBirthdayDatePicker.apply {
            // The title includes the computed age and is centred over its full length with an
            // alignment span; the message shows the picked date.
            val styledMessage = SpannableString(R.string.signup_birthday_popup_title.getResourceWithGender(this.context, age.toString()))
            styledMessage.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, styledMessage.length, 0)
            builder.setTitle(styledMessage)
            builder.setMessage(this.getDateFromDatePicker().formatToString3())
            // Confirm blocks clicks and sends the exclusion reason; the presenter then calls
            // navigateToSignupBlockedFragment or showSendReasonErrorMessage.
            builder.setPositiveButton(R.string.cta_confirm.getResourceWithGender(this.context)) { dialog, _ ->
                showProgressBar()
                (mPresenter as SignupBirthdayPresenter<*>).sendReasonSignupExcluded()
                dialog.dismiss()
            }
            // A null listener lets the negative button simply close the dialog, leaving the user
            // on this screen to pick another date.
            builder.setNegativeButton(R.string.alert_no_title.getResourceWithGender(this.context), null)
            builder.show().apply {
                centerButtons()
                centerMessage()
            }
        }
    }

    override fun showNextScreen() {
        Timber.d("showNextScreen")
        saveBirthday()
        ((mParentActivity as SignupActivity).mPresenter as SignupPresenter<*>).sendSignupData()
        // The bundle flag arg_is_signup is set to true for the nationality screen.
        findNavController().navigateSafely(R.id.action_signupBirthdayFragment_to_signupNationalityFragment, bundleOf("arg_is_signup" to true))
    }

    override fun navigateToSignupBlockedFragment() {
        Timber.d("navigateToSignupBlockedFragment")
        findNavController().navigateSafely(SignupBirthdayFragmentDirections.actionSignupBirthdayFragmentToSignupBlockedFragment())
    }

    override fun showSendReasonErrorMessage(error: Throwable) {
        Timber.e("showSendReasonErrorMessage")
        // Releases the clicks that were blocked when the confirm button was pressed, before
        // showing the error.
        hideProgressBar()
        showError(error)
    }
}
