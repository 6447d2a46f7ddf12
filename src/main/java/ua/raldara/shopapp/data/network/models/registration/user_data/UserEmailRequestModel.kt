package ua.raldara.shopapp.data.network.models.registration.user_data

/**
 * The property name is sent verbatim as the newUpdateCustomer input key.
 */
data class UserEmailRequestModel(
    val email: String
)
