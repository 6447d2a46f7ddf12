/*
 * Maps either a stored entity E or a network response N to the same model type P.
 */
package ua.raldara.shopapp.core.base.converters

interface CleanConverter<in E : Any, in N : Any, out P : Any> {
    fun convertFromEntity(entity: E): P

    fun convertFromNetworkResponse(response: N): P
}
