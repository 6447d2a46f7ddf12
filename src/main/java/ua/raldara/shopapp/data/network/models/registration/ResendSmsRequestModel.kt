package ua.raldara.shopapp.data.network.models.registration

/**
 * Gson serializes the property name "phone" as the resendSms argument.
 */
data class ResendSmsRequestModel(
    val phone: String
)
