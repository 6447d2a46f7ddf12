/*
 * Holds the two bonus amounts from "bonus_info" and "bonus_pay". Both parameters have defaults, so
 * Kotlin gives Gson a no-arg constructor and a missing key stays 0.0.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomerBonusResponseModel(
    @SerializedName("bonus_info")
    val bonus: Double = 0.0,

    @SerializedName("bonus_pay")
    val bonusToPay: Double = 0.0
)
