/*
 * Turns a shipping-settlements network response into a city list, handing each item's conversion
 * to CityItemModel and copying the total count as given.
 */
package ua.raldara.shopapp.presentation.model.checkout

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.GetShippingSettlementsResponseModel

data class CitiesListModel(
    val items: List<CityItemModel>,
    val totalCount: Int
) {
    companion object : NetworkConverter<GetShippingSettlementsResponseModel, CitiesListModel> {
        /**
         * The total count comes straight from the response, not from the size of the converted
         * items list.
         */
        override fun convertFromNetworkResponse(response: GetShippingSettlementsResponseModel) =
            CitiesListModel(
                items = CityItemModel.convertFromNetworkResponse(response.items),
                totalCount = response.totalCount
            )
    }
}
