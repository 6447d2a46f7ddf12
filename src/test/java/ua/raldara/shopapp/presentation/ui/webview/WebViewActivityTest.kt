/*
 * Checks the pages the app opens in WebViewActivity. Each test finds the intent that a screen
 * starts and passes it to assertPage, which builds the web view activity, looks for the title
 * among the window's texts, then fetches the url the web view last loaded with OkHttp and checks
 * the page's h1 and a phrase. The sources are the Other tab's three rows, the loyalty screen's
 * rules link and a promotion without a landing in the promotions list. Taps are repeated inside
 * waitFor until a started activity is recorded.
 */
package ua.raldara.shopapp.presentation.ui.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramActivity
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramFragment
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitFor
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.presentation.ui.other.OtherUserDataFragment
import ua.raldara.shopapp.testkit.StandInRule

/**
 * The shop's pages in the web view (the Other tab's about the app, about us and contacts, the loyalty rules, a
 * promotion without a landing): each opens with its own title on the url the app builds, where the stand-in
 * serves that page's title and text.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /** Opens the web view of [intent]: its toolbar shows [title], and the page it loads has [heading] and [text]. */
    private fun assertPage(intent: Intent, title: String, heading: String, text: String) {
        // Fails early if the intent targets another screen.
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The message prints every text found, so a missing title shows what was there instead.
        assertTrue(texts(page.window.decorView).toString(), title in texts(page.window.decorView))
        // The shadowed web view only records the url it was given, so the page is fetched over
        // HTTP separately.
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // A blocking call on the test thread; use closes the response after the body is read.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            // The url is the failure message, so a bad status names the page.
            assertEquals(url, 200, it.code)
            it.body!!.string()
        }
        // The heading must appear exactly as an h1 element, and the phrase anywhere in the page.
        assertTrue(html, "<h1>$heading</h1>" in html && text in html)
    }

    @Test
    fun otherTabPagesOpenInTheWebView() {
        // A region chosen before, so the home tab starts no location screen of its own.
        GlobalContext.get().get<AppPreferences>().nearestRegionCode = "KV"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_other
                val host = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                // The tab's fragment exists only after the tab change is processed, so it is
                // polled.
                waitUntil("the Other tab") { (host.childFragmentManager.primaryNavigationFragment as? OtherUserDataFragment)?.view != null }
                val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
                // A tap is ignored until its page has come from the stand-in.
                fun open(row: Int) = waitFor("the page of a row") { view.findViewById<View>(row).performClick(); shadowOf(activity).nextStartedActivity }
                // The title comes from the app's string resources, while the heading and phrase
                // come from the served page.
                assertPage(open(R.id.aboutAppRow), activity.getString(R.string.about_app_text_label), "Про застосунок", "каталог, кошик")
                assertPage(open(R.id.aboutUsRow), activity.getString(R.string.about_us), "Про нас", "мережа супермаркетів")
                assertPage(open(R.id.contactsRow), activity.getString(R.string.contacts), "Контакти", "Гаряча лінія")
            }
        }
    }

    @Test
    fun loyaltyRulesOpenInTheWebView() {
        logIn()
        ActivityScenario.launch(LoyaltyProgramActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val screen = waitFor("the bonus screen") {
                    // LoyaltyProgramFragment sits inside the activity's single top fragment; its
                    // binding is null until the view exists, and waitFor returns it once it is not
                    // null.
                    activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
                        .filterIsInstance<LoyaltyProgramFragment>().singleOrNull()?.binding
                }
                // The tap is repeated until the rules page starts, as with the Other tab's rows.
                val rules = waitFor("the loyalty rules") { screen.bonusConversion.performClick(); shadowOf(activity).nextStartedActivity }
                assertPage(rules, activity.getString(R.string.loyalty_program), "Бонусна програма", "повертається бонусами")
            }
        }
    }

    @Test
    fun promotionWithoutLandingOpensInTheWebView() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController.navigate(R.id.promoListFragment)
                // The promotion is found by its title, so no row order is assumed.
                val promo = waitFor("the promotion") {
                    activity.findViewById<RecyclerView>(R.id.promoList)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                        ?.find { it.findViewById<TextView>(R.id.title).text.toString() == "Подвійні бонуси" }
                }
                // The click on a promotion without a landing starts the web view, and the tap is
                // repeated until it does.
                val page = waitFor("the promotion's page") { promo.performClick(); shadowOf(activity).nextStartedActivity }
                assertPage(page, activity.getString(R.string.promotions), "Подвійні бонуси", "кожну покупку")
            }
        }
    }
}
