/*
 * Shows a contract page in a WebView inside a scroll view, lets the user tick two consent boxes,
 * and has the presenter sign the contract before moving on. onViewCreated wires the header, web
 * view, scroll listener, checkboxes and down button, then shows a progress indicator until the
 * page loads. Scrolling, ticking and the down button send view state to the presenter, which
 * answers through view callbacks such as scrollDownWebview or showAgreeButton. mErrorOccurred
 * links the WebViewClient callbacks: it is cleared when a page starts, set on a load error and
 * read when the page finishes. Signing ends in navigateToNextScreen or showErrorMessage.
 */
package io.ralsavio.job.ui.onboarding.contract.sp.contract.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.datasource.network.SpApi
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentOnboardingSpContractBinding
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.contract.sp.contract.presenter.OnboardingSpContractPresenter
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.startup.main.view.StartupActivity
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView
import io.ralsavio.job.utils.extension.displaySnackFatalErrorMessage
import io.ralsavio.job.utils.extension.formatDateMonthYear
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onDestroyWebView
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import org.joda.time.DateTime
import timber.log.Timber

class OnboardingSpContractFragment : BaseFragment<OnboardingSpContractView, OnboardingSpContractPresenter<OnboardingSpContractView>>("OnboardingSpContractFragment"), OnboardingSpContractView  {

    // region IN ARGUMENTS
    private val mArgFromSetting: Boolean by lazy { arguments?.getBoolean("arg_from_setting") ?: false }
    /**
     * Null when the argument is absent; it is passed on unchanged to the ending and insurance
     * screens.
     */
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy { arguments?.getParcelable("arg_onboarding_summaries") }
    /**
     * A missing argument falls back to INSURANCE, so navigateToNextScreen then opens the insurance
     * screen unless the host activity matches first; an argument of another Serializable type
     * makes the cast throw.
     */
    private val mArgOnboardingSummary: OnboardingSummaryType by lazy { (arguments?.getSerializable("arg_onboarding_summary_type") ?: OnboardingSummaryType.INSURANCE) as OnboardingSummaryType }
    // endregion

    // region ATTRIBUTES
    private var mErrorOccurred = false
    /**
     * Runs on every scroll change in the view tree, but reports only when the scroll view is more
     * than 10 px down and cannot scroll further down. Content that fits without scrolling stays at
     * scrollY 0 and never reports; at the bottom, each further scroll event reports again, with
     * both checkbox states.
     */
    private var mScrollListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            if (binding.spContractScrollview.scrollY > BOTTOM_OF_SCROLL_INDICATOR && !binding.spContractScrollview.canScrollVertically(1)) {
                Timber.d("initScrollView - end of scroll")
                (mPresenter as OnboardingSpContractPresenter<BaseView>).endOfScrollViewReach(binding.spContractAccept.isChecked, binding.spContractDataUse.isChecked)
            }
        }
    }
    /**
     * Read once, on first use. It is empty when there is no current user, no step of type
     * "contract", or no url on that step.
     */
    private val mFlowStepContractUrl: String by lazy {
        StudentSession.currentUser?.flowSteps?.firstOrNull { it.type == "contract" }?.url.orEmpty()
    }
    // endregion

    companion object {
        private const val BOTTOM_OF_SCROLL_INDICATOR = 10
        private const val DELAYED_FOOT_DISPLAY_MS = 500L
        private const val SCROLL_ANIMATION_DURATION_MS = 500L
    }
    
    // region INITIALIZATION
    override fun initPresenter(): BasePresenter<BaseView>  {
        Timber.d("initPresenter")
        return OnboardingSpContractPresenter<OnboardingSpContractView>() as BasePresenter<BaseView>
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // Sends the analytics event once per init call, before any view exists.
        StudentApplication.getInstance().mixpanelManager?.eventContractDetailsDisplayed()
    }
    // endregion

    // region LIFECYCLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be set before mBinding.root is read on the next line.
        setBinding(FragmentOnboardingSpContractBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initWebView()
        initScrollView()
        initCheckBox()
        initButton()
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            binding.spContractProgress.isVisible = true
            // Fills the sign label with today's date, formatted as month and year by the shared
            // extension.
            binding.spContractSignLabel.text = R.string.onboarding_sp_contract_sign_label.getResourceWithGender(mParentActivity, DateTime.now().toDateTimeISO().formatDateMonthYear())
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentOnboardingSpContractBinding).spContractWebview.onDestroyWebView()
        super.onDestroyView()
    }
    // endregion

    // region UI
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentOnboardingSpContractBinding).spContractHeader.let { binding ->
            binding.headerBack.isVisible = true
            binding.headerBack.setSafeOnClickListener {
                mParentActivity.leaveFragmentModal()
            }
            binding.headerTitle.text = R.string.onboarding_sp_contract_uptitle.getResourceWithGender(mParentActivity)
        }
    }

    private fun initWebView() {
        Timber.d("initWebView")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            val headers = hashMapOf("Authorization" to "Bearer ${StudentSession.getCurrentToken()}")
            // A null listener still marks the container clickable, so taps on it are not passed to
            // views behind it.
            binding.spContractContainer.setOnClickListener(null)
            binding.spContractWebview.setBackgroundColor(Color.TRANSPARENT)
            binding.spContractWebview.init()
            binding.spContractWebview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading")
                    // Returning false lets the WebView open every link itself instead of handing
                    // it to another app.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("initWebView onPageStarted - url: $url")
                    // Cleared on each page start, so a reload after an error can reveal the
                    // content again.
                    mErrorOccurred = false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    if (!mErrorOccurred) {
                        // On success, the scroll view and footer appear 500 ms later together with
                        // hiding the progress. After an error, only the progress is hidden and the
                        // content stays as it was.
                        binding.spContractScrollview.postDelayed({
                            binding.spContractProgress.isVisible = false
                            binding.spContractScrollview.isVisible = true
                            binding.spContractFooter.isVisible = true
                        }, DELAYED_FOOT_DISPLAY_MS)
                    } else {
                        binding.spContractProgress.isVisible = false
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String ) {
                    Timber.e("initWebView onReceivedError")
                    Sentry.captureMessage("description: $description - errorCod : $errorCode - failingUrl: $failingUrl", SentryLevel.WARNING)
                    mErrorOccurred = true
                    // DNS and connection failures offer a retry that reloads the page. Any other
                    // error shows a fatal snack whose action dials the user's contact number, and
                    // does nothing when there is no number.
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
                        showNetworkError { binding.spContractWebview.reload() }
                    } else {
                        getSnackMessageView()?.displaySnackFatalErrorMessage {
                            StudentSession.currentUser?.contactPhoneNumber?.let { mParentActivity.launchDialAction(it) }
                        }
                    }
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    Timber.e("initWebView onReceivedSslError")
                    super.onReceivedSslError(view, handler, error)
                    // Sets the flag so onPageFinished does not reveal the content, then offers a
                    // reload.
                    mErrorOccurred = true
                    showNetworkError { binding.spContractWebview.reload() }
                }
            }
            binding.spContractWebview.loadUrl(getContractUrl(), headers)
        }
    }

    private fun getContractUrl(): String {
        Timber.d("getContractUrl")
        // Prefers the flow step url. For example, an empty mFlowStepContractUrl falls back to
        // SpApi.getSpContractUrl().
        return mFlowStepContractUrl.takeIf { it.isNotEmpty() } ?: SpApi.getSpContractUrl()
    }
        
    private fun initScrollView() {
        Timber.d("initScrollView")
        (mBinding as FragmentOnboardingSpContractBinding).spContractScrollview.let { scrollView ->
            scrollView.viewTreeObserver.addOnScrollChangedListener(mScrollListener)
            scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    // Removes itself first, so the cleanup runs once per attachment.
                    scrollView.removeOnAttachStateChangeListener(this)
                    removeScrollView()
                }
            })
        }
    }

    /**
     * Reads mBinding, so it must run while the binding is still set.
     */
    fun removeScrollView() {
        Timber.d("removeScrollView")
        (mBinding as FragmentOnboardingSpContractBinding).spContractScrollview.viewTreeObserver.removeOnScrollChangedListener(mScrollListener)
    }
        
    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            binding.spContractDownButton.setOnClickListener {
                (mPresenter as OnboardingSpContractPresenter<BaseView>).scrollDown(binding.spContractWebview.height, binding.spContractScrollview.scrollY)
            }
        }
    }

    private fun initCheckBox() {
        Timber.d("initCheckBox")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            binding.spContractQuestionOne.setOnClickListener {
                // Tapping the question row toggles its box, which fires that box's checked-change
                // listener below. The presenter therefore sees the change only once.
                binding.spContractAccept.isChecked = !binding.spContractAccept.isChecked
            }
            binding.spContractQuestionTwo.setOnClickListener {
                binding.spContractDataUse.isChecked = !binding.spContractDataUse.isChecked
            }
            // Each listener sends both states, using the new value for the box that changed and
            // the current value for the other.
            binding.spContractAccept.setOnCheckedChangeListener { _, isChecked ->
                (mPresenter as OnboardingSpContractPresenter<BaseView>).checkAllConditionAccepted(isChecked, binding.spContractDataUse.isChecked)
            }
            binding.spContractDataUse.setOnCheckedChangeListener { _, isChecked ->
                (mPresenter as OnboardingSpContractPresenter<BaseView>).checkAllConditionAccepted(binding.spContractAccept.isChecked, isChecked)
            }
        }
    }

    fun signSpContract() {
        Timber.d("signSpContract")
        (mPresenter as OnboardingSpContractPresenter<BaseView>).signSpContract(mArgFromSetting)
    }
    // endregion

    // region UTILS
    private fun clearEndCall() {
        Timber.d("clearEndCall")
        (mBinding as FragmentOnboardingSpContractBinding).spContractConfirmButton.clearAnimation()
        unblockClickOnView()
    }

    private fun navigateToEndOnboardingScreen() {
        Timber.d("navigateToEndOnboardingScreen")
        // The ending screen receives the same summaries this screen was given, possibly null.
        findNavController().navigateSafely(R.id.action_onboardingSpContractFragment_to_onboardingEndingFragment, bundleOf("arg_onboarding_summaries" to mArgOnboardingSummaries))
    }

    private fun navigateToInsuranceScreen() {
        Timber.d("navigateToInsuranceScreen")
        findNavController().navigateSafely(OnboardingSpContractFragmentDirections.actionOnboardingSpContractFragmentToOnboardingInsurancePresentationFragment(OnboardingSummaryType.INSURANCE, mArgOnboardingSummaries))
    }
    // endregion

    // region VIEW CALLBACKS 
    override fun scrollDownWebview(heightPosition: Int) {
        Timber.d("scrollDownWebview")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            val objectAnimator = ObjectAnimator.ofInt(binding.spContractScrollview, "scrollY", heightPosition)
            objectAnimator.duration = SCROLL_ANIMATION_DURATION_MS
            // The down button is disabled while the animation runs, so repeated taps cannot start
            // overlapping animations. A cancelled animation still ends, which enables it again.
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    binding.spContractDownButton.isEnabled = false
                }
                override fun onAnimationEnd(animation: Animator) {
                    binding.spContractDownButton.isEnabled = true
                }
            })
            objectAnimator.start()
        }
    }

    override fun showAgreeButtonWaitingAcceptation() {
        Timber.d("showAgreeButtonWaitingAcceptation")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            binding.spContractDownButton.isVisible = false
            binding.spContractConfirmButton.clearAnimation()
            // The button is kept disabled until the presenter reports that both conditions are
            // accepted.
            binding.spContractConfirmButton.initProgressButtonView(ProgressButtonView.STATE_DISABLED, text = R.string.onboarding_sp_contract_button_cofirm.getResourceWithGender(mParentActivity))
        }
    }
    
    override fun showAgreeButton() {
        Timber.d("showAgreeButton")
        (mBinding as FragmentOnboardingSpContractBinding).let { binding ->
            binding.spContractDownButton.isVisible = false
            binding.spContractConfirmButton.initProgressButtonView(text = R.string.onboarding_sp_contract_button_cofirm.getResourceWithGender(mParentActivity))
            // A click starts the progress animation and blocks clicks before signing. The block is
            // lifted in navigateToNextScreen, or through clearEndCall in showErrorMessage.
            binding.spContractConfirmButton.setOnClickListener {
                binding.spContractConfirmButton.animateProgress()
                blockClickOnView(false)
                signSpContract()
            }
        }
    }
    
    override fun navigateToNextScreen() {
        Timber.d("navigateToNextScreen")
        StudentApplication.getInstance().mixpanelManager?.eventContractAccepted()
        unblockClickOnView()
        // Checks run in order: StartupActivity, then SiretActivity, then the summary type. For
        // example, another host with CONTRACT goes to the ending screen, while the same host with
        // a missing argument (INSURANCE) goes to insurance.
        if (mParentActivity is StartupActivity) {
            (mParentActivity as StartupActivity).displayNextFragment()
        } else if (mParentActivity is SiretActivity) {
            mParentActivity.leaveActivityAsModal()
        } else if (mArgOnboardingSummary.type == OnboardingSummaryType.CONTRACT.type){
            navigateToEndOnboardingScreen()
        } else {
            navigateToInsuranceScreen()
        }
    }
    
    override fun showErrorMessage(error: Throwable, isOnboardingSummary: Boolean) {
        Timber.e("showErrorMessage - isOnboardingSummary: $isOnboardingSummary")
        clearEndCall()
        // Only a failure tied to the onboarding summary gets a retry action, and that action
        // reloads the summary rather than signing again.
        if (isOnboardingSummary) {
            showError(error) { (mPresenter as OnboardingSpContractPresenter<BaseView>).getOnboardingSummary() }
        } else {
            showError(error)
        }
    }
    // endregion
}
