/*
 * Input filter that keeps only digits, '.' and ',' and limits how many characters may follow the
 * last separator. It builds the text as it would read after the edit and counts from the last
 * separator. When the count is over maxDecimalSymbols, a Spanned source loses its last character
 * and keeps its spans, while a plain source is rejected entirely.
 */
package ua.raldara.shopapp.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class DecimalNumbersInputFilter(private val maxDecimalSymbols: Int) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the source as typed.
        if (source == null) return null
        val builder = StringBuilder()
        source.forEach { c -> if ((c.isDigit() || c == '.' || c == ',')) builder.append(c) }
        var result: CharSequence = builder
        // Counts from the last separator in the text as it would be after this edit to its end,
        // separator included. For "12.345" that is 4, so with maxDecimalSymbols 2 the input is trimmed.
        val newText = if (dest == null) SpannableString(result)
        else SpannableString(StringBuilder(dest).replace(dstart, dend, result.toString()))
        // The minus one drops the separator from the count. With no separator the count is -1, so
        // the limit never applies.
        val countOfDecimalSymbols = countDecimalSymbols(newText) - 1
        // Only one character is dropped, however far the text is over the limit.
        if (countOfDecimalSymbols > maxDecimalSymbols) result = result.dropLast(1)

        return if (source is Spanned) {
            val sp = SpannableString(result)
            TextUtils.copySpansFrom(source, start, start + sp.length, null, sp, 0)
            sp
        } else {
            // Example with dest "1.2", maxDecimalSymbols 2 and "34" typed at the end: newText is
            // "1.234", giving 5 - 1 - 1 = 3 > 2, so "" is returned and nothing is inserted.
            if (countOfDecimalSymbols > maxDecimalSymbols) "" else result
        }
    }

    private fun countDecimalSymbols(value: Spanned?): Int {
        if (value == null) return 0
        // The later of the two separators wins, so in "1.2,3" counting starts at the comma.
        val i = value.lastIndexOfAny(charArrayOf('.', ','))
        return if (i != -1) value.length - i
        else 0
    }
}
