/*
 * Function object that hands the profile model unchanged to the checkout fragment's
 * processUserProfileData.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.ProfileModel

class CheckoutUserProfileHandler(private val fragment: CheckoutFragment) : (ProfileModel) -> Unit {

    override fun invoke(profileModel: ProfileModel) {
        fragment.processUserProfileData(profileModel)
    }
}
