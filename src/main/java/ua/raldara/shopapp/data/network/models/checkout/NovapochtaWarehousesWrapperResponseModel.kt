/*
 * Holds the warehouse list that Gson reads from the getShippingWarehousesNovaPoshta key of the
 * response.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class NovapochtaWarehousesWrapperResponseModel(
    @SerializedName("getShippingWarehousesNovaPoshta") val getShippingWarehousesNovaPoshta: List<NovapochtaWarehouseResponseModel>,
)
