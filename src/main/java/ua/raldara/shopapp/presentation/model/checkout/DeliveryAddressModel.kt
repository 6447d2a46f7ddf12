/*
 * Holds delivery address form state; every field defaults to an empty string.
 */
package ua.raldara.shopapp.presentation.model.checkout

data class DeliveryAddressModel(
    val street: String = "",
    val house: String = "",
    val room: String = "",
    val comment: String = "",
    val addressId: String = ""
)
