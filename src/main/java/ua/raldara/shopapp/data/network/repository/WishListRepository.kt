/*
 * Adds, removes and lists wish-list products through the API worker, each method handing a call's
 * execute reference to the inherited networkRequest helper. Adding and listing both turn the
 * returned wish-list items into a NewProductModel list, while removing ignores the response body.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.items.NewProductModel

class WishListRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    fun addToWishList(productId: Int): Either<Failure, List<NewProductModel>> =
        networkRequest(apiWorker.addToWishList(productId)::execute).map {
            // Passes the products and the full item entries side by side, so both lists share the
            // same order and length.
            NewProductModel.convertFromNetworkResponse(
                it.addToWishList.wishlist.items.map { itemModel -> itemModel.product },
                it.addToWishList.wishlist.items
            )
        }

    fun removeFromWishList(productId: Int): Either<Failure, Boolean> = networkRequest(
        apiWorker.removeFromWishList(productId)::execute
    ).map { true }

    fun getWishList(): Either<Failure, List<NewProductModel>> =
        networkRequest(apiWorker.getWishList()::execute).map {
        NewProductModel.convertFromNetworkResponse(
            it.wishList.items.map { itemModel -> itemModel.product },
            it.wishList.items
        )
    }

}
