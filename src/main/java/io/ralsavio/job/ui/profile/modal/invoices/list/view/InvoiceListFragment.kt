/*
 * Screen that lists monthly invoices, driven by InvoiceListPresenter. onViewCreated sets up the
 * header and asks the presenter to load; the presenter answers through updateMonthlyInvoicesList,
 * showEmptyView, stopShimmer or showErrorMessage. The adapter, footer and RecyclerView setup are
 * built on the first non-empty list and reused after that. Tapping a row opens the detail screen
 * with the invoice as a parcelable argument, and the help links open a web view with a link read
 * from remote config.
 */
package io.ralsavio.job.ui.profile.modal.invoices.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentInvoiceListBinding
import io.ralsavio.job.domain.entity.MonthlyInvoice
import io.ralsavio.job.domain.entity.shouldDisplayView
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.profile.modal.invoices.list.adapter.InvoiceAdapter
import io.ralsavio.job.ui.profile.modal.invoices.list.presenter.InvoiceListPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.stopShimmer
import timber.log.Timber

class InvoiceListFragment : BaseFragment<InvoiceListView, InvoiceListPresenter<InvoiceListView>>(TAG), InvoiceListView {

    companion object {
        private const val TAG = "InvoiceListFragment"
    }
    /**
     * Null until the first non-empty list arrives, which makes it the flag for the one-time setup
     * in showInvoiceList; onDestroy clears it again.
     */
    private var mInvoiceAdapter: InvoiceAdapter? = null

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The analytics event is skipped when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventInvoiceListDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // An existing binding is reused, so a recreated view keeps the views and adapter already
        // set up.
        if(binding != null) return mBinding.root
        binding = FragmentInvoiceListBinding.inflate(inflater,container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The header is set before loading, so the back button works while the shimmer is still
        // running.
        initHeader()
        (mPresenter as InvoiceListPresenter<*>).getMonthlyInvoices()
    }

    override fun onPause() {
        Timber.d("onPause")
        // The shimmer is stopped on pause only when the snack message view exists and is not
        // visible.
        val snackMessageView = getSnackMessageView()
        if (snackMessageView != null && snackMessageView.visibility != View.VISIBLE) {
            stopShimmer()
        }
        super.onPause()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Only the adapter is cleared here, so the next showInvoiceList runs the one-time setup
        // again.
        mInvoiceAdapter = null
        super.onDestroy()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentInvoiceListBinding).invoiceListHeader.apply {
            headerBack.visibility = View.VISIBLE
            headerBack.setOnClickListener { mParentActivity!!.leaveFragmentModal() }
            headerTitle.text = R.string.profile_billing_list_uptitle.getResourceWithGender(mParentActivity!!)
        }
    }

    private fun showInvoiceList(invoices: List<MonthlyInvoice>) {
        Timber.d("showInvoiceList")
        (mBinding as FragmentInvoiceListBinding).run {
            // This setup runs once per adapter; later updates only resubmit the list at the
            // bottom.
            if(mInvoiceAdapter == null) {
                // The footer link is shown first, then its visibility is overridden by
                // shouldDisplayView when a current user exists.
                invoiceFooterText.visibility = View.VISIBLE
                invoiceFooterRedirection.visibility = View.VISIBLE
                invoiceFooterRedirection.text = R.string.help_label.getResourceWithGender(mParentActivity!!)
                StudentSession.currentUser?.let {
                    invoiceFooterRedirection.visibility = it.shouldDisplayView()
                }
                invoiceFooterRedirection.setSafeOnClickListener {
                    // The link is read at click time, so it reflects the current remote config,
                    // and it falls back to an empty string when missing.
                    val link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomDeclaration ?: ""
                    mParentActivity!!.startActivityAsModal(
                        LinkWebviewActivity.newIntent(mParentActivity!!, shouldCloseAsModal = true, link = link)
                    )
                }

                // The lambda receives the tapped invoice as it, stored under "arg_monthly_invoice"
                // for the detail screen to read.
                mInvoiceAdapter = InvoiceAdapter {
                    findNavController().navigateSafely(
                        R.id.action_invoiceListFragment_to_invoiceDetailFragment,
                        Bundle().apply {
                            putParcelable("arg_monthly_invoice", it)
                        }
                    )
                }
                //Init recyclerview
                invoiceListRecycler.apply {
                    isNestedScrollingEnabled = false
                    adapter = mInvoiceAdapter
                    // Inside the one-time block, so the margin decoration is added once instead of
                    // stacking on each update.
                    addItemDecoration(
                        MarginBottomItemDecoration(
                            resources.getDimension(R.dimen.item_decoration_default_margin).toInt()
                        )
                    )
                }
            }
            // Each call hands the whole list to the adapter, which diffs it against the rows
            // already shown.
            mInvoiceAdapter?.monthlyInvoiceList = invoices
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // BaseFragment expects BasePresenter<BaseView>, so the unchecked cast is needed, and it
        // succeeds because generic types are erased at runtime.
        return InvoiceListPresenter<InvoiceListView>() as BasePresenter<BaseView>
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        // The retry action calls getMonthlyInvoices again, which also replays any cached list
        // before fetching.
        showError(error) {
            (mPresenter as InvoiceListPresenter<*>).getMonthlyInvoices()
        }
    }

    override fun updateMonthlyInvoicesList(monthlyInvoices: List<MonthlyInvoice>) {
        Timber.d("updateMonthlyInvoicesList")
        showInvoiceList(monthlyInvoices)
    }

    override fun showEmptyView() {
        Timber.d("showEmptyView")
        (mBinding as FragmentInvoiceListBinding).run {
            // The scroll content and footer are hidden and the empty group is shown, with the same
            // help-link setup as the footer.
            invoiceListEmptyScroll.visibility = View.GONE
            invoiceFooterText.visibility = View.GONE
            invoiceFooterRedirection.visibility = View.GONE
            invoiceListEmptyGroup.visibility = View.VISIBLE
            invoiceListEmptyRedirection.text = R.string.help_label.getResourceWithGender(mParentActivity!!)
            StudentSession.currentUser?.let {
                invoiceListEmptyRedirection.visibility = it.shouldDisplayView()
            }

            invoiceListEmptyRedirection.setSafeOnClickListener {
                val link = RemoteConfigManager.helpIntercomForCurrentUser.link?.helpIntercomDeclaration ?: ""
                mParentActivity!!.startActivityAsModal(
                    LinkWebviewActivity.newIntent(mParentActivity!!, shouldCloseAsModal = true, link = link)
                )
            }
        }
    }

    override fun stopShimmer() {
        Timber.d("stopShimmer")
        (mBinding as FragmentInvoiceListBinding).invoiceListShimmerContainer.stopShimmer(mParentActivity!!)
    }

}
