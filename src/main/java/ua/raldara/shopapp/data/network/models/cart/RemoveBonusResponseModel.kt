/*
 * Unwraps the JSON key removeBonusFromCart into the FullCartResponseModel it contains.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class RemoveBonusResponseModel(
    @SerializedName("removeBonusFromCart") val fullCartResponseModel: FullCartResponseModel
)
