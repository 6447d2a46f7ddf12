/*
 * Exercises MainActivity's home tab against ShopServerStandIn. The tests cover a signed-in
 * customer's header, bonus block and banners and adding to the server cart, the destinations of
 * the promotions button and top banners, the offline-shop block that closes the cart tab, and the
 * bonus card and loyalty screen. device() runs before every test: it grants location permission
 * and places the device in Kyiv, so the home screen chooses its shop from that position. A
 * signed-in state is made by putting the same token pair both into a server customer's tokens and
 * into AppPreferences. Checks run inside onActivity and poll with waitFor, whose result is used as
 * the block's non-null value.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.graphics.drawable.BitmapDrawable
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.BaseShopApplication
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ProductWrapperLayoutBinding
import ua.raldara.shopapp.presentation.ui.barcode.BarcodeActivity
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramActivity
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramFragment
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.testkit.ShopTestKit.waitFor
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.tools.getFullUrlByKey
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.OfflineShopHintDialog
import ua.raldara.shopapp.stub.ShopServerStandIn
import androidx.recyclerview.widget.RecyclerView
import kotlin.concurrent.thread
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.databinding.HomeFragmentBinding
import ua.raldara.shopapp.presentation.adapters.OurBlogAdapter
import ua.raldara.shopapp.presentation.ui.landing.LandingFragment
import ua.raldara.shopapp.presentation.ui.main.listing.ListingFragment
import ua.raldara.shopapp.presentation.ui.promoList.PromoListFragment

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Getters, so every access reads the current application and Koin graph instead of values
     * caught at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BaseShopApplication>()
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @Before
    fun device() {
        // Robolectric grants the location permissions outright, so the app's location request is
        // not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix's time is now, so it carries a current timestamp rather than zero.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.4501; longitude = 30.5234; time = System.currentTimeMillis() })
    }

    /**
     * Collects visible text depth-first in child order. A hidden view drops its whole subtree, and
     * blank texts are trimmed away. For example, a header holding a hidden label and two shown
     * ones gives a list of two strings.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the nav host's first child fragment; this throws ClassCastException if that fragment
     * is not HomeFragment.
     */
    private fun home(activity: MainActivity) =
        activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager.fragments.first() as HomeFragment

    @Test
    fun homeShowsTheShopAndAddsToItsCart() {
        // The token pair "t"/"s" is registered with the server's first customer and also stored in
        // prefs, so the app's requests are accepted as that customer. setOnboardViewed keeps
        // onboarding from showing.
        val customer = ShopServerStandIn.state.customers.values.first()
        customer.tokens["t"] = "s"
        prefs.apply { setOnboardViewed(); token = "t"; secret = "s" }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val view = waitFor("the home products", 0) { home(activity).binding?.takeIf { (it.newProducts.adapter as? ProductsAdapter)?.itemCount ?: 0 > 0 } }
                // The bonus block counts as loaded once its amount text is not empty.
                val bonus = waitFor("the bonus block", 0) { view.bonusTopBlockOnlineContent.takeIf { it.bonusTopAmount.text.isNotEmpty() } }
                // The location in Kyiv chose the stand-in's first shop and region.
                assertEquals(listOf("Київ, 3 shops", "Раладара Хрещатик"), texts(view.header))
                assertEquals("150 ₴", bonus.bonusTopAmount.text.toString())
                assertEquals("+38 (050) 111-22-33", bonus.bonusTopPhone.text.toString())
                assertNotNull((bonus.bonusTopBarcode.drawable as BitmapDrawable).bitmap)
                // The top banner pager holds two pages.
                assertEquals(2, view.banners.adapter!!.itemCount)
                assertTrue(view.productsCategories.adapter!!.itemCount > 0)

                // A device's uptime is past the views' double-click guard.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                // The bottom banner leads to its product.
                view.banners2.findViewById<View>(R.id.banner).performClick()
                // Robolectric records started intents instead of running them. Here the banner's
                // intent is read back, with -1 as the default so a missing id fails the check.
                val product = shadowOf(app).nextStartedActivity
                assertEquals(ProductActivity::class.java.name, product.component!!.className)
                assertEquals(10, product.getIntExtra("id", -1))

                val navigation = activity.binding!!.bottomNavigation
                // No cart badge exists before anything is added.
                assertNull(navigation.getBadge(R.id.nav_graph_cart))
                // bind wraps the first already laid-out product row; it does not inflate a new
                // one.
                val milk = ProductWrapperLayoutBinding.bind(view.newProducts.getChildAt(0)).verticalRoot
                milk.cartBtn.performClick()
                // Polls until the customer has a cart id and that server cart holds an item.
                val cart = waitFor("the customer cart", 0) { customer.cartId?.let { ShopServerStandIn.state.carts[it] }?.takeIf { it.items.isNotEmpty() } }
                assertEquals(listOf("MLK-25"), cart.items.map { it.product["sku"] })
                // The product's own counter follows the local cart.
                assertEquals("1 шт", waitFor("the cart counter", 0) { milk.cartCounter.countAmount.text.toString().takeIf { milk.cartCounter.root.isShown } })
                // One item in the cart shows the badge as a dot.
                assertFalse(waitFor("the cart badge", 0) { navigation.getBadge(R.id.nav_graph_cart) }.hasNumber())
            }
        }
    }

    /** Shows the top banner at [position] and taps it, as a swipe and a tap would. */
    private fun clickTopBanner(view: HomeFragmentBinding, position: Int) {
        // Passing false skips the smooth scroll, so the page can be laid out without animation.
        // ViewPager2's child 0 is its inner RecyclerView, which gives the page's view holder.
        view.banners.setCurrentItem(position, false)
        val page = waitFor("the top banner $position", 0) { (view.banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) }
        page.itemView.findViewById<View>(R.id.banner).performClick()
    }

    @Test
    fun homeLinksOpenWhatTheyNameAndTheBlogShowsItsPosts() {
        // The splash's step: the store's settings enable the promotions button and give its link.
        thread { GlobalContext.get().get<AppDataRepository>().fetchAvailableShopsData() }.join()
        // No sign-in here; only onboarding is marked as seen.
        prefs.setOnboardViewed()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                // A function rather than a value, because the shown destination changes after
                // every click and back press.
                val shown = { nav.childFragmentManager.primaryNavigationFragment }
                // Looks up the home binding again on every call, so each step after a back press
                // uses the fragment shown at that moment.
                val homeBanners = { waitFor("the home banners", 0) { home(activity).binding?.takeIf { it.banners.adapter?.itemCount == 2 } } }
                val view = homeBanners()
                // The blog lists the stand-in's popular posts.
                val blog = waitFor("the blog", 0) { view.ourBlogRv.takeIf { it.adapter is OurBlogAdapter && it.childCount == 2 } }
                assertEquals(listOf("Літо з Раладара", "Як вибрати сир"), texts(blog))
                assertTrue(view.readOurBlogLabel.isShown)

                // The promotions button opens the promotions of the category its link names.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                view.searchRow.promoLink.performClick()
                // The promotions screen is ready once its list holds two entries.
                val promos = waitFor("the promotions", 0) { (shown() as? PromoListFragment)?.binding?.takeIf { it.promoList.adapter?.itemCount == 2 } }
                assertEquals("Акції тижня", waitFor("the promo category", 0) { promos.filterBtnText.text.toString().takeIf { it.isNotEmpty() } })
                // Goes back to home before the next link is tried.
                activity.onBackPressedDispatcher.onBackPressed()

                // The landing banner opens its page in the home tab.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                clickTopBanner(homeBanners(), 1)
                val landing = waitFor("the landing", 0) { shown() as? LandingFragment }
                // Banner index 1 leads to landing page 1.
                assertEquals(1, landing.requireArguments().getInt("pageId"))
                activity.onBackPressedDispatcher.onBackPressed()

                // The category banner opens the category's listing in the catalog tab.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                clickTopBanner(homeBanners(), 0)
                val listing = waitFor("the listing", 0) { shown() as? ListingFragment }
                // The category banner also moves the bottom navigation to the catalog tab.
                assertEquals(R.id.nav_graph_catalog, activity.binding!!.bottomNavigation.selectedItemId)
                assertEquals("Молочні продукти", listing.binding!!.title.text.toString())
                assertEquals(2, listing.requireArguments().getInt("categoryId"))
            }
        }
    }

    @Test
    fun anOfflineShopShowsItsBlockAndClosesTheSellingTabs() {
        // The shop chosen earlier is the stand-in's shop 3, which doesn't sell online.
        prefs.apply { setOnboardViewed(); nearestShopId = "3"; nearestRegionCode = "KV" }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val view = waitFor("the offline shop", 0) { home(activity).binding?.takeIf { it.offlineShopLayout.title.text.isNotEmpty() } }
                assertEquals("Купуйте в магазинах", view.offlineShopLayout.title.text.toString())
                assertTrue(view.offlineShopLayout.root.isShown)
                // The online content's swipe-refresh container stays hidden for this shop.
                assertFalse(view.swipeRefresh.isShown)
                assertEquals(2, view.offlineShopLayout.banners.adapter!!.itemCount)
                assertFalse(activity.shopOnline)

                // The cart tab stays closed behind the hint with the stand-in's offline message.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                // Each try selects the cart tab and idles the looper, then takes the single hint
                // dialog. If the dialog's title is still empty, it is dismissed at once and the
                // try yields null, so the next try opens a new dialog. This dismissal keeps
                // single() from finding two dialogs.
                val hint = waitFor("the offline hint", 0) {
                    activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_cart
                    ShadowLooper.idleMainLooper()
                    val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OfflineShopHintDialog>().single()
                    dialog.takeIf { it.binding!!.title.text.isNotEmpty() } ?: null.also { dialog.dismissNow() }
                }
                assertEquals("Магазин зачинено", hint.binding!!.title.text.toString())
                // Selection falls back to the home tab, so the cart tab never opens.
                assertEquals(R.id.nav_graph_main, activity.binding!!.bottomNavigation.selectedItemId)
            }
        }
    }

    @Test
    fun theBonusCardOpensFullScreenAndTheLoyaltyProgramShowsTheBalance() {
        // The same token pair as in the first test signs the first customer in.
        ShopServerStandIn.state.customers.values.first().tokens["t"] = "s"
        prefs.apply { setOnboardViewed(); token = "t"; secret = "s" }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val bonus = waitFor("the bonus barcode", 0) { home(activity).binding?.bonusTopBlockOnlineContent?.takeIf { it.bonusTopBarcode.drawable != null } }
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                bonus.bonusTopBarcode.performClick()
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(BarcodeActivity::class.java.name, intent.component!!.className)
                // The captured intent is run through Robolectric's full setup, which creates,
                // starts and resumes the barcode activity.
                val card = Robolectric.buildActivity(BarcodeActivity::class.java, intent).setup().get()
                val shown = waitFor("the bonus card", 0) { card.binding!!.takeIf { it.barcode.drawable != null && it.barcodeNumber.isShown } }
                assertEquals("2900000000017", shown.barcodeNumber.text.toString())
                assertEquals("150", shown.bonuses.text.toString())
            }
        }
        // A second scenario, opened after the first one has closed.
        ActivityScenario.launch(LoyaltyProgramActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val screen = waitFor("the bonus screen", 0) {
                    // The activity's only fragment hosts LoyaltyProgramFragment among its
                    // children.
                    activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
                        .filterIsInstance<LoyaltyProgramFragment>().singleOrNull()?.binding?.takeIf { it.bonuses.text.isNotEmpty() }
                }
                assertEquals("150 ₴", screen.bonuses.text.toString())
                assertEquals("12", screen.points.text.toString())
                // The rules open in the web view once the stand-in's bonus page has come.
                val rules = waitFor("the loyalty rules", 0) {
                    // Each try moves the clock 600 ms and clicks again; nextStartedActivity stays
                    // null until a click starts the web view, which ends the wait.
                    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
                    screen.bonusConversion.performClick()
                    shadowOf(app).nextStartedActivity
                }
                assertEquals(WebViewActivity::class.java.name, rules.component!!.className)
                // Matches on the value in any extra, so the check holds whatever key carries the
                // rules' URL.
                assertTrue(rules.extras!!.keySet().any { rules.extras!!.get(it) == getFullUrlByKey("bonus") })
            }
        }
    }
}
