/*
 * Holds a first name and last name pair as request data.
 */
package ua.raldara.shopapp.data.network.models.registration.user_data

data class UserNameRequestModel(
    val firstname: String,
    val lastname: String
)
