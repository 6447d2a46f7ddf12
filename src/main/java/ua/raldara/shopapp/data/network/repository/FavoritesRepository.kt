/*
 * Fetches the favorites screen and empties the wish list. Each method builds a call through
 * ApiWorker, hands that call's execute to networkRequest, and maps the body once a result arrives.
 * Clearing works on two stores in a fixed order: first the server list, then the local product
 * table through db.productDao.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.presentation.model.screens.FavoritesScreenModel

/**
 * The favorites screen: the customer's wish list and the products seen lately.
 */
class FavoritesRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val db: ShopAppDatabase
) : NetworkRepository {

    /**
     * Expression body, so networkHandler.isConnected is read again on every call instead of once.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    fun getFavorites(): Either<Failure, FavoritesScreenModel> =
        networkRequest(apiWorker.getFavoritesScreen()::execute).map { FavoritesScreenModel.convertFromNetworkResponse(it) }

    /**
     * Empties the wish list on the server, then drops the favorite marks of the stored products.
     */
    fun clearFavorites(): Either<Failure, Boolean> =
        networkRequest(apiWorker.clearWishList()::execute).map {
            // Runs inside map, so if the server request ends in a Failure, the local favorite
            // marks stay as they were.
            db.productDao.clearFavorites()
            // On success the value is always true; a failed clear comes back only as a Failure,
            // never as false.
            true
        }
}
