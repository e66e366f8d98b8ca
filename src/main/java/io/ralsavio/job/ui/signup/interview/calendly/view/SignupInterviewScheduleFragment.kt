/*
 * Shows a WebView with the interview link and passes each visited-history URL to the presenter.
 * The presenter reads the date from it and, on confirmation, calls back to navigate to the summary
 * screen. A "not available" link asks the presenter to refuse the interview; success restarts
 * NavigationActivity and finishes the host, and failure shows an error with retry. Back goes back
 * through the web history before leaving the modal. The progress view is shown on load and on
 * refusal. It is hidden when a page finishes, when a main-frame load fails, or when refusal fails.
 */
package io.ralsavio.job.ui.signup.interview.calendly.view

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSignupInterviewScheduleBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.signup.interview.calendly.presenter.SignupInterviewSchedulePresenter
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityWithFade
import io.ralsavio.job.utils.extension.onDestroyWebView
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.displaySnackWrongLinkMessage
import timber.log.Timber

class SignupInterviewScheduleFragment : BaseFragment<SignupInterviewScheduleView, SignupInterviewSchedulePresenter<SignupInterviewScheduleView>>(SignupInterviewScheduleFragment::class.java.simpleName), SignupInterviewScheduleView {

    /**
     * Vars
     */
    private val args: SignupInterviewScheduleFragmentArgs by navArgs()
    /**
     * The Safe Args value wins; only when it is null is the plain ARG_INTERVIEW_LINK string from
     * the arguments bundle used.
     */
    private val mArgInterviewLink: String? by lazy { if (args.interviewLink == null) arguments?.getString(ARG_INTERVIEW_LINK) else args.interviewLink }

    /**
     * Override Methods
     * BaseFragment
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        StudentApplication.instance.mixpanelManager?.eventCalendlyWebviewDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setBinding(FragmentSignupInterviewScheduleBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Back is handled here. The WebView goes back while it has history, and the modal is left
        // only from the first page.
        mParentActivity.onBackPressed(true) {
            (mBinding as FragmentSignupInterviewScheduleBinding).apply {
                if (signupInterviewScheduleWebview.canGoBack()) {
                    signupInterviewScheduleWebview.goBack()
                } else {
                    mParentActivity.leaveFragmentModal()
                }
            }
        }
        initWebview()
        initNotAvailableButton()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleWebview.onDestroyWebView()
        // The WebView is released just above, before the base class tears the view down.
        super.onDestroyView()
    }

    /**
     * Methods
     */
    private fun initWebview() {
        Timber.d("initWebview")
        (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleWebview.apply {
            init()
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading - url: ${request.url}")
                    // The WebView is made visible on the first navigation it reports. Returning
                    // false lets it load the URL itself rather than hand it elsewhere.
                    visibility = View.VISIBLE
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("initWebView onPageStarted - url: $url")
                }

                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleProgress.visibility = View.GONE
                }

                // Runs for each new history entry, including URL changes inside the page, so
                // confirmation steps are seen even without a full page load.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    Timber.d("initWebView doUpdateVisitedHistory - url: $url")
                    super.doUpdateVisitedHistory(view, url, isReload)
                    url?.let {
                        (mPresenter as SignupInterviewSchedulePresenter<SignupInterviewScheduleView>).apply {
                            // The date is stored before the confirmation check, so a URL carrying
                            // both the timestamp and the marker passes that timestamp on.
                            findInterviewDate(it)
                            checkInterviewConfirmed(it)
                        }
                    }
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    Timber.e("initWebView onReceivedError")
                    // WebResourceError.getDescription and getErrorCode exist only from API 23, so
                    // older devices report a generic message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.e("initWebView onReceivedError description: ${error.description} - errorCod : ${error.errorCode}")
                        Sentry.captureMessage("description: ${error.description} - errorCod : ${error.errorCode}", SentryLevel.WARNING)
                    } else {
                        Sentry.captureMessage("onReceivedError", SentryLevel.WARNING)
                    }
                    if (!request.isForMainFrame) return
                    (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleProgress.visibility = View.GONE
                    // Only a failed main frame hides the progress and shows the snackbar; a failed
                    // subresource is logged only.
                    getSnackMessageView()?.displaySnackWrongLinkMessage(isInfinite = true)
                }
            }
            Timber.d("initWebView load url : $mArgInterviewLink")
            (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleProgress.visibility = View.VISIBLE
            // With a null link nothing loads and the progress indicator stays visible.
            mArgInterviewLink?.let { loadUrl(it) }
        }
    }

    private fun initNotAvailableButton() {
        Timber.d("initNotAvailableButton")
        (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleLink.setSafeOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventNoSlotForMeClicked()
            (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleProgress.visibility = View.VISIBLE
            // The progress stays shown until the presenter calls closeActivity or
            // displayRefuseInterviewError.
            refuseInterview()
        }
    }

    private fun refuseInterview() {
        Timber.d("refuseInterview")
        (mPresenter as SignupInterviewSchedulePresenter<SignupInterviewScheduleView>).refuseInterview()
    }

    /**
     * Implements Methods
     * BaseFragment
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is cast to the base type the base class expects. Generic erasure makes the
        // cast unchecked at runtime.
        return SignupInterviewSchedulePresenter<SignupInterviewScheduleView>() as BasePresenter<BaseView>
    }

    /**
     * Implements Methods
     * SignupInterviewScheduleView
     */
    override fun showScheduleSummaryScreen(date: Long) {
        Timber.d("showScheduleSummaryScreen - date: $date")
        // The date may be 0 if no timestamp was found before confirmation.
        findNavController().navigateSafely(SignupInterviewScheduleFragmentDirections.actionSignupInterviewScheduleFragmentToSignupInterviewSummaryFragment(dateInterview = date))
    }

    override fun closeActivity() {
        Timber.d("closeActivity")
        mParentActivity.apply {
            // This fragment's class name goes to NavigationActivity as the source. The host is
            // then finished so back does not return to the schedule.
            startActivityWithFade(NavigationActivity.newIntent(this, SignupInterviewScheduleFragment::class.java.simpleName))
            finish()
        }
    }

    override fun displayRefuseInterviewError(error: Throwable) {
        Timber.e("displayRefuseInterviewError")
        (mBinding as FragmentSignupInterviewScheduleBinding).signupInterviewScheduleProgress.visibility = View.GONE
        // The retry action sends the refusal again through the presenter.
        showError(error) {
            refuseInterview()
        }
    }

    /**
     * Companion
     */
    companion object {
        /**
         * The bundle key read by mArgInterviewLink when the Safe Args value is null.
         */
        const val ARG_INTERVIEW_LINK = "arg_interview_link"
    }
}
