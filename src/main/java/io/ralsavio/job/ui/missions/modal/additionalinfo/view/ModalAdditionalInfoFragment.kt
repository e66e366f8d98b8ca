/*
 * Shows one item of additional job info inside a modal, picking by the item's type between a
 * requirements list, a video screen whose button opens the link in an external browser, or an
 * embedded WebView. onViewCreated builds the header and the chosen content, then reports the item
 * as "seen" through the presenter unless it is already completed. In the WebView path, page
 * file-upload requests go through an activity-result content picker, and mUploadMessage holds the
 * pending WebView callback until the pick returns. Page loads toggle a progress view, and a failed
 * main-frame load shows an infinite snack offering chat or a phone call.
 */
package io.ralsavio.job.ui.missions.modal.additionalinfo.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentModalAdditionalInfoBinding
import io.ralsavio.job.domain.entity.AdditionalJobInfoStatus
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.chat.chat.view.ChatActivity
import io.ralsavio.job.ui.missions.modal.additionalinfo.adapter.AdditionalInfoRequirementAdapter
import io.ralsavio.job.ui.missions.modal.additionalinfo.presenter.ModalAdditionalInfoPresenter
import io.ralsavio.job.utils.extension.displaySnackWrongLinkMessage
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.onDestroyWebView
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class ModalAdditionalInfoFragment :
    BaseFragment<ModalAdditionalInfoView, ModalAdditionalInfoPresenter<ModalAdditionalInfoView>>(
        "ModalAdditionalInfoFragment"
    ),
    ModalAdditionalInfoView {

    companion object {
        /**
         * A javascript: URL that the WebView runs after each page load that has content; it
         * removes the first element whose role attribute equals toolbar.
         */
        const val REMOVE_DRIVE_TOOLBAR = "javascript:(function() {" +
            "document.querySelector('[role=\"toolbar\"]').remove();" +
            "})()"
    }

    /**
     * Safe Args navigation arguments read from this fragment's arguments bundle.
     */
    private val args: ModalAdditionalInfoFragmentArgs by navArgs()

    private var mAdditionalInfoRequirementAdapter: AdditionalInfoRequirementAdapter? = null

    /**
     * At most one pending WebView file-chooser callback, set in onShowFileChooser and cleared once
     * documentPick delivers a result.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Lazy, so the arguments are read only on first use, which happens during onViewCreated.
     */
    private val mModalAdditionalInfoData: ModalAdditionalInfoData by lazy { args.argModalAdditionalInfoData }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")

        // Every later cast of mBinding to FragmentModalAdditionalInfoBinding depends on this being
        // the binding that was stored.
        setBinding(FragmentModalAdditionalInfoBinding.inflate(inflater, container, false))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        initView()
        // Runs after initView, so the status report goes out once per view creation, including
        // when the view is recreated.
        markAsSeen()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        mAdditionalInfoRequirementAdapter = null

        val binding = mBinding as FragmentModalAdditionalInfoBinding
        binding.modalAdditionalInfoWebviewProgress.clearAnimation()
        binding.modalAdditionalInfoWebview.onDestroyWebView()

        super.onDestroyView()
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        return ModalAdditionalInfoPresenter<ModalAdditionalInfoView>() as BasePresenter<BaseView>
    }

    private fun initView() {
        Timber.d("initView")

        initHeader()

        // The type string picks the content. For example, "reporting" logs a display event and
        // then loads the link the same way as any unmatched type. Only "requirements" and "video"
        // skip the WebView.
        when (mModalAdditionalInfoData.type) {
            "requirements" -> {
                initRequirement()
            }
            "video" -> {
                initVideo()
            }
            "reporting" -> {
                StudentApplication.getInstance().mixpanelManager?.eventJobReportingDisplayed()
                initWebView(mModalAdditionalInfoData.link)
            }
            else -> {
                initWebView(mModalAdditionalInfoData.link)
            }
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")

        val binding = mBinding as FragmentModalAdditionalInfoBinding

        binding.modalAdditionalHeader.headerStatusExtend.visibility = View.VISIBLE

        binding.modalAdditionalHeader.headerBack.visibility = View.VISIBLE
        binding.modalAdditionalHeader.headerBack.setOnClickListener {
            mParentActivity.leaveFragmentModal()
        }

        binding.modalAdditionalHeader.headerTitle.visibility = View.VISIBLE
        binding.modalAdditionalHeader.headerTitle.setText(mModalAdditionalInfoData.titleKey)
    }

    private fun initRequirement() {
        Timber.d("initRequirement")

        val binding = mBinding as FragmentModalAdditionalInfoBinding

        // The adapter receives the requirements list from the navigation data and is kept in a
        // field until onDestroyView.
        val additionalInfoRequirementAdapter =
            AdditionalInfoRequirementAdapter(
                mItems = mModalAdditionalInfoData.requirements
            )

        initRequirementRecycler(
            binding.modalAdditionalInfoRequirementsRecycler,
            additionalInfoRequirementAdapter
        )

        mAdditionalInfoRequirementAdapter = additionalInfoRequirementAdapter
        binding.modalAdditionalInfoRequirementsRecycler.visibility = View.VISIBLE
    }

    private fun initRequirementRecycler(
        recyclerRequirements: RecyclerView,
        additionalInfoRequirementAdapter: AdditionalInfoRequirementAdapter
    ) {
        Timber.d("initRequirementRecycler")

        recyclerRequirements.adapter = additionalInfoRequirementAdapter
        // addItemDecoration adds to the existing decorations, so calling this twice on one
        // RecyclerView would double the margins. Here it runs once per view.
        recyclerRequirements.addItemDecoration(
            AdditionalInfoRequirementAdapter.MarginItemDecoration(
                recyclerRequirements.resources.getDimension(R.dimen.item_decoration_margin_10)
                    .toInt(),
                recyclerRequirements.resources.getDimension(R.dimen.requirement_recycler_item_side_margin)
                    .toInt()
            )
        )
    }

    private fun initVideo() {
        Timber.d("initVideo")

        val binding = mBinding as FragmentModalAdditionalInfoBinding

        binding.modalAdditionalInfoVideoBgImage.visibility = View.VISIBLE
        binding.modalAdditionalInfoOpenBrowser.visibility = View.VISIBLE
        binding.modalAdditionalInfoOpenBrowser.setSafeOnClickListener {
            // If the fragment is detached, context is null and the click does nothing.
            context?.openLinkActionInExternalBrowser(mModalAdditionalInfoData.link)
        }
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val documentPick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A cancelled pick must still release the pending WebView callback
        val result = if (uri != null) arrayOf(uri) else null
        mUploadMessage?.onReceiveValue(result)
        // Clearing the field lets the next chooser request start without rejecting a callback that
        // has already been answered.
        mUploadMessage = null
    }

    private fun initWebView(link: String) {
        Timber.d("initWebView")

        val binding = mBinding as FragmentModalAdditionalInfoBinding

        binding.modalAdditionalInfoWebview.visibility = View.VISIBLE

        binding.modalAdditionalInfoWebview.init()
        binding.modalAdditionalInfoWebview.webChromeClient = object: WebChromeClient() {
            // Any earlier callback that is still pending is answered with null first, because the
            // WebView expects each callback to be answered. Returning true tells the WebView that
            // this code will deliver the result.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                Timber.d("onShowFileChooser")

                if (mUploadMessage != null) {
                    mUploadMessage!!.onReceiveValue(null)
                    mUploadMessage = null
                }

                mUploadMessage = filePathCallback

                openImageChooserActivity()

                return true
            }

            private fun openImageChooserActivity() {
                Timber.d("openImageChooserActivity")

                // Accepts any MIME type; the page's fileChooserParams are not used.
                documentPick.launch("*/*")
            }
        }
        binding.modalAdditionalInfoWebview.webViewClient = object : WebViewClient() {

            // Returning false lets the WebView load the URL itself; the override only shows the
            // progress indicator for the new navigation.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                Timber.d("initWebView shouldOverrideUrlLoading")

                binding.modalAdditionalInfoWebviewProgress.visibility = View.VISIBLE
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("initWebView onPageStarted - url: $url")

                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                Timber.d("initWebView onPageFinished - url: $url")

                super.onPageFinished(view, url)

                // A content height of 0 is treated as a blank render, and the same URL is loaded
                // again. While that stays true, the progress indicator stays visible and each
                // finish triggers another load.
                if (view.contentHeight == 0) {
                    view.loadUrl(url)
                } else {
                    // The toolbar-removal script runs only on pages that rendered with content,
                    // and only then is the progress hidden.
                    binding.modalAdditionalInfoWebview.loadUrl(REMOVE_DRIVE_TOOLBAR)

                    binding.modalAdditionalInfoWebviewProgress.visibility = View.GONE
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)

                Timber.e("initWebView onReceivedError $error")

                // WebResourceError.description and errorCode are available only from API 23 (M),
                // so older devices send a fixed message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Sentry.captureMessage("description: ${error.description} - errorCod : ${error.errorCode}", SentryLevel.WARNING);
                } else {
                    Sentry.captureMessage("onReceivedError", SentryLevel.WARNING);
                }

                // Only a failed main page is reported to the user; failed sub-resources are not.
                if (!request.isForMainFrame) return

                // This is reached only for main-frame failures, so the snack appears only when the
                // page itself cannot be shown.
                binding.modalAdditionalInfoWebviewProgress.visibility = View.GONE
                displaySnackMessage()
            }
        }

        var url = link

        if (url.contains(".pdf")) { // PDF files are shown through the Google Docs viewer
            url = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(mModalAdditionalInfoData.link)}"
        }

        Timber.d("initWebView load url : $url")

        loadUrl(url)
    }

    /**
     * Shows the progress indicator and hides any earlier error snack before loading, so a new load
     * starts from a clean state.
     */
    private fun loadUrl(link: String) {
        Timber.d("loadUrl - $link")

        val binding = mBinding as FragmentModalAdditionalInfoBinding

        binding.modalAdditionalInfoWebviewProgress.visibility = View.VISIBLE
        hideNetworkErrorView()

        binding.modalAdditionalInfoWebview.loadUrl(link)
    }

    private fun hideNetworkErrorView() {
        Timber.d("hideNetworkErrorView")

        hideSnackMessage()
    }

    private fun markAsSeen() {
        Timber.d("markAsSeen")

        // Completed items are not reported again; all other items send userJobId and
        // additionalJobInfoId with status "seen".
        if (!mModalAdditionalInfoData.isCompleted) {
            (mPresenter as ModalAdditionalInfoPresenter<BaseView>).changeAdditionalJobInfoStatus(
                userJobId = mModalAdditionalInfoData.userJobId,
                additionalJobInfoStatus = AdditionalJobInfoStatus(
                    additionalJobInfoId = mModalAdditionalInfoData.additionalJobInfoId,
                    status = "seen"
                )
            )
        }
    }

    /**
     * The snack is infinite, so it stays until hideSnackMessage runs in the next loadUrl. Its
     * action opens the chat when chatId is positive. Otherwise it dials the current user's contact
     * phone number, and does nothing if there is no user or no number.
     */
    internal fun displaySnackMessage() {
        Timber.d("displaySnackMessage")

        getSnackMessageView()?.displaySnackWrongLinkMessage(listener = {
            if (mModalAdditionalInfoData.chatId > 0) {
                mParentActivity.startActivity(ChatActivity.newIntent(requireContext(), mModalAdditionalInfoData.chatId))
            } else {
                StudentSession.currentUser?.contactPhoneNumber?.let {
                    mParentActivity.launchDialAction(it)
                }
            }
        }, isInfinite = true)
    }
}
