/*
 * Room table of shops the user can pick, one row per shop with its locale and store identifiers.
 * The id is generated on insert when internalId is null.
 */
package ua.raldara.shopapp.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * asDefault maps to the column named default, a SQL keyword, so queries quote it. A value of 1
 * marks the fallback shop.
 */
@Entity(tableName = "available_shops")
class AvailableShopEntity(
    @field:PrimaryKey(autoGenerate = true)
    @field:ColumnInfo(name = "id")
    val internalId: Int? = null,

    @field:ColumnInfo(name = "name")
    val name: String,
    @field:ColumnInfo(name = "code")
    val code: String,
    @field:ColumnInfo(name = "locale")
    val locale: String,
    @field:ColumnInfo(name = "storeId")
    val storeId: String,
    @field:ColumnInfo(name = "webSiteId")
    val webSiteId: String,
    @field:ColumnInfo(name = "default")
    val asDefault: Int
)
