/*
 * Inflates every listed navigation graph through a bare NavController and checks that each graph's
 * start destination resolves to a node. Fragments is registered under the name "fragment", so the
 * inflater builds <fragment> destinations as plain NavDestinations. That way no Activity or
 * FragmentManager is needed.
 */
package ua.raldara.shopapp

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /** Takes the graphs' <fragment> destinations, which need a fragment manager otherwise. */
    @Navigator.Name("fragment")
    class Fragments : Navigator<NavDestination>() {
        /**
         * Inflation only creates destinations; this test never navigates.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun everyGraphInflatesWithItsStartDestination() {
        val controller = NavController(ApplicationProvider.getApplicationContext<Application>())
        // The navigator must be added before the first inflate, or the <fragment> elements find no
        // navigator of that name.
        controller.navigatorProvider.addNavigator(Fragments())
        // A graph missing from this list goes unchecked.
        val graphs = listOf(
            R.navigation.nav_graph_main, R.navigation.nav_graph_catalog, R.navigation.nav_graph_search,
            R.navigation.nav_graph_cart, R.navigation.nav_graph_favorites, R.navigation.nav_graph_other,
            R.navigation.nav_graph_product, R.navigation.nav_graph_checkout, R.navigation.nav_graph_shops_map,
            R.navigation.nav_landing, R.navigation.nav_loyalty_program, R.navigation.nav_edit_profile,
            R.navigation.nav_view_image, R.navigation.user_orders, R.navigation.user_registration_navigation,
        )
        for (id in graphs) {
            val graph = controller.navInflater.inflate(id)
            // findNode returns null when startDestinationId names no node in the graph. The
            // graph's displayName becomes the assertion message, naming the broken graph.
            assertNotNull(graph.displayName, graph.findNode(graph.startDestinationId))
        }
    }
}
