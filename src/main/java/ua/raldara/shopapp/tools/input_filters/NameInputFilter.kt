/*
 * Limits a name field to letters, spaces, hyphens and apostrophe-like marks. Android passes each
 * inserted chunk to filter, which accepts a fully matching chunk as is and otherwise keeps only
 * its allowed characters.
 */
package ua.raldara.shopapp.tools.input_filters

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class NameInputFilter : InputFilter {

    private val allowedSymbols = "'`’ʼ -" // Допустимі символи в імені
    /**
     * The hyphen must stay last in allowedSymbols, because the string is placed inside a regex
     * character class, where a hyphen anywhere else would form a range.
     */
    private val regex = Regex("""\A[\p{L}${allowedSymbols}]*\z""") // Перевіряємо, що весь ввід відповідає регулярному виразу

    override fun filter(source: CharSequence?,start: Int,end: Int,dest: Spanned?,dstart: Int,dend: Int): CharSequence? {
        if (source != null && !regex.matches(source)) {
            val builder = StringBuilder()

            for (char in source) {
                if (char.isLetter() || char in allowedSymbols) {
                    builder.append(char)
                }
            }

            val filteredString = builder

            if (source is Spanned) {
                val spannableString = SpannableString(filteredString)
                TextUtils.copySpansFrom(source, start, start + spannableString.length, null, spannableString, 0)
                return spannableString
            } else {
                return filteredString
            }
        }
        return null // Повертаємо null, якщо весь ввід вже відповідає формату імені
    }
}
