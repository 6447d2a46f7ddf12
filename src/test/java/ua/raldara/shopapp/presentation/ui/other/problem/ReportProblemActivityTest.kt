/*
 * Logs in, opens ReportProblemActivity and checks the send button against the field's contents.
 * The button must be disabled for an empty field and for spaces only. After real text is typed, a
 * tap sends the report, and the test waits for the activity to finish. ShopServerStandIn must then
 * hold exactly one complaint, with that note and the logged-in customer's contact.
 */
package ua.raldara.shopapp.presentation.ui.other.problem

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.StandInRule

/** Report a problem: Send starts disabled on the empty field, a blank text can't be sent; a written one is stored by the stand-in with the customer's contact. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun blankTextIsRefusedAndAWrittenOneStored() {
        logIn()
        ActivityScenario.launch(ReportProblemActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val input = activity.findViewById<EditText>(R.id.input_field)
                val send = activity.findViewById<View>(R.id.sendButton)
                assertFalse("Send is enabled on the empty field", send.isEnabled)
                // Text of spaces only must keep Send disabled, as an empty field does.
                input.setText("   ")
                assertFalse(send.isEnabled)
                input.setText("Не приходить SMS з кодом")
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click debounce of a fresh clock
                send.performClick()
                // The activity finishes only after the report has been sent, so this marks the
                // send as done.
                waitUntil("the report sent") { activity.isFinishing }
                // single requires exactly one stored complaint, so a repeated send would fail.
                val stored = ShopServerStandIn.state.complaints.single()
                assertEquals("Не приходить SMS з кодом", stored["note"])
                // The contact is the one of the customer that logIn signed in.
                assertEquals("380501112233", stored["customer"])
            }
        }
    }
}
