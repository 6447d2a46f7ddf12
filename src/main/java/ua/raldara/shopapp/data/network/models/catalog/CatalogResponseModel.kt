/*
 * Maps the categoryList JSON array onto a list of catalog categories.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class CatalogResponseModel(
    @SerializedName("categoryList") val categories: List<CatalogCategoryNetworkModel>
)
