/*
 * Shows a modal screen with the user's overall customer rating and the list of individual
 * feedbacks. Callers build the intent with newIntent, passing the score and evaluation count. init
 * reads these back, fills the header and rating, attaches an empty adapter and asks the presenter
 * to load the list. The presenter answers through the CustomerFeedbackView callbacks. showList
 * reveals either the filled list or the empty state and stops the shimmer, while displayError
 * shows an error whose retry action reloads. Back navigation and both links close the activity;
 * each link first posts an RxBus event for subscribers elsewhere.
 */
package io.ralsavio.job.ui.profile.modal.feedback.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityModalCustomerFeedbackBinding
import io.ralsavio.job.domain.entity.CustomerFeedback
import io.ralsavio.job.domain.entity.CustomerFeedbacks
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.feedback.adapter.CustomerFeedbackAdapter
import io.ralsavio.job.ui.profile.modal.feedback.presenter.CustomerFeedbackPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.replaceDotByComma
import io.ralsavio.job.utils.extension.stopShimmer
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class CustomerFeedbackActivity : BaseActivity<CustomerFeedbackView, CustomerFeedbackPresenter<CustomerFeedbackView>>("CustomerFeedbackActivity"),
        CustomerFeedbackView {

    /**
     * attributes
     */
    private var mCustomerFeedbackAdapter: CustomerFeedbackAdapter? = null
    /**
     * Filled from the intent extras by parseExtra; both stay 0 when there are no extras, since
     * Bundle getters default to zero.
     */
    private var mEvaluationCount: Int = 0
    private var mScore: Float = 0f

    companion object {
        private const val INTENT_EXTRA_SCORE = "intent_extra_score"
        private const val INTENT_EXTRA_EVALUATION_COUNT = "intent_extra_evaluation_count "

        /**
         * The extras are stored under the same keys that parseExtra reads, so the two must change
         * together.
         */
        fun newIntent(context: Context, score: Float, evaluationCount: Int): Intent {
            return Intent(context, CustomerFeedbackActivity::class.java).apply {
                this.putExtra(INTENT_EXTRA_SCORE, score)
                this.putExtra(INTENT_EXTRA_EVALUATION_COUNT, evaluationCount)
            }
        }
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Inflated first, because setContentView and every later init step read mBinding as
        // ActivityModalCustomerFeedbackBinding.
        binding = ActivityModalCustomerFeedbackBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        // Mixpanel tracking
        StudentApplication.instance.mixpanelManager?.eventCustomersFeedbackDisplayed()

        // System back closes the screen the same way the header arrow does.
        onBackPressed(true) {
            closeActivity()
        }
        // Order matters here. parseExtra must fill mScore and mEvaluationCount before initHeader
        // and initRating display them, and initAdapter must create the adapter before callGetList,
        // whose result is written into it.
        parseExtra()
        initHeader()
        initRating()
        initAdapter()
        callGetList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        mCustomerFeedbackAdapter = null
        // The shimmer is also stopped here, which covers leaving the screen before any successful
        // response.
        stopShimmer()
        super.onDestroy()
    }

    /**
     * Parse Extra
     */
    private fun parseExtra() {
        Timber.d("parseExtra")
        intent?.apply {
            extras?.apply {
                mScore = this.getFloat(INTENT_EXTRA_SCORE)
                mEvaluationCount = this.getInt(INTENT_EXTRA_EVALUATION_COUNT)
            }
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            customerFeedbackHeader.let {
                it.headerBack.visibility = View.VISIBLE
                it.headerBack.setOnClickListener {
                    closeActivity()
                }
                // The count is passed to the gender-dependent title resource as a string, so 12
                // becomes "12".
                it.headerTitle.text = R.string.customers_feedback_title.getResourceWithGender(
                        this@CustomerFeedbackActivity,
                        "$mEvaluationCount")
            }
        }
    }

    private fun initRating() {
        Timber.d("initRating")
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            // The string template prints the Float with a dot and at least one decimal, for
            // example 4f as "4.0" and 4.5f as "4.5", before replaceDotByComma is applied.
            customerFeedbackKpiValue.text = "$mScore".replaceDotByComma()
            customerFeedbackKpiRating.rating = mScore
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        mCustomerFeedbackAdapter = CustomerFeedbackAdapter()
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            customerFeedbackFillRecyclerView.let { review ->
                review.isNestedScrollingEnabled = false
                review.adapter = mCustomerFeedbackAdapter
                // getDimension returns pixels as a Float, and toInt truncates it to whole pixels
                // for the decoration margin.
                review.addItemDecoration(MarginTopBottomItemDecoration(review.resources.getDimension(R.dimen.item_decoration_default_margin).toInt()))
            }
        }
    }

    private fun callGetList() {
        Timber.d("callGetList")
        (mPresenter as CustomerFeedbackPresenter<*>).getCustomerFeedbacks()
    }

    /**
     * Load visibility
     */
    private fun showCustomersFeedbackList(customerFeedbacks: List<CustomerFeedback>) {
        Timber.d("showCustomersFeedbackList")
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            // The adapter is nulled in onDestroy, so a list arriving after destruction is not
            // submitted.
            mCustomerFeedbackAdapter?.customerFeedbackList = customerFeedbacks
            customerFeedbackFillLink.setOnClickListener {
                // Publishes EventClickOnSeeMotivationView(true) on RxBus for subscribers
                // elsewhere, then closes this screen.
                RxBus.publish(RxEvent.EventClickOnSeeMotivationView(true))
                closeActivity()
            }
            customerFeedbackFill.visibility = View.VISIBLE
        }
    }

    private fun showEmptyList() {
        Timber.d("showEmptyList")
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            customerFeedbackEmptyLink.setOnClickListener {
                // Publishes EventNavigateToMenu(0) on RxBus before closing, so the navigation is
                // handled outside this activity.
                RxBus.publish(RxEvent.EventNavigateToMenu(0))
                closeActivity()
            }
            customerFeedbackEmpty.visibility = View.VISIBLE
        }
    }

    private fun stopShimmer() {
        Timber.d("stopShimmer")
        (mBinding as ActivityModalCustomerFeedbackBinding).apply {
            customerFeedbackShimmer.stopShimmer(this@CustomerFeedbackActivity)
        }
    }

    private fun closeActivity() {
        Timber.d("closeActivity")
        finish()
    }

    /**
     * Presenter
     */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView>? {
        Timber.d("initPresenter")
        // The unchecked cast lets the base activity hold the presenter as BasePresenter<BaseView>;
        // callGetList casts it back to reach getCustomerFeedbacks.
        return CustomerFeedbackPresenter<CustomerFeedbackView>() as BasePresenter<BaseView>
    }

    /**
     * Callback
     */
    override fun showList(customerFeedbacks: CustomerFeedbacks) {
        Timber.d("showList")
        // Each successful response makes exactly one of the two containers visible: the empty
        // block for an empty list, otherwise the filled list.
        when (customerFeedbacks.customerFeedbacks.isEmpty()) {
            true -> showEmptyList()
            false -> showCustomersFeedbackList(customerFeedbacks.customerFeedbacks)
        }
        // The shimmer is stopped only on success; after an error it keeps running until a retry
        // succeeds or the screen is destroyed.
        stopShimmer()
    }

    override fun displayError(error: Throwable) {
        Timber.e("displayError")
        // The retry action reloads through the presenter and hides the snack message.
        showError(error) {
            callGetList()
            hideSnackMessage()
        }
    }
}
