/*
 * Starts clearing the cart: it shows the fragment's progress state and skeleton adapters first,
 * then asks cartViewModel to clear the cart.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

class CartClearAction(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProgress()
        fragment.setSkeletonsAdapters()
        fragment.cartViewModel.clearCart()
    }
}
