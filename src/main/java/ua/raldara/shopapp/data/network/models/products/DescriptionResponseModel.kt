/*
 * Wraps a product description whose text arrives as HTML markup.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class DescriptionResponseModel(
    @SerializedName("html")
    val html: String
)
