/*
 * Works as a grid layout manager that asks RecyclerView to lay out extra pixels beyond the visible
 * area, so nearby off-screen items are ready before scrolling.
 */
package io.ralsavio.job.ui.widget.gridrecycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PreCachingGridLayoutManager(
    context: Context,
    spanCount: Int
) :
    GridLayoutManager(context, spanCount) {
    private var extraLayoutSpace = EXTRA_LAYOUT_SPACE_NOT_SET
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        Timber.d("getExtraLayoutSpace")
        // Only a positive value counts, so the -1 sentinel and zero both fall back to 600.
        return if (extraLayoutSpace > 0) {
            extraLayoutSpace
        } else DEFAULT_EXTRA_LAYOUT_SPACE
    }

    companion object {
        const val DEFAULT_EXTRA_LAYOUT_SPACE = 600
        const val EXTRA_LAYOUT_SPACE_NOT_SET = -1
    }
}
