/*
 * Manages one user profile row. addBaseUserData inserts or replaces it, updateUserProfileData
 * rewrites the row with the same key, and getUserProfileData reads the first row.
 */
package ua.raldara.shopapp.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ua.raldara.shopapp.core.base.db.BaseDao
import ua.raldara.shopapp.data.storage.database.tables.UserProfileDataEntity

@Dao
abstract class UserProfileDataDao : BaseDao<UserProfileDataEntity>() {

    @Query("DELETE FROM user_profile_data")
    abstract fun clearTable()

    @Query("SELECT * FROM user_profile_data LIMIT 1")
    abstract fun getUserProfileData(): UserProfileDataEntity

    /**
     * An update only touches a row whose primary key matches. With no such row nothing changes, so
     * the row must be inserted first.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateUserProfileData(userData: UserProfileDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addBaseUserData(userData: UserProfileDataEntity)
}
