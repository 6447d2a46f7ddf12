/*
 * Lowers the cart quantity of one product and emits the outcome as a single flow value. If the
 * product reports errors, the new count is its saleable quantity. Otherwise it is the current
 * count minus a step from getDecrementValue. A zero count deletes the line through the repository,
 * and a nonzero count updates it in the registered user's cart or the anonymous cart. The local
 * product copy is updated only after the repository call succeeds, and then the changed model is
 * emitted.
 */
package ua.raldara.shopapp.interactors

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.app_extensions.hasErrors
import ua.raldara.shopapp.tools.equals

class RemoveFromCartUseCase(
    private val appPreferences: AppPreferences,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository
) : UseCase.ParametrisedUseCase.FlowUseCase<NewProductModel, NewProductModel>() {

    override suspend fun run(params: NewProductModel) = removeFromCart(params)

    private suspend fun removeFromCart(
        params: NewProductModel
    ): Flow<Either<Failure, NewProductModel>> = flow {
        val newCountByQuantity = if (params.hasErrors()) params.saleableQty else null
        val decrementValue = getDecrementValue(params)
        val currentCount = BigDecimal(params.cartCount)
            .setScale(2, RoundingMode.HALF_UP)
        // The subtraction runs in BigDecimal on the count rounded half-up to two decimals. For
        // example, count 3.0 with increments disabled gives 3.00 - 1 = 2.0, and count 2.0 equal to
        // minSaleQty 2.0 gives 0.0, which takes the removal branch.
        val newCount = newCountByQuantity ?: currentCount.subtract(BigDecimal(decrementValue)).toDouble()

        // A result below zero that is not within 1e-15 of zero ends the flow with no emission, as
        // does having neither a login token nor an anonymous cart id.
        if (newCount < 0 && !newCount.equals(0.0, 1e-15)) return@flow
        if (appPreferences.token == null && appPreferences.anonymousCartId.isEmpty()) return@flow

        val newData = params.copy(cartCount = newCount)
        val result = when {
            newCount.equals(0.0, 1e-15) -> cartRepository.removeProductFromCart(newData)
            appPreferences.token != null -> removeFromCartRegisteredUser(params.cartProductId, newCount)
            else -> removeFromCartAnonymousUser(params.cartProductId, newCount)
        }

        // On failure nothing is written locally; on success a zero count also resets cartProductId
        // to 0 in the emitted model.
        if (result.isLeft) emit(result as Either.Left<Failure>)
        else {
            updateLocally(newData)
            emit(Either.Right(newData.copy(
                cartProductId = if (newData.cartCount == 0.0) 0 else newData.cartProductId
            )))
        }
    }

    // With quantity increments enabled, a cart count at the minimal sale quantity is removed entirely,
    // otherwise it is decreased by one increment step.
    private fun getDecrementValue(product: NewProductModel): Double = with(product) {
        // A product without stock item data always steps down by 1.0.
        stockItemData?.let { stockItemData ->
            if (!stockItemData.enableQtyIncrements) 1.0
            else if (cartCount == stockItemData.minSaleQty) stockItemData.minSaleQty
            else stockItemData.qtyIncrements
        } ?: 1.0
    }

    private fun removeFromCartRegisteredUser(
        cartProductId: Int,
        newQuantity: Double
    ): Either<Failure, Int> {
        // The customer cart id is fetched from the repository only when none is cached, and it is
        // stored in preferences before the count update.
        val cartId = appPreferences.customerCartId
        return if (cartId == null) {
            val userCartId = cartRepository.getCartId()
            userCartId.flatMap {
                appPreferences.customerCartId = it
                cartRepository.updateCartProductCount(it, cartProductId, newQuantity)
            }
        } else {
            cartRepository.updateCartProductCount(cartId, cartProductId, newQuantity)
        }
    }

    private fun removeFromCartAnonymousUser(
        cartProductId: Int,
        newQuantity: Double
    ): Either<Failure, Int> {
        val cartId = appPreferences.anonymousCartId
        // An empty anonymous cart id yields NoDataError without calling the repository.
        return if (cartId.isEmpty()) {
            Either.Left(Failure.NoDataError())
        } else {
            cartRepository.updateCartProductCount(cartId, cartProductId, newQuantity)
        }
    }

    private fun updateLocally(product: NewProductModel) = productRepository.updateLocal(product)
}
