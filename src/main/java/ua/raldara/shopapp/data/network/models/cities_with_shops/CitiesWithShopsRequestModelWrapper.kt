/*
 * Holds one page of city results as Gson reads it: the items list, the total_count number and the
 * page_info paging data.
 */
package ua.raldara.shopapp.data.network.models.cities_with_shops

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.page.PageInfoResponseModel

data class CitiesWithShopsRequestModelWrapper(
    @SerializedName("items")
    val citiesWithShops: List<CityWithShopsRequestModel>,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("page_info")
    val pageInfoResponseModel: PageInfoResponseModel
)
