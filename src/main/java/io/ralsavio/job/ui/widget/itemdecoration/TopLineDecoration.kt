/*
 * Reserves space above the list's first item (adapter position 0) equal to the divider's height,
 * and draws the divider there in onDraw across the list's width inside its padding.
 */
package io.ralsavio.job.ui.widget.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R

/**
 * Draws a line above the first item of a vertical list.
 */
class TopLineDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * May be null; then no space is reserved and onDraw draws nothing.
     */
    private val mLine = ContextCompat.getDrawable(context, R.drawable.divider_gray_05)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mLine?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val line = mLine ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                // The line ends at the child's top minus its top margin, so it fills the gap that
                // getItemOffsets reserved.
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                line.setBounds(parent.paddingLeft, bottom - line.intrinsicHeight, parent.width - parent.paddingRight, bottom)
                line.draw(c)
            }
        }
    }
}
