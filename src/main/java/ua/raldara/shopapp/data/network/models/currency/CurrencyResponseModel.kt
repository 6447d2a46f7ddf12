/*
 * Carries the shop's currency settings from the server: the base currency code and symbol, the
 * list of available codes, and the default display currency code and symbol.
 */
package ua.raldara.shopapp.data.network.models.currency

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a partial response still parses and callers must handle each missing
 * value themselves.
 */
data class CurrencyResponseModel(
    @SerializedName("base_currency_code")
    val baseCurrencyCode: String?,
    @SerializedName("available_currency_codes")
    val availableCurrencyCodes: List<String>?,
    @SerializedName("base_currency_symbol")
    val baseCurrencySymbol: String?,
    @SerializedName("default_display_currency_code")
    val defaultDisplayCurrencyCode: String?,
    @SerializedName("default_display_currency_symbol")
    val defaultDisplayCurrencySymbol: String?
)
