/*
 * Screen where a student sets a minimum amount with plus and minus buttons and toggles liked
 * customers in a list. init builds the binding, header and buttons, then asks the presenter for
 * the student's preferences, and the presenter answers through the PreferencesView methods. Each
 * amount change redraws the buttons at once, but ValueWatcher delays the send to the presenter by
 * 750 ms. mHasPendingSend marks a send that has not run yet, so onStop can submit it. An amount
 * error restores the value read from the session at creation, while like toggles go straight from
 * the adapter listener to the presenter.
 */
package io.ralsavio.job.ui.profile.modal.preferences.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityPreferencesBinding
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.preferences.adapter.StudentLikeCustomerAdapter
import io.ralsavio.job.ui.profile.modal.preferences.presenter.PreferencesPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.stopShimmer
import io.ralsavio.job.utils.extension.toMarkDown
import io.ralsavio.job.utils.extension.vibrate
import io.ralsavio.job.utils.extension.Vibration
import org.joda.time.DateTime
import timber.log.Timber

class PreferencesActivity : BaseActivity<PreferencesView, PreferencesPresenter<PreferencesView>>
    ("PreferencesActivity"), PreferencesView {

    companion object {
        /**
         * Inclusive bounds, checked by incrementAmount, decrementAmount, manageButtonAndAmount and
         * isAmountValid.
         */
        private const val MINIMUM_AMOUNT = 0
        private const val MAXIMUM_AMOUNT = 200

        fun newIntent(context: Context): Intent {
            return Intent(context, PreferencesActivity::class.java)
        }
    }

    /**
     * Debouncer: each call cancels the pending runnable and posts a new one, so only the last
     * change in a burst runs. For example, three taps 200 ms apart give one call, 750 ms after the
     * third tap.
     */
    class ValueWatcher {

        // =========================
        // Fields
        // =========================

        private val handler = Handler(Looper.getMainLooper())
        /**
         * Holds the last posted runnable so stop() can cancel it; it is not cleared after it runs.
         */
        private var runnable: Runnable? = null

        // =========================
        // Companion object
        // =========================

        companion object {
            private const val WAIT_ACTION_DELAY_MS = 750L
        }

        // =========================
        // Functions
        // =========================

        fun stop() {
            // When nothing is pending, or the runnable has already run, this removes nothing.
            runnable?.let { handler.removeCallbacks(it) }
        }

        fun onValueChanged(listener: () -> Unit) {
            Timber.d("onValueChanged")

            // Override last value
            stop()

            // Recreate a newest runnable
            runnable = Runnable {
                // Runs on the main thread, since the handler is bound to the main looper.
                listener()
            }

            // Notify to send a request
            handler.postDelayed(runnable!!, WAIT_ACTION_DELAY_MS)
        }
    }

    // =========================
    // Fields
    // =========================

    private var mAdapter : StudentLikeCustomerAdapter? = null
    /**
     * Both fields read the session once, when the activity is constructed, and fall back to 0
     * without a user. This one follows the taps; mDefaultMinimalAmount is only the value that
     * displayError restores.
     */
    private var mCurrentMinimalAmount = StudentSession.currentUser?.minimumAmount ?: MINIMUM_AMOUNT
    private var mDefaultMinimalAmount = StudentSession.currentUser?.minimumAmount ?: MINIMUM_AMOUNT
    private val valueWatcher = ValueWatcher()
    /**
     * True from a change until its debounced send runs, so a change made just before leaving is
     * not lost when onStop cancels the watcher.
     */
    private var mHasPendingSend = false

    // =========================
    // Functions : override
    // =========================

    override fun init(state: Bundle?) {
        Timber.d("init")

        // UI
        setBinding(ActivityPreferencesBinding.inflate(layoutInflater))
        // The binding must be set first, because initHeader, initView and every `preferencesBinding` access
        // below cast mBinding.
        setContentView(mBinding?.root)

        // Tracking
        StudentApplication.instance.mixpanelManager?.eventPreferencesDisplayed()

        // Set on back press click
        onBackPressed(enabled = true) {
            finish()
        }

        // Init
        initHeader()
        initView()

        // Call API
        (mPresenter as PreferencesPresenter<BaseView>).getStudentPref()
    }

    /**
     * A send that is still waiting is submitted right away before the watcher is stopped.
     */
    override fun onStop() {
        Timber.d("onStop")
        // The flush must come before valueWatcher.stop() below, which would otherwise cancel the
        // last change without sending it.
        if (mHasPendingSend) {
            mHasPendingSend = false
            sendPreferencesUpdate()
        }
        super.onStop()

        // Set job offers to refresh
        (mPresenter as? PreferencesPresenter<*>)?.let {
            // When the presenter flags offers for update, it saves a refresh time set back by the
            // remote-config interval. For example, an interval of 30 saves now minus 30 minutes.
            if (it.shouldUpdateOffer) {
                Timber.d("onStop -  update JobOfferRefreshTime")
                SPSharedPrefManager.saveJobOfferRefreshTime(
                    DateTime.now().minusMinutes(
                        StudentApplication.instance.remoteConfigManager.jobOfferRefreshIntervalMin
                    ).millis)
            }
        }

        // Avoid memory leaks
        valueWatcher.stop()
    }

    private fun initHeader() {
        Timber.d("initHeader")

        // UI
        preferencesBinding.preferencesHeader.apply {

            headerBack.visibility = View.VISIBLE
            headerBack.setOnClickListener {
                finish()
            }

            // The header text is picked through the gender-aware resource extension.
            headerTitle.text = R.string.profile_preferences_header.getResourceWithGender(this@PreferencesActivity)
        }
    }

    private fun initView() {
        Timber.d("initView")

        // UI
        manageButtonAndAmount()
        initButtonsListeners()
    }

    private fun initButtonsListeners() {
        Timber.d("initButtonsListeners")

        // UI
        preferencesBinding.preferencesPlusButton.apply {
            // Click and long press both step by one, and the enabled and range checks in
            // incrementAmount stop them at the bound.
            setOnClickListener { incrementAmount() }
            setLongPressListener { incrementAmount() }
        }

        preferencesBinding.preferencesMinusButton.apply {
            setOnClickListener { decrementAmount() }
            setLongPressListener { decrementAmount() }
        }
    }

    private fun manageButtonAndAmount() {
        Timber.d("manageButtonAndAmount")

        // UI
        preferencesBinding.preferencesMinimumAmount.apply{
            text = mCurrentMinimalAmount.toString()
        }

        // At 0 the minus button is disabled, at 200 the plus button is disabled, and any other
        // value enables both. The 0 branch does not set the plus button's isEnabled.
        when(mCurrentMinimalAmount) {
            MINIMUM_AMOUNT -> {
                preferencesBinding.preferencesMinusButton.apply {
                    isEnabled =  false
                    setImageResource(R.drawable.ic_minus_white_disabled)
                }

                preferencesBinding.preferencesPlusButton.apply {
                    setImageResource(R.drawable.ic_plus_white_enabled)
                }
            }
            MAXIMUM_AMOUNT -> {

                preferencesBinding.preferencesMinusButton.apply {
                    setImageResource(R.drawable.ic_minus_white_enabled)
                }

                preferencesBinding.preferencesPlusButton.apply {
                    setImageResource(R.drawable.ic_plus_white_disabled)
                    isEnabled = false
                }
            }
            else -> {
                preferencesBinding.preferencesMinusButton.apply {
                    isEnabled =  true
                    setImageResource(R.drawable.ic_minus_white_enabled)
                }

                preferencesBinding.preferencesPlusButton.apply {
                    isEnabled = true
                    setImageResource(R.drawable.ic_plus_white_enabled)
                }
            }
        }
    }

    private fun incrementAmount() {
        Timber.d("incrementAmount")

        // Incrementation
        if (preferencesBinding.preferencesPlusButton.isEnabled && mCurrentMinimalAmount + 1 <= MAXIMUM_AMOUNT) {
            mCurrentMinimalAmount++
            updateAmountView()
        }
    }

    private fun decrementAmount() {
        Timber.d("decrementAmount")

        // Decrementation
        if (preferencesBinding.preferencesMinusButton.isEnabled && mCurrentMinimalAmount - 1 >= MINIMUM_AMOUNT) {
            mCurrentMinimalAmount--
            updateAmountView()
        }
    }

    /**
     * Gives haptic feedback, redraws, marks a send as pending and schedules it through the
     * debouncer.
     */
    private fun updateAmountView() {
        Timber.d("updateAmountView")

        // UI
        vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)

        // Refresh buttons and displayed amount
        manageButtonAndAmount()

        // Send value
        mHasPendingSend = true
        valueWatcher.onValueChanged {
            // The flag is cleared before sending so that onStop does not submit the same change a
            // second time.
            mHasPendingSend = false
            sendPreferencesUpdate()
        }
    }

    private fun shouldShowDescription() {
        // The description shows only when the shimmer has stopped, the amount is not "valid" and
        // there are no liked customers. Because isAmountValid is false for an amount equal to the
        // session's, an unchanged amount with an empty list shows it.
        if (!preferencesBinding.preferencesLikeShimmer.isShimmerStarted && !isAmountValid() && (mAdapter == null || mAdapter!!.itemCount <= 0)) {
            showDescription()
        } else {
            hideDescription()
        }
    }

    private fun hideDescription() {
        Timber.d("hideDescription")

        // UI
        preferencesBinding.preferencesDescription.visibility = View.GONE
    }

    private fun showDescription() {
        Timber.d("showDescription")

        // UI
        preferencesBinding.preferencesDescription.apply {
            visibility = View.VISIBLE

            var resId = R.string.profile_preferences_amount_information

            // A zero amount gets its own text; any other value uses the general information
            // string.
            if (mCurrentMinimalAmount == 0) {
                resId = R.string.profile_preferences_amount_zero_information
            }

            text = resId.getResourceWithGender(this@PreferencesActivity)
        }
    }

    private fun isAmountValid(): Boolean {
        Timber.d("isAmountValid")

        // Check validity
        val studentMinimalAmount = StudentSession.currentUser?.minimumAmount
        // Gives true only when the amount differs from the session's stored amount (or there is
        // none) and lies in 0..200. For example, session 50 with current 50 gives false, and
        // current 51 gives true.
        return (studentMinimalAmount == null || studentMinimalAmount != mCurrentMinimalAmount) && mCurrentMinimalAmount in MINIMUM_AMOUNT..MAXIMUM_AMOUNT
    }

    private fun sendPreferencesUpdate() {
        Timber.d("sendPreferencesUpdate")

        // Tracking
        StudentApplication.instance.mixpanelManager?.eventPreferencesSubmitted()

        // Change student preferences
        (mPresenter as PreferencesPresenter<BaseView>).sendMinimumAmount(mCurrentMinimalAmount)
    }

    override fun displaySuccessMessage() {
        Timber.d("displaySuccessMessage")

        // UI
        getSnackMessageView()?.displayMessage(
            state = 3,
            title = R.string.profile_update_popup_label
        )
    }

    override fun displayError(error: Throwable) {
        Timber.e("displayError")

        // UI
        showError(error)
        // Reverts to the amount captured at creation, which nothing here updates after a
        // successful send, then redraws the buttons.
        mCurrentMinimalAmount = mDefaultMinimalAmount
        manageButtonAndAmount()
    }

    override fun displayErrorForCustomerPref(
        error: Throwable,
        studentLikeCustomer: StudentLikeCustomer?) {
        Timber.e("displayErrorForCustomerPref")

        // UI
        stopShimmer()
        showError(error)

        shouldShowDescription()

        // When the failed call passes its customer, the adapter re-binds that item with it.
        if(studentLikeCustomer != null) {
            mAdapter?.updateItem(studentLikeCustomer)
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")

        // Init
        if(mAdapter == null) {
            mAdapter = StudentLikeCustomerAdapter(
                mListener = { studentLikeCustomer ->
                    if(studentLikeCustomer.type == StudentLikeCustomer.StudentLikeType.LIKED.value) {
                        (mPresenter as PreferencesPresenter<BaseView>).unlikeStudentPref(studentLikeCustomer)
                    } else {
                        (mPresenter as PreferencesPresenter<BaseView>).likeStudentPref(studentLikeCustomer)
                    }
                }
            )

            // UI
            preferencesBinding.preferencesLikeCustomers.apply {
                isFocusable = false
                adapter = mAdapter
                // With no item animator, updateItem redraws rows without change animations.
                itemAnimator = null
                addItemDecoration(MarginBottomItemDecoration(resources.getDimension(R.dimen.item_decoration_default_margin).toInt()))
            }
        }
    }

    private fun stopShimmer() {
        Timber.d("stopShimmer")
        preferencesBinding.preferencesLikeShimmer.stopShimmer(this)
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return PreferencesPresenter<PreferencesView>() as BasePresenter<BaseView>
    }

    // =========================
    // Functions : implement
    // =========================

    override fun showStudentPref(studentLikeCustomers: List<StudentLikeCustomer>) {
        Timber.d("showStudentPref")

        // Stop Shimmer
        stopShimmer()

        // Check loaded liked customers
        if (studentLikeCustomers.isNotEmpty()) {
            // UI
            preferencesBinding.preferencesLikeGroup.apply {
                visibility = View.VISIBLE
            }

            preferencesBinding.preferencesLikeDescription.apply {
                toMarkDown(R.string.profile_preferences_fav_customer_explanation.getResourceWithGender(this@PreferencesActivity))
            }

            initAdapter()
            // The adapter gets a mutable copy of the list, not the caller's list.
            mAdapter?.list = studentLikeCustomers.toMutableList()
        } else {
            // Update visibility for the description
            shouldShowDescription()
        }
    }

    override fun updateStudentPref(studentLikeCustomer: StudentLikeCustomer) {
        Timber.d("updateStudentPref")

        // Update view
        if (mAdapter?.list?.size != null) {
            mAdapter?.updateItem(studentLikeCustomer)
        }
    }

    // =========================
    // Properties
    // =========================

    private val preferencesBinding: ActivityPreferencesBinding
        get() = mBinding as ActivityPreferencesBinding
}
