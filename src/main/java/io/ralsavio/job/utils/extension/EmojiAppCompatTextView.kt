/*
 * Renders markdown with Markwon, turning soft line breaks into new lines and adding a teal
 * foreground colour to links on top of their default spans. One path writes the result straight
 * into an emoji text view, and the other returns the styled Spanned for the caller to place. Both
 * build a fresh Markwon instance on every call.
 */
package io.ralsavio.job.utils.extension

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.ralsavio.job.R

import org.commonmark.node.Link

fun EmojiAppCompatTextView.toMarkDown(text: String) {
    val context = this.context
    val markwon = Markwon.builder(context)
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // The existing link factory is kept and wrapped, so links still get their default
                // spans with the colour span added alongside; if no link factory is registered,
                // links are left as they are.
                val oldFactory = builder.getFactory(Link::class.java)
                if (oldFactory != null) {
                    builder.setFactory(Link::class.java) { configuration, props ->
                        val foregroundColorSpan =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.tealish))
                        arrayOf(foregroundColorSpan, oldFactory.getSpans(configuration, props))
                    }
                }
            }
        }).build()
    markwon.setMarkdown(this, text)
}

fun String.toParsedMarkdown(context: Context): Spanned {
    val markwon = Markwon.builder(context)
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                val oldFactory = builder.getFactory(Link::class.java)
                if (oldFactory != null) {
                    builder.setFactory(Link::class.java) { configuration, props ->
                        val foregroundColorSpan =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.tealish))
                        arrayOf(foregroundColorSpan, oldFactory.getSpans(configuration, props))
                    }
                }
            }
        }).build()
    // Returns the parsed, styled text without touching any view.
    return markwon.toMarkdown(this)
}
