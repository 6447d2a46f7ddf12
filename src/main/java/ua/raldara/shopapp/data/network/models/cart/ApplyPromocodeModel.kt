/*
 * Maps the "applyCouponToCart" mutation result to the full cart it returns.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ApplyPromocodeModel(
    @SerializedName("applyCouponToCart")
    val fullCartResponseModel: FullCartResponseModel
)
