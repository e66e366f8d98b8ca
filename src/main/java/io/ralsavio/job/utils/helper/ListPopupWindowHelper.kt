/*
 * Builds a ListPopupWindow of plain strings sized to its widest row. getPlainListPopUpWindow wraps
 * the items in an ArrayAdapter, asks measureContentWidth for the width, then anchors the popup and
 * applies offsets and background; the caller still has to show it.
 */
package io.ralsavio.job.utils.helper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.pxToDp

object ListPopupWindowHelper {

    /*
     * Private method
     */

    /**
     * Get width for listPopUpWindow
     */
    private fun measureContentWidth(context: Context, adapter: ListAdapter): Int {
        var mMeasureParent: ViewGroup? = null
        var itemView: View? = null
        var maxWidth = 0
        var itemType = 0

        // using FrameLayout as the mMeasuredParent, because you don't know what kind of layout parameters will be held by tagert items
        mMeasureParent = FrameLayout(context)
        val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // Each row is measured with no size limit and the widest wins: rows of 120, 180 and 90 px
        // give 180; an empty adapter gives 0.
        for (i in 0 until adapter.count) {
            val positionType = adapter.getItemViewType(i)
            // A recycled view is reused only while consecutive rows share a view type, since
            // getView may only be handed a convertView of the matching type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            itemView = adapter.getView(i, itemView, mMeasureParent)
            itemView.measure(width, height)

            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth)
                maxWidth = itemWidth
        }

        return maxWidth
    }

    /*
     * Public method
     */

    /**
     * Init listPopUpWindow with the anchor view, wrap content height, modal, end gravity, offsets and background
     */
    fun getPlainListPopUpWindow(
        context: Context, items: MutableList<String> = mutableListOf(),
        anchor: View, backgroundDrawableRes: Int = R.drawable.list_popup_window,
        cellLayoutRes: Int = R.layout.item_popup_menu,
        horizontalOffsetValue: Int = R.dimen.list_popup_windows_horizontal_offset, verticalOffsetValue: Int = 0
    ): ListPopupWindow {

        // cellLayoutRes must be a layout whose root is a TextView, since this constructor binds
        // each string into that root.
        val itemsAdapter = ArrayAdapter(context, cellLayoutRes, items)
        val popupWindow = ListPopupWindow(context)

        with(popupWindow) {

            setAdapter(itemsAdapter)
            // Width is fixed once here from the current items; changing items later does not
            // resize the popup.
            width = measureContentWidth(context, itemsAdapter)
            height = ListPopupWindow.WRAP_CONTENT
            isModal = true
            anchorView = anchor
            setDropDownGravity(Gravity.END)
            // horizontalOffsetValue and verticalOffsetValue are dimension resource ids, with 0
            // meaning no offset; the horizontal value is negated, moving the popup the other way
            // from a positive offset.
            horizontalOffset = when (horizontalOffsetValue) {
                0 -> 0
                else ->
                    -context.pxToDp(context.resources.getDimension(horizontalOffsetValue))
            }
            verticalOffset = when (verticalOffsetValue) {
                0 -> 0
                else ->
                    context.pxToDp(context.resources.getDimension(verticalOffsetValue))
            }

            if (backgroundDrawableRes != 0)
                setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundDrawableRes))

        }

        return popupWindow

    }


}
