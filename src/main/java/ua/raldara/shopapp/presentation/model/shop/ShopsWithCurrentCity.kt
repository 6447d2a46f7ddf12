/*
 * Holds one page of shops together with their city and paging numbers, and can be passed as a
 * Parcelable. The companion builds it from a network wrapper that may be null.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list.ShopFilterListWrapperRequestModel
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel

@Parcelize
data class ShopsWithCurrentCity(
    val shops: List<ShopModel>,
    val city: CityItemModel,
    val currentPage: Int,
    val totalPage: Int,
) : Parcelable {

    companion object : NetworkConverter<ShopFilterListWrapperRequestModel?, ShopsWithCurrentCity> {

        override fun convertFromNetworkResponse(
            response: ShopFilterListWrapperRequestModel?
        ): ShopsWithCurrentCity {
            // A null response or missing fields still produce a model: an empty shop list,
            // whatever the city converter returns for null, and page 1 of 1. So a response without
            // page info reads as a single page.
            return ShopsWithCurrentCity(
                shops = ShopModel.convertFromNetworkResponse(response?.items ?: emptyList()),
                city = CityItemModel.convertFromNetworkResponse(response?.city),
                currentPage = response?.pageInfoResponseModel?.current_page ?: 1,
                totalPage = response?.pageInfoResponseModel?.total_pages ?: 1,
            )
        }
    }
}
