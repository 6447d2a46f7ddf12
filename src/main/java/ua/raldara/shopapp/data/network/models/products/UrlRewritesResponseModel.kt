/*
 * A Gson model holding one url value of a url rewrite.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class UrlRewritesResponseModel(
    @SerializedName("url")
    val url: String
)
