package ua.raldara.shopapp.presentation.ui.other.language

import android.app.Application
import android.content.Intent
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

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun choosingLanguageStoresItAndRestartsMain() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        thread { GlobalContext.get().get<AppDataRepository>().fetchAvailableShopsData() }.join()

        ActivityScenario.launch(LanguageSelectionActivity::class.java).onActivity { activity ->
            val list = activity.binding!!.languageList
            waitUntil("the two languages", 0) { list.childCount == 2 }
            val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.languageName).text.toString() }
            assertEquals(listOf("Українська", "Русский"), names)
            list.getChildAt(1).performClick()
        }
        var restart: Intent? = null
        waitUntil("the restart in the other shop", 0) { restart = restart ?: shadowOf(app).nextStartedActivity; restart != null && prefs.selectedShopId == "ru" }
        assertEquals("RU-ru", prefs.selectedAppLocale)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals(MainActivity::class.java.name, restart!!.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart!!.flags)

        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        ShadowLooper.idleMainLooper()
        val nav = main.binding!!.fragmentContainer.getFragment<NavHostFragment>().navController
        assertEquals(R.id.nav_graph_other, nav.currentDestination?.parent?.id)
        assertEquals("ru", main.resources.configuration.locales[0].language)
    }

}
