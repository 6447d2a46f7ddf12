/*
 * Gson maps the JSON field getShippingStreetsNovaPoshta onto a nullable list of address
 * suggestions.
 */
package ua.raldara.shopapp.data.network.models.search

import com.google.gson.annotations.SerializedName

data class AddressSearchResponseWrapper(
    @SerializedName("getShippingStreetsNovaPoshta")
    val addresses: List<AddressSearchResponse>?
)
