/*
 * No-argument action that only calls the fragment's showTimePicker.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutShowTimePickerFirst(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        fragment.showTimePicker()
    }
}
