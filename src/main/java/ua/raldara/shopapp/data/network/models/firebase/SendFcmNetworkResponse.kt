/*
 * Gson reads the JSON key firebaseSubscribe into a boolean success flag.
 */
package ua.raldara.shopapp.data.network.models.firebase

import com.google.gson.annotations.SerializedName

class SendFcmNetworkResponse(
    @SerializedName("firebaseSubscribe")
    val isSuccess: Boolean,
)
