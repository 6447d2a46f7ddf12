/*
 * Pins the number formats used with units: bonus amounts group thousands with a space and, like
 * mixedUnitsFormat, drop trailing zeros, while SmallUnitsStyle styles a number followed by its
 * units.
 */
package ua.raldara.shopapp.tools

import android.app.Application
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitsFormatTest {

    @Test
    fun bonusAndMixedUnitsDropTrailingZeros() {
        assertEquals("1 234.5", BonusFormat.defaultUnitsFormat.format(1234.5))
        assertEquals("100", BonusFormat.defaultUnitsFormat.format(100.0))
        assertEquals("2", 2.0.mixedUnitsFormat())
        // 1.256 keeps two decimals and rounds to 1.26.
        assertEquals("1.26", 1.256.mixedUnitsFormat())
    }

    @Test
    fun smallUnitsStyleShrinksTheUnitsAfterTheNumber() {
        val text = SmallUnitsStyle(12).format("1.5 kg")
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // The bold span ends at 3, right after "1.5"; the small span starts there, at the space,
        // and carries the size passed in, 12.
        assertEquals(3, text.getSpanEnd(bold))
        val small = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(12, small.size)
        assertEquals(3, text.getSpanStart(small))
        val plain = SmallUnitsStyle(12, isBold = false).format("2 kg")
        assertTrue(plain.getSpans(0, plain.length, StyleSpan::class.java).isEmpty())
    }
}
