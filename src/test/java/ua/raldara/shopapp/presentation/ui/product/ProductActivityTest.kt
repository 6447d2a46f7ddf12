package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.stub.ShopServerStandIn

/** The product page of a signed-in customer against the shop server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {

    private val customer get() = ShopServerStandIn.state.customers.values.first()

    @Before
    fun start() {
        ShopServerStandIn.start()
        customer.tokens["test-token"] = "test-secret"
        GlobalContext.get().get<AppPreferences>().apply {
            token = "test-token"
            secret = "test-secret"
        }
    }

    @After
    fun stop() {
        ShopServerStandIn.shutdown()
        stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Also past the single-click guard's interval and the text fields' typing pause.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(id: Int, block: (ProductActivity) -> Unit) {
        ActivityScenario.launch<ProductActivity>(ProductActivity.getIntent(ApplicationProvider.getApplicationContext(), id)).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("the product") { activity.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
                block(activity)
            }
        }
    }

    @Test
    fun productShowsTheStandInsDataAndGoesToCartAndFavorites() = open(1) { activity ->
        assertEquals("Молоко Галичина 2,5% 870 г", activity.findViewById<TextView>(R.id.name).text.toString())
        activity.findViewById<View>(R.id.emptyButton).performClick()
        waitFor("the product in the cart") {
            ShopServerStandIn.state.carts.values.any { c -> c.owner == customer.phone && c.items.any { it.product["sku"] == "MLK-25" } }
        }
        activity.findViewById<View>(R.id.likeBtn).performClick()
        waitFor("the product in the wish list") { 1 in customer.wish }
        waitFor("the favorite mark") { activity.findViewById<View>(R.id.likeBtn).isSelected }
        // Shared as a link on the shop's host.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuShare, 0)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(BuildConfig.BASE_URL + "mlk-25.html", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
