/*
 * Styles strike, underline and two custom heading tags while Html parses markup, and ignores every
 * other tag. Each tag is handled in two calls: the opening call drops a zero-width marker span at
 * the current end of output. The closing call finds that marker and removes it, and if text was
 * appended since, it sets a fixed span of the same kind from the marker's start to the end.
 * Nesting relies on getLast picking the last span of a kind.
 */
package ua.raldara.shopapp.core.extensions

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import org.xml.sax.XMLReader
import timber.log.Timber

class CustomHtmlTagHandler : Html.TagHandler {

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        Timber.tag("Handle tag $tag")
        // Tag matching ignores case, so <S> and <s> both strike through.
        when (tag.lowercase()) {
            "strike", "s" -> processStrikeTag(opening, output)
            "underline", "u" -> processUnderlineTag(opening, output)
            "mhp_h1" -> processHeadingTag(opening, output, 1.6f, true)
            "mhp_h2" -> processHeadingTag(opening, output, 1.3f, true)
        }
    }

    private fun processStrikeTag(opening: Boolean, output: Editable) {
        val len = output.length
        if (opening) {
            // A zero-width MARK_POINT span only records where the tag opened; the real span is set
            // on close.
            output.setSpan(StrikethroughSpan(), len, len, Spanned.SPAN_MARK_POINT)
        } else {
            val obj = getLast(output, StrikethroughSpan::class.java)
            val where = output.getSpanStart(obj)
            output.removeSpan(obj)
            // An empty element such as <s></s> at length 5 gives where == len == 5, so no span is
            // kept.
            if (where != len) {
                output.setSpan(StrikethroughSpan(), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun processUnderlineTag(opening: Boolean, output: Editable) {
        val len = output.length
        if (opening) {
            output.setSpan(UnderlineSpan(), len, len, Spanned.SPAN_MARK_POINT)
        } else {
            val obj = getLast(output, UnderlineSpan::class.java)
            val where = output.getSpanStart(obj)
            output.removeSpan(obj)
            if (where != len) {
                output.setSpan(UnderlineSpan(), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * size multiplies the surrounding text size, e.g. 1.6f makes mhp_h1 text 1.6 times larger;
     * both callers pass bold as true.
     */
    private fun processHeadingTag(opening: Boolean, output: Editable, size: Float, bold: Boolean) {
        val len = output.length
        if (opening) {
            output.setSpan(RelativeSizeSpan(size), len, len, Spanned.SPAN_MARK_POINT)
            if (bold) {
                output.setSpan(StyleSpan(Typeface.BOLD), len, len, Spanned.SPAN_MARK_POINT)
            }
        } else {
            val sizeSpan = getLast(output, RelativeSizeSpan::class.java)
            // Bold or italic spans nested inside the heading are already closed, so only the
            // StyleSpan still carrying the open marker flags is taken.
            val styleSpan: Any? = if (bold) {
                output.getSpans(0, output.length, StyleSpan::class.java).lastOrNull {
                    (output.getSpanFlags(it) and Spanned.SPAN_POINT_MARK_MASK) == Spanned.SPAN_MARK_POINT
                }
            } else null
            val where = output.getSpanStart(sizeSpan)
            output.removeSpan(sizeSpan)
            if (styleSpan != null) {
                output.removeSpan(styleSpan)
            }
            // The markers are removed even for an empty heading, so no zero-width spans are left
            // behind.
            if (where != len) {
                output.setSpan(RelativeSizeSpan(size), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) {
                    output.setSpan(StyleSpan(Typeface.BOLD), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun getLast(text: Editable, kind: Class<*>): Any? {
        // The last element of the getSpans result over the whole text is taken as the latest
        // opened span of that kind.
        val objs = text.getSpans(0, text.length, kind)
        return if (objs.isEmpty()) {
            null
        } else objs[objs.size - 1]
    }
}
