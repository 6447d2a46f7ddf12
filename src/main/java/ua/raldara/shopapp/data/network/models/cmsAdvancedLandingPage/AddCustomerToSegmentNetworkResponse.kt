/*
 * Wraps the object under the "addCustomerToSegment" JSON key into the segment result model.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class AddCustomerToSegmentNetworkResponse(
    @SerializedName("addCustomerToSegment")
    val data: AddCustomerToSegmentNetworkModel
)
