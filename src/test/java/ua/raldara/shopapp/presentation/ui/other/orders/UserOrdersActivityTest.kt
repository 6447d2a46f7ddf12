/*
 * Places an order as a logged-in customer, then opens UserOrdersActivity and follows its
 * NavController. It waits for the order number in the online list and opens its details, where the
 * total must match the order's grand_total. It goes back, switches to the second tab and opens the
 * first in-store purchase. Each screen change is awaited through the destination id or the shown
 * texts, since loading and navigation are asynchronous.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.placeOrder
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.StandInRule

/** The customer's orders: an order placed on the stand-in and an in-store purchase are listed and open. */
@RunWith(RobolectricTestRunner::class)
class UserOrdersActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun onlineOrderAndInStorePurchaseAreListedAndOpen() {
        logIn()
        val number = placeOrder("MLK-25")
        ActivityScenario.launch(UserOrdersActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The orders screen has its own navigation host, so the destinations below are
                // that host's, not MainActivity's.
                val nav = activity.binding!!.userOrdersNavigationHost.getFragment<NavHostFragment>().navController
                waitUntil("the online order listed") { texts(root).any { number in it } }
                val list = root.findViewById<RecyclerView>(R.id.ordersList)
                // The first row is the order placed above.
                list.getChildAt(0).performClick()
                waitUntil("the order's details") { nav.currentDestination?.id == R.id.userOrderDetailsFragment && texts(root).any { number in it } }
                // single requires that ShopServerStandIn holds exactly one order.
                val total = ShopServerStandIn.state.orders.single()["grand_total"] as Double
                // The total is formatted with two decimals, e.g. 87.5 becomes "87.50", and the
                // assertion message prints every shown text on failure.
                assertTrue(texts(root).toString(), texts(root).any { it.startsWith("%.2f".format(total)) })
                activity.onBackPressedDispatcher.onBackPressed()
                // After going back, the list destination must be current again before the second
                // tab is tapped.
                waitUntil("the list again") { nav.currentDestination?.id == R.id.userOrdersListFragment }
                root.findViewById<android.view.View>(R.id.secondTab).performClick()
                // ?: 0 treats a list not yet inflated as empty, so the wait keeps polling instead
                // of failing.
                waitUntil("the in-store purchase listed") { (root.findViewById<RecyclerView>(R.id.offlineOrdersList)?.childCount ?: 0) > 0 }
                assertTrue(texts(root).toString(), "№ 5001" in texts(root))
                root.findViewById<RecyclerView>(R.id.offlineOrdersList).getChildAt(0).performClick()
                waitUntil("the purchase's details") { nav.currentDestination?.id == R.id.userOfflineOrderDetailsFragment }
                // Both the line item and the order heading must be shown on the purchase details
                // screen.
                assertTrue(texts(root).toString(), "Молоко Галичина 2,5% 870 г" in texts(root) && "Order №5001" in texts(root))
            }
        }
    }
}
