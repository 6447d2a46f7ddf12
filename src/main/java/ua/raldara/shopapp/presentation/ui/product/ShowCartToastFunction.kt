/*
 * Forwards a nullable Int to ProductFragment.showCartToast unchanged.
 */
package ua.raldara.shopapp.presentation.ui.product

class ShowCartToastFunction(private val receiver: ProductFragment) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        receiver.showCartToast(integer)
    }
}
