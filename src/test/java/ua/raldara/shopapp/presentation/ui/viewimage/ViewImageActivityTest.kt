/*
 * Opens ViewImageActivity with a product image url on BASE_URL, waits until the ImageView has a
 * drawable, and checks that the close button finishes the activity.
 */
package ua.raldara.shopapp.presentation.ui.viewimage

import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule

/** A gallery image full screen: loaded from the shop's media, closed by its button. */
@RunWith(RobolectricTestRunner::class)
class ViewImageActivityTest {

    @get:Rule val standIn = StandInRule()

    @Test
    fun imageIsShownAndClosed() {
        val url = BuildConfig.BASE_URL + "media/catalog/product/mlk-25.jpg"
        ActivityScenario.launch<ViewImageActivity>(ViewImageActivity.getIntent(ApplicationProvider.getApplicationContext(), url)).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil("the image", 600) { activity.findViewById<ImageView>(R.id.imageView)?.drawable != null }
                activity.findViewById<ImageView>(R.id.btnClose).performClick()
                // isFinishing turns true as soon as finish() is called, so no wait follows the
                // click.
                assertTrue(activity.isFinishing)
            }
        }
    }
}
