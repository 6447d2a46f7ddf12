package ua.raldara.shopapp.presentation.ui.authorization

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.broadcast.SMSBroadcastReceiver
import ua.raldara.shopapp.presentation.ui.eventDialog.EventBottomDialog
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.stub.fail
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.view.CustomShopEditText

/** Logging in by phone and SMS code through the screens of UserAuthorizationActivity, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserAuthorizationActivityTest {

    /**
     * JUnit applies this rule around every test.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Returns the id of the registration nav host's current destination, or null while the graph
     * has none; the waits below compare it with fragment ids.
     */
    private fun Activity.destination() = (supportFragmentManager().findFragmentById(R.id.registrationNavigationHost) as NavHostFragment)
        .navController.currentDestination?.id

    /**
     * The cast throws ClassCastException on any activity other than UserAuthorizationActivity.
     */
    private fun Activity.supportFragmentManager() = (this as UserAuthorizationActivity).supportFragmentManager

    /**
     * Appends one character at a time, so the field's text watchers run after each digit as they
     * would during typing; an empty string appends nothing.
     */
    private fun TextView.type(digits: String) = digits.forEach { editableText.append(it) }

    /** Types the local number, checks the mask shows it as [masked], sends it; returns the code the stand-in sent. */
    private fun Activity.sendPhone(masked: String, phone: String): String {
        val local = masked.filter { it.isDigit() }
        val etPhone = findViewById<TextView>(R.id.etPhone)
        val button = findViewById<View>(R.id.authorizationBtn)
        val hint = findViewById<TextView>(R.id.phoneLengthHint)
        // Empty, then short: the button stays off and the hint asks for the full number.
        for (digits in listOf("", local.dropLast(1))) {
            etPhone.type(digits)
            assertFalse(button.isEnabled)
            assertEquals(View.VISIBLE, hint.visibility)
            assertEquals("Enter the full phone number", hint.text.toString())
        }
        // The last digit completes the number, and the field must then show exactly the masked
        // form.
        etPhone.type(local.takeLast(1))
        assertEquals(masked, etPhone.text.toString())
        assertTrue(button.isEnabled)
        // The button drops clicks within 500 ms of uptime 0; the emulated clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        waitUntil("the code screen", 0) { destination() == R.id.otpInputFragment }
        return ShopServerStandIn.lastSmsCode(phone)!!
    }

    @Test
    fun knownPhoneLogsInAfterAWrongCodeAndTheGuestCartIsMerged() {
        // The token and the secret start empty here and are filled only by a successful check.
        val prefs = GlobalContext.get().get<AppPreferences>()
        val carts = GlobalContext.get().get<CartRepository>()
        // The guest cart is filled on a worker thread and joined, so it already holds two MLK-25
        // before the activity starts; the cast throws if cart creation failed.
        thread { carts.addToCart((carts.createEmptyCart() as Either.Right).b, "MLK-25", 2.0) }.join()
        ActivityScenario.launch(UserAuthorizationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val code = activity.sendPhone("(050) 111 22 33", "380501112233")
                val etOtp = activity.findViewById<TextView>(R.id.etOtp)
                etOtp.type(if (code == "0000") "1111" else "0000")
                // A lambda, so each poll re-reads errorDialog, which may be set only after the
                // check answers.
                val dialog = { (activity as UserAuthorizationActivity).errorDialog }
                waitUntil("the wrong code's error", 0) { dialog()?.isVisible == true }
                assertEquals("Невірний код з SMS", dialog()?.message)
                assertEquals(null, prefs.token)

                // Clearing first matters: otherwise the right code would be appended to the wrong
                // one.
                etOtp.text = ""
                etOtp.type(code)
                // Peeking leaves the intent in place; the next line takes it off with
                // nextStartedActivity.
                waitUntil("the main screen", 0) { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
                val customer = ShopServerStandIn.state.customers.getValue("380501112233")
                assertEquals(customer.tokens.getValue(prefs.token!!), prefs.secret)
                // The merge ran with the new token: the customer's cart holds the guest's milk.
                val cart = ShopServerStandIn.state.carts.getValue(prefs.customerCartId!!)
                assertEquals("380501112233", cart.owner)
                // The customer's cart holds exactly the guest's single line, with the same
                // quantity.
                assertEquals(listOf("MLK-25" to 2.0), cart.items.map { it.product["sku"] to it.qty })
            }
        }
    }

    @Test
    fun aCodeCheckThatFailedCanBeSentAgain() {
        val checks = AtomicInteger()
        val root = ShopServerStandIn.state.roots.getValue("crmCustomerAuth")
        // The first check fails with the given message; every later one is passed to the saved
        // original handler.
        ShopServerStandIn.state.roots["crmCustomerAuth"] = { c, a -> if (checks.incrementAndGet() == 1) fail("Сервіс недоступний") else root(c, a) }
        ActivityScenario.launch(UserAuthorizationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val code = activity.sendPhone("(050) 111 22 33", "380501112233")
                val etOtp = activity.findViewById<TextView>(R.id.etOtp)
                etOtp.type(code)
                // Only the dialog's presence is awaited here, not its message.
                waitUntil("the failed check's error", 0) { (activity as UserAuthorizationActivity).errorDialog?.isVisible == true }

                // The field is cleared so that retyping the same code starts a second check.
                etOtp.text = ""
                etOtp.type(code)
                waitUntil("the main screen", 0) { shadowOf(activity).peekNextStartedActivity() != null }
                // Exactly two checks reached the handler: the failed one and the retry.
                assertEquals(2, checks.get())
            }
        }
    }

    @Test
    fun newPhoneRegistersAndOpensTheMainScreen() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        ActivityScenario.launch(UserAuthorizationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val code = activity.sendPhone("(067) 123 45 67", "380671234567")
                // The number is shown as +38 (067) 123-45-67 on its own line, after a newline.
                assertEquals("The code was sent to the number \n+38 (067) 123-45-67",
                    activity.findViewById<TextView>(R.id.sentToNumberView).text.toString())
                activity.findViewById<TextView>(R.id.etOtp).type(code)
                // An unknown phone leads to the data form rather than the main screen.
                waitUntil("the data screen", 0) { activity.destination() == R.id.userDataInputFragment }
                // CustomShopEditText wraps an inner editText, and typing goes there.
                activity.findViewById<CustomShopEditText>(R.id.nameEt).editText.type("Олена")
                activity.findViewById<CustomShopEditText>(R.id.surnameEt).editText.type("Коваль")
                // A wrong email is refused and turns Save off; correcting it clears the error and Save saves.
                val email = activity.findViewById<CustomShopEditText>(R.id.email_et)
                val save = activity.findViewById<View>(R.id.saveBtn)
                // "olena@example" has no dot after the @ part, so Save refuses it, marks the field
                // and turns itself off.
                email.editText.type("olena@example")
                save.performClick()
                assertTrue(email.isError())
                assertFalse(save.isEnabled)
                // Appending ".com" clears the error at once, with no further click.
                email.editText.type(".com")
                assertFalse(email.isError())
                assertTrue(save.isEnabled)
                // Moves the emulated clock a second on, as in sendPhone, so this click is not
                // dropped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                save.performClick()

                // The welcome bonus comes as the server's event message; its button goes on.
                val host = activity.supportFragmentManager().findFragmentById(R.id.registrationNavigationHost)!!
                // The dialog sits two levels down: the host's single current fragment owns it
                // among its children. single() fails if the host holds more than one fragment.
                val event = { host.childFragmentManager.fragments.single().childFragmentManager.fragments
                    .filterIsInstance<EventBottomDialog>().firstOrNull() }
                // A non-null binding means the dialog's view exists and its button can be clicked.
                waitUntil("the event message", 0) { event()?.binding != null }
                event()!!.binding!!.continueBtn.performClick()
                waitUntil("the success screen", 0) { activity.findViewById<View>(R.id.toMainScreenBtn)?.visibility == View.VISIBLE }
                activity.findViewById<View>(R.id.toMainScreenBtn).performClick()
                assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

                val customer = ShopServerStandIn.state.customers.getValue("380671234567")
                assertEquals("Олена", customer.p["firstname"])
                assertEquals(customer.tokens.getValue(prefs.token!!), prefs.secret)
                // The customer's cart was asked for with the new token.
                waitUntil("the customer cart", 0) { prefs.customerCartId != null }
                assertEquals("380671234567", ShopServerStandIn.state.carts.getValue(prefs.customerCartId!!).owner)
            }
        }
    }

    @Test
    fun newPhoneCodeArrivesByTheConsentBroadcastAndLogsIn() {
        ActivityScenario.launch(UserAuthorizationActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val code = activity.sendPhone("(063) 765 43 21", "380637654321")
                val etOtp = activity.findViewById<TextView>(R.id.etOtp)
                // Re-evaluated on each call: only the application's registered
                // SMSBroadcastReceiver instances.
                val receivers = { shadowOf(activity.application).registeredReceivers.filter { it.broadcastReceiver is SMSBroadcastReceiver } }
                // The receiver registers only once the code screen is up, so a broadcast sent
                // earlier would reach nobody.
                waitUntil("the SMS receiver", 0) { receivers().isNotEmpty() }
                // Play services' part: the SMS_RETRIEVED broadcast with its status and the consent screen's intent.
                val consent = Intent("play.services.SMS_USER_CONSENT")
                // Builds the SMS_RETRIEVED broadcast, carrying the given status and the consent
                // intent as extras.
                fun retrieved(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
                // Only a sender holding Play services' permission is heard.
                activity.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
                // Delivers the first broadcast; because the sender lacks the permission, no
                // consent screen is started for a result.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
                shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
                activity.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
                waitUntil("the consent screen", 0) { shadowOf(activity).peekNextStartedActivityForResult() != null }
                // The screen started for a result is the very intent carried in
                // EXTRA_CONSENT_INTENT.
                assertEquals(consent, shadowOf(activity).nextStartedActivityForResult.intent)
                // Answers the consent screen with RESULT_OK and a message; the app takes the code
                // out of the message text.
                shadowOf(activity).receiveResult(consent, Activity.RESULT_OK,
                    Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ваш код для входу: $code"))
                waitUntil("the data screen", 0) { activity.destination() == R.id.userDataInputFragment }
                // The field holds exactly the code's digits, without the rest of the message.
                assertEquals(code, etOtp.text.toString())
                assertEquals(null, ShopServerStandIn.lastSmsCode("380637654321"))

                // The consent timed out: the receiver unregisters itself; closing the screen after it does not fail.
                activity.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT))
                // The wait ends only when no SMSBroadcastReceiver is registered, before use closes
                // the scenario.
                waitUntil("the receiver gone", 0) { receivers().isEmpty() }
            }
        }
    }
}
