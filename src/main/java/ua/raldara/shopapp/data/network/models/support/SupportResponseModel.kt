/*
 * Wraps the contact record that Gson finds under the JSON key storeInfo.
 */
package ua.raldara.shopapp.data.network.models.support

import com.google.gson.annotations.SerializedName

data class SupportResponseModel (
    @SerializedName("storeInfo") val storeInfo: SupportDataResponseModel
)
