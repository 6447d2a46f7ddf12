package ua.raldara.shopapp.data.storage.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.raldara.shopapp.core.base.db.BaseDao
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity

@Dao
abstract class ProductDao : BaseDao<ProductEntity>() {

    @Query("SELECT * FROM products")
    abstract fun getItemsList(): List<ProductEntity>

    @Query("SELECT * FROM products")
    abstract fun getItems(): Flow<List<ProductEntity>>

    /**
     * Null when no product has this sku.
     */
    @Query("SELECT * FROM products WHERE sku = :sku")
    abstract fun getItem(sku: String): ProductEntity?

    @Query("SELECT SUM(cartCount) FROM products WHERE cartProductId <> 0")
    abstract fun getCartCount(): LiveData<Int>

    /**
     * Passing false leaves out package rows; true counts every product that has a nonzero
     * cartProductId.
     */
    @Query("SELECT COUNT(*) FROM products WHERE cartProductId <> 0" +
            " AND (:withPackage OR isPackage = 0)")
    abstract fun getCartPositions(withPackage: Boolean = true): LiveData<Int>

    /**
     * Resets cart fields on every row but keeps the products, so favorites survive.
     */
    @Query("UPDATE products SET cartProductId = 0, cartCount = 0.0, isPackage = 0")
    abstract fun clearCart()

    @Query("UPDATE products SET favoriteId = 0")
    abstract fun clearFavorites()

    /**
     * Drops cart and favorite state together, since both live on product rows.
     */
    @Query("DELETE FROM products")
    abstract fun clear()

    /**
     * REPLACE overwrites the whole row for the same sku, so fields left at defaults reset cart and
     * favorite state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateItem(entity: ProductEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateItems(entity: List<ProductEntity>)

}
