/*
 * Carries whether the phone belongs to a new user, along with the hash from the same response. The
 * companion copies both values one-to-one from the phone-submission network model.
 */
package ua.raldara.shopapp.presentation.model

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.registration.SendPhoneResponseModel

data class IsNewUserWithHashModel(
    val isNew: Boolean,
    val hash: String
) {
    companion object : NetworkConverter<SendPhoneResponseModel, IsNewUserWithHashModel> {
        override fun convertFromNetworkResponse(response: SendPhoneResponseModel): IsNewUserWithHashModel {
            return IsNewUserWithHashModel(
                response.isNew,
                response.hash
            )
        }
    }
}
