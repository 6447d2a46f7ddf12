/*
 * Wraps the products object of a catalog filters response as a ProductsNetworkModel.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class CatalogFiltersResponseModel(
    @SerializedName("products") val products: ProductsNetworkModel
)
