/*
 * Holds one messenger entry for the presentation layer and builds it from the network response
 * through its companion converter, which copies every field unchanged.
 */
package ua.raldara.shopapp.presentation.model.messengers

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.messengers.MessengersDataResponseModel

data class MessengerModel(
        val iconId: Int,
        val iconImage: String,
        val iconSvg: String,
        val iconTypeId: Int,
        val id: Int,
        val name: String,
        val position: Int,
        val typeId: Int,
        val typeName: String,
        val url: String,
) {
    companion object : NetworkConverter<MessengersDataResponseModel, MessengerModel> {

        /**
         * Arguments are passed by position, so their order must match the constructor's;
         * neighbouring fields share Int or String types, and a swap would still compile but mix up
         * the values.
         */
        override fun convertFromNetworkResponse(response: MessengersDataResponseModel) =
            MessengerModel(
                    response.iconId,
                    response.iconImage,
                    response.iconSvg,
                    response.iconTypeId,
                    response.id,
                    response.name,
                    response.position,
                    response.typeId,
                    response.typeName,
                    response.url
            )
    }
}
