/*
 * Tests LanguageSelectionActivity under Robolectric. The first test loads the shop list through
 * AppDataRepository, picks the second of the two offered languages, and checks the stored shop and
 * locale. It also checks the restart intent for MainActivity, which must open on the Other tab in
 * the new locale. The second test uses choose twice in a row, switching to Russian and back to
 * Ukrainian, and checks the tab titles and the greeting. It also checks texts on the home tab,
 * where each expected text only has to end a shown line. Restarts are read from the application's
 * started-activity queue, and each MainActivity is built from the intent it received.
 */
package ua.raldara.shopapp.presentation.ui.other.language

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitFor
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/**
 * The stand-in's stores are offered as languages; choosing one stores its locale and shop and
 * restarts the main screen in that locale on the Other tab.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Restarts and the language screen are read from this context's started-activity queue, where
     * the code under test puts them.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun choosingLanguageStoresItAndRestartsMain() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        // The fetch runs on a worker thread and join waits for it, so the shops are loaded before
        // any screen reads them.
        thread { GlobalContext.get().get<AppDataRepository>().fetchAvailableShopsData() }.join()

        ActivityScenario.launch(LanguageSelectionActivity::class.java).onActivity { activity ->
            val list = activity.binding!!.languageList
            // Rows are bound after layout, so the list is polled until both are attached.
            waitUntil("the two languages", 0) { list.childCount == 2 }
            val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.languageName).text.toString() }
            assertEquals(listOf("Українська", "Русский"), names)
            list.getChildAt(1).performClick()
        }
        var restart: Intent? = null
        // nextStartedActivity consumes the intent, so the first one seen is kept with ?: while the
        // wait goes on until the selected shop has also changed.
        waitUntil("the restart in the other shop", 0) { restart = restart ?: shadowOf(app).nextStartedActivity; restart != null && prefs.selectedShopId == "ru" }
        assertEquals("RU-ru", prefs.selectedAppLocale)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals(MainActivity::class.java.name, restart!!.component?.className)
        // assertEquals on the whole flags value means any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart!!.flags)

        // The restarted screen is built from the restart intent, so any extras in it reach
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        // Idling lets the navigation run, so the tab can be checked.
        ShadowLooper.idleMainLooper()
        val nav = main.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController
        // The destination's parent is the tab's graph, so this checks that the restart landed on
        // the Other tab.
        assertEquals(R.id.nav_graph_other, nav.currentDestination?.parent?.id)
        assertEquals("ru", main.resources.configuration.locales[0].language)
    }

    /** Русский and then Українська, chosen from the Other tab, show the Other tab's and the home tab's own texts in that language. */
    @Test
    fun theChosenLanguageShowsInTheOtherAndHomeTabs() {
        logIn()
        // These shop and region values are set before the first MainActivity is built, so that
        // screen is built with them.
        GlobalContext.get().get<AppPreferences>().apply { nearestShopId = "1"; nearestRegionCode = "KV" }
        thread { GlobalContext.get().get<AppDataRepository>().fetchAvailableShopsData() }.join()
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each round passes the screen from the last restart back into choose, so the second round
        // switches away from Russian.
        for ((language, otherTexts, homeTexts) in listOf(
            Triple("Русский", listOf("Главная", "Каталог", "Корзина", "Избранное", "Другое", "Привет, Олена"), listOf("3 магазина", "0 отзывов")),
            Triple("Українська", listOf("Головна", "Каталог", "Кошик", "Обране", "Інше", "Привіт, Олена"), listOf("3 магазини", "0 відгуків"))
        )) {
            main = choose(main, language)
            val navigation = main.binding!!.bottomNavigation
            // The bottom navigation titles are added to the view texts, so tab labels and the
            // greeting are checked together.
            waitUntil("the Other tab in $language", 0) {
                (texts(main.binding!!.root) + (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }).containsAll(otherTexts)
            }
            navigation.selectedItemId = R.id.nav_graph_main
            // A match by ending lets a shown line carry a prefix; e.g. "Рейтинг · 0 отзывов"
            // satisfies "0 отзывов".
            waitUntil("the home tab in $language", 0) { texts(main.binding!!.root).let { shown -> homeTexts.all { text -> shown.any { it.endsWith(text) } } } }
        }
    }

    /** Opens the languages from [main]'s Other tab and picks [language]; gives the main screen it restarts. */
    private fun choose(main: MainActivity, language: String): MainActivity {
        val prefs = GlobalContext.get().get<AppPreferences>()
        // The current shop is recorded so a change can signal that the choice took effect.
        val shop = prefs.selectedShopId
        main.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_other
        // waitFor returns the languageRow view once it is not null, and the tap is made on that
        // view.
        waitFor("the Other tab", 0) {
            main.binding!!.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.languageRow)
        }.performClick()
        // The click only queues an intent, so the language screen is built by hand from it.
        val languages = Robolectric.buildActivity(LanguageSelectionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = languages.binding!!.languageList
        waitUntil("the two languages", 0) { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.languageName).text == language }.performClick()
        var restart: Intent? = null
        // The previous shop is compared, so this works in either direction between the two
        // languages.
        waitUntil("the restart in the other shop", 0) { restart = restart ?: shadowOf(app).nextStartedActivity; restart != null && prefs.selectedShopId != shop }
        return Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
    }
}
