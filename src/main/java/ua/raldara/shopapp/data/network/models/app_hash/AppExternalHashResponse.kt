/*
 * Gson model that reads a nullable hash string from the JSON "hash" key.
 */
package ua.raldara.shopapp.data.network.models.app_hash

import com.google.gson.annotations.SerializedName

data class AppExternalHashResponse(
    @SerializedName("hash")
    val hash: String?,
)
