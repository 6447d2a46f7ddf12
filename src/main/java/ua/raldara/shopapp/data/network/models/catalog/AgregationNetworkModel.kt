/*
 * Describes one aggregation from JSON, grouping an attribute's code and label with a count and its
 * OptionNetworkModel entries.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class AgregationNetworkModel(
    @SerializedName("attribute_code") val attributeCode: String,
    @SerializedName("label") val label: String,
    @SerializedName("count") val count: Int,
    @SerializedName("options") val options: List<OptionNetworkModel>
)
