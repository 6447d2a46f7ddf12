/*
 * Loads product data through the API worker and turns the responses into presentation models, and
 * also gives access to products stored in the local database. Each network call is wrapped by
 * networkRequest from NetworkRepository, and its Either result is transformed with map, so a
 * Failure passes through unchanged. The full-product call also copies the current cart and
 * wish-list state into the returned models.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel
import ua.raldara.shopapp.data.network.models.screens.CartProductsNetworkModel
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.presentation.model.StatusModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.RelatedProductModel
import ua.raldara.shopapp.tools.app_extensions.updateLocal

class ProductRepository(private val apiWorker: ApiWorker,
                        private val networkHandler: NetworkHandler,
                        private val db: ShopAppDatabase
): NetworkRepository {
    override fun isConnected() = networkHandler.isConnected

    fun getFullProduct(id: Int): Either<Failure, Pair<NewProductModel, List<NewProductModel>>> = networkRequest(
            apiWorker.getFullProduct(id)::execute
    ).map {

        // The customer's cart is preferred and the anonymous cart is used only when that is null,
        // so cart is null only if both are missing.
        val cart = it.cart ?: it.anonymousCart
        // A missing customer or wish list gives an empty list, so the SKU list below is empty
        // rather than null.
        val wishList = it.customer?.wishList?.items ?: emptyList()
        val mainProduct = NewProductModel.convertFromNetworkResponse(it.catalogProduct, wishList, wishList.mapNotNull { it.product.sku }, cart)
                .apply {
                    // Sync cart quantity and cart item id of every variant with the current cart
                    this.firstLevelAttributes?.forEach {
                        // Matching is by SKU and takes the first hit. A variant not in the cart,
                        // or any variant when cart is null, gets count 0.0 and id 0, so stale
                        // values are overwritten.
                        val attrCount = cart?.products?.find { i -> i.product.sku == it.product?.sku }
                        it.product?.cartCount = attrCount?.count ?: 0.0
                        it.product?.cartProductId = attrCount?.id ?: 0

                        // Nested sub-variants get the same SKU lookup and reset as their parent.
                        it.subVariants?.forEach {
                            val subAttrCount = cart?.products?.find { i -> i.product.sku == it.product?.sku }
                            it.product?.cartCount = subAttrCount?.count ?: 0.0
                            it.product?.cartProductId = subAttrCount?.id ?: 0
                        }
                    }
                }

        // The second element is the cross-sell list held on the main product.
        return@map mainProduct to mainProduct.crossSellProducts
    }

    /**
     * Converts related products using the given wish list and cart, so their cart and wish-list
     * state is filled in.
     */
    private fun getRelatedProducts(sku: String, cart: CartNetworkModel, wishList: List<CartProductsNetworkModel>) = networkRequest(
            apiWorker.getRelatedProductBySku(sku)::execute
    ).map { RelatedProductModel.convertFromNetworkResponse(it.relatedProducts, wishList, cart) }

    fun createReview(id: Int, name: String, review: String, rating: Int) = networkRequest(
            apiWorker.createReview(id, name, review, rating)::execute).map {
        // Only the status field of the response is kept.
        StatusModel.convertFromNetworkResponse(it.status)
    }

    fun getLocal() = db.productDao.getItems()

    /**
     * Calls the top-level updateLocal helper with this repository's database.
     */
    fun updateLocal(product: NewProductModel) = updateLocal(db, product)

    fun getLocalProducts() = db.productDao.getItemsList()
}
