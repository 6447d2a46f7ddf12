/*
 * Drives RegistrationRepository and CartRepository, resolved from the app's Koin graph, against
 * ShopServerStandIn, which StandInRule sets up for each test. The login test reads back the SMS
 * code the server side generated, then tries a wrong code and the right one. The cart test creates
 * a guest cart, adds a product and reads the cart back. The cart id is then compared with the
 * single cart held in the server state.
 */
package ua.raldara.shopapp.data.network.repository

import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.StandInRule

/** The app's own Retrofit client (BuildConfig.BASE_URL, built by Koin) against the shop server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginAndCartTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun wrongSmsCodeIsRefusedAndTheRightOneGivesAToken() {
        val repository = GlobalContext.get().get<RegistrationRepository>()
        val phone = "380501112233"
        assertTrue(repository.crmCustomerSendSms(phone) is Either.Right)
        // !! fails the test if no code was recorded for this phone.
        val code = ShopServerStandIn.lastSmsCode(phone)!!

        // The wrong code is whichever of 0000 and 1111 differs from the real one. The server still
        // answers Right, with isSuccess false inside.
        val wrong = repository.crmCustomerAuth(phone, if (code == "0000") "1111" else "0000") as Either.Right
        assertFalse(wrong.b.data.isSuccess)
        val right = repository.crmCustomerAuth(phone, code) as Either.Right
        assertFalse(right.b.isNew)
        assertTrue(right.b.token.isNotBlank())
    }

    @Test
    fun productAddedToTheGuestCartIsInTheCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        // The app calls the repository off the main thread (it writes the cart into Room).
        var result: Either<*, *>? = null
        // If an assertion inside the thread throws, join still returns. result then stays null and
        // the cast below fails the test.
        thread {
            val cartId = (repository.createEmptyCart() as Either.Right).b
            assertTrue((repository.addToCart(cartId, "MLK-25", 2.0) as Either.Right).b > 0)
            result = repository.getCartData()
        }.join()
        val cart = ((result as Either.Right).b as FullCartModel).customerCartModel!!
        // single() also asserts that exactly one cart exists on the server side.
        val cartId = ShopServerStandIn.state.carts.keys.single()
        assertEquals(cartId, cart.id)
        assertEquals(listOf(2.0), cart.cartProducts!!.map { it.quantity })
    }
}
