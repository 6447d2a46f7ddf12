/*
 * Converts a city response into a CityModel, first writing the popular flag given at construction
 * onto the response.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.CityResponseModel
import ua.raldara.shopapp.presentation.model.checkout.CityModel

class SearchCityToCityModel(private val popular : Boolean) : (CityResponseModel) -> CityModel {

    override fun invoke(it : CityResponseModel) : CityModel {
        // This mutates the caller's response object in place.
        it.popular = popular
        return CityModel.convertFromNetworkResponse(it)
    }

}
