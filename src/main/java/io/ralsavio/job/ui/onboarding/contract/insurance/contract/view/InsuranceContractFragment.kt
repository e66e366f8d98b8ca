/*
 * Shows an insurance contract page in a WebView inside a scroll view and keeps the confirm button
 * tied to reading the page and ticking two checkboxes. The fragment passes scroll position,
 * down-button taps and both checkbox states to InsuranceContractPresenter. The presenter's results
 * come back through the InsuranceContractView methods here, which scroll, swap the button state,
 * report errors or navigate. mErrorOccurred is shared by the WebViewClient callbacks and decides
 * whether the content is revealed when loading ends. showEndScreen goes to the onboarding ending
 * screen when summaries were passed in, otherwise to a congrats screen.
 */
package io.ralsavio.job.ui.onboarding.contract.insurance.contract.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentInsuranceContractBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.contract.insurance.contract.presenter.InsuranceContractPresenter
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.displaySnackFatalErrorMessage
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onDestroyWebView
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class InsuranceContractFragment : BaseFragment<InsuranceContractView, InsuranceContractPresenter<InsuranceContractView>>("InsuranceContractFragment"),
        InsuranceContractView {

    companion object {
        /**
         * scrollY must exceed 10 px before the bottom counts, so a page that cannot scroll at all
         * (scrollY 0, canScrollVertically false) does not report the end at once.
         */
        private const val BOTTOM_OF_SCROLL_INDICATOR = 10
        private const val SCROLL_ANIMATION_DURATION_MS = 500L
        /**
         * Passed to setInitialScale as a percentage, so 200 renders the page at twice its default
         * zoom.
         */
        private const val INITIAL_SCALE = 200
    }

    /**
     * Read lazily from the fragment arguments on first access; null when the fragment was opened
     * without summaries.
     */
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy {
        arguments?.getParcelable("arg_onboarding_summaries")
    }
    /**
     * True only when summaries were supplied; showEndScreen uses it to pick the destination.
     */
    private val mFromOnboarding by lazy { mArgOnboardingSummaries != null }
    /**
     * Cleared in onPageStarted, set in onReceivedError and read in onPageFinished, so it only
     * reflects the current load.
     */
    private var mErrorOccurred = false

    /** notifies the presenter once the end of the scroll view is reached */
    private val mScrollListener = ViewTreeObserver.OnScrollChangedListener {
        with(mBinding as FragmentInsuranceContractBinding) {
            // canScrollVertically(1) is false once nothing lies below. With scrollY at 1500 at the
            // bottom, both checks pass and both checkbox states go to the presenter.
            if (insuranceContractScrollview.scrollY > BOTTOM_OF_SCROLL_INDICATOR && !insuranceContractScrollview.canScrollVertically(1)) {
                Timber.d("initScrollView - end of scroll")
                (mPresenter as InsuranceContractPresenter<BaseView>).endOfScrollViewReach(insuranceContractAccept.isChecked, insuranceContractDataUse.isChecked)
            }
        }
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // mixpanelManager is nullable; the event is skipped when it is null.
        StudentApplication.instance.mixpanelManager?.eventInsuranceDetailsDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // setBinding stores the binding as mBinding, which every other method casts to
        // FragmentInsuranceContractBinding.
        setBinding(FragmentInsuranceContractBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The WebView starts loading in initWebView; the scroll listener is attached last.
        initHeader()
        initWebView()
        initButton()
        initCheckBox()
        initScrollView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentInsuranceContractBinding).insuranceContractWebview.onDestroyWebView()
        super.onDestroyView()
    }

    /**
     * ************************* INIT ***************************
     */
    private fun initHeader() {
        Timber.d("initHeader")
        with((mBinding as FragmentInsuranceContractBinding).insuranceContractHeader) {
            // show back button
            headerBack.visibility = View.VISIBLE
            headerBack.setSafeOnClickListener(onSafeClick = { mParentActivity.leaveFragmentModal() })
            // Title text comes from a gender-aware lookup of the string resource.
            headerTitle.text = R.string.profile_insurance_read_uptitle.getResourceWithGender(mParentActivity)
        }
    }

    private fun initWebView() {
        Timber.d("initWebView")
        with((mBinding as FragmentInsuranceContractBinding)) {
            // A null listener still makes the container clickable, so taps stop there instead of
            // reaching views behind it.
            insuranceContractContainer.setOnClickListener(null)
            insuranceContractWebview.setBackgroundColor(Color.TRANSPARENT)
            insuranceContractWebview.setInitialScale(INITIAL_SCALE)
            insuranceContractWebview.init()

            insuranceContractWebview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading")
                    // Returning false lets the WebView load every link itself rather than handing
                    // it to another app.
                    return false
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("initWebView onPageStarted - url: $url")
                    // Each new load starts clean, so a reload after a network error can still
                    // reveal the content.
                    mErrorOccurred = false
                }
                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    // The spinner is hidden whether or not the load failed. Content, footer and
                    // down button appear only if no error arrived since the page started.
                    insuranceContractProgress.visibility = View.GONE
                    if (!mErrorOccurred) {
                        insuranceContractScrollview.visibility = View.VISIBLE
                        insuranceContractFooter.visibility = View.VISIBLE
                        insuranceContractDownButton.visibility = View.VISIBLE
                    }
                }
                // This is the older overload that receives an int error code.
                @Deprecated("")
                override fun onReceivedError(view: WebView, errorCod: Int, description: String, failingUrl: String) {
                    Timber.e("initWebView onReceivedError")
                    Sentry.captureMessage("description: $description - errorCod : $errorCod - failingUrl: $failingUrl", SentryLevel.WARNING)
                    mErrorOccurred = true
                    // Connection and host-lookup failures offer a retry. Any other code shows a
                    // fatal snackbar whose action dials the user's contact number, if one is set.
                    if (errorCod == WebViewClient.ERROR_CONNECT || errorCod == WebViewClient.ERROR_HOST_LOOKUP) {
                        showNetworkError {
                            // Reloading fires onPageStarted again, which clears mErrorOccurred.
                            insuranceContractWebview.reload()
                        }
                    } else {
                        getSnackMessageView()?.displaySnackFatalErrorMessage {
                            StudentSession.getCurrentUser()?.contactPhoneNumber?.let { mParentActivity.launchDialAction(it) }
                        }
                    }
                }
            }
            // If there is no user or no URL, nothing loads and onPageFinished never runs, so the
            // spinner stays and the content remains hidden.
            StudentSession.getCurrentUser()?.subscribeInsuranceUrl?.let { insuranceContractWebview.loadUrl(it) }
        }
    }

    private fun initScrollView() {
        Timber.d("initScrollView")
        with((mBinding as FragmentInsuranceContractBinding)) {
            // The listener lives on the window's view tree observer, not on the scroll view, so it
            // must be removed when the view detaches.
            insuranceContractScrollview.viewTreeObserver.addOnScrollChangedListener(mScrollListener)
            insuranceContractScrollview.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) = Unit
                override fun onViewDetachedFromWindow(view: View) {
                    // Unregisters itself first, so the detach handling runs once.
                    insuranceContractScrollview.removeOnAttachStateChangeListener(this)
                    removeScrollView()
                }
            })
        }
    }

    internal fun removeScrollView() {
        Timber.d("removeScrollView")
        (mBinding as FragmentInsuranceContractBinding).insuranceContractScrollview.viewTreeObserver.removeOnScrollChangedListener(mScrollListener)
    }

    private fun initButton() {
        Timber.d("initButton")
        with(mBinding as FragmentInsuranceContractBinding) {
            insuranceContractDownButton.setOnClickListener {
                (mPresenter as InsuranceContractPresenter<BaseView>).scrollDown(insuranceContractWebview.height, insuranceContractScrollview.scrollY)
            }
        }
    }

    private fun initCheckBox() {
        Timber.d("initCheckBox")
        with((mBinding as FragmentInsuranceContractBinding)) {
            // Tapping a question row flips its checkbox, which fires the checked-change listener
            // below, so row taps also reach the presenter.
            insuranceContractQuestionOne.setOnClickListener { insuranceContractAccept.isChecked = !insuranceContractAccept.isChecked }
            insuranceContractQuestionTwo.setOnClickListener { insuranceContractDataUse.isChecked = !insuranceContractDataUse.isChecked }
            // Each listener passes its own new state and reads the other box, so the presenter
            // always gets both values.
            insuranceContractAccept.setOnCheckedChangeListener { _, isChecked -> (mPresenter as InsuranceContractPresenter<BaseView>).checkAllConditionAccepted(isChecked, insuranceContractDataUse.isChecked) }
            insuranceContractDataUse.setOnCheckedChangeListener { _, isChecked -> (mPresenter as InsuranceContractPresenter<BaseView>).checkAllConditionAccepted(insuranceContractAccept.isChecked, isChecked) }
        }
    }

    /** ************************* NAVIGATION *************************** */
    private fun navigateToInsuranceCongrats() {
        Timber.d("navigateToInsuranceCongrats")
        findNavController().navigateSafely(resId = R.id.action_insuranceContractFragment_to_insuranceCongratsFragment)
    }

    private fun navigateToEndOnboardingScreen() {
        Timber.d("navigateToEndOnboardingScreen")
        findNavController().navigateSafely(resId = R.id.action_insuranceContractFragment_to_onboardingEndingFragment,
                args = bundleOf("arg_onboarding_summaries" to mArgOnboardingSummaries))
    }

    /** ********************************* UTILS ************************************ */
    private fun clearEndCall() {
        Timber.d("clearEndCall")
        (mBinding as FragmentInsuranceContractBinding).insuranceContractConfirmButton.clearAnimation()
        unblockClickOnView()
    }

    /** ********************************** BASE VIEW COMPLIANCE ********************** */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // An unchecked cast to fit the base class's BasePresenter<BaseView> return type.
        return InsuranceContractPresenter<InsuranceContractView>() as BasePresenter<BaseView>
    }

    /** ******************************************* ACTION ********************************* */
    override fun scrollDownWebview(heightPosition: Int) {
        Timber.d("scrollDownWebview")
        with((mBinding as FragmentInsuranceContractBinding)) {
            // Animates the scroll view's scrollY property from its current value to heightPosition
            // over 500 ms.
            ObjectAnimator.ofInt(insuranceContractScrollview, "scrollY", heightPosition).run {
                duration = SCROLL_ANIMATION_DURATION_MS
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Disabling the button keeps taps from starting overlapping animations.
                        // Android also calls onAnimationEnd after a cancel, so the button is
                        // re-enabled in both cases.
                        insuranceContractDownButton.isEnabled = false
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        insuranceContractDownButton.isEnabled = true
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        }
    }

    override fun showAgreeButtonWaitingAcceptation() {
        Timber.d("showAgreeButtonWaitingAcceptation")
        with((mBinding as FragmentInsuranceContractBinding)) {
            // The down button is hidden once either confirm-button state is shown.
            insuranceContractDownButton.visibility = View.GONE
            insuranceContractConfirmButton.clearAnimation()
            // The confirm button starts disabled. showAgreeButton rebuilds it with its default
            // state once the presenter enables it.
            insuranceContractConfirmButton.initProgressButtonView(state = ProgressButtonView.STATE_DISABLED,
                    text = R.string.profile_insurance_read_confirm.getResourceWithGender(mParentActivity))
        }
    }

    override fun showAgreeButton() {
        Timber.d("showAgreeButton")
        with((mBinding as FragmentInsuranceContractBinding)) {
            insuranceContractDownButton.visibility = View.GONE
            insuranceContractConfirmButton.initProgressButtonView(
                    text = R.string.profile_insurance_read_confirm.getResourceWithGender(mParentActivity))
            insuranceContractConfirmButton.setOnClickListener {
                // The button shows progress and screen clicks are blocked before acceptInsurance.
                // Both showErrorMessage and showEndScreen lift the block afterwards.
                insuranceContractConfirmButton.animateProgress()
                blockClickOnView(false)
                (mPresenter as InsuranceContractPresenter<BaseView>).acceptInsurance()
            }
        }
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("onRequestFailure")
        StudentApplication.instance.mixpanelManager?.eventInsuranceSubscriptionFailed()
        // The button animation and click block are cleared before the error is shown, so the user
        // can try again.
        clearEndCall()
        showError(error)
    }

    override fun showEndScreen() {
        Timber.d("showEndScreen")
        StudentApplication.instance.mixpanelManager?.eventInsuranceSubscribed()
        unblockClickOnView()
        // mFromOnboarding is true only when summaries were passed in as arguments.
        if (mFromOnboarding) navigateToEndOnboardingScreen() else navigateToInsuranceCongrats()
    }
}
