/*
 * Forwards a profile paired with barcode messages to handleProfile on the view model as one Pair
 * value, without unpacking it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.store.BarcodeMessagesModel

class ProfileHandler(
    private val receiver: HomeViewModel
) : (Pair<ProfileModel, BarcodeMessagesModel>) -> Unit {
    override fun invoke(p0: Pair<ProfileModel, BarcodeMessagesModel>) {
        receiver.handleProfile(p0)
    }
}
