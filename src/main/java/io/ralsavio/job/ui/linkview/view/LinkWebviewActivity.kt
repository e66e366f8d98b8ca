package io.ralsavio.job.ui.linkview.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityLinkWebviewBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.displaySnackWrongLinkMessage
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.onDestroyWebView
import timber.log.Timber

/**
 * Hosts a single link in a WebView with a custom header; there is no presenter, since
 * initPresenter returns null.
 */
class LinkWebviewActivity : BaseActivity<Any?, ActivityLinkWebviewBinding?>("LinkWebviewActivity") {

    /**
     * Defaults to true when the extra or the whole extras bundle is missing, so close() then
     * leaves as a modal.
     */
    private val shouldCloseAsModal: Boolean by lazy {
        intent?.extras?.getBoolean(INTENT_EXTRA_SHOULD_CLOSE_AS_MODAL, true) ?: true
    }
    /**
     * Read only once, in init, to decide whether a help-clicked event is reported with the link.
     */
    private val isHelpLink: Boolean by lazy {
        intent?.extras?.getBoolean(INTENT_EXTRA_IS_HELP_LINK, false) ?: false
    }
    /**
     * Falls back to an empty string when absent, and that empty string is still passed to
     * loadLink.
     */
    private val linkExtra: String by lazy { intent?.extras?.getString(INTENT_EXTRA_LINK, "") ?: "" }

    /**
     * The binding is assigned and set as content before initHeader and initWebview run, because
     * both cast mBinding to ActivityLinkWebviewBinding.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        binding = ActivityLinkWebviewBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        // The back press is routed to close(), so it behaves like the header button.
        onBackPressed(true) { close() }
        initHeader()
        initWebview()

        if (isHelpLink) {
            StudentApplication.instance.mixpanelManager?.eventHelpClicked(linkExtra)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        (mBinding as? ActivityLinkWebviewBinding)?.linkWebviewWebview?.onDestroyWebView()
        super.onDestroy()
    }

    /*
     *
     * INIT
     *
     */

    /*
     * HEADER
     */
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityLinkWebviewBinding).linkWebviewHeader.apply {
            headerButton.visibility = View.VISIBLE
            headerButton.setOnClickListener { close() }
            headerBack.visibility = View.GONE
        }
    }

    /**
     * A null title stays null, while an empty title is replaced by the help string; for example, a
     * page without a title shows the help text.
     */
    private fun updateHeaderTitle(title: String?) {
        Timber.d("updateHeaderTitle")
        (mBinding as ActivityLinkWebviewBinding).linkWebviewHeader.headerTitle.text = title?.ifEmpty { R.string.job_offer_intercom_help.getResourceWithGender(this) }
    }

    /*
     * WEBVIEW
     */
    private fun initWebview() {
        Timber.d("initWebview")
        with((mBinding as ActivityLinkWebviewBinding).linkWebviewWebview) {
            init()

            webViewClient = object : WebViewClient() {

                // The progress bar is shown for every navigation. Returning true, when the
                // WebView's current url contains ".pdf", keeps the WebView from loading the
                // request; returning false lets it load.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading")
                    (mBinding as ActivityLinkWebviewBinding).linkWebviewProgress.visibility = View.VISIBLE

                    return view?.url?.contains(".pdf") == true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("initWebView onPageStarted - url: $url")
                }

                // The progress bar is hidden and the header takes the WebView's own title, since
                // this@with is the WebView, not the client.
                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    (mBinding as ActivityLinkWebviewBinding).linkWebviewProgress.visibility = View.GONE
                    // This passes the document title, not the url, so updateHeaderTitle
                    // substitutes the help text only when that title is empty.
                    updateHeaderTitle(this@with.title)

                    shouldAutoPlayVideo(url)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.e("initWebView onReceivedError")

                    // On API 23 and above, the error's description and code are logged and sent as
                    // a warning; older versions send only a generic message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.e("initWebView onReceivedError description: ${error.description} - errorCod : ${error.errorCode}")
                        Sentry.captureMessage(
                            "description: ${error.description} - errorCod : ${error.errorCode}",
                            SentryLevel.WARNING
                        )
                    } else {
                        Sentry.captureMessage("onReceivedError", SentryLevel.WARNING)
                    }

                    // Errors for subresources are reported but not shown; only a main-frame
                    // failure hides the progress bar and shows the wrong-link snack.
                    if (!request.isForMainFrame) return
                    (mBinding as ActivityLinkWebviewBinding).linkWebviewProgress.visibility = View.GONE
                    this@LinkWebviewActivity.getSnackMessageView()?.displaySnackWrongLinkMessage()
                }
            }
        }

        Timber.d("initWebView load url : $linkExtra")

        loadLink(linkExtra)
    }

    private fun loadLink(link: String) {
        Timber.d("loadLink")
        (mBinding as ActivityLinkWebviewBinding).linkWebviewWebview.apply {
            // Add GoogleDocs to view a PDF properly
            hideSnackMessage()
            val linkToLoad = if (link.contains(".pdf")) "https://docs.google.com/gview?embedded=true&url=${Uri.encode(linkExtra, ":/")}" else link
            Timber.d("loadLink - linkToLoad: $linkToLoad")
            loadUrl(linkToLoad)
        }
    }

    /**
     * Runs after each page finishes loading, and acts only when the url contains
     * "youtube.com/embed".
     */
    private fun shouldAutoPlayVideo(url: String) {
        Timber.d("shouldAutoPlayVideo")
        if (url.contains(YOUTUBE)) {
            // Start video as soon as WebView load this page
            (mBinding as ActivityLinkWebviewBinding).linkWebviewWebview.loadUrl("javascript:(function() { document.getElementsByClassName('ytp-large-play-button ytp-button')[0].click(); })()")
        }
    }


    /*
     *
     * NAVIGATION
     *
     */

    private fun close() {
        Timber.d("close")
        // The choice comes from the intent extra, which is true by default.
        if (shouldCloseAsModal) leaveActivityAsModal() else finish()
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    companion object {
        private const val INTENT_EXTRA_LINK = "intent_extra_link"
        private const val INTENT_EXTRA_IS_HELP_LINK = "intent_extra_is_help_link"
        private const val INTENT_EXTRA_SHOULD_CLOSE_AS_MODAL = "intent_extra_should_close_as_modal"
        private const val YOUTUBE = "youtube.com/embed"

        /**
         * Both flags default to the same values the lazy readers fall back to, so omitting them
         * here behaves the same as a missing extra.
         */
        fun newIntent(
            context: Context,
            shouldCloseAsModal: Boolean = true,
            isHelpLink: Boolean = false,
            link: String
        ): Intent {
            return Intent(context, LinkWebviewActivity::class.java).apply {
                putExtra(INTENT_EXTRA_LINK, link)
                putExtra(INTENT_EXTRA_IS_HELP_LINK, isHelpLink)
                putExtra(INTENT_EXTRA_SHOULD_CLOSE_AS_MODAL, shouldCloseAsModal)
            }
        }

    }
}
