/*
 * Wraps a HomeViewModel as a function value, so each profile and barcode-messages pair it receives
 * is passed on to handleProfile.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import kotlin.Pair
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.store.BarcodeMessagesModel

private class ProfileHandler(private val receiver: HomeViewModel) : (Pair<ProfileModel, BarcodeMessagesModel>) -> Unit {
    override fun invoke(p1: Pair<ProfileModel, BarcodeMessagesModel>) {
        receiver.handleProfile(p1)
    }
}
