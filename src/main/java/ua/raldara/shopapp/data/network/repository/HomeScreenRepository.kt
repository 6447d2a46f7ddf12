/*
 * Loads the home screen in its online and offline forms and queries the selected shop. Each method
 * builds a call through ApiWorker, hands its execute to networkRequest, and maps the body into a
 * presentation model or a plain value. The shop status is true only when isOnline equals 1, so 0
 * or any other number gives false. The region lookup keeps only the first entry of the returned
 * list: an empty list yields Right(null) and extra entries are ignored.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.screens.HomeScreenModel
import ua.raldara.shopapp.presentation.model.screens.HomeScreenOfflineModel
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel
import ua.raldara.shopapp.presentation.model.shop.ShopRegionModel

/**
 * Home screen data, for a shop that sells online and for one that is offline, and the state of
 * the selected shop.
 */
class HomeScreenRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Read on each call, so every request made through this repository sees the handler's current
     * value.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Bound reference: getHomeScreenData() runs here to build the call, and networkRequest
     * receives only its execute.
     */
    fun getData(): Either<Failure, HomeScreenModel> =
        networkRequest(apiWorker.getHomeScreenData()::execute).map { HomeScreenModel.convertFromNetworkResponse(it) }

    /**
     * homeScreenOfflineData is read as a property, yet like the other calls it yields the object
     * whose execute is handed over, evaluated before networkRequest is entered.
     */
    fun getDataOffline(): Either<Failure, HomeScreenOfflineModel> =
        networkRequest(apiWorker.homeScreenOfflineData::execute).map { HomeScreenOfflineModel.convertFromNetworkResponse(it) }

    /**
     * True when the selected shop sells online.
     */
    fun getShopStatus(): Either<Failure, Boolean> =
        networkRequest(apiWorker.getShopStatus()::execute).map { it.data.isOnline == 1 }

    /**
     * Only the data part of the response feeds MessageBlockModel; the same conversion serves the
     * location confirmation message below.
     */
    fun getOfflineShopMessage(): Either<Failure, MessageBlockModel> =
        networkRequest(apiWorker.offlineShopMessage::execute).map { MessageBlockModel.convertFromNetworkResponse(it.data) }

    fun getLocationConfirmationMessage(): Either<Failure, MessageBlockModel> =
        networkRequest(apiWorker.getLocationConfirmationMessage()::execute).map { MessageBlockModel.convertFromNetworkResponse(it.data) }

    /**
     * The region string is sent as given and the count passes through unchanged, so a count of
     * zero comes back as Right(0), not as a Failure.
     */
    fun getShopsCount(region: String): Either<Failure, Int> =
        networkRequest(apiWorker.getShopsCount(region)::execute).map { it.count }

    /**
     * Null when the server knows no shop with this id.
     */
    fun getShopRegionById(shopId: String): Either<Failure, ShopRegionModel?> =
        networkRequest(apiWorker.getShopRegionById(shopId)::execute).map { response ->
            response.data.firstOrNull()?.let { ShopRegionModel(shopId = it.id, region = it.region, regionName = it.regionName) }
        }
}
