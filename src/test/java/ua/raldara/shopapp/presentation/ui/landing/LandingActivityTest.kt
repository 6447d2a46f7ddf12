/*
 * Each test launches an activity under Robolectric against ShopServerStandIn's data and polls with
 * waitUntil until the views or fragments it checks exist, since the screens fill in after launch.
 * Blocks are found by walking fragment managers: the activity's primary navigation fragment is the
 * graph's host, its single child is the landing, and the blocks are that landing's children. Taps
 * first move the main looper's clock past the click debounce.
 */
package ua.raldara.shopapp.presentation.ui.landing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.BaseProductsBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ButtonBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsGalleryBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.WebViewBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.promo.PromoSuccessDialog
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.listing.ListingFragment
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.presentation.ui.promoList.PromoListFragment
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/** The stand-in's landing page "lito" with its blocks and its promo action, and links the main screen resolves. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun landingShowsEachBlockWithItsData() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Page id 1 is the landing that the link test shows the lito path resolving to.
        ActivityScenario.launch<LandingActivity>(LandingActivity.newIntent(context, 1)).use { scenario ->
            lateinit var activity: LandingActivity
            scenario.onActivity { activity = it }
            // A lambda, so each poll looks the container up again rather than holding a view found
            // before it existed.
            val container = { activity.findViewById<ViewGroup>(R.id.componentsContainer) }
            // Seven child views are expected; the loop below checks five titles among their texts.
            waitUntil("the landing blocks", 0) { container() != null && container().childCount == 7 }
            val shown = texts(container())
            for (title in listOf("Усі акції", "Фрукти", "Напої", "Наші магазини", "Відео")) {
                assertTrue("$title in $shown", shown.any { it == title })
            }
            // The host's single child fragment is the landing; single() and the !! fail the test
            // if the graph shows anything else.
            val landing = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.single()
            // Maps each product block's title to its adapter's item count so the two galleries can
            // be told apart; a block without an adapter maps to null and breaks the equality.
            val products = landing.childFragmentManager.fragments.filterIsInstance<BaseProductsBlockFragment>()
                .associate { block -> block.binding!!.title.text.toString() to block.binding!!.products.adapter?.itemCount }
            assertEquals(mapOf("Фрукти" to 3, "Напої" to 2), products)
        }
    }

    @Test
    fun linksOpenTheirScreens() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Launches MainActivity with the link as its data and returns the first started intent
        // that names another activity; the scenario is closed on return.
        fun open(link: String): Intent {
            val intent = Intent(context, MainActivity::class.java).setData(Uri.parse(link))
            ActivityScenario.launch<MainActivity>(intent).use { scenario ->
                var started: Intent? = null
                waitUntil("the landing page", 0) {
                    // peek reads the next started intent without taking it off the list; until one
                    // appears the condition stays false and the poll goes on.
                    scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }
                    // A null intent, component or class name counts as not yet opened.
                    started?.component?.className?.let { it != MainActivity::class.java.name } == true
                }
                return started!!
            }
        }
        val landing = open("http://localhost:8089/lito")
        assertEquals(LandingActivity::class.java.name, landing.component?.className)
        // The landing link carries page id 1 in its PAGE_ID extra; 0 is only the default when the
        // extra is missing.
        assertEquals(1, landing.getIntExtra(LandingActivity.PAGE_ID, 0))
        val product = open("http://localhost:8089/mlk-25.html")
        assertEquals(ProductActivity::class.java.name, product.component?.className)
    }

    @Test
    fun theButtonBlockOpensThePromotionsOrTheListingItNames() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        /** Taps the landing's button block, then hands the landing graph's host to [opened] once it shows another screen. */
        fun clickButton(opened: (NavHostFragment) -> Unit) =
            ActivityScenario.launch<LandingActivity>(LandingActivity.newIntent(context, 1)).use { scenario ->
                lateinit var host: NavHostFragment
                // The host is the activity's primary navigation fragment; the landing is its
                // single child and the button block a child of that.
                scenario.onActivity { host = it.supportFragmentManager.primaryNavigationFragment as NavHostFragment }
                // Each call walks the managers again, giving null until the block exists.
                val block = { host.childFragmentManager.fragments.singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<ButtonBlockFragment>()?.singleOrNull() }
                waitUntil("the button block", 0) { block()?.binding?.button?.isShown == true }
                // The app's clicks drop any within 500 ms of the device's start.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                block()!!.binding!!.button.performClick()
                // A back stack entry on the host means the click navigated inside the landing's
                // own graph rather than starting an activity.
                waitUntil("the next screen", 0) { host.childFragmentManager.backStackEntryCount > 0 }
                opened(host)
            }
        // "Усі акції" opens every current promotion in the landing's graph.
        clickButton { host ->
            val promos = (host.childFragmentManager.primaryNavigationFragment as PromoListFragment).binding!!.promoList
            // The promotion list fills after navigation; three promotions are served.
            waitUntil("the promotions", 0) { promos.adapter?.itemCount == 3 }
        }
        // A button naming a category opens its listing there too, without MainActivity's search tab.
        val data = File.createTempFile("shop-data", ".json").apply { deleteOnExit() }
        // The stock data file is copied with the button's url swapped for category 7; the path is
        // read relative to the working directory.
        data.writeText(File("stubs/shop-data.json").readText().replace("\"url\": \"crm_promotion_page:1\"", "\"url\": \"category_id:7\""))
        // Restarting ShopServerStandIn with the rewritten file makes the next launch see the
        // changed button.
        ShopServerStandIn.start(data = data)
        clickButton { host ->
            val listing = host.childFragmentManager.primaryNavigationFragment as ListingFragment
            // Only NewProductModel entries count; a missing adapter gives an empty list.
            val products = { (listing.binding!!.products.adapter as? ProductsAdapter)?.list.orEmpty().filterIsInstance<NewProductModel>() }
            waitUntil("the fruits", 0) { products().isNotEmpty() }
            // Category 7 holds the apple and banana products, compared by sku.
            assertEquals(setOf("FRT-APL", "FRT-BAN"), products().map { it.sku }.toSet())
            // The search item exists in the listing's toolbar menu but stays hidden.
            assertFalse(listing.binding!!.toolbar.menu.findItem(R.id.search).isVisible)
        }
        // A button naming a landing opens it, and that landing's own blocks lead on as well.
        data.writeText(File("stubs/shop-data.json").readText().replace("\"url\": \"crm_promotion_page:1\"", "\"url\": \"landing_id:1\""))
        // The file is rewritten from the stock copy again, so only the landing swap applies and
        // the button now points at landing 1 itself.
        ShopServerStandIn.start(data = data)
        clickButton { host ->
            val landing = host.childFragmentManager.primaryNavigationFragment as LandingFragment
            // The landing's single products gallery block has its own button, which leads to the
            // drinks listing.
            val drinks = { landing.childFragmentManager.fragments.filterIsInstance<ProductsGalleryBlockFragment>().singleOrNull()?.binding?.button }
            waitUntil("the landing's drinks", 0) { drinks()?.isShown == true }
            // Past the click debounce again before tapping inside the opened landing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            drinks()!!.performClick()
            waitUntil("the drinks listing", 0) { host.childFragmentManager.primaryNavigationFragment is ListingFragment }
        }
    }

    @Test
    fun webViewBlockPromoActionAddsTheCustomerToTheSegment() {
        // Logs in first, so the server has a customer whose segment flag the promo action can set.
        logIn()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<LandingActivity>(LandingActivity.newIntent(context, 1)).use { scenario ->
            lateinit var activity: LandingActivity
            scenario.onActivity { activity = it }
            // Looks up the web view block afresh through host, landing and the landing's children
            // on each call.
            val block = {
                activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.singleOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<WebViewBlockFragment>()?.singleOrNull()
            }
            waitUntil("the web view block", 0) { block()?.view != null }
            // The block's WebView, whose loaded HTML holds the promo link.
            val web = block()!!.requireView().findViewById<WebView>(R.id.content)
            // The page's link, followed as the web view hands it to its client.
            val action = Regex("href=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
            // Called on the main thread through onActivity, as the WebView would call its client.
            scenario.onActivity { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, action) }
            // The promo dialog is shown as a child of the web view block.
            val dialog = { block()!!.childFragmentManager.fragments.filterIsInstance<PromoSuccessDialog>().singleOrNull() }
            waitUntil("the promo dialog", 0) { dialog()?.view != null }
            // Title and subtitle each yield exactly one text.
            assertEquals(listOf("Вас додано до акції", "Пропозиції акції вже доступні"),
                listOf(R.id.title, R.id.subtitle).map { texts(dialog()!!.requireView().findViewById(it)).single() })
            // The server's first customer is now in the segment.
            assertTrue(ShopServerStandIn.state.customers.values.first().inSegment)
        }
    }
}
