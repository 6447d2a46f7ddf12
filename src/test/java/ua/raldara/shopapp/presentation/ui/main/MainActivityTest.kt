/*
 * Launches MainActivity. For each bottom-navigation tab, it selects the tab, idles the main looper
 * so navigation settles, and checks that the NavController's current destination equals the start
 * destination of that tab's nested graph. Search has no bottom item, so it is reached through
 * navigateToTab and checked the same way.
 */
package ua.raldara.shopapp.presentation.ui.main

import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.StandInRule

/**
 * The main screen opened through the manifest's BaseShopApplication against the shop server's
 * stand-in: every tab shows its graph's start destination.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun everyTabShowsItsStartDestination() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val navController = activity.binding!!.fragmentContainer
                    .getFragment<NavHostFragment>().navController
                val tabs = listOf(
                    R.id.nav_graph_catalog, R.id.nav_graph_cart, R.id.nav_graph_favorites,
                    R.id.nav_graph_other, R.id.nav_graph_main
                )
                for (graphId in tabs) {
                    // Selecting the item makes the navigation request; the idle that follows runs
                    // it before the destination is read.
                    activity.binding!!.bottomNavigation.selectedItemId = graphId
                    ShadowLooper.idleMainLooper()
                    // The cast fails if the id names a plain destination rather than a nested
                    // graph.
                    val graph = navController.graph.findNode(graphId) as NavGraph
                    assertEquals(graph.startDestinationId, navController.currentDestination?.id)
                }
                // Search has no item; the search fields open it.
                activity.navigateToTab(R.id.nav_graph_search)
                ShadowLooper.idleMainLooper()
                val search = navController.graph.findNode(R.id.nav_graph_search) as NavGraph
                assertEquals(search.startDestinationId, navController.currentDestination?.id)
            }
        }
    }
}
