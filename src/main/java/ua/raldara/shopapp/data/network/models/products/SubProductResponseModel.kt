/*
 * Carries a sub-product's name from JSON, which may be null when the key is absent.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class SubProductResponseModel(
    @SerializedName("name")
    val name: String?
)
