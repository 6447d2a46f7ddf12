/*
 * Maps an entity to another type; the companion converts a whole list, keeping its order.
 */
package ua.raldara.core.simple.repository

interface Convertable<out T> {
    fun convert(): T

    companion object {
        fun<T> convert(entities: List<Convertable<T>>): List<T> {
            return mutableListOf<T>().apply {
                entities.forEach { add(it.convert()) }
            }
        }
    }
}
