/*
 * Back-press handler for the checkout fragment. While checkout has started, it asks for
 * confirmation in a dialog first; otherwise it steps back at once.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import androidx.activity.OnBackPressedCallback

class CheckoutBackPressedCallback(private val fragment: CheckoutFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.isCheckoutStarted()) {
            BackPressedDialog.getInstance {
                // The callback is removed before back is dispatched again, so the activity's back
                // press gets past it instead of returning here.
                this@CheckoutBackPressedCallback.remove()
                fragment.requireActivity().onBackPressed()
            }.show(fragment.childFragmentManager)
        } else {
            remove()
            fragment.requireActivity().onBackPressed()
        }
    }
}
