/*
 * Gson reads the "mainScreenHitProducts" list into products, reusing the home product model.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class HitProductsResponseModel(
    @SerializedName("mainScreenHitProducts")
    val products: List<HomeProductResponseModel>,
)
