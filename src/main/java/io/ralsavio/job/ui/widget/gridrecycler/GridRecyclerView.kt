/*
 * Sets up grid layout animation parameters for each child so that a GridLayoutAnimationController
 * can stagger item animations by row and column. This happens only when an adapter is set and the
 * layout manager is a GridLayoutManager. The row and column are counted back from the last item.
 * In every other case the default RecyclerView behaviour is used.
 */
package io.ralsavio.job.ui.widget.gridrecycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    override fun attachLayoutAnimationParameters(
        child: View, params: ViewGroup.LayoutParams, index: Int,
        count: Int
    ) {
        Timber.d("attachLayoutAnimationParameters")
        val layoutManager = layoutManager
        if (adapter != null && layoutManager is GridLayoutManager) {
            // Reuses parameters already on the child's layout params, or creates and stores new
            // ones, so the animation controller can read them from the child.
            var animationParams: GridLayoutAnimationController.AnimationParameters? =
                params.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters?
            if (animationParams == null) {
                animationParams = GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = animationParams
            }
            val columns: Int = layoutManager.spanCount
            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = columns
            // Integer division, so 6 items in 3 columns gives 2 rows.
            animationParams.rowsCount = count / columns
            // Grid position is computed counting from the last item
            val invertedIndex = count - 1 - index
            // Example with count 6 and 3 columns: index 0 gives invertedIndex 5, column 2-2=0 and
            // row 1-1=0, while index 5 gives invertedIndex 0, column 2 and row 1.
            animationParams.column = columns - 1 - invertedIndex % columns
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns
        } else {
            // Without a grid layout or an adapter there is no span count, so RecyclerView's own
            // parameters apply.
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
