/*
 * Gson maps only the aggregations JSON array, into the agregations list.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class ProductsNetworkModel(
    @SerializedName("aggregations")
    val agregations: List<AgregationNetworkModel>,
)
