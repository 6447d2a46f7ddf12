package ua.raldara.shopapp.presentation.ui.main.cart

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.waitForLoads
import ua.raldara.shopapp.testkit.ShopTestKit.waitUntil
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.tools.toPrettyPrice

/** The cart tab against the stand-in's guest cart: totals, no refetch while idle, plus/minus, remove, clear with confirmation. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    private fun quantities() = ShopServerStandIn.state.carts.values.single().items.map { it.product["sku"] to it.qty }

    @Test
    fun cartShowsTheStandInsCartAndEachActionChangesIt() {
        val repository = GlobalContext.get().get<CartRepository>()
        // Runs on a worker thread and is joined before launch, leaving MLK-25 x2 and WTR-MOR x1 in
        // the guest cart; the cast throws if creation failed.
        thread {
            val cartId = (repository.createEmptyCart() as ua.raldara.core.functional.Either.Right).b
            repository.addToCart(cartId, "MLK-25", 2.0)
            repository.addToCart(cartId, "WTR-MOR", 1.0)
        }.join()
        val cartQueries = AtomicInteger()
        for (name in listOf("cart", "customerCart")) {
            val root = ShopServerStandIn.state.roots.getValue(name)
            ShopServerStandIn.state.roots[name] = { c, a -> cartQueries.incrementAndGet(); root(c, a) }
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var fragment: CartFragment
            scenario.onActivity { activity ->
                activity.binding!!.bottomNavigation.selectedItemId = R.id.nav_graph_cart
                shadowOf(Looper.getMainLooper()).idle()
                fragment = activity.binding!!.fragmentContainer.getFragment<NavHostFragment>()
                    .childFragmentManager.primaryNavigationFragment as CartFragment
            }
            val binding = fragment.binding!!
            // The !! requires the holder at position i to be bound.
            fun row(i: Int) = binding.cartRv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.cartRoot)
            // Also waits for position 1 to be bound, so that row(1) works later.
            waitUntil("two cart lines") { binding.cartRv.adapter?.itemCount == 2 && binding.cartRv.findViewHolderForAdapterPosition(1) != null }
            val uah = fragment.getString(R.string.currency_sign_uah)
            // 2 x 38.50 + 24.90, the stand-in's subtotal
            assertEquals(BigDecimal("101.9").toPrettyPrice(uah).toString(), binding.totalProductsPrice.text.toString())

            // once loaded, the idle tab fetches the cart no more
            val looper = shadowOf(Looper.getMainLooper())
            // Advances the emulated clock and real time 100 ms at a time for the given seconds,
            // e.g. 3 gives 30 steps, and returns how many cart queries came in meanwhile.
            fun cartQueriesIn(seconds: Int) = cartQueries.get().let { before ->
                repeat(seconds * 10) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
                cartQueries.get() - before
            }
            waitForLoads("the cart's loads", fragment.cartViewModel)
            // The first second is thrown away, so queries still trailing the load are not counted
            // as idle ones.
            cartQueriesIn(1)
            assertEquals("cart queries from the idle tab", 0, cartQueriesIn(3))

            // Plus on milk: 3 x 38.50 + 24.90 = 140.40, the total awaited two lines down.
            row(0).findViewById<View>(R.id.plusBtn).performClick()
            waitUntil("three bottles") { quantities() == listOf("MLK-25" to 3.0, "WTR-MOR" to 1.0) }
            waitUntil("new total") { binding.totalProductsPrice.text.toString() == BigDecimal("140.4").toPrettyPrice(uah).toString() }

            // Moves the clock a second on, so the minus click that follows is not dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row(0).findViewById<View>(R.id.minusBtn).performClick()
            waitUntil("two bottles") { quantities() == listOf("MLK-25" to 2.0, "WTR-MOR" to 1.0) }

            waitUntil("water line bound") { binding.cartRv.findViewHolderForAdapterPosition(1) != null }
            row(1).findViewById<View>(R.id.deleteBtn).performClick()
            waitUntil("water removed") { quantities() == listOf("MLK-25" to 2.0) }
            waitUntil("one line") { binding.cartRv.adapter?.itemCount == 1 }

            binding.clearCart.performClick()
            // Idling adds the confirmation sheet, so the lookup below finds exactly one.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmBottomSheetDialog>().single()
            dialog.requireView().findViewById<View>(R.id.ok).performClick()
            waitUntil("empty cart") { quantities().isEmpty() && binding.emptyCartBlock.visibility == View.VISIBLE }
        }
    }
}
