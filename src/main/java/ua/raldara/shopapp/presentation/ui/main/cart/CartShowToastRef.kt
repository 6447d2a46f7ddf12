/*
 * Forwards a nullable Int message to CartFragment.showToast, passing null through unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

private class CartShowToastRef(
    private val fragment: CartFragment
) : (Int?) -> Unit {
    override fun invoke(message: Int?) {
        fragment.showToast(message)
    }
}
