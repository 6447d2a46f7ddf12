/*
 * Input filter that allows letters of any script plus apostrophe-like marks and the hyphen. Source
 * that fully matches the regex returns null and is kept as typed. Otherwise every other character
 * is stripped, for example "O'Neil3" becomes "O'Neil", and spans of a Spanned source are copied
 * onto the shorter text.
 */
package ua.raldara.shopapp.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import kotlin.text.Regex

class OnlyLettersInputFilter : InputFilter {

    /**
     * These characters are inserted into the regex character class, so the hyphen must stay last
     * to be read literally rather than as a range.
     */
    private val apostrophes = "'`\u2019\u02bc-"

    private val regex = Regex("""\A[\p{L}$apostrophes]*\z""")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
        if (source == null || regex.matches(source)) {
            null
        } else {
            val lettersOnly = buildString {
                source.forEach {
                    if (Character.isLetter(it) || it in apostrophes) {
                        append(it)
                    }
                }
            }
            if (source is Spanned) {
                val sp = SpannableString(lettersOnly)
                // Spans are copied from the first sp.length characters after start, by position
                // rather than by which characters were kept.
                TextUtils.copySpansFrom(source, start, start + sp.length, null, sp, 0)
                sp
            } else {
                lettersOnly
            }
        }
}
