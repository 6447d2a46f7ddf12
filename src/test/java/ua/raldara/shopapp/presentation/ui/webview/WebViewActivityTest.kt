package ua.raldara.shopapp.presentation.ui.webview

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.presentation.ui.other.OtherUserDataFragment
import ua.raldara.shopapp.testkit.StandInRule

/** About us on the Other tab: the stand-in's CMS page (cmsAdvancedPage) opens by its url key in the web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun aboutUsPageOpensInTheWebView() {
        // A region chosen before, so the home tab starts no location screen of its own.
        GlobalContext.get().get<AppPreferences>().nearestRegionCode = "KV"
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_other
                val host = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                waitUntil("the Other tab") { (host.childFragmentManager.primaryNavigationFragment as? OtherUserDataFragment)?.view != null }
                val row = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.aboutUsRow)
                // The tap is ignored until the page has come from the stand-in.
                waitUntil("the page opened") { row.performClick(); shadowOf(activity).peekNextStartedActivity() != null }
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(WebViewActivity::class.java.name, intent.component?.className)

                val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
                val webView = page.findViewById<WebView>(R.id.webView)
                assertEquals(BuildConfig.BASE_URL + "about-us", shadowOf(webView).lastLoadedUrl)
                assertTrue(texts(page.window.decorView).toString(), page.getString(R.string.about_us) in texts(page.window.decorView))
            }
        }
    }
}
