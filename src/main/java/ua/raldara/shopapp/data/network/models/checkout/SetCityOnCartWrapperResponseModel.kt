/*
 * Gson unwraps the JSON key setCityOnCart into the full cart model held under it.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.cart.FullCartResponseModel

data class SetCityOnCartWrapperResponseModel(
    @SerializedName("setCityOnCart")
    val fullCartResponseModel: FullCartResponseModel,
)
