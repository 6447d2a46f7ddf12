package ua.raldara.shopapp.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in customer's profile, one row keyed by phone; the rest may be missing until the
 * profile has been loaded.
 */
@Entity(tableName = "user_profile_data")
class UserProfileDataEntity(
    @field:PrimaryKey
    @field:ColumnInfo(name = "phone")
    val phone: String,

    @field:ColumnInfo(name = "first_name")
    val firstName: String? = null,
    @field:ColumnInfo(name = "last_name")
    val lastName: String? = null,
    @field:ColumnInfo(name = "email")
    val email: String? = null,
    @field:ColumnInfo(name = "date_of_birth")
    val dateOfBirth: String? = null,
    @field:ColumnInfo(name = "gender")
    val gender: Int? = null,
    @field:ColumnInfo(name = "bonus")
    val bonus: Double? = null,
    @field:ColumnInfo(name = "points")
    val points: Double? = null,
    @field:ColumnInfo(name = "barcode")
    val barcode: String? = null
)
