/*
 * Keeps the local product table in step with a product's selected variant; the list version
 * repeats this for each product in turn.
 */
package ua.raldara.shopapp.tools.app_extensions

import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.items.toCartEntity

fun updateLocal(db: ShopAppDatabase, product: NewProductModel) {
    product.baseSelectedProduct?.apply {
        // Products without an article are never written to the database.
        productsArticle ?: return
        db.productDao.apply {
            // A sku that is not stored yet is inserted even with a zero cart count and no
            // favourite mark; only a later call can remove it.
            if (getItem(sku) == null) {
                insertItem(toCartEntity())
            } else if (cartCount == 0.0 && !isFavorite) {
                removeItem(copy(cartCount = 0.0).toCartEntity())
            } else {
                updateItem(toCartEntity())
            }
        }
    }
}

fun updateLocal(db: ShopAppDatabase, products: List<NewProductModel>) {
    products.forEach { updateLocal(db, it) }
}
