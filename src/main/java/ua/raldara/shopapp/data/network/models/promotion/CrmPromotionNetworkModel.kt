/*
 * Gson reads one CRM promotion into this class: id, title, two status values, link, landing and
 * category references, image, and a date range kept as strings.
 */
package ua.raldara.shopapp.data.network.models.promotion

import com.google.gson.annotations.SerializedName

data class CrmPromotionNetworkModel(
    @SerializedName("entity_id")
    val entityId: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("status_crm")
    val statusCrm: String,

    @SerializedName("full_url")
    val fullUrl: String,

    @SerializedName("landing_id")
    val landingId: Int?,

    @SerializedName("category_ids")
    val categoryIds: List<Int>?,

    @SerializedName("category_tags")
    val categoryTags: List<String>,

    @SerializedName("duration")
    val duration: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("from_date")
    val fromDate: String,

    @SerializedName("to_date")
    val toDate: String
)
