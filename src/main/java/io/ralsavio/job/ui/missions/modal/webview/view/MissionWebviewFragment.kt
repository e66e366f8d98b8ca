/*
 * Shows a mission's form link in a WebView and watches the pages it loads to detect when the form
 * has been submitted. The link, user job id and additional job info id come from the navigation
 * arguments. The WebViewClient checks each started page URL for the type form marker. Shortly
 * after each finished page, it also runs the presenter's Google form script. Both paths end in the
 * presenter marking the info "filled", which calls back navigateToMissionDetailFragment. A failure
 * calls showError, whose action repeats the same check.
 */
package io.ralsavio.job.ui.missions.modal.webview.view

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
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentMissionWebviewBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.missions.modal.webview.presenter.MissionWebviewPresenter
import io.ralsavio.job.utils.extension.displaySnackWrongLinkMessage
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onDestroyWebView
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber
import io.ralsavio.job.ui.base.view.BaseView

class MissionWebviewFragment : BaseFragment<MissionWebviewView, MissionWebviewPresenter<MissionWebviewView>>("MissionWebviewFragment"),
                                MissionWebviewView {

    private val args: MissionWebviewFragmentArgs by navArgs()

    /**
     * These are read lazily, so the navigation arguments are resolved only when first used, after
     * the view exists.
     */
    private val mArgLink: String by lazy { args.argLink }
    private val mArgAdditionalJobInfoId: String by lazy { args.argAdditionalJobInfoId }
    private val mArgUserJobId: Int by lazy { args.argUserJobId }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        setBinding(FragmentMissionWebviewBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        initWebview()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (binding as FragmentMissionWebviewBinding).missionWebviewWebview.onDestroyWebView()
        super.onDestroyView()
    }

    /**
     * Method used to initialize the header of the current fragment
     */
    private fun initHeader() {
        Timber.d("initHeader")
        // The header has no action button. Its back arrow leaves for the mission detail screen
        // without changing the form status.
        with((binding as FragmentMissionWebviewBinding).missionWebviewHeader) {
            headerButton.visibility = View.GONE
            headerTitle.text = R.string.job_details_featured_animation_report_title.getResourceWithGender(mParentActivity)
            headerBack.visibility = View.VISIBLE
            headerBack.setSafeOnClickListener { navigateToMissionDetailFragment() }
        }
    }

    private fun initWebview() {
        Timber.d("initWebview")
        with(binding as FragmentMissionWebviewBinding) {
            missionWebviewWebview.init()
            missionWebviewWebview.webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load the request itself. The override only
                // shows the progress bar while the next page loads.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading")
                    missionWebviewProgress.visibility = View.VISIBLE
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("initWebView onPageStarted - url: $url")
                    // This runs on every page start, so landing on the confirmation page,
                    // including through a redirect, triggers the status change. If the presenter
                    // is not a MissionWebviewPresenter, the safe cast gives null and nothing
                    // happens.
                    if ((mPresenter as? MissionWebviewPresenter<*>)?.isTypeFormAnswered(url) == true) {
                        validateStatusTypeForm()
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    missionWebviewProgress.visibility = View.GONE

                    // The script runs 250 ms after each finished page rather than at once. Every
                    // page loaded inside the form therefore gets its own check, and any of them
                    // can report completion.
                    view.postDelayed({ validateStatusGoogleForm(view) }, DELAY_TO_CHECK_SCRIPT_MS)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    Timber.e("initWebView onReceivedError")
                    // WebResourceError.description and errorCode are only available from API 23
                    // (M), so older devices report a generic message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        Sentry.captureMessage("description: ${error.description} - errorCode : ${error.errorCode}", SentryLevel.WARNING)
                    else
                        Sentry.captureMessage("onReceivedError", SentryLevel.WARNING)
                    // Errors from subresources such as images or scripts are only reported. Only a
                    // main-frame failure hides the progress bar and shows the wrong-link snack,
                    // which stays until dismissed.
                    if (!request.isForMainFrame) return
                    missionWebviewProgress.visibility = View.GONE
                    getSnackMessageView()?.displaySnackWrongLinkMessage(isInfinite = true)
                }
            }
        }

        Timber.d("initWebView load url : $mArgLink")
        loadUrl(mArgLink)
    }

    private fun loadUrl(link : String) {
        Timber.d("loadUrl")
        with(binding as FragmentMissionWebviewBinding) {
            // The progress bar is shown and any earlier snack cleared before loading, so a
            // previous error does not linger over the new page.
            missionWebviewProgress.visibility = View.VISIBLE
            hideSnackMessage()
            missionWebviewWebview.loadUrl(link)
        }
    }

    /**
     * Called from the delayed check after a page finishes and again from showError's action. It
     * needs the live WebView to run the script in.
     */
    internal fun validateStatusGoogleForm(view : WebView) {
        Timber.d("validateStatusGoogleForm")
        (mPresenter as? MissionWebviewPresenter<*>)?.checkGoogleFormAnswered(view, mArgUserJobId, mArgAdditionalJobInfoId)
    }

    /**
     * Uses the default isTypeForm = true, so a failure here leads showError to repeat this same
     * call.
     */
    internal fun validateStatusTypeForm() {
        Timber.d("validateStatusTypeForm")
        (mPresenter as? MissionWebviewPresenter<*>)?.changeAdditionalJobInfoStatus(mArgUserJobId,
                                                                                   AdditionalJobInfoStatus(mArgAdditionalJobInfoId, "filled"))
    }

    /* #########################################################################################
     *                                  CALLBACK METHODS
     * ####################################################################################### */

    /**
     * Method used to instantiate the presenter associated to this fragment
     *
     * @return The presenter
     */
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast matches the base return type. Generic type arguments are erased at runtime, so
        // it does not fail.
        return MissionWebviewPresenter<MissionWebviewView>() as BasePresenter<BaseView>
    }

    override fun navigateToMissionDetailFragment() {
        Timber.d("navigateToMissionDetailFragment")
        // The user job id is passed on so the detail screen opens the same mission. This path is
        // used by both the header back arrow and a successful status change.
        findNavController().navigateSafely(MissionWebviewFragmentDirections.actionMissionWebviewFragmentToMissionDetailFragment(mArgUserJobId))
    }

    override fun showError(isTypeForm : Boolean) {
        Timber.d("showError")
        // The block handed to showNetworkError repeats the call that failed. When isTypeForm is
        // true it re-sends the status. Otherwise it re-runs the Google form script on the current
        // WebView.
        showNetworkError {
            if (isTypeForm)
                validateStatusTypeForm()
            else {
                val view = (binding as FragmentMissionWebviewBinding).missionWebviewWebview
                validateStatusGoogleForm(view)
            }
        }
    }

    companion object {
        /**
         * The wait in milliseconds between a page finishing and the Google form script being run.
         */
        private const val DELAY_TO_CHECK_SCRIPT_MS = 250L
    }
}
