/*
 * Declares the Room database holding products, image links, user profile data and available shops,
 * with one DAO per table for the rest of the data layer. Room generates the implementation, and
 * provideShopImagesDatabaseInstance builds it under a fixed file name.
 */
package ua.raldara.shopapp.data.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.raldara.shopapp.data.storage.database.dao.AvailableShopDao
import ua.raldara.shopapp.data.storage.database.dao.ImageLinkDao
import ua.raldara.shopapp.data.storage.database.dao.ProductDao
import ua.raldara.shopapp.data.storage.database.dao.UserProfileDataDao
import ua.raldara.shopapp.data.storage.database.tables.AvailableShopEntity
import ua.raldara.shopapp.data.storage.database.tables.ImageLinkEntity
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.data.storage.database.tables.UserProfileDataEntity

@Database(
    entities = [ProductEntity::class,
        ImageLinkEntity::class,
        UserProfileDataEntity::class,
        AvailableShopEntity::class],
    version = 20,
    exportSchema = false
)
/**
 * Any change to an entity's columns needs the version raised. With the destructive fallback set in
 * the builder, that wipes and recreates every table.
 */
abstract class ShopAppDatabase : RoomDatabase() {
    abstract val productDao: ProductDao
    abstract val imageLinkDao: ImageLinkDao
    abstract val userProfileDataDao: UserProfileDataDao
    abstract val availableShopDao: AvailableShopDao
}
