/*
 * Inflates a banner layout into this ConstraintLayout and fills it from a Builder. The Builder
 * carries optional resource ids for the title, description, image and button text, plus a click
 * callback. The views are populated only when initView is called with a Builder. Text ids are
 * resolved through getResourceWithGender.
 */
package io.ralsavio.job.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.databinding.CompoundBannerSignificantBinding
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

/**
 * This custom view is functioning by using 4 main elements
 *  - Title
 *  - Description
 *  - Image
 *  - Button
 */
class BannerSignificantView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the layout's views are attached here at construction.
     */
    private val mBinding : CompoundBannerSignificantBinding =
        CompoundBannerSignificantBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mutable holder whose setters return the same instance for chaining, and every field is
     * optional.
     */
    data class Builder(
        var title: Int? = null,
        var description: Int? = null,
        var image: Int? = null,
        var button: Int? = null,
        var listenerButton: (() -> Unit)? = null,
    ) {
        fun setTitle (title: Int) = apply {
            this.title = title
        }
        fun setDescription (description: Int) = apply {
            this.description = description
        }
        fun setImage (image: Int) = apply {
            this.image = image
        }
        fun setButton(button: Int) = apply {
            this.button = button
        }
        fun setButtonListener(listenerButton: () -> Unit) = apply {
            this.listenerButton = listenerButton
        }
        // Returns a new Builder with the same values, so later setter calls on this one don't
        // change the built copy.
        fun build() = Builder(title, description, image, button, listenerButton)
    }

    /**
     * Fills the banner from the given builder
     */
    fun initView(bannerSignificantBuilder: Builder) {
        Timber.d("initView")
        with(mBinding) {
            // A null id assigns null text here instead of keeping the current text, and the same
            // holds for the description and button.
            compoundBannerSignificantTitle.text = bannerSignificantBuilder.title?.getResourceWithGender(context)
            compoundBannerSignificantDescription.text = bannerSignificantBuilder.description?.getResourceWithGender(context)
            // Without an image id, the image already in the layout is kept.
            bannerSignificantBuilder.image?.let {
                compoundBannerSignificantImage.setImageResource(it)
            }
            compoundBannerSignificantButton.text = bannerSignificantBuilder.button?.getResourceWithGender(context)
            compoundBannerSignificantButton.isSelected = true
            // The listener is set on the binding's root rather than on the button view, and a null
            // callback makes the click do nothing.
            root.setOnClickListener {
                bannerSignificantBuilder.listenerButton?.invoke()
            }
        }
    }
}
