/*
 * Robolectric tests of the shops map screen, run against ShopServerStandIn. Location, permissions
 * and AppPreferences (the region, and later the shop id) are set before each launch. The map's
 * markers are read from ShopsMapFragment's private cluster manager through reflection. Child
 * screens (filters, cities, nearest shops) are not started by Robolectric. Each test takes the
 * intent the map asked to start, launches it in its own ActivityScenario, and hands that screen's
 * result back to the map with receiveResult. The `get` helper turns onActivity into a call that
 * returns a value, so the waits and assertions can read views.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops.CitiesWithShopsActivity
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersActivity
import ua.raldara.shopapp.presentation.ui.shops_map.nearest_shops.NearestShopsActivity
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit
import ua.raldara.shopapp.testkit.StandInRule

/** The shops screen against the stand-in: the region's shops as markers, narrowed by a brand filter; choosing a shop; another city; the nearest shops. */
@RunWith(RobolectricTestRunner::class)
class ShopsMapActivityTest {

    @get:Rule
    val standIn = StandInRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These are getters, so each use looks up the Koin context and the application as they are at
     * that moment, never at construction.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /** Waits with only what is due now, then lets the app's click debounce (500 ms) pass. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        ShopTestKit.waitUntil(what, 0, condition)
        // The 600 ms idle leaves a 100 ms margin over the 500 ms debounce, so the next
        // performClick is not dropped as a repeat.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    private fun <T> ActivityScenario<*>.get(block: (Activity) -> T): T {
        var value: T? = null
        // onActivity runs the block on the main thread before it returns, so `value` is set by the
        // time the cast below reads it.
        onActivity { value = block(it) }
        // The unchecked cast lets T itself be nullable. A block that returns null gives null, not
        // an exception.
        return value as T
    }

    /**
     * Assumes a primary navigation fragment exists (!!) and holds exactly one ShopsMapFragment.
     * single() throws on none or several.
     */
    private fun mapFragment(activity: Activity) = (activity as ShopsMapActivity).supportFragmentManager
        .primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ShopsMapFragment>().single()

    @Suppress("UNCHECKED_CAST")
    private fun clusters(activity: Activity) = ShopsMapFragment::class.java.getDeclaredField("clusterManager")
        .apply { isAccessible = true }.get(mapFragment(activity)) as ClusterManager<ClusterItem>?

    /** The shops that have a marker on the map. */
    private fun markers(scenario: ActivityScenario<*>) = scenario.get { activity ->
        clusters(activity)?.let { c -> c.algorithm.items.filter { c.renderer.getMarker(it) != null } }.orEmpty()
            .map { it as ShopModel }
    }

    /** Location granted with a fix at [latitude], [longitude]; the Kyiv region chosen before. */
    private fun deviceInKyivAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is stamped with the current time, so the app receives it as a recent location.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })
        // The region is set before launch, so the first load asks for that region's shops.
        prefs.nearestRegionCode = "KV"
    }

    private fun pagerCount(scenario: ActivityScenario<*>) =
        scenario.get { it.findViewById<ViewPager2>(R.id.shopsShortInfoViewPager).adapter?.itemCount ?: 0 }

    @Test
    fun regionShopsAsMarkersNarrowByBrand() {
        deviceInKyivAt(50.4501, 30.5234)
        ActivityScenario.launch<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil("Kyiv's shops") { pagerCount(map) > 0 }
            assertEquals(3, pagerCount(map))
            assertEquals("Київ", map.get { it.findViewById<TextView>(R.id.cityNameTv).text.toString() })
            val shops = markers(map)
            assertEquals(listOf("Раладара Бровари", "Раладара Оболонь", "Раладара Хрещатик"), shops.map { it.name }.sorted())
            // Хрещатик is some 320 m from the device.
            assertTrue(shops.single { it.id == 1 }.distance in 300..340)

            // Clicking only records the start request. The returned object carries the intent and
            // request code the map expects back.
            val filtersRequest = map.get {
                it.findViewById<View>(R.id.settingsContainer).performClick()
                shadowOf(it).nextStartedActivityForResult
            }
            // The filters screen runs in its own scenario, built from the exact intent the map
            // asked for.
            ActivityScenario.launchActivityForResult<ShopFiltersActivity>(filtersRequest.intent).use { filters ->
                val brands = filters.get { it.findViewById<RecyclerView>(R.id.brandsList) }
                // Two brand rows are expected. The click below picks the second one.
                waitUntil("the brands") { brands.childCount == 2 }
                filters.onActivity {
                    brands.getChildAt(1).findViewById<View>(R.id.filterItem).performClick()
                    it.findViewById<View>(R.id.acceptFilterBtn).performClick()
                }
                val result = filters.result
                assertEquals(Activity.RESULT_OK, result.resultCode)
                map.onActivity {
                    // The reply uses the original request intent, so it matches the request code
                    // the map used.
                    shadowOf(it).receiveResult(filtersRequest.intent, Activity.RESULT_OK, result.resultData)
                }
            }
            // Runs the reload the filter result triggers before the counts are checked.
            ShadowLooper.idleMainLooper()
            // Раладара Експрес has two of Kyiv's three shops.
            assertEquals(2, pagerCount(map))
            assertEquals(listOf("Раладара Бровари", "Раладара Оболонь"), markers(map).map { it.name }.sorted())

            // Recreated by the system while a shop's details show, the sheet has no shop and closes.
            map.onActivity { activity -> clusters(activity)!!.run { onMarkerClick(renderer.getMarker(markers(map).first())) } }
            // The details sheet is a child fragment of ShopsMapFragment, not of the activity.
            waitUntil("the details") { map.get { mapFragment(it).childFragmentManager.fragments.any { f -> f is ShopDetailsCustomDialog } } }
            map.recreate()
            waitUntil("the details closed") { map.get { mapFragment(it).childFragmentManager.fragments.none { f -> f is ShopDetailsCustomDialog } } }
        }
    }

    @Test
    fun choosingAShopChangesTheNextRequestsHeaders() {
        // Only the region is set: no permissions or location are granted in this test.
        prefs.nearestRegionCode = "KV"
        ActivityScenario.launchActivityForResult<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil("the markers") { markers(map).isNotEmpty() }
            // No ShopId header has been sent before a shop is chosen.
            assertEquals(null, ShopServerStandIn.lastHeaders?.get("ShopId"))
            // The map hands a marker's click to the cluster manager.
            map.onActivity { activity ->
                clusters(activity)!!.run { onMarkerClick(renderer.getMarker(markers(map).single { it.id == 1 })) }
            }
            // Lets the transaction that shows the details sheet complete, so single() finds
            // exactly one sheet.
            ShadowLooper.idleMainLooper()
            map.onActivity {
                val dialog = mapFragment(it).childFragmentManager.fragments
                    .filterIsInstance<ShopDetailsCustomDialog>().single()
                assertEquals("Раладара Хрещатик", dialog.shop!!.name)
                // Choosing a shop from the sheet stores it and finishes the map screen.
                dialog.requireView().findViewById<View>(R.id.selectShop).performClick()
            }
            // The map finished with OK after the choice.
            assertEquals(Activity.RESULT_OK, map.result.resultCode)
        }
        // The choice is kept in preferences as the string id, outside the closed activity.
        assertEquals("1", prefs.nearestShopId)
        // The next request carries the chosen shop and its region.
        ActivityScenario.launch<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil("the shops") { pagerCount(map) > 0 }
            // A fresh launch sends the stored shop id and the region code as headers.
            assertEquals("1", ShopServerStandIn.lastHeaders?.get("ShopId"))
            assertEquals("KV", ShopServerStandIn.lastHeaders?.get("RegionCode"))
        }
    }

    @Test
    fun locationOffAsksForItThenAnotherCityBringsItsMarkers() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With both providers off, the map shows CheckGpsDialog instead of waiting for a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        prefs.nearestRegionCode = "KV"
        ActivityScenario.launch<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            val gps = { a: Activity -> mapFragment(a).childFragmentManager.fragments.filterIsInstance<CheckGpsDialog>() }
            waitUntil("the location dialog") { map.get(gps).isNotEmpty() }
            // Declining location still loads the markers of the region chosen earlier.
            map.onActivity { gps(it).single().requireView().findViewById<View>(R.id.notNowBtn).performClick() }
            waitUntil("Kyiv's markers") { markers(map).size == 3 }

            val cityRequest = map.get {
                it.findViewById<View>(R.id.cityNameBtn).performClick()
                shadowOf(it).nextStartedActivityForResult
            }
            ActivityScenario.launchActivityForResult<CitiesWithShopsActivity>(cityRequest.intent).use { cities ->
                val list = cities.get { it.findViewById<RecyclerView>(R.id.citiesRv) }
                // Rows exist only after the city list has loaded, so the wait is on childCount.
                waitUntil("the cities") { list.childCount > 0 }
                cities.onActivity {
                    (0 until list.childCount).map(list::getChildAt).single { ShopTestKit.texts(it).contains("Львів") }.performClick()
                }
                val result = cities.result
                map.onActivity { shadowOf(it).receiveResult(cityRequest.intent, result.resultCode, result.resultData) }
            }
            // After the city result, only that city's single shop has a marker.
            waitUntil("Lviv's markers") { markers(map).map { it.name } == listOf("Раладара Ринок") }
            assertEquals("Львів", map.get { it.findViewById<TextView>(R.id.cityNameTv).text.toString() })
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the three rows
    fun nearestShopsListsThemByDistanceAndPickingOneChoosesIt() {
        // These coordinates make the three distances asserted below.
        deviceInKyivAt(50.49, 30.50)
        ActivityScenario.launchActivityForResult<ShopsMapActivity>(
            ShopsMapActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).use { map ->
            waitUntil("Kyiv's shops") { pagerCount(map) == 3 }
            // Advances the clock a full second past the click debounce before the first click on
            // this screen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val nearestRequest = map.get {
                it.findViewById<View>(R.id.showNearestShopsBtn).performClick()
                shadowOf(it).nextStartedActivityForResult
            }
            // The button must start the nearest-shops screen, not another one.
            assertEquals(NearestShopsActivity::class.java.name, nearestRequest.intent.component?.className)
            ActivityScenario.launchActivityForResult<NearestShopsActivity>(nearestRequest.intent).use { nearest ->
                val list = nearest.get { it.findViewById<RecyclerView>(R.id.nearestShopsRV) }
                // All three rows must be laid out at once, which the tall screen qualifier makes
                // room for.
                waitUntil("the nearest shops") { list.childCount == 3 }
                // Haversine distances from the data file's coordinates to 50.49, 30.50, as the stand-in rounds them (10 m).
                assertEquals(
                    listOf(listOf("Раладара Оболонь", "1.76 km"), listOf("Раладара Хрещатик", "5.01 km"), listOf("Раладара Бровари", "20.67 km")),
                    (0 until 3).map { i -> list.getChildAt(i).let { row -> listOf(R.id.shopAddress, R.id.distanceTv)
                        .map { row.findViewById<TextView>(it).text.toString() } } }
                )
                // The first row is the nearest shop.
                nearest.onActivity { list.getChildAt(0).performClick() }
                val result = nearest.result
                assertEquals(Activity.RESULT_OK, result.resultCode)
                map.onActivity { shadowOf(it).receiveResult(nearestRequest.intent, result.resultCode, result.resultData) }
            }
            ShadowLooper.idleMainLooper()
            // The picked shop becomes the customer's shop, as one chosen on the map.
            assertEquals(Activity.RESULT_OK, map.result.resultCode)
        }
        // The first row's shop is stored as the customer's shop, with id "2".
        assertEquals("2", prefs.nearestShopId)
    }
}
