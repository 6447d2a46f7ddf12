/*
 * Wraps the related-products block that Gson reads from the "relatedProducts" field.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class RelatedDataResponseModel(
    @SerializedName("relatedProducts") val relatedProducts: RelatedProductsResponseModel
)
