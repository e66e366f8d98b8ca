/*
 * Shows one month's invoices as PDFs inside a WebView, with previous and next arrows to page
 * through the invoice URL list, or an empty state with a help link when the month has no invoice.
 * The invoice comes from navigation arguments during init, and onViewCreated then builds the
 * header and picks the empty or PDF layout from it. mCurrentPosition and mCurrentInvoice track the
 * page on screen and are shared by loadPdf, the header share button and the arrow listeners. The
 * send button asks InvoiceDetailPresenter to send the invoice, which answers through
 * onRequestSuccess or onRequestFailure.
 */
package io.ralsavio.job.ui.profile.modal.invoices.detail.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentInvoiceDetailBinding
import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.modal.invoices.detail.presenter.InvoiceDetailPresenter
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.shareDocAction
import io.ralsavio.job.utils.extension.formatToString1
import io.ralsavio.job.utils.extension.formatToString2
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.init
import io.ralsavio.job.utils.extension.onDestroyWebView

import java.util.Locale

import timber.log.Timber

class InvoiceDetailFragment : BaseFragment<InvoiceDetailView, InvoiceDetailPresenter<InvoiceDetailView>>("InvoiceDetailFragment"),
    InvoiceDetailView {

    /**
     * URL of the invoice on screen, set by loadPdf and read by the share action; it stays null
     * until a page is loaded.
     */
    private var mCurrentInvoice: String? = null
    /**
     * Index into invoiceList of the page on screen; the arrow listeners step it by one from here.
     */
    private var mCurrentPosition: Int = 0
    private var mMonthlyInvoice: MonthlyInvoice? = null

    private val args: InvoiceDetailFragmentArgs by navArgs()

    override fun init(state: Bundle?) {
        Timber.d("init")
        parseArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setBinding(FragmentInvoiceDetailBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        initView()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentInvoiceDetailBinding).invoiceDetailWebview.onDestroyWebView()
        super.onDestroyView()
    }

    private fun parseArgs() {
        Timber.d("parseArgs")
        // The safe-args value comes first; the plain bundle key from the companion is the fallback
        // when the navigation argument is null.
        mMonthlyInvoice = args.monthlyInvoice
            ?: arguments?.getParcelable(ARG_MONTHLY_INVOICE)
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentInvoiceDetailBinding).invoiceDetailHeader.apply {
            // The title is the formatted invoice date with its first letter upper-cased in the
            // default locale, so a lowercase month name gains a capital; with no date the generic
            // gendered uptitle is used.
            headerTitle.text =
                mMonthlyInvoice?.date?.let { it.formatToString2() }?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } ?: R.string.profile_billing_list_uptitle.getResourceWithGender(mParentActivity)
            headerBack.visibility = View.VISIBLE
            headerBack.setSafeOnClickListener { mParentActivity.leaveFragmentModal() }

            // Sharing needs at least one URL, so the button is hidden when the list is null or
            // empty.
            if (mMonthlyInvoice?.invoiceList.isNullOrEmpty()) {
                headerButton.visibility = View.GONE
            } else {
                headerButton.visibility = View.VISIBLE
                headerButton.setImageResource(R.drawable.ic_share)
                headerButton.setSafeOnClickListener {
                    StudentApplication.instance.mixpanelManager?.eventInvoiceDownloadClicked()
                    sharePdfLink()
                }
            }
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentInvoiceDetailBinding).invoiceDetailEmptyRedirection.text =
            R.string.help_label.getResourceWithGender(mParentActivity)
        // Only a non-null empty list leads to the empty state; a null list still goes to
        // showPdfView, where loadPdf skips loading because its let block does not run.
        if (mMonthlyInvoice?.invoiceList?.isEmpty() == true) {
            showEmptyView()
        } else {
            showPdfView()
        }
    }

    private fun showEmptyView() {
        Timber.d("showEmptyView")
        (mBinding as FragmentInvoiceDetailBinding).apply {
            invoiceDetailWebview.visibility = View.GONE
            invoiceDetailProgress.visibility = View.GONE
            invoiceDetailConfirmButton.visibility = View.GONE
            invoiceDetailEmptyGroup.visibility = View.VISIBLE

            // With no availability date the message is set to null, leaving the text blank.
            invoiceDetailEmptyMessage.text = mMonthlyInvoice?.invoiceAvailableAt?.let {
                R.string.profile_billing_detail_empty_tip.getResourceWithGender(
                    mParentActivity,
                    it.formatToString1()
                )
            }

            // Visibility is only changed when the current user yields a value; otherwise the
            // layout's own setting stays.
            StudentSession.currentUser?.shouldDisplayView()?.let {
                invoiceDetailEmptyRedirection.setVisibility(it)
            }

            invoiceDetailEmptyRedirection.setSafeOnClickListener {
                val intent = LinkWebviewActivity.newIntent(
                    mParentActivity,
                    shouldCloseAsModal = true,
                    link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomDeclaration.toString()
                )
                mParentActivity.startActivityAsModal(intent = intent)
            }
        }
    }

    private fun showPdfView() {
        Timber.d("showPdfView")
        (mBinding as FragmentInvoiceDetailBinding).apply {
            invoiceDetailEmptyGroup.visibility = View.GONE
            // The WebView stays hidden behind the progress indicator until onPageFinished sees a
            // loaded page.
            invoiceDetailWebview.visibility = View.GONE
            invoiceDetailConfirmButton.visibility = View.VISIBLE
            invoiceDetailProgress.visibility = View.VISIBLE

            initWebView()

            invoiceDetailConfirmButton.initProgressButtonView(
                text = R.string.profile_billing_detail_send_button.getResourceWithGender(mParentActivity)
            )
            // Nothing happens without an invoice id. Clicks are blocked while the request runs;
            // onRequestSuccess and onRequestFailure both stop the button animation and unblock
            // them.
            invoiceDetailConfirmButton.setOnClickListener {
                mMonthlyInvoice?.id?.let { invoiceId ->
                    StudentApplication.instance.mixpanelManager?.eventInvoiceDownloadClicked()
                    invoiceDetailConfirmButton.animateProgress()
                    blockClickOnView(false)
                    (mPresenter as InvoiceDetailPresenter<BaseView>).sendInvoices(invoiceId)
                }
            }
        }
    }

    private fun initWebView() {
        Timber.d("initWebView")
        val binding = mBinding as FragmentInvoiceDetailBinding
        binding.invoiceDetailWebview.init()
        binding.invoiceDetailWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Timber.d("onPageFinished")
                // A page with no title counts as a failed load of the viewer, so the page is
                // reloaded, repeatedly if needed, and the spinner stays up until a titled page
                // arrives.
                if (view.title.isNullOrEmpty()) {
                    Timber.d("$url not loaded correctly so we reload")
                    view.reload()
                } else {
                    binding.invoiceDetailProgress.visibility = View.GONE
                    binding.invoiceDetailWebview.visibility = View.VISIBLE
                }
            }
        }

        // The arrows read mCurrentPosition at click time; loadPdf only shows an arrow whose target
        // index exists, so these steps stay within the list.
        binding.invoiceDetailPrevious.setOnClickListener { loadPdf(mCurrentPosition - 1) }
        binding.invoiceDetailNext.setOnClickListener { loadPdf(mCurrentPosition + 1) }

        loadPdf(position = mCurrentPosition)
    }

    private fun loadPdf(position: Int) {
        Timber.d("loadPdf")
        val binding = mBinding as FragmentInvoiceDetailBinding
        binding.apply {
            // Everything is hidden first and the spinner shown, so the previous page and stale
            // arrows never show while the next URL loads.
            invoiceDetailNext.visibility = View.GONE
            invoiceDetailPrevious.visibility = View.GONE
            invoiceDetailWebview.visibility = View.GONE
            invoiceDetailProgress.visibility = View.VISIBLE
        }

        mMonthlyInvoice?.invoiceList?.let { invoiceList ->
            if (position < invoiceList.size - 1 && position > 0) {
                binding.apply {
                    invoiceDetailNext.visibility = View.VISIBLE
                    invoiceDetailPrevious.visibility = View.VISIBLE
                }
            } else if (position < invoiceList.size - 1) {
                binding.apply {
                    invoiceDetailNext.visibility = View.VISIBLE
                    invoiceDetailPrevious.visibility = View.GONE
                }
            } else if (position > 0) {
                binding.apply {
                    invoiceDetailNext.visibility = View.GONE
                    invoiceDetailPrevious.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    invoiceDetailNext.visibility = View.GONE
                    invoiceDetailPrevious.visibility = View.GONE
                }
            }

            mCurrentPosition = position
            // Inside this let the list is non-null, and initView sends empty lists to the empty
            // state, so get always finds an element at this index.
            mCurrentInvoice = if (mMonthlyInvoice?.invoiceList == null) {
                null
            } else {
                mMonthlyInvoice?.invoiceList?.get(mCurrentPosition)
            }

            // The PDF is displayed through the Google Docs embedded viewer
            val encodedUrl = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(mCurrentInvoice)}"
            // The invoice URL is percent-encoded so its own query characters stay inside the url
            // parameter instead of becoming parameters of the viewer URL.
            binding.invoiceDetailWebview.loadUrl(encodedUrl)
        }

    }

    private fun sharePdfLink() {
        Timber.d("sharePdfLink")
        // Shares the URL of the page on screen; nothing happens before loadPdf has set one.
        mCurrentInvoice?.let { mParentActivity.shareDocAction(it) }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is built for InvoiceDetailView and cast to the base type that the
        // BaseFragment contract returns.
        return InvoiceDetailPresenter<InvoiceDetailView>() as BasePresenter<BaseView>
    }

    override fun onRequestFailure(error: Throwable) {
        Timber.e("onRequestFailure")
        (mBinding as FragmentInvoiceDetailBinding).invoiceDetailConfirmButton.clearAnimation()
        unblockClickOnView()
        showError(error)
    }

    override fun onRequestSuccess() {
        Timber.d("onRequestSuccess")
        (mBinding as FragmentInvoiceDetailBinding).invoiceDetailConfirmButton.clearAnimation()
        unblockClickOnView()
        // Shows a non-infinite confirmation snack with the sent title; if no snack view is
        // available, no message is shown.
        getSnackMessageView()?.displayMessage(
            state = 3,
            isInfinite = false,
            title = R.string.popup_sent_title
        )
    }

    companion object {
        /**
         * Bundle key that parseArgs reads when the navigation argument is missing.
         */
        const val ARG_MONTHLY_INVOICE = "arg_monthly_invoice"
    }
}
