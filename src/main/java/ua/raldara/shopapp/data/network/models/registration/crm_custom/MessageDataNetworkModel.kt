/*
 * Holds the status block that every crm_custom response reaches: a message plus separate success
 * and error flags. Nothing stops both flags from being true or both false.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class MessageDataNetworkModel(
    @SerializedName("message") val message: String,
    @SerializedName("success_status") val success: Boolean,
    @SerializedName("error_status") val error: Boolean
)
