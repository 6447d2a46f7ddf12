/*
 * Wraps one swatch value string. The companion converter copies value from SwatchDataResponseModel
 * without changing or checking it.
 */
package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.SwatchDataResponseModel

data class SwatchData(
    val value: String
) {

    companion object : NetworkConverter<SwatchDataResponseModel, SwatchData> {

        override fun convertFromNetworkResponse(response: SwatchDataResponseModel): SwatchData {
            return SwatchData(
                response.value
            )
        }
    }
}
