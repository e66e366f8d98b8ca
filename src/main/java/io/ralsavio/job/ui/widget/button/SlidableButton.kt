/*
 * A slide-to-confirm control. Dragging the handle moves it sideways with the finger, kept between
 * the start and the far end of the view. Letting go at the far end calls the listener set through
 * getTransitionCompletedListener; letting go earlier animates the handle back to zero. Styled
 * attributes set the background color and the text shown behind the handle, and mName sets the
 * handle's label. disableButton removes the touch handler, so the handle no longer moves.
 */
package io.ralsavio.job.ui.widget.button

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundSlidableButtonBinding

/**
 * A button confirmed by sliding its handle (slidableButtonCta) to the end; the handle shows mName
 * and comes back if let go before the end. The transition-completed listener runs once the end is
 * reached.
 */
class SlidableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as the parent attaches the compound layout straight into the
     * button.
     */
    private val mBinding = CompoundSlidableButtonBinding.inflate(LayoutInflater.from(context), this)
    private var mTransitionCompletedListener: (() -> Unit)? = null
    /**
     * The gap between the finger's raw x and the handle's translation at touch-down, so the handle
     * keeps the point where it was grabbed while dragged.
     */
    private var mStartX = 0f

    var mName: String = ""
        set(value) {
            field = value
            mBinding.slidableButtonName.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SlidableButton).apply {
            if (hasValue(R.styleable.SlidableButton_SlidableButtonBackgroundColor)) {
                setBackgroundColor(getColor(R.styleable.SlidableButton_SlidableButtonBackgroundColor, 0))
            }
            mBinding.slidableButtonBackgroundText.text = getString(R.styleable.SlidableButton_SlidableButtonBackgroundText)
            recycle()
        }
        initSlide()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSlide() {
        mBinding.slidableButtonCta.setOnTouchListener { cta, event ->
            val end = (width - cta.width).toFloat().coerceAtLeast(0f)
            when (event.actionMasked) {
                // Example: a handle already at translation 40 touched at rawX 100 gives mStartX
                // 60; moving to rawX 150 then puts the handle at 90.
                MotionEvent.ACTION_DOWN -> mStartX = event.rawX - cta.translationX
                MotionEvent.ACTION_MOVE -> cta.translationX = (event.rawX - mStartX).coerceIn(0f, end)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only a handle held at the far end fires the listener, and it then stays
                    // there; with no listener set, nothing happens.
                    if (cta.translationX >= end) mTransitionCompletedListener?.invoke()
                    else cta.animate().translationX(0f).start()
                }
            }
            // Consuming every event keeps the following moves coming to this listener.
            true
        }
    }

    fun getTransitionCompletedListener(listener: () -> Unit) {
        mTransitionCompletedListener = listener
    }

    fun disableButton() {
        isEnabled = false
        mBinding.slidableButtonCta.setOnTouchListener(null)
    }
}
