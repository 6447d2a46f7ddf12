/*
 * Drives CheckoutActivity under Robolectric against ShopServerStandIn: loggedInCustomerWithACart
 * seeds the login, cart and shop preferences, openCheckout launches the screen and waits until the
 * payment step is open and nothing is loading, then each test acts on the CheckoutFragment's
 * binding. Results are read back from the server's state (carts, orders, customers) and from the
 * views. After a recreate the fragment and its dialogs are new objects, so they are looked up
 * again through checkoutFragment and the child fragment manager rather than kept. Many taps follow
 * a one-second idle of the main looper so the click debounce does not drop them.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import java.math.BigDecimal
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import ua.raldara.shopapp.presentation.ui.eventDialog.EventBottomDialog
import ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess.OrderSuccessActivity
import ua.raldara.shopapp.presentation.ui.other.OtherUserDataViewModel
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ua.raldara.shopapp.databinding.CheckoutScreenLayoutBinding
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit
import ua.raldara.shopapp.testkit.ShopTestKit.waitFor
import ua.raldara.shopapp.testkit.ShopTestKit.waitForLoads
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.tools.toPrettyPrice

/** Checkout of the logged-in customer's cart against the stand-in, picked up at the selected shop. */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /** The activity the screen started last, if any (taken off the started list). */
    private fun ActivityScenario<*>.nextStarted(): Intent? {
        var next: Intent? = null
        // Set inside onActivity on the main thread; nextStartedActivity removes the intent, so
        // each one is returned once.
        onActivity { next = shadowOf(it).nextStartedActivity }
        return next
    }

    /** Logs the seeded customer in, fills the cart with [bottles] bottles of milk at 38.50 and picks shop 2 (Kyiv). */
    private fun loggedInCustomerWithACart(bottles: Double) {
        val koin = GlobalContext.get()
        val preferences = koin.get<AppPreferences>()
        ShopTestKit.logIn()
        // The cart calls run on their own thread and join waits for them, so the milk is in the
        // server's cart before checkout launches.
        thread {
            val cart = koin.get<CartRepository>()
            // A Left from getCartId fails the test here with a ClassCastException.
            val cartId = (cart.getCartId() as Either.Right).b
            cart.addToCart(cartId, "MLK-25", bottles)
        }.join()
        // Shop 2 in region KV is what the pickup name and the order's shop_name are checked
        // against.
        preferences.nearestShopId = "2"
        preferences.nearestRegionCode = "KV"
    }

    private fun checkoutFragment(scenario: ActivityScenario<CheckoutActivity>): CheckoutFragment {
        lateinit var fragment: CheckoutFragment
        scenario.onActivity {
            // Read on every call: after scenario.recreate the fragment is a new instance behind
            // the same nav host.
            fragment = it.binding!!.registrationNavigationHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as CheckoutFragment
        }
        return fragment
    }

    /** Opens checkout for the logged-in customer and waits for the profile and the payment methods. */
    private fun openCheckout(bottles: Double = 2.0, block: (ActivityScenario<CheckoutActivity>, CheckoutScreenLayoutBinding) -> Unit) {
        // Seeding comes before launch, so the screen loads the seeded cart.
        loggedInCustomerWithACart(bottles)
        ActivityScenario.launch(CheckoutActivity::class.java).use { scenario ->
            val fragment = checkoutFragment(scenario)
            val binding = fragment.binding!!
            // The payment step opens as the customer taps its title, once the steps before it are filled in.
            waitUntil("the payment step") { binding.nameEt.text == "Олена" && binding.paymentTitleBlock.isClickable }
            // A second passes on the looper clock before the tap so the debounce does not drop it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.paymentTitleBlock.performClick()
            // The payment methods list has bound its first row.
            waitUntil("payment methods") { binding.paymentTypeCardRv.findViewHolderForAdapterPosition(0) != null }
            // Each of the two profile answers (the bonus sync's and the profile fetch's) reloads the cart: wait until
            // the screen's view models have nothing running and the looper nothing due, so no earlier cart lands later.
            waitForLoads("the checkout's loads", fragment.checkoutViewModel, ViewModelProvider(fragment)[OtherUserDataViewModel::class.java])
            // past the click debounce
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The test body runs inside use, so the activity is closed after it returns or throws.
            block(scenario, binding)
        }
    }

    @Test
    fun offlinePaymentPlacesTheOrderAndOpensOrderSuccess() = openCheckout { scenario, binding ->
        assertTrue(binding.switcherMeReceiver.isChecked) // the customer receives the order
        // The pickup row joins city and shop name; the order below carries the shop name alone.
        assertEquals("Київ, Раладара Оболонь", binding.selfDeliveryName.text.toString())
        // A comment typed in its dialog shows under the row and goes with the order.
        binding.commentBtn.performClick()
        // waitFor hands back the dialog's binding once the dialog has created its view.
        val comment = waitFor("the comment dialog") {
            checkoutFragment(scenario).childFragmentManager.fragments.filterIsInstance<CommentToOrderDialog>().singleOrNull()?.binding
        }
        // The dialog trims the spaces before its callback, so both the row and the order get the
        // trimmed comment.
        comment.commentEt.setText(" Подзвоніть у двері ")
        comment.saveBtn.performClick()
        // Checked without waiting: save calls the callback and dismisses within the click.
        assertEquals("Подзвоніть у двері", binding.commentTv.text.toString())
        // A pickup time chosen in the picker is saved on the cart.
        binding.timeLayout.switcherNow.isChecked = false
        binding.timeLayout.selectTimeLayout.performClick()
        // The picker counts as ready once its time field is filled.
        val picker = waitFor("the time picker") {
            checkoutFragment(scenario).childFragmentManager.fragments.filterIsInstance<TimePickerDialog>().singleOrNull()?.binding?.takeIf { it.time.text!!.isNotEmpty() }
        }
        val time = picker.time.text.toString()
        picker.save.performClick()
        // The server's cart stores the delivery value with the chosen time at its end.
        waitUntil("the time saved") { ShopServerStandIn.state.carts.values.single().delivery?.endsWith(time) == true }
        // Row 0 is cash on delivery, as the payment code checked below shows.
        binding.paymentTypeCardRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The place-order button turns enabled once a payment method is set.
        waitUntil("cash on delivery chosen") { binding.checkoutOfferBtn.isEnabled }
        assertEquals("cashondelivery", ShopServerStandIn.state.carts.values.single().payment?.get("code"))

        binding.checkoutOfferBtn.performClick()
        // The next started activity, taken off the list, once the order goes through.
        val started = waitFor("order success") { scenario.nextStarted() }
        assertEquals(OrderSuccessActivity::class.java.name, started.component!!.className)
        val order = ShopServerStandIn.state.orders.single()
        assertEquals("Раладара Оболонь", order["shop_name"])
        // Two bottles at 38.50 make 77.00.
        assertEquals(77.0, order["grand_total"])
        assertTrue((order["delivery_time"] as String).endsWith(time))
        assertEquals("Подзвоніть у двері", order["note"])
        // No error message was shown on the checkout activity.
        scenario.onActivity { assertNull(it.errorDialog?.message) }
        // No active cart with items remains after the order.
        assertTrue(ShopServerStandIn.state.carts.values.none { it.active && it.items.isNotEmpty() })
        // OrderSuccessActivity is launched with the very intent checkout started.
        ActivityScenario.launch<OrderSuccessActivity>(started).use { success ->
            shadowOf(Looper.getMainLooper()).idle()
            // The number is shown with spaces; without them it equals the order's increment_id.
            success.onActivity { assertEquals(order["increment_id"], it.binding!!.orderNumber.text.toString().replace(" ", "")) }
            // Recreated by the system, the order's message has lost its listener; its button still closes it.
            success.recreate()
            // Reads the message dialogs on the main thread each call, since recreate replaces
            // them.
            val messages = { var m = emptyList<EventBottomDialog>(); success.onActivity { m = it.supportFragmentManager.fragments.filterIsInstance<EventBottomDialog>() }; m }
            // Waits until every message has its view bound.
            waitUntil("the messages shown") { messages().isNotEmpty() && messages().all { it.binding != null } }
            messages().forEach {
                // Each tap is preceded by a second on the looper clock for the debounce.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                it.binding!!.continueBtn.performClick()
            }
            // The list empties once every message's button has closed it.
            waitUntil("the messages closed") { messages().isEmpty() }
        }
    }

    @Test
    fun onlinePaymentGoesThroughThePaymentPageToItsSuccessUrl() = openCheckout { scenario, binding ->
        binding.paymentTypeCardRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits for both the enabled button and the server's payment code.
        waitUntil("card payment chosen") { binding.checkoutOfferBtn.isEnabled && ShopServerStandIn.state.carts.values.single().payment?.get("code") == "liqpay" }
        binding.checkoutOfferBtn.performClick()
        val started = waitFor("payment page") { scenario.nextStarted() }
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // Launched for a result so the page's result code can be read after it finishes.
        ActivityScenario.launchActivityForResult<WebViewActivity>(started).use { page ->
            shadowOf(Looper.getMainLooper()).idle()
            // The page the WebView posts its form to answers with the next URL; the WebView hands it to its client.
            val form = FormBody.Builder().add("data", started.getStringExtra("data")!!).add("signature", started.getStringExtra("signature")!!).build()
            // Redirects are not followed, so the Location header of the form's answer can be read.
            val answer = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url(started.getStringExtra("link_data")!!).post(form).build()).execute()
            val next = answer.header("Location")!!
            // The answer points at the success_url extra the checkout gave the page.
            assertEquals(started.getStringExtra("success_url"), next)
            // Hands the URL to the WebView's client on the main thread, as the WebView itself
            // would.
            page.onActivity { val web = it.binding!!.webView; shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next) }
            shadowOf(Looper.getMainLooper()).idle()
            // Reaching the success URL ends the page with RESULT_OK.
            assertEquals(android.app.Activity.RESULT_OK, page.result.resultCode)
        }
        val order = ShopServerStandIn.state.orders.single()
        // The paid order is in_progress on the server.
        assertEquals("in_progress", order["status_type"])
        assertTrue(ShopServerStandIn.state.carts.values.none { it.active && it.items.isNotEmpty() })
    }

    @Test
    fun promoCodeDiscountsTheTotalAndAWrongOneShowsTheServersMessage() = openCheckout { scenario, binding ->
        val promo = binding.promoCodeInput
        // The switch opens the promo code input.
        promo.findViewById<View>(R.id.applyBonusSwitcher).performClick()
        promo.inputValue = "NOSUCHCODE"
        promo.findViewById<View>(R.id.applyBonus).performClick()
        var message: String? = null
        // Polls the activity's error dialog on the main thread until it has a message.
        waitUntil("error dialog") {
            scenario.onActivity { message = it.errorDialog?.message }
            message != null
        }
        // The server's message is shown unchanged.
        assertEquals("The coupon code isn't valid. Verify the code and try again.", message)
        // Dismissed so the second attempt starts without the error dialog.
        scenario.onActivity { it.errorDialog!!.dismiss() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        promo.inputValue = "WELCOME10"
        promo.findViewById<View>(R.id.applyBonus).performClick()
        // The server's cart now holds the coupon.
        waitUntil("coupon applied") { ShopServerStandIn.state.carts.values.single().coupon?.get("code") == "WELCOME10" }
        // 77.00 less 10 %
        waitUntil("discounted total") { binding.grandPrice.text.toString() == BigDecimal("69.3").toPrettyPrice("₴").toString() }
    }

    @Test
    fun fiftyBonusesLowerTheTotalAndRemovingThemRestoresIt() = openCheckout(bottles = 4.0) { scenario, binding ->
        val bonuses = binding.bonusPaymentContainer
        // Reads the shown grand total on every call.
        val total = { binding.grandPrice.text.toString() }
        // Formats a value the way the screen does, so totals are compared as text.
        fun price(value: String) = BigDecimal(value).toPrettyPrice("₴").toString()
        // None applied yet: the block offers the bonuses with its switch off.
        assertEquals(price("154"), total())
        // The bonus block is shown with its switch off and no applied part.
        assertTrue(bonuses.root.isShown)
        assertFalse(bonuses.applyBonusSwitcher.isChecked)
        assertEquals(View.GONE, bonuses.bonusAppliedContainer.visibility)

        bonuses.applyBonusSwitcher.performClick()
        bonuses.bonusInput.text = "50"
        bonuses.applyBonus.performClick()
        // Four bottles at 38.50 make 154.00; 50 bonuses take 50 off, giving 104.00.
        waitUntil("bonuses applied") { total() == price("104") }
        // The server's cart records the 50 bonuses.
        assertEquals(50.0, ShopServerStandIn.state.carts.values.single().bonus, 0.0)
        // The cancel control shows while bonuses are applied.
        assertTrue(bonuses.cancelBonus.isShown)
        // Still one product row: applying bonuses leaves the cart's items as they were.
        assertEquals(1, binding.products.adapter!!.itemCount)
        // The activity stays open after the bonus change.
        scenario.onActivity { assertFalse(it.isFinishing) }

        // Turning the switch off removes them.
        bonuses.applyBonusSwitcher.performClick()
        // Total back to 154.00, and the cart's bonus back to 0.
        waitUntil("bonuses removed") { total() == price("154") }
        assertEquals(0.0, ShopServerStandIn.state.carts.values.single().bonus, 0.0)
        assertEquals(View.GONE, bonuses.bonusAppliedContainer.visibility)
        assertEquals(1, binding.products.adapter!!.itemCount)
        scenario.onActivity { assertFalse(it.isFinishing) }

        // A comma, as the Ukrainian keyboard types it, separates the decimals too.
        bonuses.applyBonusSwitcher.performClick()
        bonuses.bonusInput.text = "20,5"
        bonuses.applyBonus.performClick()
        // "20,5" counts as 20.5: 154 less 20.5 is 133.5.
        waitUntil("bonuses with a comma applied") { total() == price("133.5") }
    }

    @Test
    fun dialogsRecreatedByTheSystemStillSaveTheCommentRecipientAndTime() = openCheckout { scenario, binding ->
        val fragment = { checkoutFragment(scenario) }
        // A lambda, because the child fragment manager belongs to whichever fragment instance is
        // current.
        val dialogs = { fragment().childFragmentManager.fragments }
        // Each dialog is open while the screen turns; the system builds it anew without the callback it was given.
        binding.commentBtn.performClick()
        // Text typed before the recreate; the check after saving shows it is still in the rebuilt
        // field.
        waitFor("the comment dialog") { dialogs().filterIsInstance<CommentToOrderDialog>().singleOrNull()?.binding }.commentEt.setText("Подзвоніть у двері")
        scenario.recreate()
        val comment = waitFor("the comment dialog recreated") { dialogs().filterIsInstance<CommentToOrderDialog>().singleOrNull()?.binding }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The recreated dialog got no callback, so its default hands the comment to the parent
        // CheckoutFragment's view model.
        comment.saveBtn.performClick()
        assertEquals("Подзвоніть у двері", fragment().binding!!.commentTv.text.toString())

        // Switches the receiver to another person, which the recipient label then opens a dialog
        // for.
        fragment().binding!!.switcherMeReceiver.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment().binding!!.recipientDataLabel.performClick()
        waitFor("the recipient dialog") { dialogs().filterIsInstance<OtherRecipientDialog>().singleOrNull()?.binding }
        scenario.recreate()
        val recipient = waitFor("the recipient dialog recreated") { dialogs().filterIsInstance<OtherRecipientDialog>().singleOrNull()?.binding }
        // Filled only after the recreate, in the rebuilt dialog.
        recipient.nameEt.text = "Петро"
        recipient.surnameEt.text = "Іваненко"
        recipient.etPhone.setText("0671234567")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        recipient.saveBtn.performClick()
        // The number typed as 0671234567 is read back as +380671234567: the leading 0 gives way to
        // +380.
        assertEquals("+380671234567", fragment().checkoutViewModel.otherRecipientLiveData.value?.phone)

        // Same check for the time picker: the rebuilt picker's save still reaches the server's
        // cart.
        fragment().binding!!.timeLayout.switcherNow.isChecked = false
        fragment().binding!!.timeLayout.selectTimeLayout.performClick()
        waitFor("the time picker") { dialogs().filterIsInstance<TimePickerDialog>().singleOrNull()?.binding }
        scenario.recreate()
        // Ready once its time field is filled again.
        val picker = waitFor("the time picker recreated") { dialogs().filterIsInstance<TimePickerDialog>().singleOrNull()?.binding?.takeIf { it.time.text!!.isNotEmpty() } }
        val time = picker.time.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.save.performClick()
        waitUntil("the time saved") { ShopServerStandIn.state.carts.values.single().delivery?.endsWith(time) == true }
    }

    @Test
    fun anotherRecipientWithoutASurnameIsRefused() = openCheckout { _, binding ->
        binding.paymentTypeCardRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Payment is set first, so the refusal below comes from the recipient alone.
        waitUntil("payment chosen") { ShopServerStandIn.state.carts.values.single().payment != null }
        // The switch turned off: someone else receives the order, and nobody is given yet.
        binding.switcherMeReceiver.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With someone else receiving and no recipient given, the order cannot be placed.
        assertFalse(binding.checkoutOfferBtn.isEnabled)

        binding.recipientDataLabel.performClick()
        // Idles the looper so the recipient dialog is added.
        shadowOf(Looper.getMainLooper()).idle()
        // findFragment walks up from the binding's root view to its CheckoutFragment.
        val fragment = binding.root.findFragment<CheckoutFragment>()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<OtherRecipientDialog>().single()
        // Name and phone given, surname left empty.
        dialog.binding!!.nameEt.text = "Петро"
        dialog.binding!!.etPhone.setText("0671234567")
        // Save stays disabled without a surname.
        assertFalse(dialog.binding!!.saveBtn.isEnabled)
        assertFalse(binding.checkoutOfferBtn.isEnabled)
        // No order reached the server.
        assertTrue(ShopServerStandIn.state.orders.isEmpty())
    }
}
