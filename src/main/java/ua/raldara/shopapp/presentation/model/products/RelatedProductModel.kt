/*
 * Wraps related products with the response's set flag and total count, converting the items
 * against the given wishlist and cart.
 */
package ua.raldara.shopapp.presentation.model.products

import ua.raldara.shopapp.data.network.models.products.RelatedProductsResponseModel
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel
import ua.raldara.shopapp.data.network.models.screens.CartProductsNetworkModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class RelatedProductModel(
    val items: List<NewProductModel> = emptyList(),
    val productIsSet: Boolean,
    val totalCount: Int
) {
    companion object {
        /**
         * Unlike the other models, this converter needs the wishlist and cart as extra inputs, so
         * it stands outside NetworkConverter; both are passed unchanged to the item conversion.
         */
        fun convertFromNetworkResponse(
            response: RelatedProductsResponseModel,
            wishList: List<CartProductsNetworkModel>,
            cart: CartNetworkModel?
        ) = RelatedProductModel(
            NewProductModel.convertFromNetworkResponse(
                response.items,
                wishList,
                cart
            ),
            response.productIsSet,
            response.totalCount
        )
    }
}
