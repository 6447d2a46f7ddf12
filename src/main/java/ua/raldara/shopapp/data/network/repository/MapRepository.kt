/*
 * Fetches shop, city, region, hint and brand data. Each method runs one apiWorker call through
 * networkRequest, which yields an Either of Failure or response. Most methods then map a success
 * into a presentation model, while a failure passes through unchanged.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.shop_list.ShopFilterCoordinatesModel
import ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list.ShopFilterListGlobalWrapperRequestModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopWrapperModel
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel
import ua.raldara.shopapp.presentation.model.shop.ShopBrandModel
import ua.raldara.shopapp.presentation.model.shop.ShopsWithCurrentCity

class MapRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    fun getShopList(
        pageSize: Int?,
        currentPage: Int?,
        distanceLatitude: Double?,
        distanceLongitude: Double?,
        regionCode: String?,
        latitude: Double?,
        longitude: Double?
    ): Either<Failure, ShopsWithCurrentCity> = networkRequest {
        // All seven arguments are passed in declared order, and nulls go through as they are.
        apiWorker.getShopList(
            pageSize,
            currentPage,
            distanceLatitude,
            distanceLongitude,
            regionCode,
            latitude,
            longitude
        ).execute()
    }.map {
        // Runs only on success; only the response's data field is converted.
        ShopsWithCurrentCity.convertFromNetworkResponse(it.data)
    }

    fun getCitiesWithShops(q: String, page: Int): Either<Failure, CityWithShopWrapperModel> = networkRequest {
            apiWorker.getCitiesWithShops(q, page).execute()
    }.map { data -> CityWithShopWrapperModel.convertFromNetworkResponse(data.data) }

    /**
     * Requests the nearest region for coordinates 0f, 0f. The bound reference builds the call when
     * getDefaultRegion runs, and networkRequest invokes execute. Only the shop nested in
     * setNearRegionShopData.shopData is converted.
     */
    fun getDefaultRegion(): Either<Failure, NearestRegionsModel.ShopData> = networkRequest(
            apiWorker.setNearRegionShopData(0f, 0f)::execute
    ).map { data -> NearestRegionsModel.ShopData.convertFromNetworkResponse(data.setNearRegionShopData.shopData.shop) }

    /**
     * Returns the network model as is, with no mapping step.
     */
    fun getShopWithDistance(
            filterRequestModel: ShopFilterCoordinatesModel
    ): Either<Failure, ShopFilterListGlobalWrapperRequestModel> =
            networkRequest { apiWorker.getShopListWithDistance(filterRequestModel).execute() }

    fun getOnlineFilterHint(): Either<Failure, MessageBlockModel> = networkRequest(
            apiWorker.getOnlineFilterHint()::execute
    ).map { data -> MessageBlockModel.convertFromNetworkResponse(data.data) }

    /**
     * sortedBy is stable, so brands with equal position keep server order; positions 2, 1, 2
     * become 1, 2, 2.
     */
    fun getBrands(): Either<Failure, List<ShopBrandModel>> = networkRequest(apiWorker.getBrands()::execute).map { response ->
        response.data.items.sortedBy { it.position }.map {
            // Only image, title and description are kept from each item; position is used only for
            // ordering.
            ShopBrandModel(it.image, it.title, it.description)
        }
    }
}
