package ua.raldara.shopapp.core.base.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE

/**
 * Room generates the implementations in each concrete subclass; the type parameter is
 * contravariant because entities are only passed in, never returned.
 */
@Dao
abstract class BaseDao<in T> {

    /**
     * Insert or update an object in the database.
     * @param entity the object to be inserted or updated.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertItem(entity: T)

    /**
     * Insert or update objects in the database.
     * @param list the list of entities to be inserted or updated.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertItems(list: List<T>)

    /**
     * Delete an object from the database
     * @param entity the object to be deleted
     */
    @Delete
    abstract fun removeItem(entity: T)

    /**
     * Delete objects from the database
     * @param list the list of objects to be deleted
     */
    @Delete
    abstract fun removeItems(list: List<T>)

}
