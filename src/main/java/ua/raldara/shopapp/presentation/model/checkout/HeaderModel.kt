package ua.raldara.shopapp.presentation.model.checkout

import java.io.Serializable

/**
 * Serializable so the payment headers can travel to WebViewActivity in its intent.
 */
data class HeaderModel(
    val name: String,
    val value: String
) : Serializable
