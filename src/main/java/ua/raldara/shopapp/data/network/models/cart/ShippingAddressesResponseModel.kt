/*
 * Holds a Gson-parsed shipping address: the city, latitude and longitude kept as strings, the list
 * of available shipping methods and the selected method, with every field nullable.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ShippingAddressesResponseModel(
    @SerializedName("city") val city: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("available_shipping_methods") val availableShippingMethods: List<ShippingMethodResponseModel>?,
    @SerializedName("selected_shipping_method") val selectedShippingMethod: ShippingMethodResponseModel?
)
