package ua.raldara.shopapp.presentation.ui.shops_map

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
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
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersActivity
import ua.raldara.shopapp.stub.ShopServerStandIn

/** The shops screen against the stand-in: the region's shops, narrowed by a brand filter; choosing a shop. */
@RunWith(RobolectricTestRunner::class)
class ShopsMapActivityTest {

    @Before
    fun startServer() {
        ShopServerStandIn.start()
    }

    @After
    fun stop() {
        ShopServerStandIn.shutdown()
        stopKoin()
    }

    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The app's clicks drop any within 500 ms of the last one (or of the device's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun <T> ActivityScenario<*>.get(block: (Activity) -> T): T {
        var value: T? = null
        onActivity { value = block(it) }
        return value as T
    }

    private fun pagerCount(scenario: ActivityScenario<*>) =
        scenario.get { it.findViewById<ViewPager2>(R.id.shopsShortInfoViewPager).adapter?.itemCount ?: 0 }

    @Test
    fun regionShopsNarrowByBrand() {
        prefs.nearestRegionCode = "KV"
        ActivityScenario.launch<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil { pagerCount(map) > 0 }
            assertEquals(3, pagerCount(map))
            assertEquals("Київ", map.get { it.findViewById<TextView>(R.id.cityNameTv).text.toString() })

            val filtersRequest = map.get {
                it.findViewById<View>(R.id.settingsContainer).performClick()
                shadowOf(it).nextStartedActivityForResult
            }
            ActivityScenario.launchActivityForResult<ShopFiltersActivity>(filtersRequest.intent).use { filters ->
                val brands = filters.get { it.findViewById<RecyclerView>(R.id.brandsList) }
                waitUntil { brands.childCount == 2 }
                filters.onActivity {
                    brands.getChildAt(1).findViewById<View>(R.id.filterItem).performClick()
                    it.findViewById<View>(R.id.acceptFilterBtn).performClick()
                }
                val result = filters.result
                assertEquals(Activity.RESULT_OK, result.resultCode)
                map.onActivity {
                    shadowOf(it).receiveResult(filtersRequest.intent, Activity.RESULT_OK, result.resultData)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            // Раладара Експрес has two of Kyiv's three shops.
            assertEquals(2, pagerCount(map))
        }
    }

    @Test
    fun choosingAShopChangesTheNextRequestsHeaders() {
        ActivityScenario.launchActivityForResult<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil { pagerCount(map) > 0 }
            assertEquals(null, ShopServerStandIn.lastHeaders?.get("ShopId"))
            map.onActivity {
                val pager = it.findViewById<ViewPager2>(R.id.shopsShortInfoViewPager)
                (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            map.onActivity {
                val dialog = (it as ShopsMapActivity).supportFragmentManager.primaryNavigationFragment!!
                    .childFragmentManager.fragments.last().childFragmentManager.fragments
                    .filterIsInstance<ShopDetailsCustomDialog>().single()
                assertEquals("Раладара Хрещатик", dialog.shop.name)
                dialog.requireView().findViewById<View>(R.id.selectShop).performClick()
            }
            assertEquals(Activity.RESULT_OK, map.result.resultCode)
        }
        assertEquals("1", prefs.nearestShopId)
        // The next request carries the chosen shop and its region.
        ActivityScenario.launch<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil { pagerCount(map) > 0 }
            assertEquals("1", ShopServerStandIn.lastHeaders?.get("ShopId"))
            assertEquals("KV", ShopServerStandIn.lastHeaders?.get("RegionCode"))
        }
    }
}
