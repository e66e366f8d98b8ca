/*
 * Bottom sheet that shows a reporting document in a WebView, under a title and an optional
 * subtitle. newInstance packs the values into the arguments Bundle, and onViewCreated reads them
 * back, builds the view, starts loading the link and, if the item is unread, asks the presenter to
 * mark it seen. A WebViewClient shows and hides the progress indicator around page loads. On a
 * main-page failure it logs to Sentry and offers a fallback that opens the job chat or dials the
 * contact number. The WebView is released in onDestroyView.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporting.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetWebviewBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.missions.bottomsheet.reporting.presenter.BottomSheetReportingPresenter
import io.ralsavio.job.utils.extension.displaySnackWrongLinkMessage
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.onDestroyWebView
import timber.log.Timber

class BottomSheetReportingFragment : BaseBottomSheetFragment<BottomSheetReportingView, BottomSheetReportingPresenter<BottomSheetReportingView>>("BottomSheetReportHoursBillingFragment"),
    BottomSheetReportingView {

    companion object {
        private const val ARGS_USER_JOB_ID = "user_job_id"
        private const val ARGS_ADDITIONAL_JOB_INFO_ID = "additional_job_info_id"
        private const val ARGS_TITLE_KEY = "title_key"
        private const val ARGS_DESCRIPTION_KEY = "description_key"
        private const val ARGS_LINK = "link"
        private const val ARGS_READ = "read"
        private const val ARGS_CHAT_ID = "chat_id"
        /**
         * All values go into the arguments Bundle rather than fields, so they survive the fragment
         * being recreated by the framework.
         */
        fun newInstance(userJobInfoId: Int,
                        additionalJobInfoId: String,
                        titleKey: String,
                        descriptionKey: String,
                        link: String,
                        isRead: Boolean,
                        chatId: Long): BottomSheetReportingFragment {
            val fragment = BottomSheetReportingFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_USER_JOB_ID, userJobInfoId)
            bundle.putString(ARGS_ADDITIONAL_JOB_INFO_ID, additionalJobInfoId)
            bundle.putString(ARGS_TITLE_KEY, titleKey)
            bundle.putString(ARGS_DESCRIPTION_KEY, descriptionKey)
            bundle.putString(ARGS_LINK, link)
            bundle.putBoolean(ARGS_READ, isRead)
            bundle.putLong(ARGS_CHAT_ID, chatId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Chat opened by the error fallback; 0, which is also the value when the argument is missing,
     * means no chat, so the fallback dials instead.
     */
    var mChatId: Long = 0L

    /**
     * Copies of the arguments, filled by parseArgs; the empty and false defaults also apply when a
     * key is absent.
     */
    private var mUserJobId: Int = 0
    private var mAdditionalJobInfoId: String = ""
    private var mTitleKey: String = ""
    private var mDescriptionKey: String = ""
    private var mLink: String = ""
    private var mIsRead: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentBottomSheetWebviewBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // parseArgs must run first because initView and everything it starts read these fields.
        parseArgs()
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentBottomSheetWebviewBinding).bottomSheetReportingWebview.onDestroyWebView()
        // The WebView is released before the base class finishes destroying the view.
        super.onDestroyView()
    }

    private fun parseArgs() {
        Timber.d("parseArgs")
        arguments?.apply {
            mUserJobId = getInt(ARGS_USER_JOB_ID)
            mAdditionalJobInfoId = getString(ARGS_ADDITIONAL_JOB_INFO_ID, "")
            mTitleKey = getString(ARGS_TITLE_KEY, "")
            mDescriptionKey = getString(ARGS_DESCRIPTION_KEY, "")
            mLink = getString(ARGS_LINK, "")
            mIsRead = getBoolean(ARGS_READ, false)
            mChatId = getLong(ARGS_CHAT_ID)
        }
    }

    private fun initView() {
        Timber.d("initView")
        with((mBinding as FragmentBottomSheetWebviewBinding)) {
            bottomSheetReportingTitle.text = mTitleKey
            // An empty description key hides the subtitle; otherwise the key is resolved to text
            // through getLabelValue, while the title shows the raw key.
            if(mDescriptionKey.isEmpty()) {
                bottomSheetReportingSubtitle.visibility = View.GONE
            } else {
                bottomSheetReportingSubtitle.text = mDescriptionKey.getLabelValue(mParentActivity)
            }
        }

        initWebView(mLink)

        // Runs on every view creation, but sends a request only when the arguments say the item is
        // unread.
        markReportingSeen()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(link: String) {
        Timber.d("initWebView")
        (mBinding as FragmentBottomSheetWebviewBinding).apply {

            bottomSheetReportingWebview.init()
            bottomSheetReportingWebview.webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load the URL itself; the progress bar shown
                // here is hidden again by onPageFinished or onReceivedError.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    Timber.d("initWebView shouldOverrideUrlLoading")
                    bottomSheetReportingProgress.visibility = View.VISIBLE
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Timber.d("initWebView onPageStarted - url: $url")
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    Timber.d("initWebView onPageFinished - url: $url")
                    bottomSheetReportingProgress.visibility = View.GONE
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    // Failures of subresources such as images or scripts are ignored; only a
                    // failed main page triggers reporting and the fallback.
                    if (!request.isForMainFrame) return
                    Timber.e("initWebView onReceivedError")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val description = error.description
                        val errorCode = error.errorCode
                        Sentry.captureMessage("description: $description - errorCod : $errorCode", SentryLevel.WARNING)
                    } else {
                        Sentry.captureMessage("onReceivedError", SentryLevel.WARNING)
                    }
                    bottomSheetReportingProgress.visibility = View.GONE
                    // The callback prefers the job chat when a positive chat id was given;
                    // otherwise it dials the current user's contact number, and does nothing when
                    // there is no user or no number.
                    snackMessageView?.displaySnackWrongLinkMessage({
                        if(mChatId > 0L) {
                            mParentActivity.startActivity(ChatActivity.newIntent(requireContext(), mChatId))
                        } else {
                            StudentSession.currentUser?.contactPhoneNumber?.let { contactPhoneNumber ->
                                mParentActivity.launchDialAction(contactPhoneNumber)
                            }
                        }
                    }, true)
                }
            }

            Timber.d("initWebView load url : $link")
            // Any link containing ".pdf" anywhere, for example one ending in "report.pdf?x=1", is
            // URL-encoded and wrapped in an embedded online document viewer, because a WebView
            // does not render PDF files itself; other links load as they are.
            loadUrl(if (link.contains(".pdf")) {
                "https://docs.google.com/gview?embedded=true&url=${Uri.encode(mLink)}"
            } else {
                link
            })
        }
    }

    private fun markReportingSeen() {
        Timber.d("markReportingSeen")
        // Sends status "seen" under the additional job info id; mPresenter is created by
        // initPresenter as a BottomSheetReportingPresenter, so the cast holds.
        if(!mIsRead) {
            (mPresenter as BottomSheetReportingPresenter<*>).changeAdditionalJobInfoStatus(mUserJobId, AdditionalJobInfoStatus(mAdditionalJobInfoId, "seen"))
        }
    }

    private fun loadUrl(link: String) {
        Timber.d("loadUrl")
        (mBinding as FragmentBottomSheetWebviewBinding).apply {
            bottomSheetReportingProgress.visibility = View.VISIBLE
            // A snack message left over from an earlier failed load is hidden before the new load
            // starts.
            hideSnackMessage()
            bottomSheetReportingWebview.loadUrl(link)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView> {
        Timber.d("initPresenter")
        // The cast only changes the generic argument, which is erased at runtime, so it cannot
        // fail here.
        return BottomSheetReportingPresenter<BottomSheetReportingView>() as BaseBottomSheetPresenter<BaseBottomSheetView>
    }
}
