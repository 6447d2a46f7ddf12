/*
 * Maps the "addSimpleProductsToCart" response field into an AddToCartWrapper holding the cart.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddToCartResponseModel(
    @SerializedName("addSimpleProductsToCart")
    val data: AddToCartWrapper
)
