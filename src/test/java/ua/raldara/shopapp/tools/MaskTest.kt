/*
 * Checks the mask helpers: each # in the mask takes one digit, and the mask's other characters are
 * inserted around the digits.
 */
package ua.raldara.shopapp.tools

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskTest {

    @Test
    fun formatWithMaskInsertsTheMaskLiterals() {
        assertEquals("(050) 123-4567", "0501234567".formatWithMask("(###) ###-####"))
        // Five digits stop after the fifth: the literals before it are written, and the rest of
        // the mask is not.
        assertEquals("(050) 12", "05012".formatWithMask("(###) ###-####"))
    }

    @Test
    fun watcherFormatsTypedDigitsAndReportsAFullMask() {
        val mask = "(###) ### ## ##"
        val watcher = MaskEditTextWatcher("", mask, Regex("[() ]"))
        var filled = false
        watcher.onTextChangedAction = { filled = it }
        val edit = EditText(ApplicationProvider.getApplicationContext())
        edit.addTextChangedListener(watcher)
        "0501234567".forEach { edit.text.append(it) }
        assertEquals("(050) 123 45 67", edit.text.toString())
        assertEquals(true, filled)
    }
}
