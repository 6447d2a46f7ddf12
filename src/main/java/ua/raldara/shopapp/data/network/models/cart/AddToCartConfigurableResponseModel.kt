/*
 * Maps the "addConfigurableProductsToCart" response field into an AddToCartWrapper holding the
 * cart.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddToCartConfigurableResponseModel(
    @SerializedName("addConfigurableProductsToCart")
    val data: AddToCartWrapper
)
