/*
 * Shows an optional Markdown description on a tinted background, inside a layout inflated once
 * when the view is built. Callers pass a color string and the text to initBannerDescription, which
 * hides the text view when there is nothing to show.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView

import io.ralsavio.job.databinding.CompoundBannerDescriptionBinding
import io.ralsavio.job.utils.extension.toMarkDown

import timber.log.Timber

class BannerDescriptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Alpha uses the drawable's 0–255 scale, so 25 gives roughly 10% opacity of the background
         * color.
         */
        private const val DESCRIPTION_ALPHA = 25
    }

    private val mBinding: CompoundBannerDescriptionBinding =
            CompoundBannerDescriptionBinding.inflate(LayoutInflater.from(context), this)

    fun initBannerDescription(backgroundColor: String?, description: String?) {
        Timber.d("initBannerDescription")
        val compoundBannerDescription: EmojiAppCompatTextView = mBinding.compoundBannerDescription

        // Null or empty text collapses the view with GONE so it takes no layout space, and the
        // color string is then never parsed.
        if (description != null && description.isNotEmpty()) {
            compoundBannerDescription.visibility = View.VISIBLE
            compoundBannerDescription.toMarkDown(description)
            compoundBannerDescription.setBackgroundColor(Color.parseColor(backgroundColor))
            compoundBannerDescription.background.alpha = DESCRIPTION_ALPHA
        } else compoundBannerDescription.visibility = View.GONE
    }

}
