/*
 * Adds TextView helpers. One renders HTML, with images loaded through GlideImageGetter and tags
 * handled by CustomHtmlTagHandler, and sends link taps to a callback. Others read whether the last
 * line is ellipsized and read or set the underline flag.
 */
package ua.raldara.shopapp.core.extensions

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ua.raldara.shopapp.tools.GlideImageGetter

fun TextView.setTextViewHTML(html: String, action: (url: URLSpan) -> Unit) {
    // CSS colors plus line breaks after paragraphs, headings, list items, divs and blockquotes
    val flags = HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS or
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
    HtmlCompat.fromHtml(html, flags, GlideImageGetter(this, true), CustomHtmlTagHandler())
        .also { sbHtml ->
            SpannableStringBuilder(sbHtml).also { spBuilder->
                spBuilder.getSpans(0, sbHtml.length, URLSpan::class.java).forEach { span ->
                    val start = spBuilder.getSpanStart(span)
                    val end = spBuilder.getSpanEnd(span)
                    // Each URLSpan is replaced by a ClickableSpan over the same range with the
                    // same flags, so a tap calls action with the original span rather than opening
                    // it directly.
                    spBuilder.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            action(span)
                        }
                    }, start, end, spBuilder.getSpanFlags(span))
                    // Removing the old span leaves only the new clickable one at that range to
                    // receive the tap.
                    spBuilder.removeSpan(span)
                }

                text = spBuilder
                // LinkMovementMethod dispatches touches to the clickable spans, and without it the
                // links would not respond.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
}

/**
 * Checks only the last line and reads layout directly, so the view must already be laid out.
 */
val TextView.isEllipsized: Boolean get() =
    layout.getEllipsisCount(lineCount - 1) > 0

var TextView.isUnderline: Boolean
    get() = paintFlags and Paint.UNDERLINE_TEXT_FLAG == Paint.UNDERLINE_TEXT_FLAG
    set(value) {
        // Sets or clears only the underline bit and leaves the other paint flags as they were.
        paintFlags =
            if (value) paintFlags or Paint.UNDERLINE_TEXT_FLAG
            else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
