/*
 * Provides general helpers for lists, sets, maps, Either results, LiveData and name validation.
 */
package ua.raldara.shopapp.core.extensions

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import ua.raldara.core.functional.Either
import java.util.Locale

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList<T>().apply {
        this@toArrayList.forEach { add(it) }
    }
}

/**
 * Null gives an empty string. Otherwise the first character is uppercased and the rest lowercased
 * in the default locale, so "sHOP" becomes "Shop".
 */
fun String?.capitalizeWord() = this?.let {
    "${it.substring(0, 1).uppercase(Locale.getDefault())}${it.substring(1).lowercase(Locale.getDefault())}"
} ?: ""

fun <K, V> Map<*, *>.filterIsInstance(): Map<K, V> {
    return toList().filterIsInstance<Pair<K, V>>().toMap()
}

fun <T> MutableLiveData<T>.trigger() {
    // Assigning the same value again makes observers fire without any change to the data.
    this.value = this.value
}

/**
 * Matches one uppercase letter followed by at least one letter or apostrophe-like mark, so spaces,
 * hyphens and single-letter names fail.
 */
fun Regex.Companion.getNameValidationRegex() =
    Regex("\\A[\\p{Lu}][\\p{L}'`\u2019\u02bc]+\\z")

fun <L, R> Either<L, R>.getOrNull(): R?
        = when (this) {
            is Either.Left -> null
            is Either.Right -> b
        }

suspend fun <L, R> Either<L, R>.suspendEither(fnL: (L) -> Unit, fnR: suspend (R) -> Unit) {
    when (this) {
        is Either.Left -> fnL(a)
        is Either.Right -> fnR(b)
    }
}

/**
 * When the mapper gives two items the same key, the later item overwrites the earlier one.
 */
fun <P, V> mapToSparseArray(source: List<P>, mapper: (P) -> Pair<Int, V>): SparseArray<V> {
    return SparseArray<V>(source.size).also { array ->
        for (item in source) {
            val (key, value) = mapper(item)
            array.put(key, value)
        }
    }
}

fun <T> MutableSet<T>.toggle(item: T) {
    if (item in this) remove(item) else add(item)
}

/**
 * An index outside the list returns an unchanged copy.
 */
inline fun <T> Iterable<T>.updated(index: Int, elem: T): List<T> {
    return mapIndexed { i, old -> if (i == index) elem else old }
}
