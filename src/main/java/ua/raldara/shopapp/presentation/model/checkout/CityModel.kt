/*
 * Wraps a converted city list with the response's popular flag, building the list through
 * CitiesListModel from the response's shipping-settlements field.
 */
package ua.raldara.shopapp.presentation.model.checkout

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.CityResponseModel

data class CityModel(
    val citiesList: CitiesListModel,
    val popular: Boolean
) {
    companion object : NetworkConverter<CityResponseModel, CityModel> {
        /**
         * The popular flag is copied unchanged; nothing in the list affects it.
         */
        override fun convertFromNetworkResponse(response: CityResponseModel) =
            CityModel(
                citiesList = CitiesListModel.convertFromNetworkResponse(response.getShippingSettlements),
                popular = response.popular
            )
    }
}
