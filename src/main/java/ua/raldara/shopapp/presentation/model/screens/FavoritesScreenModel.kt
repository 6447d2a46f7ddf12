/*
 * Turns the favorites screen response into two product lists, the wish-listed products and the
 * viewed products. NewProductModel converts each list, and both calls receive the same wish list
 * and the same chosen cart.
 */
package ua.raldara.shopapp.presentation.model.screens

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.screens.FavoritesScreenResponseModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class FavoritesScreenModel(
    val favorites: List<NewProductModel>,
    val seenProducts: List<NewProductModel>
) {
    companion object : NetworkConverter<FavoritesScreenResponseModel, FavoritesScreenModel> {
        override fun convertFromNetworkResponse(response: FavoritesScreenResponseModel): FavoritesScreenModel {
            // A missing customer, wish list or item list falls back to an empty list, which yields
            // an empty favorites list. The same fallback is passed to both conversions.
            val wishList = response.customer?.wishList?.items ?: emptyList()

            // The customer's cart is used first. The anonymous cart is used only when cart is
            // null, and both may be null.
            return FavoritesScreenModel(
                favorites = NewProductModel
                    .convertFromNetworkResponse(
                        list = wishList.map { item -> item.product },
                        wishList = wishList,
                        cart = response.cart ?: response.anonymousCart
                    ),
                seenProducts = NewProductModel.convertFromNetworkResponse(
                    list = response.viewedProducts,
                    wishList = wishList,
                    cart = response.cart ?: response.anonymousCart
                )
            )
        }
    }
}
