/*
 * Holds the code of one coupon applied to the cart, which may be null.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AppliedCouponsResponseModel(
    @SerializedName("code")
    val code: String?
)
