package ua.raldara.shopapp.presentation.ui.main.listing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.adapters.CatalogFiltersAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.filter.FilterActivity
import ua.raldara.shopapp.presentation.ui.main.search.SortingDialog
import ua.raldara.shopapp.stub.ShopServerStandIn

/** Catalog tab → a category's group → its listing, filtered by an option and by price, then sorted. */
@RunWith(RobolectricTestRunner::class)
class CategoryListingTest {

    @Before
    fun start() { ShopServerStandIn.start() }

    @After
    fun stop() {
        ShopServerStandIn.shutdown()
        stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Also past the single-click guard's interval (the emulated clock starts near zero).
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

    @Test
    fun categoryListingIsFilteredAndSorted() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_catalog
                // The first top category (Молочні продукти) is selected once its groups are shown.
                waitFor("the first category's groups") { activity.findViewById<RecyclerView>(R.id.filters).adapter is CatalogFiltersAdapter }
                activity.findViewById<View>(R.id.categoryBtn).performClick()
                waitFor("the listing") { nav.childFragmentManager.primaryNavigationFragment is ListingFragment }
                val listing = nav.childFragmentManager.primaryNavigationFragment as ListingFragment
                fun skus() = (activity.findViewById<RecyclerView>(R.id.products).adapter as? ProductsAdapter)?.list.orEmpty()
                    .filterIsInstance<NewProductModel>().map { it.sku }
                waitFor("the category's products") { skus().toSet() == setOf("MLK-25", "MLK-15", "CHS-HL", "CHS-BR") }
                assertEquals("Молочні продукти", activity.findViewById<TextView>(R.id.title).text.toString())

                // The filter screen returns the category with a country and a price range chosen.
                activity.findViewById<View>(R.id.filterBtn).performClick()
                val filterScreen = shadowOf(activity).nextStartedActivityForResult
                assertEquals(FilterActivity::class.java.name, filterScreen.intent.component!!.className)
                @Suppress("UNCHECKED_CAST")
                val chosen = ArrayList(filterScreen.intent.getSerializableExtra("selected filters") as ArrayList<Aggregation>)
                chosen += Aggregation("country", options = emptyList(), selectedOptions = listOf(FilterOption(value = "21")))
                chosen += Aggregation("price", type = "price", options = emptyList(),
                    selectedOptions = listOf(FilterOption(value = "0"), FilterOption(value = "300")))
                shadowOf(activity).receiveResult(filterScreen.intent, Activity.RESULT_OK, Intent().putExtra("selected filters", chosen))
                waitFor("the filtered products") { skus().toSet() == setOf("MLK-25", "MLK-15") }

                // Sorted from the dearest through the sorting dialog.
                activity.findViewById<View>(R.id.sortingBtn).performClick()
                waitFor("the sorting dialog") { listing.childFragmentManager.fragments.any { it is SortingDialog } }
                val options = (listing.childFragmentManager.fragments.single { it is SortingDialog } as SortingDialog)
                    .requireView().findViewById<RecyclerView>(R.id.sortingRv)
                waitFor("the sorting options") { options.childCount > 0 }
                (0 until options.childCount).map { options.getChildAt(it) }.single { "Від дорогих" in texts(it) }.performClick()
                waitFor("the sorted products") { skus() == listOf("MLK-15", "MLK-25") }
            }
        }
    }
}
