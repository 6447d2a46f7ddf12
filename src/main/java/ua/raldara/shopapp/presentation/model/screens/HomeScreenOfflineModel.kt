/*
 * Builds the home screen model used when offline from its network response, through a companion
 * object that implements NetworkConverter. The banners are always converted by BannersModel's own
 * converter.
 */
package ua.raldara.shopapp.presentation.model.screens

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.screens.HomeScreenOfflineResponseModel
import ua.raldara.shopapp.presentation.model.banners.BannersModel

data class HomeScreenOfflineModel(
    val banners: BannersModel,
    val offlineBlock: MessageBlockModel?
) {
    companion object : NetworkConverter<HomeScreenOfflineResponseModel, HomeScreenOfflineModel> {

        override fun convertFromNetworkResponse(response: HomeScreenOfflineResponseModel): HomeScreenOfflineModel =
            HomeScreenOfflineModel(
                banners = BannersModel.convertFromNetworkResponse(response.banners),
                offlineBlock = response.offlineBlock?.let { MessageBlockModel.convertFromNetworkResponse(it) }
            )
    }
}
