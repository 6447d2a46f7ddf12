/*
 * Runs one end-to-end scenario against ShopServerStandIn under StandInRule. It first signs a
 * customer in and puts a product in their cart through the app's own Koin repositories, all on a
 * worker thread. It then launches MainActivity and likes the first recommendation on the cart tab.
 * The like is checked in order on the server's wish list, in the locally stored products and on
 * the favorites tab. Finally the item is deleted from the favorites tab, and the test waits for
 * both the server list and the tab to empty. The local tab function switches bottom-navigation
 * tabs and returns the fragment actually shown, so each step reads the live screen.
 */
package ua.raldara.shopapp.presentation.ui.main.favorites

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.RegistrationRepository
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.ui.main.cart.CartFragment
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/** A product liked in the app goes on the stand-in's wish list, the favorites tab lists it, and removing it there takes it off. */
@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun productLikedInTheCartIsListedInFavoritesAndRemovedFromThere() {
        val koin = GlobalContext.get()
        // The repository calls return their Either results directly, so they run on a separate
        // thread, and join() holds the test until sign-in and the cart are ready.
        thread {
            val registration = koin.get<RegistrationRepository>()
            registration.crmCustomerSendSms("380501112233")
            // The SMS sent on the line above leaves a code on the server, and lastSmsCode reads it
            // back. The cast to Either.Right fails the test if sign-in returned anything else.
            val auth = (registration.crmCustomerAuth("380501112233", ShopServerStandIn.lastSmsCode("380501112233")!!) as Either.Right).b
            // With the token pair in AppPreferences, the activity launched below starts as this
            // customer.
            koin.get<AppPreferences>().apply { token = auth.token; secret = auth.secret }
            val cart = koin.get<CartRepository>()
            cart.addToCart((cart.getCartId() as Either.Right).b, "MLK-25", 1.0)
        }.join()
        // A reference to the server's live collection, which the waits below poll as the server
        // changes it.
        val wish = ShopServerStandIn.state.customers["380501112233"]!!.wish
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun tab(graph: Int): Fragment {
                // lateinit because the value is only assigned inside the onActivity callback.
                lateinit var fragment: Fragment
                scenario.onActivity { activity ->
                    activity.binding!!.bottomNavigation.selectedItemId = graph
                    // Idling the main looper runs the posted navigation work, so
                    // primaryNavigationFragment is the new tab's destination and not the previous
                    // one.
                    shadowOf(Looper.getMainLooper()).idle()
                    fragment = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                        .childFragmentManager.primaryNavigationFragment!!
                }
                return fragment
            }
            // Liked among the cart's recommendations (the stand-in's cross-sells of the milk).
            val recommended = (tab(R.id.nav_graph_cart) as CartFragment).binding!!.recommendedRv
            waitUntil("recommendations") { recommended.adapter is ProductsAdapter && recommended.findViewHolderForAdapterPosition(0) != null }
            // Moves the main looper's clock forward one second before the click, as is done before
            // the other clicks in these tests.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            recommended.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.horizontalRoot)
                .findViewById<View>(R.id.likeBtn).performClick()
            // Compares the whole list, so a duplicate or extra entry keeps the wait failing.
            waitUntil("MLK-15 on the wish list") { wish.toList() == listOf(2) }
            // The app stores the like after the server's answer; the favorites tab marks its items from that store.
            val stored = koin.get<ProductRepository>()
            waitUntil("the like stored") {
                var liked = false
                // getLocalProducts runs off the main thread. join() makes the write to liked
                // visible before it is returned. A nonzero favoriteId is what counts as liked.
                thread { liked = stored.getLocalProducts().any { it.sku == "MLK-15" && it.favoriteId != 0 } }.join()
                liked
            }

            val favorites = tab(R.id.nav_graph_favorites) as FavoritesFragment
            val products = favorites.binding!!.products
            // Requires exactly one item, which is the liked product.
            waitUntil("the wish list") { products.adapter?.itemCount == 1 && products.findViewHolderForAdapterPosition(0) != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.verticalRoot)
                .findViewById<View>(R.id.deleteBtn).performClick()
            // The server's list is checked first, then the screen's empty view.
            waitUntil("wish list emptied") { wish.isEmpty() }
            waitUntil("empty favorites") { favorites.binding!!.emptyView.visibility == View.VISIBLE }
        }
    }
}
