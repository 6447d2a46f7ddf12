/*
 * Limits what can be typed or pasted into an Android text field to characters that can appear in
 * an email address. Android passes each inserted chunk to filter. A chunk that matches the
 * platform email pattern passes unchanged; any other chunk is rebuilt from its allowed characters.
 */
package ua.raldara.shopapp.tools.input_filters

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns

class EmailInputFilter : InputFilter {
    private val allowedSymbols = "@._%-+"
    private val regex = Patterns.EMAIL_ADDRESS.toRegex() // Перевіряємо, що весь ввід відповідає регулярному виразу

    override fun filter(source: CharSequence?,start: Int,end: Int,dest: Spanned?,dstart: Int,dend: Int): CharSequence? {
        if (source != null && !regex.matches(source)) {
            val builder = StringBuilder()

            for (char in source) {
                // Typing or pasting "a b!c" yields "abc" because the space and '!' are dropped.
                if (char.isLetterOrDigit() || char in allowedSymbols) {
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
        return null // Повертаємо null, якщо весь ввід вже відповідає формату електронної адреси
    }
}
