package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson fills success from the "addQuoteDeliveryTime" response field, so renaming the property
 * leaves the JSON key unchanged.
 */
data class AddQuoteDeliveryTimeResponseModel(
    @SerializedName("addQuoteDeliveryTime")
    val success: Boolean
)
