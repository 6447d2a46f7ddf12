/*
 * Input filter that allows only digits. TextUtils.isDigitsOnly returns null for text that is
 * already clean, and empty text counts as clean, so deletions pass. Otherwise only characters
 * accepted by Character.isDigit are kept, so "12a3" becomes "123".
 */
package ua.raldara.shopapp.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class OnlyNumbersInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
        if (source == null || TextUtils.isDigitsOnly(source)) {
            null
        } else {
            val numbersOnly = buildString {
                source.forEach {
                    if (Character.isDigit(it)) {
                        append(it)
                    }
                }
            }
            if (source is Spanned) {
                val sp = SpannableString(numbersOnly)
                // After characters are removed, spans are copied by position from the start of the
                // source range.
                TextUtils.copySpansFrom(source, start, start + sp.length, null, sp, 0)
                sp
            } else {
                numbersOnly
            }
        }
}
