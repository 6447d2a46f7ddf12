/*
 * Maps one country from JSON, reading the name from full_name_locale and the id from id; both may
 * be missing.
 */
package ua.raldara.shopapp.data.network.models.countries

import com.google.gson.annotations.SerializedName

data class CountryNetworkModel(
    @SerializedName("full_name_locale")
    val fullName: String?,
    @SerializedName("id")
    val id: String?

)
