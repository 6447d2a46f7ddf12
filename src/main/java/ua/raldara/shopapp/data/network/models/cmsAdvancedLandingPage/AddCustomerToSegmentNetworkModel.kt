/*
 * Carries a status flag and an event message; without SerializedName, Gson matches the keys by
 * property name.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import ua.raldara.shopapp.data.network.models.EventMessageNetworkModel

data class AddCustomerToSegmentNetworkModel(
    val status: Boolean,
    val message: EventMessageNetworkModel
)
