/*
 * A payment method choice for the cart with code, title, icon and tooltip, built from a network
 * response that may be null.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.PaymentMethodResponseModel

data class PaymentMethodModel(
    val code: String?,
    val title: String?,
    val icon: String?,
    val tooltip: String?
) : Serializable {

    /**
     * The converter's input type is nullable, so callers may pass a missing response.
     */
    companion object : NetworkConverter<PaymentMethodResponseModel?, PaymentMethodModel> {
        /**
         * A null response gives a model whose four fields are all null, rather than a null model.
         */
        override fun convertFromNetworkResponse(response: PaymentMethodResponseModel?) = PaymentMethodModel(
            response?.code,
            response?.title,
            response?.icon,
            response?.tooltip
        )
    }
}
