/*
 * Holds a birth date string and an integer gender code as request data.
 */
package ua.raldara.shopapp.data.network.models.registration.user_data

data class UserDataRequestModel(
    val date_of_birth: String,
    val gender: Int
)
