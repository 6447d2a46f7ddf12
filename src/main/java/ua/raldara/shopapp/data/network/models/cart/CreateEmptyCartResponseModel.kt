package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

/**
 * "createEmptyCart" returns the new cart's id as a bare string.
 */
data class CreateEmptyCartResponseModel(
    @SerializedName("createEmptyCart")
    val id: String
)
