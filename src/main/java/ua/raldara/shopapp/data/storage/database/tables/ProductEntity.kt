/*
 * Room table of per-product cart and favorite state, keyed by SKU. A 0 in cartProductId or
 * favoriteId means the product is not in the cart or is not a favorite.
 */
package ua.raldara.shopapp.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "products")
class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "sku")
    val sku: String = "",
    @ColumnInfo(name = "cartProductId")
    val cartProductId: Int = 0,
    @ColumnInfo(name = "cartCount")
    val cartCount: Double = 0.0,
    @ColumnInfo(name = "favoriteId")
    val favoriteId: Int = 0,
    @ColumnInfo(name = "isPackage", defaultValue = "0")
    val isPackage: Boolean = false
)
