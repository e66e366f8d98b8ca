/*
 * A bordered KPI view that shows a title, a value and, if asked, a star rating built from that
 * same value. Its layout is inflated into the view itself at construction, and callers fill it
 * afterwards through initView, which can be called again to refresh it.
 */
package io.ralsavio.job.ui.widget.kpi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundKpiBinding
import io.ralsavio.job.utils.extension.replaceDotByComma

import timber.log.Timber

class KpiView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val mBinding = CompoundKpiBinding.inflate(LayoutInflater.from(context), this)

    // region ======================================================================================
	// ================================ INITIALIZATION =============================================
    // ---------------------------------------------------------------------------------------------
	// ================================ INITIALIZATION =============================================
    // endregion ===================================================================================

	init {

		// The border drawable replaces any background set from XML, because init runs after the
		// superclass constructor has applied the attributes.
		background = ResourcesCompat.getDrawable(resources, R.drawable.kpi_border, null)

	}

    // region ======================================================================================
	// ================================ PUBLIC FUNCTIONS ===========================================
    // ---------------------------------------------------------------------------------------------
	// ================================ PUBLIC FUNCTIONS ===========================================
    // endregion ===================================================================================

	fun initView(title: String, value: String, shouldDisplayStars: Boolean = false) {
        Timber.d("initView")

        mBinding.blockKpiTitle.text = title
        // Only the displayed text goes through replaceDotByComma; the rating below still reads the
        // raw string.
        mBinding.blockKpiValue.text = value.replaceDotByComma()
        if (shouldDisplayStars) {
            mBinding.blockKpiRating.visibility = View.VISIBLE
            // value must parse with toFloat, so "4.5" sets 4.5 stars, while "4,5" or "N/A" throws
            // NumberFormatException.
            mBinding.blockKpiRating.rating = value.toFloat()
        } else {
            mBinding.blockKpiRating.visibility = View.GONE
        }

	}

}
