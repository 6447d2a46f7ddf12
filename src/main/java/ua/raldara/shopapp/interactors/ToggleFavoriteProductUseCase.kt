/*
 * Adds or removes a product from the wish list according to its current favourite flag, emitting
 * the outcome as a single-element flow. Only a successful result is also written to the local
 * product store, and only after it has been emitted.
 */
package ua.raldara.shopapp.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.WishListRepository
import ua.raldara.shopapp.presentation.model.items.NewProductModel

class ToggleFavoriteProductUseCase(
    private val wishListRepository: WishListRepository,
    private val productRepository: ProductRepository
) : UseCase.ParametrisedUseCase.FlowUseCase<NewProductModel, NewProductModel>() {

    override suspend fun run(params: NewProductModel): Flow<Either<Failure, NewProductModel>> = flow {
        val result = if (params.isFavorite) {
            // Removal is keyed by favoriteProductId, not id. The new flag is the negation of the
            // returned boolean, so a returned true yields isFavorite = false.
            wishListRepository.removeFromWishList(params.favoriteProductId).map { isFavorite ->
                params.copy(isFavorite = !isFavorite)
            }
        } else {
            wishListRepository.addToWishList(params.id).map {
                // Takes the favoriteProductId of the returned entry whose id matches this product.
                // It keeps the old value if no entry matches or that entry's field is null.
                val favoriteId = it.firstOrNull { product -> product.id == params.id }?.favoriteProductId ?: params.favoriteProductId
                params.copy(isFavorite = true, favoriteProductId = favoriteId)
            }
        }

        when (result) {
            is Either.Left -> emit(result)
            is Either.Right -> {
                // Collectors receive the result before the local store is updated; a Left is
                // emitted but never stored locally.
                emit(result)
                updateLocally(result.b)
            }
        }
    }

    private fun updateLocally(product: NewProductModel) {
        productRepository.updateLocal(product)
    }
}
