/*
 * Callback that passes a token string unchanged to the fragment's processAuthData.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutAuthDataHandler(private val fragment: CheckoutFragment) : (String) -> Unit {

    override fun invoke(token: String) {
        fragment.processAuthData(token)
    }
}
