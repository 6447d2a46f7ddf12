/*
 * Stores a list of pairs as text: each pair becomes "first-second", and joinToString joins the
 * pairs with its default ", " separator. Reading splits on the same separators, and the subclass's
 * toPair turns each list of parts into typed values.
 */
package ua.raldara.shopapp.core.base.converters

import androidx.room.TypeConverter

abstract class PairTypeConverter<T1, T2> : BaseTypeConvectors<Pair<T1, T2>>() {
    @TypeConverter
    override fun fromList(list: List<Pair<T1, T2>>): String = list.joinToString {
        java.lang.String.format(
            "%s-%s",
            it.first,
            it.second
        )
    }

    @TypeConverter
    override fun toList(data: String): List<Pair<T1, T2>> = data.split(", ").filter { it.isNotEmpty() }.map { item ->
        item.split("-").toPair()
    }

    abstract fun List<String>.toPair(): Pair<T1, T2>
}
