/*
 * Unwraps the updateCartItems JSON key into an AddToCartWrapper for cart updates.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class UpdateCartResponseModel(
    @SerializedName("updateCartItems") val data: AddToCartWrapper
)
