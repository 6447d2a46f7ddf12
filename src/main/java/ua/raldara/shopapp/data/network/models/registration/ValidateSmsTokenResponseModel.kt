/*
 * Nested customer token object, holding a token string and its secret string.
 */
package ua.raldara.shopapp.data.network.models.registration

data class ValidateSmsTokenResponseModel(
    val token: String,
    val secret: String
)
