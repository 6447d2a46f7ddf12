/*
 * Converts the full cart network response into a view model. It pairs the viewed products with the
 * customer cart and marks each viewed product with its quantity and cart entry id taken from that
 * cart.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.FullCartResponseModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class FullCartModel(
    var viewedProducts: List<NewProductModel>?,
    val customerCartModel: CustomerCartModel?
) : Serializable {
    companion object : NetworkConverter<FullCartResponseModel, FullCartModel> {
        override fun convertFromNetworkResponse(response: FullCartResponseModel): FullCartModel {
            // Maps product id to cart quantity. Entries without a product id go under key 0, and
            // for duplicate ids the last quantity wins.
            val idToCartCount =
                response.customerCartResponseModel?.cartProducts?.associate { (it.product?.id ?: 0) to it.quantity }
            // The cart part falls back to response.cart when customerCartResponseModel is null.
            return FullCartModel(
                response.viewedProducts?.map {
                    NewProductModel.convertFromNetworkResponse(it).apply {
                        // A viewed product that is not in the cart gets 0.0.
                        cartCount = idToCartCount?.get(id) ?: 0.0
                        // Does a second linear search of the cart products and falls back to 0
                        // when no entry holds this product.
                        cartProductId =
                            response.customerCartResponseModel?.cartProducts?.find { idd -> idd.product?.id == id }?.id
                                ?: 0
                    }
                },
                CustomerCartModel.convertFromNetworkResponse(
                    response.customerCartResponseModel ?: response.cart
                )
            )
        }
    }
}
