/*
 * Checks that MhpPriceStyle splits a formatted price into a bold whole part and a smaller tail
 * holding the fraction and the currency.
 */
package ua.raldara.shopapp.tools

import android.app.Application
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.raldara.shopapp.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MhpPriceStyleTest {

    @Test
    fun boldIntegerPartAndSmallFractionWithCurrency() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val currency = app.getString(R.string.app_name)
        val text = MhpPriceStyle(12, currency).format("1 234.50$currency")

        val bold = text.getSpans(0, text.length, StyleSpan::class.java).first { it.style == Typeface.BOLD }
        assertEquals(0, text.getSpanStart(bold))
        // The bold span covers "1 234", five characters, so it ends at 5, where ".50" starts.
        assertEquals(5, text.getSpanEnd(bold))
        val small = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(5, text.getSpanStart(small))
        // The single AbsoluteSizeSpan runs from 5 to the end, so the currency is small as well as
        // the fraction.
        assertEquals(text.length, text.getSpanEnd(small))
        assertEquals("ua.raldara.shopapp", app.packageName)
    }
}
