package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson fills success from the "addQuoteDeliveryTime" response field, so renaming the property
 * leaves the JSON key unchanged. The mutation selects the cart, so the field is an object.
 */
data class AddQuoteDeliveryTimeResponseModel(
    @SerializedName("addQuoteDeliveryTime")
    val success: FullCartResponseModel?
)
