/*
 * Passes each profile straight to the fragment's handleOtherRecipient, whereas the apply handler
 * goes to the view model.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.ProfileModel

class CheckoutOtherRecipientHandler(private val fragment: CheckoutFragment) : (ProfileModel) -> Unit {

    override fun invoke(model: ProfileModel) {
        fragment.handleOtherRecipient(model)
    }
}
