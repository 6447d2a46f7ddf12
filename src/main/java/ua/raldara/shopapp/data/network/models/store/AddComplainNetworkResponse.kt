/*
 * Wraps the status object returned under the addComplain JSON key.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.StatusResponse

data class AddComplainNetworkResponse(
    @SerializedName("addComplain") val addComplain: StatusResponse,
)
