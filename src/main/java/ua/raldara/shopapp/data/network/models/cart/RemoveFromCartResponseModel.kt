/*
 * Unwraps the JSON key removeItemFromCart into an AddToCartWrapper.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class RemoveFromCartResponseModel(@SerializedName("removeItemFromCart") val data: AddToCartWrapper)
