/*
 * Models one warehouse entry whose coordinates and schedule stay strings as Gson reads them. The
 * companion implements NetworkConverter to build one from a
 * ShippingDepartmentsSelfGetResponseModel.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.core.base.converters.NetworkConverter

data class NovapochtaWarehouseResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("schedule") val schedule: String,
    @SerializedName("value") val value: String,
) {
    companion object : NetworkConverter<ShippingDepartmentsSelfGetResponseModel, NovapochtaWarehouseResponseModel> {
        override fun convertFromNetworkResponse(response: ShippingDepartmentsSelfGetResponseModel): NovapochtaWarehouseResponseModel {
            // The fields are passed by position, so they must keep the constructor order: id,
            // label, latitude, longitude, schedule, value.
            return NovapochtaWarehouseResponseModel(
                response.id,
                response.label,
                response.latitude,
                response.longitude,
                response.schedule,
                response.value,
            )
        }
    }
}
