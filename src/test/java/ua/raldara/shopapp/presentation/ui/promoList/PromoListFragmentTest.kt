/*
 * Launches MainActivity, moves its nav host to the promotions list and checks how many promotions
 * are shown with no filter. It then opens the category screen through the filter button, picks a
 * category and checks that the list comes back holding only that category's promotions, in order.
 * The local waitUntil polls through ShopTestKit and then idles the main looper for 600 ms, so the
 * next click is past the app's debounce.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.ShopTestKit
import ua.raldara.shopapp.testkit.StandInRule

/** The promotions list of the home tab: every current promotion, then those of the category picked in its filter. */
@RunWith(RobolectricTestRunner::class)
class PromoListFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * The idle follows every wait, including the last one, so a click right after any wait gets
     * through.
     */
    private fun waitUntil(condition: () -> Boolean) {
        ShopTestKit.waitUntil("the promotions", 0, condition)
        // The app's clicks drop any within 500 ms of the last one (or of the device's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun promoListFiltersByCategory() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val navController = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController
            navController.navigate(R.id.promoListFragment)
            val promos = { activity.findViewById<RecyclerView>(R.id.promoList) }
            waitUntil { (promos()?.adapter?.itemCount ?: 0) > 0 }
            // With no filter, all three current promotions are shown.
            assertEquals(3, promos().adapter!!.itemCount)

            activity.findViewById<View>(R.id.filterBtn).performClick()
            // idle() runs only the tasks due now, which is enough for the navigation started by
            // the click.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.promoCategoriesFragment, navController.currentDestination?.id)
            val categories = { activity.findViewById<RecyclerView>(R.id.list) }
            waitUntil { (categories()?.childCount ?: 0) > 2 }
            // Row 0 is "all categories"; row 2 is the stand-in's category 2.
            categories().getChildAt(2).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.promoListFragment, navController.currentDestination?.id)
            // The filter button now carries the picked category's name.
            assertEquals("Для власників картки", activity.findViewById<TextView>(R.id.filterBtnText).text.toString())
            // The adapter can reach 2 items before the list has laid out its rows, so the child
            // count is awaited too before the titles are read from the children.
            waitUntil { promos()?.adapter?.itemCount == 2 }
            waitUntil { promos().childCount == 2 }
            val titles = (0 until 2).map { promos().getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
            // The two promotions of the category, in the order the list shows them.
            assertEquals(listOf("Подвійні бонуси", "Фрукти тижня"), titles)
        }
    }
}
