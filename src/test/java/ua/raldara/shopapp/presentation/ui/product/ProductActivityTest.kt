package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.BuildConfig
import ua.raldara.shopapp.R
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.ShopTestKit.texts
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.tools.FullScreenProgressDialog

/** The product page of a signed-in customer against the shop server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {

    @get:Rule val standIn = StandInRule()

    private val customer get() = ShopServerStandIn.state.customers.values.first()

    // Each round moves the clock past the single-click guard's interval and the text fields' typing pause.
    private fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what, 600, condition)

    private fun open(id: Int, block: (ProductActivity) -> Unit) {
        logIn()
        ActivityScenario.launch<ProductActivity>(ProductActivity.getIntent(ApplicationProvider.getApplicationContext(), id)).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("the product") { activity.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
                block(activity)
            }
        }
    }

    @Test
    fun productShowsTheStandInsDataAndGoesToCartAndFavorites() = open(1) { activity ->
        assertEquals("Молоко Галичина 2,5% 870 г", activity.findViewById<TextView>(R.id.name).text.toString())
        activity.findViewById<View>(R.id.emptyButton).performClick()
        waitFor("the product in the cart") {
            ShopServerStandIn.state.carts.values.any { c -> c.owner == customer.phone && c.items.any { it.product["sku"] == "MLK-25" } }
        }
        // The page shows it in the basket once the app has stored the cart line (liked before that,
        // the cart's later local write would drop the favorite mark).
        waitFor("the basket button") { activity.findViewById<View>(R.id.productInBasketBtn) != null }
        activity.findViewById<View>(R.id.likeBtn).performClick()
        waitFor("the product in the wish list") { 1 in customer.wish }
        waitFor("the favorite mark") { activity.findViewById<View>(R.id.likeBtn).isSelected }
        // Shared as a link on the shop's host.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuShare, 0)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(BuildConfig.BASE_URL + "mlk-25.html", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aColourAndASizeOfAVariedProductGoToTheCart() = open(11) { activity ->
        // The first colour in stock comes with its first size in stock: white M.
        assertEquals("TSH-RAL-M", activity.findViewById<TextView>(R.id.code).text.toString())
        activity.findViewById<RecyclerView>(R.id.firstLevelVariants).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("black, which comes in L only") { activity.findViewById<TextView>(R.id.code).text.toString() == "TSH-RAL-L" }
        activity.findViewById<View>(R.id.emptyButton).performClick()
        waitFor("the variant in the cart") {
            ShopServerStandIn.state.carts.values.any { c -> c.owner == customer.phone && c.items.any { it.product["sku"] == "TSH-RAL-L" } }
        }
    }

    @Test
    fun writtenReviewIsStoredAndListed() {
        open(10) { activity ->
            activity.findViewById<View>(R.id.addReview).performClick()
            waitFor("the review form") { activity.findViewById<EditText>(R.id.reviewText) != null }
            activity.findViewById<EditText>(R.id.reviewText).setText("Смачний сік")
            // No rating chosen: refused, nothing is sent.
            activity.findViewById<View>(R.id.createReviewButton).performClick()
            waitFor("the click handled") { true }
            assertTrue(ShopServerStandIn.state.reviews.isEmpty())
            // Rated, but the text is blank: refused with the field's error.
            activity.findViewById<View>(R.id.like).performClick()
            activity.findViewById<EditText>(R.id.reviewText).setText("   ")
            waitFor("the enabled button") { activity.findViewById<View>(R.id.createReviewButton).isEnabled }
            activity.findViewById<View>(R.id.createReviewButton).performClick()
            waitFor("the text error") { activity.findViewById<EditText>(R.id.reviewText).error != null }
            assertTrue(ShopServerStandIn.state.reviews.isEmpty())
            // The refused form is not left under the progress shown before the check.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val form = host.childFragmentManager.primaryNavigationFragment as CreateReviewFragment
            assertTrue(form.childFragmentManager.fragments.none { it is FullScreenProgressDialog })
            activity.findViewById<EditText>(R.id.reviewText).setText("Смачний сік")
            waitFor("the enabled button") { activity.findViewById<View>(R.id.createReviewButton).isEnabled }
            activity.findViewById<View>(R.id.createReviewButton).performClick()
            waitFor("the stored review") { ShopServerStandIn.state.reviews.any { it["detail"] == "Смачний сік" } }
            assertEquals("Олена", ShopServerStandIn.state.reviews.single()["nickname"])
            waitFor("the thanks") { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty().any { it is ReviewCreatedDialog } }
        }
        // Opened again, the product carries the stored review into its reviews list.
        open(10) { activity ->
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            host.navController.navigate(ProductFragmentDirections.showReviews())
            waitFor("the review listed") {
                (host.childFragmentManager.primaryNavigationFragment as? ProductReviewsFragment)?.view?.let { "Смачний сік" in texts(it) } == true
            }
            // A short review offers no "read more", also when its laid-out row is bound again.
            val reviews = activity.findViewById<RecyclerView>(R.id.reviews)
            val readMore = { reviews.getChildAt(0).findViewById<View>(R.id.readMore) }
            waitFor("the short review laid out") { readMore().visibility != View.VISIBLE }
            reviews.adapter!!.notifyItemChanged(0, "again")
            waitFor("the row bound again") { !reviews.hasPendingAdapterUpdates() && !reviews.isLayoutRequested }
            assertTrue(readMore().visibility != View.VISIBLE)
        }
    }
}
