/*
 * Room table that maps an image name to its URL. Its key is a generated id, so the name itself
 * need not be unique.
 */
package ua.raldara.shopapp.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "image_links")
class ImageLinkEntity(
    @field:PrimaryKey(autoGenerate = true) @field:ColumnInfo(name = "id") val key: Int? = null,
    @field:ColumnInfo(name = "name") val name: String,
    @field:ColumnInfo(name = "url") val url: String
)
