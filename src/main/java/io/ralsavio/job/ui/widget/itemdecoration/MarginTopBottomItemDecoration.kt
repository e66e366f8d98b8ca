/*
 * Adds margin pixels above and below every item, so two neighbouring items end up twice margin
 * apart.
 */
package io.ralsavio.job.ui.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin (px) above and below every item.
 */
class MarginTopBottomItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = margin
        outRect.bottom = margin
    }
}
