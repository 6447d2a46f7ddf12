/*
 * Holds one city and its shop flags in presentation form, built through the companion converter
 * from the network model. It is Serializable, so whole instances can be written with Java
 * serialization.
 */
package ua.raldara.shopapp.presentation.model.city_with_shops

import java.io.Serializable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cities_with_shops.CityWithShopsRequestModel
import ua.raldara.shopapp.tools.toBoolean

data class CityWithShopsModel(
    val entityId: String?,
    val isActive: Boolean,
    val shopsExist: Int,
    val shopsOnlineExist: Boolean,
    val code: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?
) : Serializable {

    companion object : NetworkConverter<CityWithShopsRequestModel, CityWithShopsModel> {
        override fun convertFromNetworkResponse(response: CityWithShopsRequestModel): CityWithShopsModel {
            // isActive and shopsOnlineExist go through toBoolean, while shopsExist keeps its Int
            // value. The nullable id, code, name and coordinates pass through unchanged, so
            // callers must handle null.
            return CityWithShopsModel(
                response.entityId,
                response.isActive.toBoolean(),
                response.shopsExist,
                response.shopsOnlineExist.toBoolean(),
                response.code,
                response.name,
                response.latitude,
                response.longitude
            )
        }
    }
}
