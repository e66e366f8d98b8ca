/*
 * Lists hour pickings in a RecyclerView through a ReportHourAdapter and forwards item clicks to
 * the caller's listener. init creates the adapter on first use and on later calls only replaces
 * its item list. Detaching from the window drops the adapter, so the next init builds a fresh one.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import io.ralsavio.job.R
import io.ralsavio.job.databinding.BlockJobDetailDeclaHourViewBinding
import io.ralsavio.job.domain.entity.HourPicking
import io.ralsavio.job.ui.missions.detail.adapter.ReportHourAdapter
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration

import timber.log.Timber

class DeclaHourView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding: BlockJobDetailDeclaHourViewBinding =
            BlockJobDetailDeclaHourViewBinding.inflate(LayoutInflater.from(context), this)
    private var mReportHourAdapter: ReportHourAdapter? = null

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")

        super.onDetachedFromWindow()
        mReportHourAdapter = null
    }

    fun init(hourPicking: List<HourPicking>?, clickListener: (HourPicking) -> Unit) {
        Timber.d("init")

        // Only null hides the block; an empty list keeps it visible with no rows.
        if (hourPicking == null) visibility = View.GONE
        else {
            visibility = View.VISIBLE
            // Because the adapter is created only once, a clickListener passed to a later init is
            // ignored until the view is detached.
            if (mReportHourAdapter == null) {
                mReportHourAdapter = ReportHourAdapter(clickListener)
                mBinding.declaHourRv.apply {
                    isNestedScrollingEnabled = false
                    isFocusable = false
                    adapter = mReportHourAdapter
                    itemAnimator = null
                    // The count check stops a second decoration from being added when the adapter
                    // is rebuilt after a detach, which would double the gaps between items.
                    if (itemDecorationCount == 0) addItemDecoration(MarginGapItemDecoration(
                            resources.getDimension(R.dimen.item_decoration_default_margin)
                                    .toInt()))
                }
            }
            mReportHourAdapter?.reportHourItemList = hourPicking
        }
    }
}
