/*
 * Gson unwraps the top-level RegionsList JSON object into one nested wrapper that holds a page of
 * cities.
 */
package ua.raldara.shopapp.data.network.models.cities_with_shops

import com.google.gson.annotations.SerializedName

data class CitiesWithShopsRequestModeGlobalWrapper(
    @SerializedName("RegionsList")
    val data: CitiesWithShopsRequestModelWrapper
)
