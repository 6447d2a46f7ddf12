/*
 * Wraps a color string so it can be normalized and parsed for Android views; from trims input,
 * expands short forms, adds a missing '#' and falls back to Transparent, and toColor parses the
 * result with Color.parseColor.
 */
package ua.raldara.shopapp.presentation.model.landing

import android.graphics.Color

@JvmInline
value class HexColor(val color: String) {

    fun toColor(): Int {
        return try {
            // On an IllegalArgumentException this returns 0, which is the color int for fully
            // transparent black.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    companion object {
        /**
         * Alpha is zero, so this is fully transparent; from returns it for empty or rejected
         * input.
         */
        val Transparent: HexColor = HexColor("#00ffffff")

        fun from(color: String): HexColor {
            var correctColor = color.trim()
            // Lengths 3 and 4 are treated as short forms, e.g. "abc" or "#abc" becomes "#aabbcc".
            if (correctColor.length == 3 || correctColor.length == 4) {
                correctColor = shortToLong(correctColor)
            }
            return if (correctColor.isEmpty()) {
                Transparent
            } else if (!isColor(correctColor)) {
                Transparent
            } else if (!correctColor.startsWith("#")) {
                HexColor("#$correctColor")
            } else {
                HexColor(correctColor)
            }
        }

        // Expands the short form, e.g. "#abc" to "#aabbcc"
        private fun shortToLong(color: String): String {
            return buildString {
                val shortColor = if (color.startsWith("#")) color.drop(1) else color
                append("#")
                for (index in 0 until 3) {
                    append(shortColor[index])
                    append(shortColor[index])
                }
            }
        }

        private fun isColor(color: String): Boolean {
            // Passes if any single character is a letter, digit or '#'.
            val regex = Regex("[a-zA-Z0-9#]")
            return regex.containsMatchIn(color)
        }
    }
}
