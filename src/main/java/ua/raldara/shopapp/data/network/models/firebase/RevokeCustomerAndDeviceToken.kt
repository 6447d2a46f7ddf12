/*
 * Holds the single boolean result returned by a network call.
 */
package ua.raldara.shopapp.data.network.models.firebase

class RevokeCustomerAndDeviceToken(
    val result: Boolean,
)
