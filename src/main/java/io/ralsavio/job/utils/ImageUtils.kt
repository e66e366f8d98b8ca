/*
 * Loads images into views through Coil, with the memory and disk caches enabled, optional rounded
 * corners and a choice of scale type. Public calls pass straight to showWithCoil. It builds one
 * ImageRequest per call and queues it on the context's shared image loader. A shimmer config built
 * once is shared by all calls, but each call wraps it in its own drawable. A second helper loads a
 * drawable resource and sets it as a ConstraintLayout background once loading succeeds.
 */
package io.ralsavio.job.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import timber.log.Timber

object ImageUtils {
    private const val SHIMMER_DURATION_MS = 1800L
    private const val SHIMMER_BASE_ALPHA = 0.85f
    private const val SHIMMER_HIGHLIGHT_ALPHA = 0.6f

    const val LOGO_BORDER_RADIUS = 24f

    /**
     * Built once when the object loads; autoStart lets each placeholder animate with no explicit
     * start call.
     */
    private val mShimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(SHIMMER_DURATION_MS)
            .setBaseAlpha(SHIMMER_BASE_ALPHA)
            .setHighlightAlpha(SHIMMER_HIGHLIGHT_ALPHA)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true).build()

    /**
     * Fetch the IMG along with animation
     * @param image:  Image drawable obj that needs to display
     * @param imageView : imageview obj which used for display
     * @param placeholderResId: to display internal source
     * @param radius: to display rounded corner image
     */
    fun displayImageFromUrlWithPlaceHolder(image: Any? = null, imageView: ImageView, @DrawableRes placeholderResId: Int? = null, shimmerPlaceholder: Boolean = false, radius: Float = 0f, shouldFitCenter: Boolean = false) {
        Timber.d("displayImageFromUrlWithPlaceHolder")
        showWithCoil(image, imageView, placeholderResId, shimmerPlaceholder, shouldFitCenter, radius)

    }

    /**
     * Does nothing when imageView is null. The scale type is set before the request is queued, so
     * the placeholder and the final image both use it.
     */
    private fun showWithCoil(image: Any? = null, imageView: ImageView?, @DrawableRes placeholderResId: Int?, shimmerPlaceholder: Boolean = false, shouldFitCenter: Boolean = false, radius: Float = 0f) {
        Timber.d("showWithCoil - image: $image")
        if (imageView != null) {
            imageView.scaleType = if (shouldFitCenter) {
                ImageView.ScaleType.FIT_CENTER
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                    .data(image)
                    .target(imageView)
                    .apply {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        // The shimmer wins over placeholderResId: when shimmerPlaceholder is true
                        // the resource is ignored and the shimmer shows during loading and also on
                        // failure.
                        if (shimmerPlaceholder) {
                            val shimmerDrawable = ShimmerDrawable().apply { setShimmer(mShimmer) }
                            placeholder(shimmerDrawable)
                            error(shimmerDrawable)
                        } else {
                            // When neither a shimmer nor a resource is given, no placeholder or
                            // error drawable is set.
                            placeholderResId?.let { placeholderResId ->
                                placeholder(placeholderResId)
                                //fallback ? probably need to use other resources
                                error(placeholderResId)
                            }
                        }
                        // A radius of 0 or less adds no transformation, so the image keeps square
                        // corners.
                        if (radius > 0f) {
                            transformations(RoundedCornersTransformation(radius))
                        }
                        // Only failures are acted on, by logging the throwable; start, cancel and
                        // success do nothing here.
                        listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {}
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                Timber.w("showWithCoil - ${result.throwable}")
                            }

                            override fun onCancel(request: ImageRequest) {}
                            override fun onSuccess(request : ImageRequest, result: SuccessResult) {}
                        })

                    }
                    .build()
            loader.enqueue(request)
        }
    }

    /**
     * Display Constraint Layout Background from resources
     * @param context:  Context
     * @param resource : resource obj which used for display
     */
    fun displayConstraintLayoutBackgroundResource(context: Context, layout: ConstraintLayout, @DrawableRes resource: Int) {
        Timber.d("displayConstraintLayoutBackgroundResource")

        // A custom Target is used because a ConstraintLayout background is not an ImageView
        // target. Only onSuccess touches the layout, so on failure the old background stays.
        val request = ImageRequest.Builder(context)
            .data(resource)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    layout.background = result
                }

                override fun onError(error: Drawable?) {
                }
            })
            .build()

        // Execute the request.
        Coil.imageLoader(context).enqueue(request)
    }

}
