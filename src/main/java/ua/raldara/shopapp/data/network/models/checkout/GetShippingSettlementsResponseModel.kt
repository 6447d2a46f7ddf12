/*
 * Gson model for a settlements response: city items plus the server's total_count.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetShippingSettlementsResponseModel(
    @SerializedName("items") val items: List<CityItemResponseModel>,
    @SerializedName("total_count") val totalCount: Int,
)
