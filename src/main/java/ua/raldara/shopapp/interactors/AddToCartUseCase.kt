/*
 * Adds one step of a product's quantity to the shopping cart and emits the result as a flow. run
 * picks the product to act on and works out the step with getIncrementValue. It then sends the new
 * count through the registered-user path when a token is stored, or the anonymous path otherwise.
 * Both paths read and fill the cart ids kept in AppPreferences, and isAddToCart chooses between
 * adding a cart line and updating its count. On success the returned cart line id is written into
 * the product, saved locally and emitted; a failure is emitted unchanged.
 */
package ua.raldara.shopapp.interactors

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

class AddToCartUseCase(
    private val appPreferences: AppPreferences,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository
) : UseCase.ParametrisedUseCase.FlowUseCase<NewProductModel, NewProductModel>() {

    override suspend fun run(params: NewProductModel): Flow<Either<Failure, NewProductModel>> = flow {

        // When params carries a baseSelectedProduct, all later steps act on that product rather
        // than on params.
        val baseProduct = params.baseSelectedProduct ?: params

        // Returning here ends the flow without emitting anything, so collectors see neither
        // success nor failure.
        if (baseProduct.sku == null) return@flow

        // This is the sku of the base product's own selected variant; with none selected,
        // baseSelectedProduct is the base product itself, so its own sku is passed.
        val selectedProductName = baseProduct.baseSelectedProduct?.sku ?: ""
        val increment: Double = getIncrementValue(baseProduct)

        // For example, a cartCount of 2.0 with an increment of 0.5 gives 2.5. The old count is
        // still passed separately so the helpers can tell a first add from an update.
        val tempProduct = baseProduct.copy(cartCount = baseProduct.cartCount + increment)

        val either: Either<Failure, Int> = if (appPreferences.token != null) {
            addToCartRegisteredUser(selectedProductName, baseProduct.cartCount, tempProduct)
        } else {
            addToCartAnonymousUser(selectedProductName, baseProduct.cartCount, tempProduct)
        }

        // A Left is re-emitted as is, and no local update happens.
        if (either.isLeft) {
            emit(either as Either.Left)
        } else {
            (either as Either.Right).let {
                // The Int from the repository is the cart line id. Storing it lets the next call
                // take the update branch of isAddToCart.
                val updatedProduct = tempProduct.copy(cartProductId = it.b)
                // The product is saved locally before the emit, so collectors see a result that
                // already matches local storage.
                updateLocally(updatedProduct)
                emit(Either.Right(updatedProduct))
            }
        }
    }

    /**
     * The increment is 1.0 when there is no stock data or quantity increments are off. Otherwise,
     * with qtyIncrements 0.5, an empty cart line gets minSaleQty (say 2.0), or 0.5 when minSaleQty
     * is 0.0. A line that already has a count always grows by 0.5.
     */
    internal fun getIncrementValue(baseProduct: NewProductModel): Double {
        val stockItemData = baseProduct.stockItemData ?: return 1.0

        return if (stockItemData.enableQtyIncrements) {
            if (baseProduct.cartCount == 0.0 && stockItemData.minSaleQty == 0.0) stockItemData.qtyIncrements
            else if (baseProduct.cartCount == 0.0) stockItemData.minSaleQty
            else stockItemData.qtyIncrements
        } else {
            1.0
        }
    }

    /**
     * With a stored customer cart id, isAddToCart decides between adding and updating. Without
     * one, a cart id is fetched and saved first, and the product is then always added, never
     * updated.
     */
    internal fun addToCartRegisteredUser(
        sku: String,
        baseProductCount: Double,
        tempProduct: NewProductModel
    ): Either<Failure, Int> {
        return appPreferences.customerCartId?.let {
            if (isAddToCart(baseProductCount, tempProduct)) {
                cartRepository.addToCart(
                    it,
                    sku,
                    tempProduct.cartCount
                )
            } else {
                cartRepository.updateCartProductCount(
                    it,
                    tempProduct.cartProductId,
                    tempProduct.cartCount
                )
            }
        } ?: cartRepository.getCartId().flatMap {
            appPreferences.customerCartId = it
            cartRepository.addToCart(
                it,
                sku,
                tempProduct.cartCount
            )
        }
    }

    /**
     * A cart is created or fetched and its id saved to preferences before the product is added.
     * The cart id itself is not passed to addConfigurableProduct.
     */
    private fun addConfigurableProduct(
        sku: String,
        baseSku: String,
        quantity: Double
    ): Either<Failure, Int> {
        if (appPreferences.token != null) {
            // A blank id is handled the same as a missing one, so a new cart id is fetched.
            if (appPreferences.customerCartId == null || appPreferences.customerCartId!!.isBlank()) {
                return cartRepository.getCartId().flatMap {
                    appPreferences.customerCartId = it
                    cartRepository.addConfigurableProduct(sku, baseSku, quantity)
                }
            }
        } else {
            if (appPreferences.anonymousCartId.isBlank()) {
                return cartRepository.createEmptyCart().flatMap {
                    appPreferences.anonymousCartId = it
                    cartRepository.addConfigurableProduct(sku, baseSku, quantity)
                }
            }
        }
        return cartRepository.addConfigurableProduct(sku, baseSku, quantity)
    }

    /**
     * When the stored anonymous cart id is empty, a new cart is created, its id saved, and the
     * product added. Otherwise isAddToCart picks add or update on the existing cart.
     */
    internal fun addToCartAnonymousUser(
        sku: String,
        baseProductCount: Double,
        tempProduct: NewProductModel
    ): Either<Failure, Int> {
        return appPreferences.anonymousCartId.let { cartId ->
            if (cartId.isEmpty()) {
                cartRepository.createEmptyCart().flatMap {
                    appPreferences.anonymousCartId = it
                    cartRepository.addToCart(
                        it,
                        sku,
                        tempProduct.cartCount
                    )
                }
            } else {
                if (isAddToCart(baseProductCount, tempProduct)) {
                    cartRepository.addToCart(
                        cartId,
                        sku,
                        tempProduct.cartCount
                    )
                } else {
                    cartRepository.updateCartProductCount(
                        cartId,
                        tempProduct.cartProductId,
                        tempProduct.cartCount
                    )
                }
            }
        }
    }

    /**
     * This returns true when the product has no cart line (id 0 or below), or when it has a
     * nonzero id but the previous count was 0 or less. For example, id 17 with a previous count of
     * 0 re-adds the product, while id 17 with a previous count of 2 updates it.
     */
    private fun isAddToCart(baseProductCount: Double, tempProduct: NewProductModel): Boolean {
        return tempProduct.cartProductId != 0 && baseProductCount <= 0.0
                || tempProduct.cartProductId <= 0
    }

    /**
     * This is called only after a successful cart call, so the local copy carries the new count
     * and cart line id.
     */
    internal fun updateLocally(product: NewProductModel) {
        productRepository.updateLocal(product)
    }
}
