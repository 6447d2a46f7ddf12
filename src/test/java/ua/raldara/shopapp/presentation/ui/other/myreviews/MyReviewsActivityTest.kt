/*
 * Logs in and adds a review through the graphql helper. It then opens MyReviewsActivity and waits
 * until the review text appears among the texts on screen. Tapping the product name in the first
 * row must start ProductActivity with the reviewed product's id as the id extra.
 */
package ua.raldara.shopapp.presentation.ui.other.myreviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.raldara.shopapp.R
import ua.raldara.shopapp.testkit.ShopTestKit.graphql
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.testkit.StandInRule

/** My reviews lists what the customer wrote on the stand-in; a tap on the product opens its page. */
@RunWith(RobolectricTestRunner::class)
class MyReviewsActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun writtenReviewIsListedAndOpensItsProduct() {
        logIn()
        // Sent after logIn, so the review belongs to the logged-in customer and is tied to product
        // 3.
        graphql("""mutation { addCustomerReview(input: {product_id: 3, nickname: "Олена", detail: "Гауда як треба", ratings: [{is_like: "1"}]}) { message } }""")
        ActivityScenario.launch(MyReviewsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The list loads asynchronously, so the decor view's texts are polled.
                waitUntil("the review listed") { "Гауда як треба" in texts(root) }
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click debounce of a fresh clock
                // The product name of the first row is tapped, not the row itself.
                root.findViewById<RecyclerView>(R.id.reviews).getChildAt(0).findViewById<View>(R.id.productName).performClick()
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(ProductActivity::class.java.name, started.component?.className)
                // The extra defaults to 0 when it is missing, so an absent id fails against 3.
                assertEquals(3, started.getIntExtra("id", 0))
            }
        }
    }
}
