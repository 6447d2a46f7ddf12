package ua.raldara.shopapp.tools

const val DIGIT_MASK = '#'

/**
 * Inserts the mask's literal characters before each input character, so "0501234567" with "(###)
 * ###-####" becomes "(050) 123-4567"; input longer than the mask is appended unchanged.
 */
fun String.formatWithMask(defMask: String): String {
    var formattedString = ""
    var maskSkipCount = 0
    for (i in indices) {
        val char = this[i]
        if (maskSkipCount <= defMask.lastIndex && defMask[maskSkipCount] != DIGIT_MASK) {
            // The substring stops before lastIndex, so a literal sitting in the mask's final
            // position is never emitted.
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
