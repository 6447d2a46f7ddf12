/*
 * Declares Room's type-converter pair that stores a List<T> as one String and reads it back.
 */
package ua.raldara.shopapp.core.base.converters

import androidx.room.TypeConverter

abstract class BaseTypeConvectors<T> {
    @TypeConverter
    abstract fun fromList(list: List<T>): String

    @TypeConverter
    abstract fun toList(data: String): List<T>

}
