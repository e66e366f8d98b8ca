@file:JvmName("TooltipKt")

package io.ralsavio.job.utils.tooltip

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.emoji.widget.EmojiAppCompatTextView
import com.skydoves.balloon.Balloon
import io.ralsavio.job.R
import io.ralsavio.job.utils.extension.initMax
import io.ralsavio.job.utils.extension.toMarkDown

/**
 * Initialize the "Operation tooltip"'s progressBar view.
 */
fun Balloon.initMaxProgressBar(value: Int = 100): ProgressBar =
        getContentView().findViewById<ProgressBar>(R.id.operation_tooltip_progressBar)
            .apply { initMax(percentMax = value) }

/**
 * Initialize the "Operation tooltip"'s closeButton view.
 */
fun Balloon.initCloseButton() =
        getContentView().findViewById<ImageView>(R.id.operation_tooltip_close_button)
            .setOnClickListener {
                // Here this is the Balloon receiver, so the close button dismisses the tooltip.
                this.dismiss()
            }

/**
 * Set the "Operation tooltip"'s title view.
 */
fun Balloon.setTitle(title: String?) =
    getContentView().findViewById<EmojiAppCompatTextView>(R.id.operation_tooltip_title).setText(title)

/**
 * Set the "Operation tooltip"'s title view.
 */
fun Balloon.setTitleWithMarkDown(title: String?) {
    getContentView().findViewById<EmojiAppCompatTextView>(R.id.operation_tooltip_title).apply {
        // A null title leaves the current text untouched, unlike setTitle, which passes null to
        // setText.
        title?.let { title ->
            toMarkDown(title)
        }
    }
}

/**
 * Set the "Operation tooltip"'s description view.
 */
fun Balloon.setDescriptionWithMarkDown(title: String?) {
    getContentView().findViewById<EmojiAppCompatTextView>(R.id.operation_tooltip_description).apply {
        // Here title is the description text; null leaves the view unchanged.
        title?.let { title ->
            toMarkDown(title)
        }
    }
}
