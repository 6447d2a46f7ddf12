/*
 * Maps one platform logo entry from the network into a presentation model through a companion
 * object that implements NetworkConverter. It keeps the image URL, proportion, optional tooltip,
 * status and position.
 */
package ua.raldara.shopapp.presentation.model.screens

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.platforms.PlatformsLogosResponseModel

data class PlatformsLogosModel(
    val imageUrl: String,
    val proportion: Float,
    val tooltip: String?,
    val status: String,
    val position: Int
) {
    companion object : NetworkConverter<PlatformsLogosResponseModel, PlatformsLogosModel> {

        /**
         * Each field is copied one to one, with no defaults, checks or conversions.
         */
        override fun convertFromNetworkResponse(response: PlatformsLogosResponseModel): PlatformsLogosModel =
            PlatformsLogosModel(
                imageUrl = response.imageUrl,
                proportion = response.proportion,
                tooltip = response.tooltip,
                status = response.status,
                position = response.position
            )
    }
}
