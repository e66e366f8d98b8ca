/*
 * Extension functions and constants for views: gradient backgrounds, lookup of the hosting
 * activity, margin edits, a one-shot post-measure callback, and alpha, fade, bounce, press-scale
 * and height animations. The margin helpers go through layoutParams, which runs its block only
 * when the view's params are MarginLayoutParams. Values are converted with the Context dpToPx and
 * pxToDp helpers. The constants at the top supply the alphas, durations and scales used below.
 */
package io.ralsavio.job.utils.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import io.ralsavio.job.R

const val ALPHA_DEACTIVATED: Float = 1f
const val ALPHA_ENABLED: Float = 0.4f
const val ALPHA_VIEW_INVISIBLE: Float = 0f
/**
 * Durations in milliseconds chosen by the shortDuration flags: true gives 400, false gives 800.
 */
const val ANIMATION_SHORT_DURATION_MS = 400L
const val ANIMATION_LONG_DURATION_MS = 800L
const val SCALE_REDUCE: Float = 0.9f
const val SCALE_DEFAULT: Float = 1f

fun View.setGradientDrawable(
  orientation: GradientDrawable.Orientation,
  colorArray: IntArray,
  shape: Int = GradientDrawable.RECTANGLE,
  radius: FloatArray? = null,
  gradient: Int = GradientDrawable.LINEAR_GRADIENT,
) {
  val gradientDrawable = GradientDrawable(orientation, colorArray).apply {
    this.shape = shape
    // Corner radii are replaced only when given; GradientDrawable expects eight values, an x/y
    // pair per corner.
    radius?.let { cornerRadii = it }
    gradientType = gradient
  }
  background = gradientDrawable
}

val View.activity: AppCompatActivity?
  get() {
    var context = context
    // Walks the wrapper chain through baseContext until an Activity appears, which is cast to
    // AppCompatActivity; reaching a non-wrapper context returns null.
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context as AppCompatActivity
      }
      context = context.baseContext
    }
    return null
  }

fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
  layoutParams<ViewGroup.MarginLayoutParams> {
    left?.let { leftMargin = dpToPx(it) }
    top?.let { topMargin = dpToPx(it) }
    right?.let { rightMargin = dpToPx(it) }
    bottom?.let { bottomMargin = dpToPx(it) }
  }
}

fun View.marginWithDimenRes(
  @DimenRes start: Int? = null,
  @DimenRes top: Int? = null,
  @DimenRes end: Int? = null,
  @DimenRes bottom: Int? = null,
) {
  layoutParams<ViewGroup.MarginLayoutParams> {
    // Start and end go to the left and right margins; each dimension is read in pixels by
    // getDimension and passed through pxToDp before assignment.
    start?.let { leftMargin = pxToDp(context.resources.getDimension(it)) }
    top?.let { topMargin = pxToDp(context.resources.getDimension(it)) }
    end?.let { rightMargin = pxToDp(context.resources.getDimension(it)) }
    bottom?.let { bottomMargin = pxToDp(context.resources.getDimension(it)) }
  }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
  // The block runs only when the current params are of type T; null or other params leave the view
  // unchanged.
  if (layoutParams is T) block(layoutParams as T)
}

fun <T : View> T.afterMeasured(f: T.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Layout passes with zero width or height are skipped; the listener removes itself before
      // calling f, so f runs once, on the first layout with both sides positive.
      if (measuredWidth > 0 && measuredHeight > 0) {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        f()
      }
    }
  })
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

fun View.pxToDp(px: Float): Int = context.pxToDp(px)

fun View.animateBounce(context: Context) {
  val bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce)
  startAnimation(bounceAnimation)
}

fun View.resetAlpha() {
  this.alpha = ALPHA_DEACTIVATED
  this.visibility = View.VISIBLE
}

fun View.displayWithAnimateAlpha(shortDuration: Boolean = true) {
  this.animate()
    ?.withStartAction {
      // Setting alpha 0 and VISIBLE at start makes a hidden view fade in from transparent.
      this.alpha = ALPHA_VIEW_INVISIBLE
      this.visibility = View.VISIBLE
    }
    ?.alpha(1f)
    ?.setDuration(if (shortDuration) ANIMATION_SHORT_DURATION_MS else ANIMATION_LONG_DURATION_MS)
}

fun View.hideWithAnimateAlpha(shouldAnimate: Boolean, shortDuration: Boolean = true) {
  // Only a visible view is touched; both branches leave it VISIBLE at alpha 0, so it keeps its
  // layout space.
  if (this.visibility == View.VISIBLE) {
    if (shouldAnimate) {
      this.animate()
        ?.withStartAction {
          this.alpha = ALPHA_DEACTIVATED
          this.visibility = View.VISIBLE
        }
        ?.alpha(ALPHA_VIEW_INVISIBLE)
        ?.setDuration(if (shortDuration) ANIMATION_SHORT_DURATION_MS else ANIMATION_LONG_DURATION_MS)
    } else {
      this.visibility = View.VISIBLE
      this.alpha = ALPHA_VIEW_INVISIBLE
    }
  }
}

fun View.fadeIn(context: Context, duration: Long = 0) {
  val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
  fadeInAnimation.duration = duration
  this.visibility = View.VISIBLE
  this.startAnimation(fadeInAnimation)

}

fun View.fadeOut(context: Context, duration: Long = 0) {
  val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
  fadeInAnimation.duration = duration
  this.startAnimation(fadeInAnimation)
}

fun View.expandCollapse(durationMs: Int, listener: Animator.AnimatorListener? = null): ValueAnimator {
  var animator: ValueAnimator
  val prevHeight = this.height
  // The view is made visible before measuring and stays visible after a collapse, held at height
  // 0.
  this.isVisible = true
  var value: Int = 0
  // A view of height 0 is measured at its parent's width, or its own width if the parent is not a
  // View, with unbounded height, and then grows. Otherwise it shrinks to 0. Example:
  // measuredHeight 240 animates from 0 to 240.
  animator = if (this.height == 0) {
    value = ViewGroup.LayoutParams.WRAP_CONTENT
    this.measure(
      View.MeasureSpec.makeMeasureSpec((this.parent as? View)?.width ?: this.width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    ValueAnimator.ofInt(prevHeight, this.measuredHeight)
  } else {
    ValueAnimator.ofInt(prevHeight, value)
  }
  animator.removeAllListeners()
  listener?.let { animator.addListener(it) }
  animator.addUpdateListener { valueAnimator ->
    this.layoutParams.height = if (valueAnimator.animatedFraction == 1f) value else valueAnimator.animatedValue as Int
    this.requestLayout()
  }
  animator.interpolator = LinearInterpolator()
  animator.duration = durationMs.toLong()
  animator.start()
  return animator
}

fun View.scale() {
  this.setOnTouchListener { view, motionEvent ->
    when (motionEvent.action) {
      MotionEvent.ACTION_DOWN -> {
        view.scaleX = SCALE_REDUCE
        view.scaleY = SCALE_REDUCE
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        view.scaleX = SCALE_DEFAULT
        view.scaleY = SCALE_DEFAULT
      }
    }
    // Returning false leaves the event unconsumed, so click listeners still receive it.
    false
  }
}

/**
 * ボタンの連続タップを抑制する
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
  setOnClickListener(SafeClickListener { onSafeClick(it) })
}
