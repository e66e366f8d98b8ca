/*
 * Shows a colored title banner with an optional help icon that opens a link in the external
 * browser. initBanner drives everything: an empty title hides the whole view. Otherwise it
 * resolves the title label and applies text and background colors parsed from the given strings.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundBannerBinding
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser

import timber.log.Timber

class BannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding: CompoundBannerBinding =
            CompoundBannerBinding.inflate(LayoutInflater.from(context), this)

    fun initBanner(title: String?, backgroundColor: String?, helpUrl: String?, textColor: String?) {
        Timber.d("initBanner")

        // Visibility is set on the banner itself rather than on the title, so a GONE banner takes
        // no space in its parent.
        if (title != null && title.isNotEmpty()) {
            visibility = View.VISIBLE

            val compoundBannerTitle: TextView = mBinding.compoundBannerTitle
            compoundBannerTitle.text = title.getLabelValue(compoundBannerTitle.context)
            compoundBannerTitle.setTextColor(Color.parseColor(textColor))
            compoundBannerTitle.setBackgroundColor(Color.parseColor(backgroundColor))

            // With no helpUrl, the icon keeps whatever image and click listener it already had.
            if (helpUrl != null && !helpUrl.isEmpty()) {
                val compoundBannerButtonHelp: ImageView = mBinding.compoundBannerButtonHelp
                compoundBannerButtonHelp.setImageResource(R.drawable.ic_question_light)
                compoundBannerButtonHelp.setOnClickListener { compoundBannerButtonHelp.context.openLinkActionInExternalBrowser(helpUrl) }
            }


        } else visibility = View.GONE
    }
}
