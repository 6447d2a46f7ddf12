/*
 * Runs the whole check inside one onActivity call on MainActivity: it switches the bottom
 * navigation to the Other graph, waits for its contacts block, taps it and reads ContactUsDialog's
 * phone view. The phone is then tapped twice, once with Robolectric refusing intents no activity
 * handles and once accepting them, and only the second tap is expected to record a dial intent.
 */
package ua.raldara.shopapp.presentation.ui.other

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/** The Other tab's contacts open ContactUsDialog with the store phone the stand-in serves; a tap dials it. */
@RunWith(RobolectricTestRunner::class)
class ContactUsDialogTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun storePhoneIsShownAndDialled() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_other
                // The nav host inside the fragment container holds the selected tab's fragments.
                val host = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                waitUntil("the contacts block") {
                    (host.childFragmentManager.primaryNavigationFragment as? OtherUserDataFragment)?.view?.findViewById<View>(R.id.contactsBlock)?.isShown == true
                }
                // Once the block shows, the primary navigation fragment is the Other tab's screen.
                val fragment = host.childFragmentManager.primaryNavigationFragment!!
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click debounce of a fresh clock
                fragment.requireView().findViewById<View>(R.id.contactsBlock).performClick()
                waitUntil("the dialog") { fragment.childFragmentManager.fragments.any { it is ContactUsDialog } }
                // requireDialog gives the dialog window whose views are searched.
                val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ContactUsDialog>().single().requireDialog()
                val phone = dialog.findViewById<TextView>(R.id.contactPhone)
                val storePhone = "+380800300100"
                assertEquals(storePhone, phone.text.toString())
                // A device without a dialer keeps the dialog open.
                shadowOf(activity.application).checkActivities(true)
                phone.performClick()
                // Either nothing was recorded or something other than a dial intent.
                assertNotEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity?.action)
                shadowOf(activity.application).checkActivities(false)
                phone.performClick()
                // With checking off, the dial intent is recorded without being resolved.
                val dial = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_DIAL, dial.action)
                // The number is dialled as a tel: URI.
                assertEquals("tel:$storePhone", dial.dataString)
            }
        }
    }
}
