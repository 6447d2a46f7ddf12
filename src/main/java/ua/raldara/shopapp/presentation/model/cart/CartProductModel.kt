/*
 * Models one cart line for the presentation layer and builds it from a network cart product
 * response, converting the nested price and product responses with their own converters.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.CartProductResponseModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

/**
 * Of the fields, only product is declared var; the rest are fixed at construction.
 */
data class CartProductModel(
    val id: Int,
    val quantity: Double,
    val prices: CartPriceModel?,
    var product: NewProductModel?,
    val isPackage: Boolean,
    val appliedCrmRules: List<String>,
) : Serializable {
    /**
     * The companion serves as the converter, so callers write
     * CartProductModel.convertFromNetworkResponse(response).
     */
    companion object : NetworkConverter<CartProductResponseModel, CartProductModel> {
        override fun convertFromNetworkResponse(response: CartProductResponseModel): CartProductModel {
            return response.run {
                // A null prices or product in the response stays null here; the other fields pass
                // through unchanged.
                CartProductModel(
                    id,
                    quantity,
                    prices?.let { CartPriceModel.convertFromNetworkResponse(it) },
                    product?.let { NewProductModel.convertFromNetworkResponse(it) },
                    isPackage,
                    appliedCrmRules,
                )
            }
        }
    }
}
