/*
 * Checks the catalog listing against expectations recomputed from the JSON file
 * stubs/shop-data.json. The helper functions derive the top category, its subtree, final prices
 * and listable products, and the results are compared with what ListingFragment's adapter shows.
 * openListing launches MainActivity and opens the catalog tab's first category. It stores the
 * activity and listing in fields, waits for the first page and then runs the test body inside the
 * scenario. Filtering goes through two nested result activities, whose results are passed back by
 * hand. The paging test writes an enlarged copy of the data file and starts the server with it
 * before opening the listing.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.adapters.CatalogFiltersAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterAggregationOptionsSelectingActivity
import ua.raldara.shopapp.presentation.ui.main.search.SortingDialog
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.view.filter.PriceRangePicker
import ua.raldara.shopapp.view.filter.SelectingFilterView

/** Catalog tab → the first top category's listing: its products, filtered, sorted and paged. */
@RunWith(RobolectricTestRunner::class)
class CategoryListingTest {
    @get:Rule val standIn = StandInRule()

    /**
     * A var so the paging test can replace it with its enlarged copy. JUnit builds a new instance
     * per test, so other tests read the original.
     */
    private var data = read(File("stubs/shop-data.json"))

    /**
     * Gson reads untyped JSON into maps, lists, strings and Doubles, which is why numbers go
     * through int().
     */
    private fun read(file: File) = Gson().fromJson(file.readText(), Map::class.java) as Map<*, *>
    /**
     * Casts to Number, so a Double such as 3.0 becomes 3. A null or non-number value throws.
     */
    private fun Any?.int() = (this as Number).toInt()
    private val categories get() = (data["categories"] as List<*>).map { it as Map<*, *> }
    /** The catalog tab's first top category, as the stand-in's menu tree orders them. */
    private val top get() = categories.filter { it["parent"].int() == 1 }.minBy { it["position"].int() }
    /**
     * Recursive; for example, if category 2 has children 5 and 6, and 6 has child 9, the result is
     * {2, 5, 6, 9}.
     */
    private fun subtree(id: Int): Set<Int> = setOf(id) + categories.filter { it["parent"].int() == id }.flatMap { subtree(it["id"].int()) }
    /**
     * special_price wins whenever it is present, otherwise price is used.
     */
    private fun finalPrice(p: Map<*, *>) = ((p["special_price"] ?: p["price"]) as Number).toDouble()
    /** The data file's listable products (variants aside) in [category] or below it. */
    private fun listed(category: Int) = (data["products"] as List<*>).map { it as Map<*, *> }
        .filter { p -> p["parent"] == null && (p["categories"] as List<*>).any { it.int() in subtree(category) } }

    private lateinit var activity: MainActivity
    private lateinit var listing: ListingFragment

    /**
     * Reads the skus of the product rows only, skipping any other item models. It gives an empty
     * list until the binding and adapter exist.
     */
    private fun skus() = (listing.binding?.products?.adapter as? ProductsAdapter)?.list.orEmpty()
        .filterIsInstance<NewProductModel>().map { it.sku }

    /** Opens the catalog tab and its first category's listing; waits for the listing's first page. */
    private fun openListing(body: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        scenario.onActivity { activity = it }
        val nav = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
        activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_catalog
        // The filters list gets its CatalogFiltersAdapter once the catalog tab's first category
        // has loaded, and only then is categoryBtn usable.
        waitUntil("the first category's groups", 600) { activity.findViewById<RecyclerView>(R.id.filters)?.adapter is CatalogFiltersAdapter }
        activity.findViewById<View>(R.id.categoryBtn).performClick()
        waitUntil("the listing", 600) { nav.childFragmentManager.primaryNavigationFragment is ListingFragment }
        // The listing is kept in a field so skus() and the test bodies can read it.
        listing = nav.childFragmentManager.primaryNavigationFragment as ListingFragment
        waitUntil("the first page", 600) { skus().isNotEmpty() }
        body()
    }

    @Test
    fun browsingACategoryShowsItsProducts() = openListing {
        val id = top["id"].int()
        // Compares as sets, so order and duplicates do not matter here; order is checked by the
        // sorting test.
        assertEquals(listed(id).map { it["sku"] }.toSet(), skus().toSet())
        waitUntil("the title and subcategories") { listing.binding!!.categories.childCount > 0 }
        assertEquals(top["name"], listing.binding!!.title.text.toString())
        // Subcategory names are expected in the data file's order.
        assertEquals(categories.filter { it["parent"].int() == id }.map { it["name"] }, texts(listing.binding!!.categories))
    }

    @Test
    fun filterByAnOptionAndByPrice() = openListing {
        // A string because option ids are JSON object keys.
        val country = "21"
        val countryLabel = ((data["attributes"] as Map<*, *>)["country"] as Map<*, *>).let { (it["options"] as Map<*, *>)[country] }
        val maxPrice = 100
        activity.findViewById<View>(R.id.filterBtn).performClick()
        // The started intent is only captured. The filter screen is then launched from it in its
        // own scenario, so that its result can be read.
        val toFilters = shadowOf(activity).nextStartedActivityForResult
        ActivityScenario.launchActivityForResult<FilterActivity>(toFilters.intent).use { filters ->
            lateinit var screen: FilterActivity
            filters.onActivity { screen = it }
            // The aggregation views carry their attribute code as their tag.
            waitUntil("the filter screen's options", 600) { screen.findViewById<View>(R.id.aggregationsContainer).findViewWithTag<View>("country") != null }
            (screen.findViewById<View>(R.id.aggregationsContainer).findViewWithTag<SelectingFilterView>("country")).getChildAt(0).performClick()
            val toOptions = shadowOf(screen).nextStartedActivityForResult
            ActivityScenario.launchActivityForResult<FilterAggregationOptionsSelectingActivity>(toOptions.intent).use { options ->
                lateinit var optionsScreen: Activity
                options.onActivity { optionsScreen = it }
                val rows = optionsScreen.findViewById<RecyclerView>(R.id.selectingRv)
                waitUntil("the country options", 600) { rows.childCount > 0 }
                (0 until rows.childCount).map { rows.getChildAt(it) }.single { countryLabel in texts(it) }
                    .findViewById<View>(R.id.selectingCbClickArea).performClick()
                waitUntil("the accept button", 600) { optionsScreen.findViewById<View>(R.id.acceptFilterBtn).isEnabled }
                optionsScreen.findViewById<View>(R.id.acceptFilterBtn).performClick()
                // The two scenarios are not linked, so the options screen's result is handed to
                // the filter screen here.
                shadowOf(screen).receiveResult(toOptions.intent, options.result.resultCode, options.result.resultData)
            }
            val price = screen.findViewById<View>(R.id.aggregationsContainer).findViewWithTag<PriceRangePicker>("price")
            // Waits until the price picker is shown and loading has stopped, so the typed value is
            // not overwritten.
            waitUntil("the price picker") { price.binding.root.visibility == View.VISIBLE && screen.binding!!.progress.progressLayout.visibility != View.VISIBLE }
            price.binding.toEt.editText.setText("$maxPrice")
            // The price bound is inclusive, and the country is compared as the string key stored
            // in attrs.
            val wanted = listed(top["id"].int()).filter { ((it["attrs"] as Map<*, *>)["country"]) == country && finalPrice(it) <= maxPrice }
            // The trailing space keeps a count such as 3 from matching a counter that starts 13.
            waitUntil("the filtered count", 600) { screen.binding!!.btnCounter.text.startsWith("${wanted.size} ") }
            screen.findViewById<View>(R.id.acceptFilterBtn).performClick()
            // The filter screen's result is delivered to MainActivity, which holds the listing.
            shadowOf(activity).receiveResult(toFilters.intent, filters.result.resultCode, filters.result.resultData)
            waitUntil("the filtered products", 600) { skus().toSet() == wanted.map { it["sku"] }.toSet() }
            // The chosen country and price show as chips beside the filters button.
            val chips = activity.findViewById<ViewGroup>(R.id.aggregationsContainer)
            assertEquals(2, chips.childCount)
            // The price chip comes before the country chip.
            assertEquals(listOf("from 38 to $maxPrice", countryLabel), texts(chips))
        }
    }

    @Test
    fun sortingFromTheDearest() = openListing {
        activity.findViewById<View>(R.id.sortingBtn).performClick()
        // The dialog is a child of the listing fragment, not of the activity.
        waitUntil("the sorting dialog", 600) { listing.childFragmentManager.fragments.any { it is SortingDialog } }
        val options = listing.childFragmentManager.fragments.filterIsInstance<SortingDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.sortingRv)
        // Searches only rows currently attached to the RecyclerView, so the option may be off
        // screen.
        fun dearestFirst() = (0 until options.childCount).map { options.getChildAt(it) }
            .singleOrNull { it.findViewById<TextView>(R.id.title).text == "Від дорогих" }
        // Scrolls 100 px on each try until the row is attached.
        waitUntil("the dearest-first option", 600) { options.scrollBy(0, 100); dearestFirst() != null }
        dearestFirst()!!.performClick()
        // sortedByDescending is stable, so equal prices keep the file's order. The check compares
        // the exact list.
        val wanted = listed(top["id"].int()).sortedByDescending { finalPrice(it) }.map { it["sku"] }
        waitUntil("the sorted products", 600) { skus() == wanted }
    }

    @Test
    fun scrollingToTheEndFetchesTheNextPage() {
        // The app asks for 20 products a page: the category gets 20 more products (copies of its
        // first one) in a data file of its own.
        val first = listed(top["id"].int()).first()
        // Map plus map replaces the keys on the right. With a first sku S, this gives ids 1001 to
        // 1020 and skus S-1 to S-20, with related and upsell cleared.
        val extra = (1..20).map { n -> first + mapOf("id" to 1000 + n, "sku" to "${first["sku"]}-$n", "related" to null, "upsell" to null) }
        // A temporary file that is deleted when the JVM exits.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit() }
        // data plus the new map replaces the products entry with the longer list.
        file.writeText(Gson().toJson(data + mapOf("products" to (data["products"] as List<*>) + extra)))
        // Reading the copy back means the helpers see the extra products parsed exactly as Gson
        // parses the rest.
        data = read(file)
        // The server is started with the enlarged file before the listing opens.
        ShopServerStandIn.start(data = file)
        openListing {
            val wanted = listed(top["id"].int()).map { it["sku"] }.toSet()
            // The first page holds exactly 20 products, so more must come from the next page.
            assertEquals(20, skus().size)
            val products = listing.binding!!.products
            waitUntil("the next page", 600) {
                // Each try scrolls 2000 px toward the end until the full set of skus is listed.
                products.scrollBy(0, 2000)
                skus().toSet() == wanted
            }
        }
    }
}
