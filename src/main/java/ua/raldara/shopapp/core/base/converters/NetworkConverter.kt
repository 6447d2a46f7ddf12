/*
 * Maps network responses to models; the list overload applies the single-item mapping to each
 * element in order.
 */
package ua.raldara.shopapp.core.base.converters

interface NetworkConverter<in N, out P : Any> {
    fun convertFromNetworkResponse(response: N): P

    fun convertFromNetworkResponse(response: List<N>): List<P> {
        return response.map(::convertFromNetworkResponse)
    }

}
