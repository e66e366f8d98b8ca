/*
 * Adds helpers to RecyclerView. One smooth-scrolls to an item with a chosen snap mode and speed.
 * Another adds a drawable divider between rows. A third fakes a swipe on a visible item by sending
 * a down event, then move events driven by a ValueAnimator, then an up event when the animation
 * ends.
 */
package io.ralsavio.job.utils.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Default time budget, used by calculateSpeedPerPixel below as the total for a scroll across the
 * whole range.
 */
private const val MILLISECONDS_PER_INCH = 25f

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START, scrollDuration: Float = MILLISECONDS_PER_INCH) {
  val smoothScroller = object : LinearSmoothScroller(context) {
    // The same snap mode is used on both axes, so SNAP_TO_START aligns the target's leading edge
    // whichever way the list scrolls.
    override fun getVerticalSnapPreference(): Int = snapMode

    override fun getHorizontalSnapPreference(): Int = snapMode

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      // Divides by the whole scroll range along the list's scrolling axis, so a full-range scroll takes about
      // scrollDuration ms. For example, 25 / 2500 px gives 0.01 ms per pixel.
      val recyclerView = this@smoothSnapToPosition
      val range = if (recyclerView.layoutManager?.canScrollHorizontally() == true) {
        recyclerView.computeHorizontalScrollRange()
      } else {
        recyclerView.computeVerticalScrollRange()
      }
      return scrollDuration / range
    }
  }

  smoothScroller.targetPosition = position
  try {
    // With no layout manager nothing happens; an IllegalArgumentException from the scroll is
    // logged, not thrown.
    layoutManager?.startSmoothScroll(smoothScroller)
  } catch (e: IllegalArgumentException) {
    Timber.e("IllegalArgumentException position : $position - $e")
  }
}

fun RecyclerView.setHorizontalDivider(@DrawableRes drawableRes: Int) {
  // VERTICAL orientation draws the divider as a horizontal line between stacked rows.
  val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
  val horizontalDivider = ContextCompat.getDrawable(context, drawableRes)
  // If the drawable resolves to null, no decoration is added.
  horizontalDivider?.let {
    dividerItemDecoration.setDrawable(it)
    addItemDecoration(dividerItemDecoration)
  }
}

fun RecyclerView.swipeRecyclerViewItem(index: Int, distance: Int, direction: Int, time: Long) {
  // Items without a bound view holder, such as those off screen, are skipped silently.
  val itemView = findViewHolderForAdapterPosition(index)?.itemView ?: return
  // X starts at the middle of the item's width, and Y is the item's vertical center within the
  // list.
  val start = itemView.width.toFloat() / 2
  val y = itemView.y + itemView.height.toFloat() / 2
  val downTime = SystemClock.uptimeMillis()
  dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, start, y, 0))
  val animation = ValueAnimator.ofInt(0, distance)
  animation.duration = time
  animation.addUpdateListener {
    Timber.d("swipeRecyclerViewItem - value: ${it.animatedValue}")
    // START moves the pointer left and END moves it right, so with start 200 and distance 150 a
    // START swipe ends at x 50; any other direction puts the pointer at x 0.
    val leftMargin = when (direction) {
      ItemTouchHelper.START -> start - (it.animatedValue as Int)
      ItemTouchHelper.END -> start + (it.animatedValue as Int)
      else -> 0f
    }
    // Every event reuses downTime so the list sees one continuous gesture.
    dispatchTouchEvent(
      MotionEvent.obtain(
        downTime,
        SystemClock.uptimeMillis(),
        MotionEvent.ACTION_MOVE,
        leftMargin,
        y,
        0
      )
    )
  }
  animation.addListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator) {/* NOTHING*/}

    override fun onAnimationEnd(p0: Animator) {
      Timber.d("swipeRecyclerViewItem - onAnimationEnd")
      // The up event at x 0 ends the gesture once the animation finishes.
      dispatchTouchEvent(
        MotionEvent.obtain(
          downTime,
          SystemClock.uptimeMillis(),
          MotionEvent.ACTION_UP,
          0f,
          y,
          0
        )
      )
    }

    override fun onAnimationCancel(p0: Animator) {/* NOTHING*/}

    override fun onAnimationStart(p0: Animator) {/* NOTHING*/}
  })
  animation.start()
}
