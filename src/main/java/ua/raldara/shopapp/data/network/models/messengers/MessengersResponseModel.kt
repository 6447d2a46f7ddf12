/*
 * Wraps the JSON "messengers" array, which Gson turns into a list of MessengersDataResponseModel
 * entries.
 */
package ua.raldara.shopapp.data.network.models.messengers

import com.google.gson.annotations.SerializedName

data class MessengersResponseModel(
    @SerializedName("messengers")
    val messengers: List<MessengersDataResponseModel>,
)
