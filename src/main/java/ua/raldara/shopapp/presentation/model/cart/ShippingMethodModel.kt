/*
 * Converts a nullable shipping-method response into a Serializable model, copying the carrier and
 * method texts and passing the price through ValuedPriceModel's converter.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.ShippingMethodResponseModel

data class ShippingMethodModel(
    val carrierCode : String?,
    val carrierTitle : String?,
    val icon: String?,
    val amount: ValuedPriceModel?, // цена
    val methodCode: String?,
    val methodTitle: String?,
    val tooltip: String?
    ): Serializable {
    companion object : NetworkConverter<ShippingMethodResponseModel?, ShippingMethodModel> {

        /**
         * A null response gives null strings but a non-null amount whose value is null and whose
         * currency still comes from the app preferences.
         */
        override fun convertFromNetworkResponse(response: ShippingMethodResponseModel?): ShippingMethodModel = ShippingMethodModel(
            carrierCode = response?.carrierCode,
            carrierTitle = response?.carrierTitle,
            icon = response?.icon,
            amount = ValuedPriceModel.convertFromNetworkResponse(response?.amount),
            methodCode = response?.methodCode,
            methodTitle = response?.methodTitle,
            tooltip = response?.tooltip
        )
    }
}
