/*
 * Turns a paged network response of cities with shops into a presentation model. The companion
 * converter hands the city data to CityWithShopsModel's converter and lifts the paging numbers out
 * of the response.
 */
package ua.raldara.shopapp.presentation.model.city_with_shops

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cities_with_shops.CitiesWithShopsRequestModelWrapper

data class CityWithShopWrapperModel(
    val cities: List<CityWithShopsModel>,
    val currentPage: Int,
    val totalPages: Int,
    val totalCount: Int
) {
    companion object : NetworkConverter<CitiesWithShopsRequestModelWrapper, CityWithShopWrapperModel> {
        override fun convertFromNetworkResponse(response: CitiesWithShopsRequestModelWrapper): CityWithShopWrapperModel {
            // The page numbers come from the nested page-info object, while the total count is
            // read from the wrapper itself.
            return CityWithShopWrapperModel(
                CityWithShopsModel.convertFromNetworkResponse(response.citiesWithShops),
                response.pageInfoResponseModel.current_page,
                response.pageInfoResponseModel.total_pages,
                response.totalCount
            )
        }
    }
}
