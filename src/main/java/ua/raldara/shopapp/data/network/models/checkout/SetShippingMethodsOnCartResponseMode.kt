/*
 * Gson unwraps the JSON key setShippingMethodsOnCart into the full cart model held under that key.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.cart.FullCartResponseModel

data class SetShippingMethodsOnCartResponseMode(
    @SerializedName("setShippingMethodsOnCart") val fullCartResponseModel: FullCartResponseModel
)
