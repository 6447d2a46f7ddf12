/*
 * No-argument action that calls showTimePicker, exactly as CheckoutShowTimePickerFirst does.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutShowTimePickerSecond(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        fragment.showTimePicker()
    }
}
