/*
 * Pins price and phone formatting. Prices group thousands with a space and keep two decimals
 * unless whole. A ten-digit phone gets +38 and grouping, a formatted one is reformatted, and a
 * short string passes through.
 */
package ua.raldara.shopapp.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceFormatTest {

    @Test
    fun mixedFormatDropsFractionOnlyForWholePrices() {
        assertEquals("1 234", 1234.0.mixedFormat())
        assertEquals("1 234.50", BigDecimal("1234.5").mixedFormat())
        assertEquals("0.05", 0.05.mixedFormat())
    }

    @Test
    fun formatPhoneGroupsDigitsAndAddsTheCountryCode() {
        assertEquals("+38 (050) 123-45-67", "0501234567".formatPhone())
        assertEquals("+38 050 123 45 67", "+38 (050) 123-45-67".formatPhone(false, ' '))
        assertEquals("12345", "12345".formatPhone())
    }
}
