// Starts the program the way its host does, under Robolectric: the shop server's stand-in on the
// port of BuildConfig.BASE_URL, the application of the manifest (BaseShopApplication), the
// manifest's launcher activity, then the activity it opens, whose visible texts are printed and
// whose screen is saved as target/start-<case>.png. The device has location granted and a GPS fix
// in Kyiv. Cases: a fresh install, and an install that has seen onboarding and holds a token the
// stand-in issued. Run: mvn -B test -Dtest=ShopAppStart -Dsurefire.failIfNoSpecifiedTests=false
package ua.raldara.shopapp.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.stub.ShopServerStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-hdpi")
class ShopAppStart {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun device() {
        ShopServerStandIn.start(URI(BuildConfig.BASE_URL).port)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.4501; longitude = 30.5234; time = System.currentTimeMillis() })
    }

    @After
    fun stop() {
        ShopServerStandIn.shutdown()
        stopKoin()
    }

    @Test
    fun freshInstall() = start("fresh")

    @Test
    fun storedToken() {
        ShopServerStandIn.state.customers.values.first().tokens["host-token"] = "host-secret"
        GlobalContext.get().get<AppPreferences>().apply {
            setOnboardViewed()
            token = "host-token"
            secret = "host-secret"
        }
        start("token")
    }

    private fun start(case: String) {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup()
        val next = waitFor(30_000) { shadowOf(app).nextStartedActivity }
        assertNotNull("the launcher opened no activity", next)
        // On a device the system would pause the splash and start this activity; here the splash
        // stays resumed and the test builds the next one itself.
        val shown = Robolectric.buildActivity(activityClass(next!!), next).setup().get()
        val root = shown.window.decorView
        settle(root)

        println("== ${shown.javaClass.name} (from ${splash.get().javaClass.simpleName})")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-$case.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen: ${png.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    /** Runs the main looper, off-thread work going on meanwhile, until [f] gives non-null. */
    private fun <T> waitFor(millis: Long, f: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            f()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Lets the screen load until its texts have not changed for two seconds (at most 30). */
    private fun settle(root: View) {
        var last = texts(root)
        var stableSince = System.currentTimeMillis()
        waitFor(30_000) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            val now = texts(root)
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            if (System.currentTimeMillis() - stableSince > 2_000) true else null
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
