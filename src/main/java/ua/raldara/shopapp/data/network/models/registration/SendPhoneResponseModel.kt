/*
 * Send-phone result, with Gson mapping the "is_new" and "hash" keys onto camelCase properties.
 */
package ua.raldara.shopapp.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class SendPhoneResponseModel(
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("hash")
    val hash: String
)
