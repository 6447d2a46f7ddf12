/*
 * Builds a Serializable price from a nullable network response, taking the value from the response
 * and the currency from the app's stored base currency.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable
import java.math.BigDecimal

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.ValuedPriceResponseModel
import ua.raldara.shopapp.data.storage.AppPreferences

data class ValuedPriceModel(
    val currency: String?,
    val value: BigDecimal?
) : Serializable {
    companion object : NetworkConverter<ValuedPriceResponseModel?, ValuedPriceModel>, KoinComponent {
        /**
         * Koin resolves this lazily on first access, so Koin must be started before the first
         * conversion.
         */
        private val appPreferences: AppPreferences by inject()

        override fun convertFromNetworkResponse(response: ValuedPriceResponseModel?): ValuedPriceModel = ValuedPriceModel(
            currency = appPreferences.baseCurrency,
            value = response?.value?.let { BigDecimal(it) }
        )
    }
}
