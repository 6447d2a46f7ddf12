/*
 * Gathers the cart's price breakdown: price, grand total, discounts, subtotals, item discount and
 * packaging. The converter accepts a null response, and then every field of the result is null, so
 * callers must treat each field as optional.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.CartPriceResponseModel

data class CartPriceModel(
    val price: ValuedPriceModel?,
    val grandTotal: ValuedPriceModel?,
    val discounts: List<DiscountsModel>?,
    val subtotalIncludingTax: ValuedPriceModel?,
    val subtotalWithDiscounts: ValuedPriceModel?,
    val totalItemDiscount: ValuedPriceModel?,
    val packaging: PackageModel?,
): Serializable {
    /**
     * Each part is converted only when it is present. A missing discounts list stays null and does
     * not become an empty list, so null and empty remain distinct.
     */
    companion object : NetworkConverter<CartPriceResponseModel?, CartPriceModel> {
        override fun convertFromNetworkResponse(response: CartPriceResponseModel?): CartPriceModel = CartPriceModel(
            response?.price?.let(ValuedPriceModel::convertFromNetworkResponse),
            response?.grandTotal?.let(ValuedPriceModel::convertFromNetworkResponse),
            response?.discounts?.map(DiscountsModel::convertFromNetworkResponse),
            response?.subtotalIncludingTax?.let(ValuedPriceModel::convertFromNetworkResponse),
            response?.subtotalWithDiscounts?.let(ValuedPriceModel::convertFromNetworkResponse),
            response?.totalItemDiscount?.let(ValuedPriceModel::convertFromNetworkResponse),
            response?.packaging?.let(PackageModel::convertFromNetworkResponse),
        )
    }
}
