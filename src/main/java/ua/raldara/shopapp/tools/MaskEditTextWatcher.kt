/*
 * Keeps an edited phone number shaped to a mask in which '#' marks a digit slot and every other
 * character is a literal. beforeTextChanged records whether the edit deletes text and whether the
 * text was already full. onTextChanged reports whether the field is filled and notes the edit
 * position and any character that matches phoneRegex. afterTextChanged then rewrites the Editable,
 * using that state. Every rewrite runs inside silentEdit, so the callbacks that the rewrite fires
 * again do nothing. onMoveSelectionAction tells the caller where to put the cursor after a
 * correction.
 */
package ua.raldara.shopapp.tools

import android.text.Editable
import android.text.TextWatcher

class MaskEditTextWatcher(
    val startString: String,
    val phoneMask: String,
    val phoneRegex: Regex)
    : TextWatcher {

    var onTextChangedAction: ((isFilled: Boolean) -> Unit)? = null
    var onMoveSelectionAction: ((Boolean, Int?) -> Unit)? = null

    /**
     * This is the mask length once phoneRegex matches are removed. beforeTextChanged compares it
     * with the stripped text to spot typing past capacity.
     */
    private val maxLength = phoneRegex.replace(phoneMask, "").length

    /**
     * This is true while the watcher changes the text itself, so that the nested callbacks skip
     * all masking logic.
     */
    private var isManualEdit = false
    private var isDeleting = false
    /**
     * Holds the text as it was before a deletion, together with deletingIndex, its start. Both are
     * cleared after the deletion is handled.
     */
    var originalString: String? = null
    var deletingIndex: Int? = null
    private var editIndex: Int? = null
    private var isForbiddenIndex: Int? = null
    private var isMoreThenMax: Int? = null

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (!isManualEdit) {
                if (isDeleting) {
                    silentEdit {
                        // If the text gets shorter than the fixed prefix, it is reset to the
                        // prefix alone.
                        if (it.length < startString.length) {
                            it.replace(0, it.length, startString, 0, startString.length)
                        } else {
                            val dIndex = deletingIndex ?: return@silentEdit
                            val str = originalString ?: return@silentEdit
                            if (dIndex < startString.length) {
                                // Deletion touched the fixed prefix: restore it in front of the original tail
                                val newString = str.takeLast(str.length - startString.length)
                                val resultString = String.format("%s%s", startString, newString)
                                it.replace(0, it.length, resultString, 0, resultString.length)
                                onMoveSelectionAction?.invoke(false, null)
                            } else {
                                // After a deletion, any trailing mask literals are cut off, so the
                                // text ends at the last digit slot.
                                val index = getIndexOfLastValuableCharacter(it.toString())
                                if (index >= 0) {
                                    it.replace(0, it.length, it.toString(), 0, index + 1)
                                } else {
                                    it.clear()
                                }
                            }
                        }
                        originalString = null
                        deletingIndex = null
                    }
                } else {
                    // A character typed when the text was already full is removed at its insert
                    // position. The remaining digits are then masked again, and the caller is
                    // asked to move the cursor to that index.
                    isMoreThenMax?.also { index ->
                        isMoreThenMax = null

                        silentEdit {
                            it.delete(index, index + 1)
                            val strWithoutMask = it.toString().replace(defRegex, "")
                            val newString = strWithoutMask.formatWithMask(phoneMask)
                            it.replace(0, it.length, newString, 0, newString.length)
                        }

                        onMoveSelectionAction?.invoke(true, index)
                        return
                    }

                    isForbiddenIndex?.also { index ->
                        silentEdit {
                            // Only the offending character is removed, unless it is the whole
                            // text, in which case the field is cleared.
                            if (it.length > 1) {
                                it.delete(index, index + 1)
                            } else {
                                it.clear()
                            }
                        }
                        isForbiddenIndex = null
                    } ?: run {
                        silentEdit {
                            // The text is re-masked only while the edit position (start + 1) is
                            // still inside the mask. Parentheses, spaces and hyphens are stripped
                            // first, but '+' is kept.
                            val index = editIndex ?: it.length
                            if (index < phoneMask.length) {
                                val strWithoutMask = it.toString().replace(Regex("[() -]+"), "")
                                val newString = strWithoutMask.formatWithMask(phoneMask)
                                it.replace(0, it.length, newString)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int)
    {
        // A deletion is when more characters are replaced than inserted (count > after).
        isDeleting = count > after
        if (isDeleting) {
            originalString = s.toString()
            deletingIndex = start
        }

        if (!isDeleting && !isManualEdit && s != null) {
            val strWithoutMask = s.toString().replace(phoneRegex, "")
            if (strWithoutMask.length >= maxLength) {
                isMoreThenMax = start
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int)
    {
        s?.also {
            if (it.isNotEmpty()) {
                // The field is filled exactly when the text is as long as the whole mask, literals
                // included.
                val isFilled = it.toString().length == phoneMask.length
                onTextChangedAction?.invoke(isFilled)

                if (!isManualEdit && !isDeleting) {
                    editIndex = start + 1
                    // Only the first inserted character is checked. If it matches phoneRegex, its
                    // index is stored for removal in afterTextChanged.
                    isForbiddenIndex = checkForbidden(it[start], start)
                }
            }
        }
    }

    /**
     * Scans down from the last index of string and checks phoneMask at each position, so string
     * must not be longer than phoneMask. For mask "###-##" and text "123-", it returns 2.
     */
    fun getIndexOfLastValuableCharacter(string: String): Int {
        if (string.isNotEmpty()) {
            for (i in string.length - 1 downTo 0) {
                if (phoneMask[i] == '#') return i
            }
        }
        return -1
    }

    /**
     * Strips phoneRegex matches from the current text and applies the mask to it, without starting
     * the watcher's own handling.
     */
    fun preparePhone(s: Editable?) {
        s?.let {
            silentEdit {
                val strWithoutMask = it.toString().replace(phoneRegex, "")
                val formattedPhone = strWithoutMask.formatWithMask(phoneMask)
                it.replace(0, it.length, formattedPhone)
            }
        }
    }

    private fun checkForbidden(char: Char, index: Int): Int? {
        return if (char.toString().matches(phoneRegex)) index else null
    }

    /**
     * The flag is set before the action and cleared after it, so the TextWatcher calls fired by
     * the edit are ignored.
     */
    private fun silentEdit(insertAction: () -> Unit) {
        isManualEdit = true
        insertAction()
        isManualEdit = false
    }

    companion object {
        val defRegex = Regex("[- ()+]")
        val clearMask = Regex("[-( )+]")
    }


}

/**
 * Marks a digit slot in a mask. Every other mask character is a literal that is copied into the
 * output.
 */
const val DIGIT_MASK = '#'

/**
 * Before each input character, a literal run at the current mask position is copied up to the next
 * '#', and then the character is appended. Once the mask runs out, the remaining characters are
 * added unchanged. For "1234567" and mask "(###) ###", the result is "(123) 4567".
 */
fun String.formatWithMask(defMask: String): String {
    var formattedString = ""
    var maskSkipCount = 0
    for (i in indices) {
        val char = this[i]
        if (maskSkipCount <= defMask.lastIndex && defMask[maskSkipCount] != DIGIT_MASK) {
            var skippedMask = defMask.substring(maskSkipCount, defMask.lastIndex)
            for (j in skippedMask.indices) {
                if (skippedMask[j] == DIGIT_MASK) {
                    skippedMask = skippedMask.substring(0, j)
                    break
                }
            }
            formattedString += skippedMask
            maskSkipCount += skippedMask.length
        }
        formattedString += char
        maskSkipCount++
    }
    return formattedString
}
