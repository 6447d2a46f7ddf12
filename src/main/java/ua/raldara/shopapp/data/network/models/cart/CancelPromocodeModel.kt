/*
 * Maps the "removeCouponFromCart" mutation result to the updated full cart.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class CancelPromocodeModel(
    @SerializedName("removeCouponFromCart")
    val fullCartResponseModel: FullCartResponseModel
)
