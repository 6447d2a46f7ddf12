package ua.raldara.shopapp.presentation.ui.main.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.SearchResultAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.stub.ShopServerStandIn

/** The search tab: quick results as a word is typed, the full results, and the empty and no-result states. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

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
            // Past the typing pause of the search field.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    private fun skus(list: RecyclerView) = when (val a = list.adapter) {
        is SearchResultAdapter -> a.getItemList<Any>()
        is ProductsAdapter -> a.list.orEmpty()
        else -> emptyList()
    }.filterIsInstance<NewProductModel>().map { it.sku }.toSet()

    @Test
    fun wordGivesQuickAndFullResultsAndEmptySearchesShowTheirStates() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController
                activity.navigateToTab(R.id.nav_graph_search)
                waitFor("the search screen") { activity.findViewById<EditText>(R.id.searchEt) != null }
                val field = activity.findViewById<EditText>(R.id.searchEt)
                fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
                field.setText("ківі")
                waitFor("the no-result state") { visible(R.id.noResultContent) }
                field.setText("")
                waitFor("the empty state") { visible(R.id.emptyContent) && !visible(R.id.noResultContent) }

                field.setText("молоко")
                val quick = activity.findViewById<RecyclerView>(R.id.searchResultRv)
                waitFor("quick results") { visible(R.id.searchResultRv) && skus(quick) == setOf("MLK-25", "MLK-15") }
                field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                waitFor("the full results") { nav.currentDestination?.id == R.id.searchResultFragment }
                waitFor("full results") { skus(activity.findViewById(R.id.searchResultRv)) == setOf("MLK-25", "MLK-15") }
            }
        }
    }
}
