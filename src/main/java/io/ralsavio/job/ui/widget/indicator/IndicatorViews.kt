/*
 * Pairs a view with its answer state, which can change later.
 */
package io.ralsavio.job.ui.widget.indicator

import android.view.View

data class IndicatorViews(
    var answer: Answer,
    val view: View
)
