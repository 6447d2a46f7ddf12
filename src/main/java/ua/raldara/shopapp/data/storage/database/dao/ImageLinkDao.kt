/*
 * Looks up an image URL by its name.
 */
package ua.raldara.shopapp.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import ua.raldara.shopapp.core.base.db.BaseDao
import ua.raldara.shopapp.data.storage.database.tables.ImageLinkEntity

@Dao
abstract class ImageLinkDao : BaseDao<ImageLinkEntity>() {

    /**
     * Name is not the key, so several rows can share a name. In that case the query returns one of
     * them.
     */
    @Query("SELECT url FROM image_links WHERE name = :name")
    abstract fun queryImageLinkForName(name: String): String

}
