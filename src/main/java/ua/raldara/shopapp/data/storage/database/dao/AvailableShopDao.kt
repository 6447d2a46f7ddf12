/*
 * Reads and clears the shops, each tied to a locale. In the locale lookup, rows with `default` = 0
 * sort before the default row. A shop matching the locale therefore wins, and the default shop
 * comes back only when no locale matches.
 */
package ua.raldara.shopapp.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import ua.raldara.shopapp.core.base.db.BaseDao
import ua.raldara.shopapp.data.storage.database.tables.AvailableShopEntity

@Dao
abstract class AvailableShopDao : BaseDao<AvailableShopEntity>() {

    @Query("SELECT * FROM available_shops")
    abstract fun getAvailableShops(): List<AvailableShopEntity>

    // Falls back to the default shop when no shop matches the locale
    @Query("SELECT * FROM available_shops WHERE locale = :localeValue OR `default` = 1 ORDER BY `default` ASC LIMIT 1")
    abstract fun getShopForLocale(localeValue: String): AvailableShopEntity

    @Query("DELETE FROM available_shops")
    abstract fun clearTable()

    /**
     * Returns one entry per stored row, so duplicate locales are not merged.
     */
    @Query("SELECT locale FROM available_shops")
    abstract fun getPossibleLanguages(): List<String>
}
