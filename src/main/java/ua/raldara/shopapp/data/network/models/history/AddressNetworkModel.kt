/*
 * Gson maps a JSON address object's snake_case keys onto camelCase properties. Only postcode is
 * declared nullable, so callers must allow for it.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

data class AddressNetworkModel(
    @SerializedName("city")
    val city: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("telephone")
    val telephone: String
)
