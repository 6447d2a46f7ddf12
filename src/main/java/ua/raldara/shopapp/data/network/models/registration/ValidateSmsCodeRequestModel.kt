/*
 * Code-check request whose snake_case property names give Gson the keys is_new and otp_code by
 * default.
 */
package ua.raldara.shopapp.data.network.models.registration

data class ValidateSmsCodeRequestModel(
    val phone: String,
    val is_new: Boolean,
    val hash: String,
    val otp_code: String
)
