/*
 * Shows a call-to-action row with a role label and an optional amount, both text resources
 * resolved through getResourceWithGender. The binding is inflated into this layout once when the
 * view is built, and callers then fill it with initCtaArrowAndAmountView.
 */
package io.ralsavio.job.ui.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundCtaWithArrowAndAmountBinding
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class CtaArrowAndAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    // region PRIVATE PROPERTY -----------------------------------------------------------------------
    private val mBinding = CompoundCtaWithArrowAndAmountBinding.inflate(LayoutInflater.from(context), this)
    // endregion

    // region PUBLIC FUNCTION ------------------------------------------------------------------------
    fun initCtaArrowAndAmountView(amount: Int? = null, @StringRes text: Int) {
        Timber.d("initCtaArrowAndAmountView")

        // Only a non-null amount touches the revenue label: it is formatted into
        // job_offer_choice_amount and made visible. A null amount leaves that label as the layout
        // defined it.
        amount?.let {
            mBinding.compoundCtaWithArrowAndAmountRevenue.apply {
                this.text = R.string.job_offer_choice_amount.getResourceWithGender(this@CtaArrowAndAmountView.context, amount.toString())
                visibility = View.VISIBLE
            }
        }

        mBinding.compoundCtaWithArrowAndAmountRole.text = text.getResourceWithGender(context)
    }
    // endregion
}
