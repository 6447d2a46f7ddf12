/*
 * Function object that takes a recipient profile and hands it straight to the checkout fragment's
 * view model through applyOtherRecipient.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.ProfileModel

class CheckoutApplyRecipientHandler(private val fragment: CheckoutFragment) : (ProfileModel) -> Unit {

    override fun invoke(recipient: ProfileModel) {
        fragment.checkoutViewModel.applyOtherRecipient(recipient)
    }
}
