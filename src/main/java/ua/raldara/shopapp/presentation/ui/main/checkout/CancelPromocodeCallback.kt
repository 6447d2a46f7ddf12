/*
 * Only on a false result with a non-empty coupon, shows the fragment's progress and asks its view
 * model to cancel the promocode.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CancelPromocodeCallback(
    private val coupon: String?,
    private val fragment: CheckoutFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) return
        if (!coupon.isNullOrEmpty()) {
            fragment.run {
                showProgress()
                checkoutViewModel.cancelPromocode()
            }
        }
    }
}
