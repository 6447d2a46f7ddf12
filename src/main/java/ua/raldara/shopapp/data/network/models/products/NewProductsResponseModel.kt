/*
 * Wraps the product list that Gson reads from the "mainScreenNewProducts" field.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class NewProductsResponseModel(
    @SerializedName("mainScreenNewProducts") val products: List<HomeProductResponseModel>
)
