/*
 * A cart discount entry with an optional label and price, built from its network response and
 * marked Serializable.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.DiscountsResponseModel

data class DiscountsModel(
    val label: String?,
    val amount: ValuedPriceModel?
) : Serializable {

    companion object : NetworkConverter<DiscountsResponseModel, DiscountsModel> {
        /**
         * A null response amount stays null instead of being converted, and the label is copied
         * unchanged.
         */
        override fun convertFromNetworkResponse(response: DiscountsResponseModel) = DiscountsModel(
            response.label,
            response.amount?.let { ValuedPriceModel.convertFromNetworkResponse(it) }
        )
    }
}
