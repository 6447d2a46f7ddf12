/*
 * Exercises the search tab of MainActivity under Robolectric. It types words into the search field
 * and polls with waitUntil until the screen shows the no-result, empty and quick-result states,
 * since results arrive asynchronously. It then leaves the tab, comes back and submits the search
 * to reach the full-results destination. The skus helper reduces whichever adapter a list holds to
 * a set of SKUs, so the quick and full lists are compared the same way. All steps share one
 * activity and its NavController, and views are looked up again after each navigation because the
 * tab's views are rebuilt.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.SearchResultAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/** The search tab: quick results as a word is typed, the full results, and the empty and no-result states. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * JUnit applies this rule around each test method, so it is in place before the activity is
     * launched.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Reads the SKUs a list shows, whatever its adapter: SearchResultAdapter for quick results,
     * ProductsAdapter for full results, and an empty list for any other adapter or none. Only
     * NewProductModel items count, and the Set makes order and duplicates irrelevant; e.g. items
     * [other row, MLK-15, MLK-25, MLK-15] give {"MLK-25", "MLK-15"}.
     */
    private fun skus(list: RecyclerView) = when (val a = list.adapter) {
        is SearchResultAdapter -> a.getItemList<Any>()
        is ProductsAdapter -> a.list.orEmpty()
        else -> emptyList()
    }.filterIsInstance<NewProductModel>().map { it.sku }.toSet()

    @Test
    fun wordGivesQuickAndFullResultsAndEmptySearchesShowTheirStates() {
        // use closes the scenario when the block ends, even when an assertion throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController
                activity.navigateToTab(R.id.nav_graph_search)
                // The tab's fragment and its field are created after navigation, so the field is
                // looked up only once the wait sees it.
                waitUntil("the search screen", 100) { activity.findViewById<EditText>(R.id.searchEt) != null }
                val field = activity.findViewById<EditText>(R.id.searchEt)
                // Looks the view up on every call, so it always reflects the layout currently
                // attached.
                fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
                field.setText("ківі")
                // A word that matches nothing must bring up the no-result state.
                waitUntil("the no-result state", 100) { visible(R.id.noResultContent) }
                field.setText("")
                // Both conditions are checked, so a screen showing the empty and the no-result
                // states together still fails.
                waitUntil("the empty state", 100) { visible(R.id.emptyContent) && !visible(R.id.noResultContent) }

                field.setText("молоко")
                // Set equality means that one extra or one missing product keeps the wait failing.
                waitUntil("quick results", 100) { visible(R.id.searchResultRv) && skus(activity.findViewById(R.id.searchResultRv)) == setOf("MLK-25", "MLK-15") }

                // Left for the home tab and opened again from a search field: the empty state, not a blank sheet.
                activity.navigateToTab(R.id.nav_graph_main)
                // Returning to the tab recreates its fragment, and the checks below rely on that
                // fresh view.
                activity.navigateToTab(R.id.nav_graph_search)
                // The field must come back empty, with the empty state showing, so the earlier
                // word is not carried over.
                waitUntil("the search screen again", 100) {
                    activity.findViewById<EditText>(R.id.searchEt)?.text?.isEmpty() == true && visible(R.id.emptyContent)
                }
                // Looked up afresh, because field still points at the view from before the tab was
                // left.
                val again = activity.findViewById<EditText>(R.id.searchEt)
                again.setText("молоко")
                // Held here so the wait below polls this one quick-results list.
                val quick = activity.findViewById<RecyclerView>(R.id.searchResultRv)
                waitUntil("quick results", 100) { visible(R.id.searchResultRv) && skus(quick) == setOf("MLK-25", "MLK-15") }
                // Simulates the keyboard's search action, which navigates to the full-results
                // destination.
                again.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                waitUntil("the full results", 100) { nav.currentDestination?.id == R.id.searchResultFragment }
                // The full-results screen has its own searchResultRv, found again after
                // navigation, and it must list the same two SKUs as the quick list.
                waitUntil("full results", 100) { skus(activity.findViewById(R.id.searchResultRv)) == setOf("MLK-25", "MLK-15") }
            }
        }
    }
}
