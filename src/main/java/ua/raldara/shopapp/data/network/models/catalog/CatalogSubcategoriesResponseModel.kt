/*
 * Pairs a nullable name with a categoryList array parsed into the shared category model.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class CatalogSubcategoriesResponseModel(
    @SerializedName("name") val name: String?,
    @SerializedName("categoryList") val categories: List<CatalogCategoryNetworkModel>
)
