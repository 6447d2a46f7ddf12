/*
 * Maps a stored entity of type E to a model of type P.
 */
package ua.raldara.shopapp.core.base.converters

interface DbConverter<in E : Any, out P : Any> {
    fun convertFromEntity(entity: E): P
}
