/*
 * Checks how the orders screen behaves offline. ShadowConnectivityManager is set to report a
 * disconnected Wi-Fi network, and UserOrdersActivity is opened, which starts NoConnectionActivity
 * for a result. The test builds that screen by hand from the captured intent and checks that OK
 * keeps it open while offline. Once the saved network is restored, OK finishes the screen with
 * RESULT_OK. That result is then passed back to the orders screen, which must list the order
 * placed at the start, before the network went off.
 */
package ua.raldara.shopapp.presentation.ui.no_connection

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.placeOrder
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.presentation.ui.other.orders.UserOrdersActivity
import ua.raldara.shopapp.testkit.StandInRule

/** With the network off the orders screen opens the no-connection screen, which lets go once it is back on; the list then loads. */
@RunWith(RobolectricTestRunner::class)
class NoConnectionActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun shownOfflineAndLeftOnceOnline() {
        logIn()
        // The order number is kept so the final wait can find it in the loaded list.
        val number = placeOrder("MLK-25")
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // The online network is saved before the switch so the same object can be restored later.
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        ActivityScenario.launch(UserOrdersActivity::class.java).use { scenario ->
            scenario.onActivity { orders ->
                lateinit var started: android.content.Intent
                // The no-connection screen is started asynchronously, so the wait only peeks at
                // the queue without consuming it, and keeps the intent in started.
                waitUntil("the no-connection screen") {
                    shadowOf(orders).peekNextStartedActivityForResult()?.intent?.also { started = it }?.component?.className == NoConnectionActivity::class.java.name
                }
                // Consuming the request here keeps its intent, which receiveResult needs to route
                // the answer back.
                val request = shadowOf(orders).nextStartedActivityForResult
                // Robolectric does not launch started activities by itself, so the screen is built
                // from the captured intent.
                val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, started).setup().get()
                screen.findViewById<android.view.View>(R.id.ok).performClick()
                // A tap while still offline must leave the screen open.
                assertFalse(screen.isFinishing)

                connectivity.setActiveNetworkInfo(online)
                screen.findViewById<android.view.View>(R.id.ok).performClick()
                // With the network back, the same tap finishes the screen.
                assertTrue(screen.isFinishing)
                assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
                // The orders screen only learns of the result once it is delivered here, and the
                // list loads after that.
                shadowOf(orders).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
                waitUntil("the orders loaded") { texts(orders.window.decorView).any { number in it } }
            }
        }
    }
}
