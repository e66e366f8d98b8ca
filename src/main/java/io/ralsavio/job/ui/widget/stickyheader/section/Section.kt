package io.ralsavio.job.ui.widget.stickyheader.section

import android.os.Parcelable

interface Section : Parcelable {
    val isHeader: Boolean

    val title: String?

    val item: Any?

    /**
     * the position of the header section where this section is under
     *
     * @return position
     */
    val headerPosition: Int

    /**
     * position of this section inside its header grouped children
     *
     * @return position
     */
    val itemPosition: Int

    /**
     * One of HEADER, ITEM or FOOTER below.
     */
    val type: Int

    companion object {
        /**
         * Marks a position that does not apply, such as a header's itemPosition.
         */
        const val NO_POSITION = -1

        const val HEADER = 0

        const val ITEM = 1

        const val FOOTER = 2
    }
}
