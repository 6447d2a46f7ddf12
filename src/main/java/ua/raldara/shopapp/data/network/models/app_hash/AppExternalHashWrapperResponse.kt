package ua.raldara.shopapp.data.network.models.app_hash

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper that maps the JSON key "generateExternalAppHash" to a nullable hash response.
 */
data class AppExternalHashWrapperResponse(
    @SerializedName("generateExternalAppHash")
    val data: AppExternalHashResponse?,
)
