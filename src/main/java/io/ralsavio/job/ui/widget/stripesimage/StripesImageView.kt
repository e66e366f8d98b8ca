/*
 * Shows an image over a striped background, configured from XML attributes when the view is
 * inflated. The constructor inflates the compound layout into this ConstraintLayout. initView then
 * reads the styled attributes to pick the image, its aspect ratio and the white or default
 * stripes, and it prepares an overshooting scale animator held in objectAnimator.
 * onDetachedFromWindow cancels and drops that animator, and setImage can swap the image at any
 * later point.
 */
package io.ralsavio.job.ui.widget.stripesimage

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundStripesImageBinding

import timber.log.Timber

/**
 * Image with stripes background view and scale animation
 *
 * @param context
 * @param attrs
 * @param defStyle
 */
class StripesImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    //region VARIABLES
    private val binding: CompoundStripesImageBinding = CompoundStripesImageBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Null until initView prepares it, and reset to null on detach.
     */
    private var objectAnimator: ValueAnimator? = null
    //endregion

    //region CONSTRUCTOR

    init {
        initView(attrs)
    }
    //endregion

    //region OVERRIDE

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        objectAnimator?.let {
            it.cancel()
            // Listeners are removed so the update listener stops holding a reference to the image
            // view.
            it.removeAllListeners()
        }
        objectAnimator = null
    }
    //endregion

    //region PRIVATE FUNCTION
    @SuppressLint("Recycle")
    private fun initView(attributeSet: AttributeSet?) {
        Timber.d("initView")
        // When the view is created in code with no attributes, it keeps the layout's inflated
        // content and no animator is prepared.
        attributeSet ?: return
        attributeSet.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StripesImageView)
            // Falls back to img_firework when imageSrc is not set.
            binding.compoundStripesImageImg.setImageResource(
                typedArray.getResourceId(
                    R.styleable.StripesImageView_imageSrc,
                    R.drawable.img_firework,
                ),
            )
            (binding.compoundStripesImageImg.layoutParams as LayoutParams).apply {
                // The ratio string uses ConstraintLayout's width:height form, 47:61 by default, so
                // the image height is about 1.3 times its width.
                dimensionRatio = typedArray.getString(R.styleable.StripesImageView_imageRatio)
                    ?: DEFAULT_DIMENSION_RATIO
            }
            val useIsWhiteBackground = typedArray.getBoolean(R.styleable.StripesImageView_stripesWhite, false)
            binding.compoundStripesBackground.setImageResource(
                if (useIsWhiteBackground) R.drawable.ic_stripes_background_white else R.drawable.ic_stripes_background,
            )
            // Recycled only after every attribute is read, since a recycled TypedArray may not be
            // used again.
            typedArray.recycle()

            animateImage(binding.compoundStripesImageImg)
        }
    }

    /**
     * Prepare the scale animation of the image
     *
     * @param image ImageView the image to animate
     */
    private fun animateImage(image: ImageView) {
        Timber.d("animateImage")
        objectAnimator = ValueAnimator.ofFloat(SCALE_START, SCALE_END).also {
            // Each frame applies the same animated value to both axes, so the image scales
            // uniformly from 0.75 to 1, overshooting past 1 before it settles.
            it.addUpdateListener { animator ->
                image.apply {
                    scaleX = animator.animatedValue as Float
                    scaleY = animator.animatedValue as Float
                }
            }
            it.interpolator = OvershootInterpolator()
            it.duration = ANIMATION_DURATION_MS
        }
    }
    //endregion

    //region PUBLIC FUNCTION
    /**
     * Set new image
     *
     * @param resId resource id
     */
    fun setImage(resId: Int) {
        Timber.d("setImage")
        binding.compoundStripesImageImg.setImageResource(resId)
    }
    //endregion

    //region COMPANION
    companion object {
        private const val DEFAULT_DIMENSION_RATIO = "47:61"

        private const val SCALE_START = 0.75f
        private const val SCALE_END = 1f

        private const val ANIMATION_DURATION_MS = 1000L
    }
    //endregion
}
